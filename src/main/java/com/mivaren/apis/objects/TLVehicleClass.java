/*
 * Describes a regional vehicle class with a weight range and labels. The values are stored as keys
 * of the inherited JSON object and read back by getters that default to empty text or 0.0.
 */
package com.mivaren.apis.objects;

import com.mivaren.apis.util.TLDiag;

import org.json.JSONException;

public class TLVehicleClass extends TLBase {

    private final static String TAG = "TLVehicleClass";

    public TLVehicleClass(String id, String regionId, double minWeight, double maxWeight,
                          String regionLabel, String label) {

        try {
            jsonObj.put("id", id);
            jsonObj.put("regionId", regionId);
            jsonObj.put("minWeight", minWeight);
            jsonObj.put("maxWeight", maxWeight);
            jsonObj.put("regionLabel", regionLabel);
            jsonObj.put("label", label);
        } catch (JSONException ex) {
            // A failure is only logged, and the object keeps the keys put before it.
            TLDiag.w(TAG, "Failed to create vehicle", ex);
        }

    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        TLVehicleClass tlvc = (TLVehicleClass) o;

        if (!this.Id().equals(tlvc.Id()) || !this.Label().equals(tlvc.Label()))
            return false;

        if (!this.regionId().equals(tlvc.regionId()))
            return false;

        // Both weights are compared as primitive doubles with !=, so a missing weight counts as
        // 0.0 on either side.
        if (this.MinWeight() != tlvc.MinWeight() || this.MaxWeight() != tlvc.MaxWeight())
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Leaves out the two weights that equals compares. The hash stays consistent, because
        // equal classes still share id, label and region. Classes that differ only in weight get
        // the same hash.
        return java.util.Objects.hash(Id(), Label(), regionId());
    }

    public TLVehicleClass(String st) {
        super(st);
    }

    public String Id() {
        return jsonObj.optString("id", "");
    }

    /**
     * With no default given, optString still returns empty text for a missing regionId, like the
     * other getters.
     */
    public String regionId() {
        return jsonObj.optString("regionId");
    }

    public double MinWeight() {
        return jsonObj.optDouble("minWeight", 0.0);
    }

    public double MaxWeight() {
        return jsonObj.optDouble("maxWeight", 0.0);
    }

    public String Label() {
        return jsonObj.optString("label", "");
    }

    public String RegionLabel() {
        return jsonObj.optString("regionLabel", "");
    }

    @Override
    public String toString() {
        return "TLVehicleClass{ " + this.ToJsonStr() + " }";
    }
}
