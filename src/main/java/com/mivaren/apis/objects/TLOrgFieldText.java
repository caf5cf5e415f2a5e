/*
 * Typed view of a free-text custom field.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

public class TLOrgFieldText extends TLOrgField {
    public TLOrgFieldText(String jsonStr) { super(jsonStr); }
    public TLOrgFieldText(JSONObject json) { super(json); }

    public String DefaultValue() { return optString(Configuration().jsonObj, "defaultValue", ""); }

    public String CurrentValue() {
        try {
            // isNull is true both for a missing data key and for an explicit JSON null, so either
            // case returns null rather than text.
            if (Value().jsonObj.isNull("data")) {
                throw new Exception();
            }
            return Value().jsonObj.getString("data");
        } catch(Exception exc) {
            return null;
        }
    }
}
