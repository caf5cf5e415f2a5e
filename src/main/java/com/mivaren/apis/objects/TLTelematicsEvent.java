/*
 * Read-only view of a telematics event record. Most getters read one JSON key, while SpeedLimit
 * chooses between two fields, Trip parses a nested trip, and MapPoints turns an array of lat/lng
 * objects into TLPoint values.
 */
package com.mivaren.apis.objects;

import com.mivaren.apis.util.TLDiag;

import java.util.ArrayList;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class TLTelematicsEvent extends TLBase {
    private static final String TAG = "TLTelematicsEvent";

    public TLTelematicsEvent(String json) {
        super(json);
    }
    public TLTelematicsEvent(JSONObject json) {super(json); }

    public long Id() { return jsonObj.optLong("id", 0); }
    public String TripId() { return jsonObj.optString("tripId"); }
    public TLTelematicsEventType Type() { return TLTelematicsEventType.eventType(jsonObj.optString("type")); }
    public long Time() { return getTimeStamp("time", "timeZone"); }
    public long Duration() { return jsonObj.optLong("dur"); }
    /**
     * optDouble without a fallback returns NaN for a missing key, so these doubles read as NaN,
     * not 0, when absent.
     */
    public double Latitude() { return jsonObj.optDouble("lat"); }
    public double Longitude() { return jsonObj.optDouble("lng"); }
    public double Speed() { return jsonObj.optDouble("spd"); }
    public double Severity() { return jsonObj.optDouble("severity"); }
    public double SeverityUnscaled() { return jsonObj.optDouble("severityUnscaled"); }
    /**
     * Uses spdLimitMin and falls back to severityUnscaled only when that is exactly 0 and the
     * event is SPEED. A missing spdLimitMin reads as NaN, which never equals 0, so NaN is
     * returned.
     */
    public double SpeedLimit() {
        double ret = SpdLimitMin();
        if ( ret == 0 ) {
           if (Type() == TLTelematicsEventType.SPEED) ret = SeverityUnscaled();
        }
        return ret;
    }
    public TimeZone TimeZone() { return GetTimeZoneIfExist("timeZone"); }

    public double SpdLimitMax() { return jsonObj.optDouble("spdLimitMax"); }
    public double SpdLimitMin() { return jsonObj.optDouble("spdLimitMin"); }
    public double SpdAvg() { return jsonObj.optDouble("spdAvg"); }
    public double SpdMax() { return jsonObj.optDouble("spdMax"); }
    public double SpdExcessAvg() { return jsonObj.optDouble("spdExcessAvg"); }
    public String Label() { return jsonObj.optString("label"); }
    /**
     * The "trip" value is read as text, so a nested object is passed on as its JSON string. Any
     * exception while building the trip is logged and null is returned.
     */
    public TLTrip Trip() { TLTrip t = null; try { t = new TLTrip(jsonObj.optString("trip")); } catch (Exception e) { TLDiag.d("TLTelematicsEvent","Exception in ctor",e);} return t; }
    public ArrayList<TLPoint> MapPoints() {
        ArrayList<TLPoint> mapPoints = new ArrayList<TLPoint>();
        JSONArray jPoints = jsonObj.optJSONArray("mapPoints");
        if (jPoints != null) {
            // Non-object elements are skipped, and a point missing lat or lng gets 0 for it; with
            // no array the result is an empty list.
            for(int m=0; m < jPoints.length(); m++) {
                JSONObject jPoint = jPoints.optJSONObject(m);
                if (jPoint != null) {
                    double lat = jPoint.optDouble("lat",0);
                    double lng = jPoint.optDouble("lng",0);
                    mapPoints.add(new TLPoint(lat,lng));
                }
            }
        }
        return mapPoints;
    }

}
