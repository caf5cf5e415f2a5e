/*
 * Typed view of a boolean custom field: DefaultValue is false when no default is configured, and
 * CurrentValue returns null when the data is absent or not boolean.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

public class TLOrgFieldBoolean extends TLOrgField {
    public TLOrgFieldBoolean(String jsonStr) { super(jsonStr); }
    public TLOrgFieldBoolean(JSONObject json) { super(json); }

    public Boolean DefaultValue() { return Configuration().jsonObj.optBoolean("defaultValue", false); }
    public Boolean CurrentValue() {
        try {
            return (Value().jsonObj.getBoolean("data"));
        } catch(Exception exc) {
            return null;
        }
    }
}
