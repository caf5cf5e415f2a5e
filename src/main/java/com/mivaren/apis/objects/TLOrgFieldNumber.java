/*
 * Typed view of a number custom field: DefaultValue is 0 when unconfigured, and CurrentValue
 * returns null when the data entry is missing or cannot be read as a number.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

public class TLOrgFieldNumber extends TLOrgField {
    public TLOrgFieldNumber(String jsonStr) { super(jsonStr); }
    public TLOrgFieldNumber(JSONObject json) { super(json); }

    public Double DefaultValue() { return Configuration().jsonObj.optDouble("defaultValue", 0); }

    public Double CurrentValue() {
        try {
            return (Value().jsonObj.getDouble("data"));
        } catch(Exception exc) {
            return null;
        }
    }
}
