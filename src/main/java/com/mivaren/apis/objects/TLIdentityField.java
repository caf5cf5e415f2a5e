/*
 * Pairs one identity field value with the id of its field config, stored as JSON. Code outside the
 * class can only build it from those two values, because the JSON-parsing constructors are
 * private.
 */
package com.mivaren.apis.objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TLIdentityField extends TLBase {
    private TLIdentityField(String json) { super(json); }
    private TLIdentityField(JSONObject json) { super(json); }
    /**
     * The parameter is stored under the key "identityFieldConfigId", which IdentityFieldConfigId
     * reads back.
     */
    public TLIdentityField(int identityConfigId, String value) {
        super();
        try {
            jsonObj.put("identityFieldConfigId", identityConfigId);
            jsonObj.put("value", value);
        } catch (JSONException ex) { }
    }
    public int IdentityFieldConfigId() { return jsonObj.optInt("identityFieldConfigId"); }
    public String Value() { return optString(jsonObj, "value",""); }

}
