/*
 * Read-only wrapper over a fuel transaction JSON object, giving cost, fuel change, location,
 * station details, related identities and transaction times. Nested objects are wrapped anew on
 * each call, and plain values fall back to defaults when absent.
 */
package com.mivaren.apis.objects;

import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class TLFuelTransaction extends TLBase{

    public TLFuelTransaction(String jsStr) {
        super(jsStr);
    }

    public TLFuelTransaction(JSONObject jsObj) {
        super(jsObj);
    }

    /**
     * Reads the "assignedIdentityHuman" key and returns null when it is absent or not an object;
     * the other nested getters do the same, so callers must check for null.
     */
    public TLIdentityHuman AssignedIdentity() {
        try {
            return new TLIdentityHuman(jsonObj.getJSONObject("assignedIdentityHuman"));
        } catch (JSONException e ) {
            return null;
        }
    }

    /**
     * Numeric getters here default to 0, so an absent cost or location reads as 0.
     */
    public double CostTotal() { return jsonObj.optDouble("costTotal",0); }

    public TLCurrency CostCurrency() {
        try {
            return new TLCurrency(jsonObj.getJSONObject("currency"));
        } catch (JSONException e ) {
            return null;
        }
    }

    public double FuelLevelChangeLiters() { return jsonObj.optDouble("fuelLevelChangeLiters",0); }

    public String FuelUnit() { return jsonObj.optString("fuelUnit"); }

    public TLIdentityHuman IdentityHuman() {
        try {
            return new TLIdentityHuman(jsonObj.getJSONObject("identityHuman"));
        } catch (JSONException e ) {
            return null;
        }
    }

    public TLIdentityVehicle IdentityVehicle() {
        try {
            return new TLIdentityVehicle(jsonObj.getJSONObject("identityVehicle"));
        } catch (JSONException e ) {
            return null;
        }
    }

    public double Lat() { return jsonObj.optDouble("lat",0); }

    public double Lng() { return jsonObj.optDouble("lng",0); }

    /**
     * optString returns "" when the key is absent.
     */
    public String ReportedFuelingStationAddress() { return jsonObj.optString("reportedFuelingStationAddress"); }

    public String ReportedFuelingStationName() { return jsonObj.optString("reportedFuelingStationName"); }

    /**
     * Both transaction times pair their own key with the shared "timeZone" key.
     */
    public long TimeOfTransactionLocal() {
        return getTimeStamp("timeOfTransactionLocal", "timeZone");
    }

    public long TimeOfTransactionUTC() {
        return getTimeStamp("timeOfTransactionUTC", "timeZone");
    }

    public TimeZone TimeZone() {
        return GetTimeZoneIfExist("timeZone");
    }
}
