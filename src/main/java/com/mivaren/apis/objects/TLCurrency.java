/*
 * Read-only wrapper over a currency JSON object, where each getter reads one key on demand.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

/** Wrapper class for the JSON TLCurrency object.
 */
 @SuppressWarnings({"unused"})
public class TLCurrency extends TLBase {
    public TLCurrency(String jsStr) {
        super(jsStr);
    }

    public TLCurrency(JSONObject jsObj) { super(jsObj); }

    // Returns -1 when "id" is absent or not numeric, while the string getters return "" and
    // MinorUnit returns 0 in that case.
    public long Id()  { return jsonObj.optLong("id", -1); }
    public String CodeAlphabetic() { return jsonObj.optString("codeAlphabetic"); }
    public String CodeNumeric() { return jsonObj.optString("codeNumeric");  }
    public String Name() { return jsonObj.optString("name");  }
    public String Symbol() { return jsonObj.optString("symbol");  }
    public int MinorUnit() { return jsonObj.optInt("minorUnit", 0); }
}
