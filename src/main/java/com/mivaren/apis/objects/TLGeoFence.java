/*
 * Represents a geofence as JSON. It can be built field by field, or read from JSON with its
 * children, collection, parent and geometry wrapped on demand. The type enum is stored as a
 * capitalised string, which TypeId writes and Type() reads back. Start and end times pair each
 * time key with its own zone key.
 */
package com.mivaren.apis.objects;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"unused","SpellCheckingInspection"})
public class TLGeoFence extends TLBase{

    // Package-private constructors let only this package wrap raw JSON; outside callers use the
    // public field constructor.
    TLGeoFence() {}

    TLGeoFence(String jsStr) {
        super(jsStr);
    }

    TLGeoFence(JSONObject jsObj) {
        super(jsObj);
    }

    // id and geometry must be non-null because they are dereferenced. putOpt skips a null name or
    // address, isActive is written as true, and a JSONException is swallowed, which leaves
    // whatever was put before it.
    public TLGeoFence(UUID id, String name, Type type, int order,
                      String collectionId, UUID nestedInId,
                      String address, double distanceMeters, long durMs,  TLGeoFenceGeometry geometry) {
        super();
        try {
            jsonObj.put("id", id.toString());
            jsonObj.putOpt("name", name);
            jsonObj.put("geoFenceType", TypeId(type));
            jsonObj.put("order", order);
            jsonObj.put("isActive", true);
            JSONObject collectionObj = new JSONObject();
            collectionObj.put("id", collectionId);
            jsonObj.put("collection", collectionObj);
            // The parent reference is written only when given, as an object holding just its id.
            if (nestedInId != null) {
                JSONObject nestedIn = new JSONObject();
                nestedIn.put("id", nestedInId.toString());
                jsonObj.put("nestedIn", nestedIn);
            }
            jsonObj.putOpt("address", address);
            // A zero or negative distance or duration leaves the key absent, so DistanceMeters()
            // and DurMS() then read 0.
            if (distanceMeters > 0) {
                jsonObj.put("distanceMeters", distanceMeters);
            }
            if (durMs > 0) {
                jsonObj.put("durMS", durMs);
            }
            jsonObj.put("geometry", geometry.ToJson());
        } catch (JSONException ignore) {
        }
    }

    // Inverse of Type(): unknown maps to "", which Type() maps back to unknown.
    public static String TypeId(Type type) {
        switch (type) {
            case area: return "Area";
            case start: return "Start";
            case stop: return "Stop";
            case trip: return "Trip";
            case end: return "End";
            default: return "";
        }
    }

    public TLGeoFenceCollection GeoFenceCollection() {
        return new TLGeoFenceCollection(TLBase.optString(jsonObj, "collection", ""));
    }

    // Returns an empty list when "children" is absent; if an element is not an object, the throw
    // ends the loop and the children read so far are returned.
    public List<TLGeoFence> Children() {
        List<TLGeoFence> list = new ArrayList<TLGeoFence>();
        try {
            JSONArray chnArr = jsonObj.getJSONArray("children");
            int len = chnArr.length();
            for (int i=0; i<len; i++) {
                list.add(new TLGeoFence(chnArr.getJSONObject(i)));
            }
        }
        catch (JSONException ignored) {
        }

        return list;
    }

    public long EndTime() {
        return getTimeStamp("endTime", "endTimeZone");
    }

    public TimeZone EndTimeZone() {
        return GetTimeZoneIfExist("endTimeZone");
    }

    private String GeoFenceTypeId() {
        return TLBase.optString(jsonObj, "geoFenceType", "");
    }

    public TLGeoFenceGeometry Geometry() {
        return new TLGeoFenceGeometry(jsonObj.optJSONObject("geometry"));
    }

    public String Id() {
        return TLBase.optString(jsonObj, "id", "");
    }

    public boolean IsActive() {
        return jsonObj.optBoolean("isActive", false);
    }

    public String Name() {
        return TLBase.optString(jsonObj, "name", "");
    }

    public String ExternalId() {
        return TLBase.optString(jsonObj, "externalId", "");
    }

    // Each call builds a fresh wrapper from the "nestedIn" value; when the public constructor
    // wrote it, that object carries only an id.
    public TLGeoFence NestedIn() {
        return new TLGeoFence(TLBase.optString(jsonObj, "nestedIn", ""));
    }

    public int Order() {
        return jsonObj.optInt("order");
    }

    // optDouble without a default yields NaN when "speedLimit" is absent, unlike DistanceMeters,
    // which yields 0.
    public double SpeedLimit() {
        return jsonObj.optDouble("speedLimit");
    }

    public long StartTime() {
        return getTimeStamp("startTime", "startTimeZone");
    }

    public TimeZone StartTimeZone() {
        return GetTimeZoneIfExist("startTimeZone");
    }

    public String Address() {
        return TLBase.optString(jsonObj, "address", "");
    }

    public double DistanceMeters() {
        return jsonObj.optDouble("distanceMeters", 0);
    }

    public long DurMS() {
        return jsonObj.optLong("durMS");
    }

    // Passes an empty zone key, unlike the start and end times, which have their own zone keys.
    public long CreatedAt() {
        return getTimeStamp("createdAt", "");
    }

    public long UpdatedAt() {
        return getTimeStamp("updatedAt", "");
    }

    public Type Type() {
        String ft = GeoFenceTypeId();
        // Matching is case-sensitive, so any other string, including "", gives unknown.
        switch (ft) {
            case "Area": return com.mivaren.apis.objects.TLGeoFence.Type.area;
            case "Start": return com.mivaren.apis.objects.TLGeoFence.Type.start;
            case "Stop": return com.mivaren.apis.objects.TLGeoFence.Type.stop;
            case "Trip": return com.mivaren.apis.objects.TLGeoFence.Type.trip;
            case "End": return com.mivaren.apis.objects.TLGeoFence.Type.end;
            default: return com.mivaren.apis.objects.TLGeoFence.Type.unknown;
        }
    }

    public enum Type {
        area,
        start,
        stop,
        trip,
        end,
        unknown
    }

}
