package com.mivaren.apis.objects;

import com.mivaren.apis.util.TLDiag;

import org.json.JSONException;

/**
 * Represents a region
 */
public class TLRegion extends TLBase {

    private final static String TAG = "TLRegion";

    /**
     * @param label a label or name to be given to the region by which it can be identified
     * @param id an id representing the region
     */
    public TLRegion(String label, String id) {
        // Failures are only logged. A null label or id leaves its key absent, so the matching
        // getter returns "".
        try {
            jsonObj.put("label", label);
            jsonObj.put("id", id);
        } catch (JSONException e) {
            TLDiag.d(TAG, "Exception in ctor", e);
        }
    }

    public TLRegion(String jsonData) {
        super(jsonData);
    }

    /**
     * @return the label of the region, if any was set on it
     */
    public String Label() {
        // "" when no label was set.
        return  (jsonObj.optString("label"));
    }

    /**
     * Region by which it can be identified
     * @return region id
     */
    public String Id() {
        return  (jsonObj.optString("id"));
    }

}
