/*
 * Read-only view of a trigger event whose "source" object describes what fired it. The source's
 * __typename selects a Typename constant, and its id is exposed as a number or a string. Time,
 * time zone and the vehicle and human identities are read from the top level.
 */
package com.mivaren.apis.objects;

import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class TLTriggerEvent extends TLBase {
    private static final String TAG = "TLTriggerEvent";

    // Kinds of trigger source, mapped from the source's __typename
    public enum Typename {
        geoFence, trip, telematicsEvent, jobActivityLog, jobTrackingEvent, smartWitnessVideoRequest,
        feeaEvent, drivingScore, geoFenceEvent, geoFenceTransactionLog, jobGeoFenceEvent, fuelEvent,
        fuelTransaction, unknown
    }

    public TLTriggerEvent(String json) { super(json); }
    public TLTriggerEvent(JSONObject json) { super(json);};

    /**
     * Returns null when "source" is missing or not an object, which is why Id checks it before
     * reading.
     */
    private JSONObject Source() { return jsonObj.optJSONObject("source"); }

    public String TypenameStr() { return optString(Source(), "__typename", ""); }
    /**
     * Maps the exact type name to the enum; any other name, including an empty one, gives unknown.
     */
    public Typename Typename() {
        Typename type = Typename.unknown;
        switch (TypenameStr()) {
            case "GeoFence" : type = Typename.geoFence; break;
            case "Trip" : type = Typename.trip; break;
            case "TelematicsEvent" : type = Typename.telematicsEvent; break;
            case "JobActivityLog" : type = Typename.jobActivityLog; break;
            case "JobTrackingEvent" : type = Typename.jobTrackingEvent; break;
            case "SmartWitnessVideoRequest" : type = Typename.smartWitnessVideoRequest; break;
            case "FEEAEvent" : type = Typename.feeaEvent; break;
            case "DrivingScore" : type = Typename.drivingScore; break;
            case "GeoFenceEvent" : type = Typename.geoFenceEvent; break;
            case "GeoFenceTransactionLog" : type = Typename.geoFenceTransactionLog; break;
            case "JobGeoFenceEvent" : type = Typename.jobGeoFenceEvent; break;
            case "FuelEvent" : type = Typename.fuelEvent; break;
            case "FuelTransaction" : type = Typename.fuelTransaction; break;
        }
        return type;
    }

    /**
     * With no source the id is 0, and a source without a numeric id also gives 0, since optLong
     * defaults to 0.
     */
    public long Id() { return ( Source() != null ? Source().optLong("id") : 0); }
    public String IdStr() { return optString(Source(), "id" , ""); }

    public long Time() { return getTimeStamp("time", "timeZone"); }
    public TimeZone TimeZone() { return GetTimeZoneIfExist("timeZone"); }

    public TLIdentityVehicle IdentityVehicle() {
        TLIdentityVehicle ret = null;
        // getJSONObject throws for a missing or non-object key, and the exception is discarded so
        // the getter returns null; IdentityHuman below does the same.
        try { ret = new TLIdentityVehicle(jsonObj.getJSONObject("identityVehicle")); } catch (JSONException e) {  }
        return ret;
    }
    public TLIdentityHuman IdentityHuman() {
        TLIdentityHuman ret = null;
        try { ret = new TLIdentityHuman(jsonObj.getJSONObject("identityHuman")); } catch (JSONException e) {  }
        return ret;
    }
}
