/*
 * Holds a vehicle make name and its language as JSON keys. Make() and Language() read them back
 * and return empty text when a key is absent.
 */
package com.mivaren.apis.objects;

import com.mivaren.apis.util.TLDiag;

import org.json.JSONException;

public class TLVehicleMake extends TLBase {

    private final static String TAG = "VehicleType";

    public TLVehicleMake(String make, String lang) {
        try {
            jsonObj.put("make", make);
            jsonObj.put("language", lang);
        } catch (JSONException ex) {
            // A failed put is only logged at debug level.
            TLDiag.d(TAG, "Exception in ctor", ex);
        }
    }

    public TLVehicleMake(String st) {
        super(st);
    }

    public String Make() {
        return jsonObj.optString("make");
    }

    public String Language() {
        return jsonObj.optString("language");
    }
}
