package com.mivaren.apis.objects;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Wrapper class for JSON TLClientConfigOrgEntry object.
 * This low-level object keeps raw data as JSON object and retrieval of each field's data is done on demand.
 */
public class TLClientConfigOrgEntry extends TLBase {
    /**
     * The string is parsed by the base class, and the accessors below read fields from it on
     * demand.
     */
    public TLClientConfigOrgEntry(String jsStr) {
        super(jsStr);
    }

    public int getOrgId() {
        // Returns 0 when "orgId" is absent or not a number.
        return jsonObj.optInt("orgId", 0);
    }

    /**
     * A missing or non-array "clientConfigs" gives an empty list. Elements that are not objects
     * are skipped, so the list can be shorter than the array.
     */
    public List<TLClientConfigEntry> clientConfigEntries() {
        List<TLClientConfigEntry> configEntries = new ArrayList<TLClientConfigEntry>();
        try {
            JSONArray arr = jsonObj.getJSONArray("clientConfigs");
            for (int i = 0; i < arr.length(); i++) {
                JSONObject jo = arr.optJSONObject(i);
                if (jo != null)
                    configEntries.add(new TLClientConfigEntry(jo.toString()));
            }
        } catch (Exception e) {
            //do nothing
        }
        return configEntries;
    }

    @Override
    public String toString() {
        return "TLClientConfigOrgEntry{ " + ToJsonStr() + " }";
    }
}
