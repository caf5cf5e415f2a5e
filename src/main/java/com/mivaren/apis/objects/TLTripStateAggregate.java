/*
 * Stores a region's id, display name and distance as keys of the inherited JSON object, and its
 * getters read them back.
 */
package com.mivaren.apis.objects;

import com.mivaren.apis.util.TLDiag;

import org.json.JSONException;

public class TLTripStateAggregate extends TLBase {

    private static final String TAG = "TLTripStateAggregate";

    public TLTripStateAggregate(String inRegionId, String inDisplayName, double inDistanceMeters) {
        try {
            jsonObj.put("regionId", inRegionId);
            jsonObj.put("displayName", inDisplayName);
            jsonObj.put("distanceMeters", inDistanceMeters);
        } catch (JSONException ex) {
            // A failed put is logged at debug level, and the object keeps the keys set before it.
            TLDiag.d(TAG, "Exception in ctor", ex);
        }
    }

    private TLTripStateAggregate(String st) {
        super(st);
    }

    public String RegionId() {
        return jsonObj.optString("regionId");
    }

    public String DisplayName() {
        return jsonObj.optString("displayName");
    }

    /**
     * optDouble gives NaN when distanceMeters is missing or not numeric, and that NaN is boxed
     * into the returned Double.
     */
    public Double DistanceMeters() {
        return jsonObj.optDouble("distanceMeters");
    }
}
