/*
 * Free-text task with a configured default, value data and points.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

public class TLJobTaskText extends TLJobTask {

    public TLJobTaskText(String json) {
        super(json);
    }

    public TLJobTaskText(JSONObject json) {
        super(json);
    }

    public String DefaultValue() {
        return optString(Configuration().jsonObj, "defaultValue", "");
    }

    /**
     * Returns null, not DefaultValue, when data is missing, JSON null or rejected by getString;
     * DefaultValue itself falls back to an empty string.
     */
    public String CurrentValue() {
        try {
            if (Value().jsonObj.isNull("data")) {
                throw new Exception();
            }
            return Value().jsonObj.getString("data");
        } catch (Exception e) {
            return null;
        }
    }

    public int Points() {
        return Configuration().jsonObj.optInt("points", 0);
    }
}
