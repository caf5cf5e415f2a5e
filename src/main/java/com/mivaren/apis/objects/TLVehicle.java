/*
 * Describes a vehicle entirely through keys of the inherited JSON object. Each getter reads its
 * own key and returns empty text or false when the key is missing. equals and hashCode are built
 * from those getters, not from fields.
 */
package com.mivaren.apis.objects;

import com.mivaren.apis.util.TLDiag;

import java.util.UUID;

import org.json.JSONException;

public class TLVehicle extends TLBase {

    private final static String TAG = "TLVehicle";

    public TLVehicle(UUID id, String label, String classId, boolean isActive, boolean isDefault) {
        try {
            // The id is stored through the parent's SetUuid, and Id() reads it back with GetUuid
            // under the same key.
            this.SetUuid("id", id);
            jsonObj.put("vehicleClassId", classId);
            jsonObj.put("label", label);
            jsonObj.put("isActive", isActive);
            jsonObj.put("isDefault", isDefault);
        } catch (JSONException e) {
            // A failure is only logged, leaving a vehicle with just the keys put before it.
            TLDiag.w(TAG, "Exception in ctor", e);
        }
    }

    private TLVehicle(String st) {
        super(st);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        TLVehicle tlVehicle = (TLVehicle) o;

        if (!this.Id().equals(tlVehicle.Id()) || !this.Label().equals(tlVehicle.Label()))
            return false;

        if (!this.VehicleClassId().equals(tlVehicle.VehicleClassId()))
            return false;

        if (this.Active() != tlVehicle.Active() || this.Default() != tlVehicle.Default())
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same five values that equals compares, so equal vehicles get equal hashes.
        return java.util.Objects.hash(Id(), Label(), VehicleClassId(), Active(), Default());
    }

    public UUID Id() {
        return GetUuid("id");
    }

    public String VehicleClassId() {
        return jsonObj.optString("vehicleClassId", "");
    }

    public String Label() {
        return jsonObj.optString("label", "");
    }

    public boolean Active() {
        return jsonObj.optBoolean("isActive", false);
    }

    public boolean Default() {
        return jsonObj.optBoolean("isDefault", false);
    }

    @Override
    public String toString() {
        return "TLVehicle{ " + this.ToJsonStr() + " }";
    }
}
