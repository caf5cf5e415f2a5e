/*
 * Wraps a JSON tag record, giving its numeric id (0 when absent) and its string value (empty when
 * absent).
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

public class TLTag extends TLBase {
    private static final String TAG = "TLTag";

    public TLTag (String json) { super(json); }

    public TLTag (JSONObject json) { super(json); }

    public int Id() { return jsonObj.optInt("id", 0); }

    public String Value() { return optString(jsonObj, "value", ""); }
}
