/*
 * Boolean task whose answer falls back to its configured default.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

public class TLJobTaskBoolean extends TLJobTask {

    public TLJobTaskBoolean(String json) {
        super(json);
    }

    public TLJobTaskBoolean(JSONObject json) {
        super(json);
    }

    public boolean DefaultValue() {
        return Configuration().jsonObj.optBoolean("defaultValue", false);
    }

    /**
     * Missing or JSON-null data is forced into the catch, as is data that getBoolean cannot read,
     * so each of these returns DefaultValue, which is false when unset.
     */
    public boolean CurrentValue() {
        try {
            if (Value().jsonObj.isNull("data")) {
                throw new Exception();
            }
            return Value().jsonObj.getBoolean("data");
        } catch (Exception e) {
            return DefaultValue();
        }
    }

    public int Points() {
        return Configuration().jsonObj.optInt("points", 0);
    }
}
