/*
 * Wraps one client configuration entry parsed from a JSON string; getId reads its "id" field and
 * returns an empty string when it is missing.
 */
package com.mivaren.apis.objects;

public class TLClientConfigEntry extends TLBase {
	
	public TLClientConfigEntry(String jsonStr) {
        super(jsonStr);
    } // TLClientConfigEntry

    public String getId() {
        return this.jsonObj.optString("id", "");
    } // getId

    @Override
    public String toString() {
        return "TLClientConfigEntry{ " + this.ToJsonStr() + " }";
    }
} // TLClientConfigEntry
