/*
 * Number task with a sentinel for an unset default and null for an unset answer.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

public class TLJobTaskNumber extends TLJobTask {
    /**
     * DefaultValue returns this when defaultValue is missing or not numeric, so compare against it
     * rather than against null.
     */
    public static final double UNSET_VALUE = Double.MAX_VALUE;

    public TLJobTaskNumber(String json) {
    super(json);
}

    public TLJobTaskNumber(JSONObject json) {
        super(json);
    }

    public Double DefaultValue() {
        return Configuration().jsonObj.optDouble("defaultValue", UNSET_VALUE);
    }

    /**
     * Unlike the boolean task, there is no fallback to the default here.
     */
    public Double CurrentValue() {
        try {
            if (Value().jsonObj.isNull("data")) {
                throw new Exception();
            }
            return Value().jsonObj.getDouble("data");
        } catch (Exception e) {
            return null;
        }
    }

    public int Points() {
        return Configuration().jsonObj.optInt("points", 0);
    }
}
