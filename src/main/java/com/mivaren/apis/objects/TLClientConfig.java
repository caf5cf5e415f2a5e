/*
 * Holds a client configuration document parsed from JSON and turns its "clientConfigs" and "orgs"
 * arrays into typed entry lists, building them anew on each call. serialize and toString both
 * render the backing JSON.
 */
package com.mivaren.apis.objects;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TLClientConfig extends TLBase {
	public TLClientConfig(String jsonStr) {
        super(jsonStr);
    } // TLClientConfig

    public List<TLClientConfigEntry> clientConfigEntries() {
        List<TLClientConfigEntry> lst = new ArrayList<TLClientConfigEntry>();
        // A missing or non-array field throws inside the try and is swallowed, giving an empty
        // list. Elements that are not objects are skipped, and each kept one is rendered back to
        // text for the entry's string constructor.
        try {
            JSONArray arr = jsonObj.getJSONArray("clientConfigs");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject v = arr.optJSONObject(i);
                if (v != null) {
                    lst.add(new TLClientConfigEntry(v.toString()));
                } // if
            } // for
        } catch (Exception e) {
        } // catch
        return lst;
    } // clientConfigEntries

    public List<TLClientConfigOrgEntry> clientConfigOrgEntries() {
        List<TLClientConfigOrgEntry> lst = new ArrayList<TLClientConfigOrgEntry>();
        // Applies the same handling as clientConfigEntries to the "orgs" array.
        try {
            JSONArray arr = jsonObj.getJSONArray("orgs");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject v = arr.optJSONObject(i);
                if (v != null) {
                    lst.add(new TLClientConfigOrgEntry(v.toString()));
                } // if
            } // for
        } catch (Exception e) {
        } // catch
        return lst;
    } // clientConfigOrgEntries


    @Override
    public String toString() {
        return "TLClientConfig{ " + this.ToJsonStr() + " }";
    }

    public String serialize() {
        return this.ToJsonStr();
    }
} // TLClientConfig
