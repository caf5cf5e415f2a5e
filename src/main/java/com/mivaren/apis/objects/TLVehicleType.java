/*
 * Describes a vehicle by make, model, year and language. These are stored as keys of the inherited
 * JSON object and read back by getters.
 */
package com.mivaren.apis.objects;

import com.mivaren.apis.util.TLDiag;

import org.json.JSONException;

public class TLVehicleType extends TLBase {

    private static final String TAG = "TLVehicleType";

    public TLVehicleType(String make, String model, int year, String lang) {
        try {
            jsonObj.put("make", make);
            jsonObj.put("model", model);
            jsonObj.put("year", year);
            jsonObj.put("language", lang);
        } catch (JSONException ex) {
            // A failed put is logged at debug level, and the object keeps the keys set before it.
            TLDiag.d(TAG, "Exception in ctor", ex);
        }
    }

    public TLVehicleType(String st) {
        super(st);
    }

    public String Make() {
        return jsonObj.optString("make");
    }

    public String Model() {
        return jsonObj.optString("model");
    }

    /**
     * optInt gives 0 when year is missing or cannot be read as a number.
     */
    public int Year() {
        return jsonObj.optInt("year");
    }

    public String Language() {
        return jsonObj.optString("language");
    }
}
