/*
 * Holds one analyzed driving trip. It keeps the parent activity data plus a bounding box,
 * distance, start and end addresses, a category per organization, an optional personal vehicle and
 * an optional driving score. Trips built from explicit values are always marked analyzed with a
 * successful analysis. Trips built from JSON let the parent parse the string first, then read it
 * again for the trip keys. ToJson writes most of those keys back, but it never writes orgCats.
 */
package com.mivaren.apis.objects;

import com.mivaren.apis.util.TLDiag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TLTrip extends TLActivity {

    private static final String TAG = "TLTrip";

    /**
     * North-east and south-west corners of the trip's bounding box. The JSON constructor sets each
     * to (0, 0) when its keys are missing.
     */
    private final TLPoint ne;
    private final TLPoint sw;
    private final double distance;
    private final String startAddress;
    private final String endAddress;
    private final String contextTag;

    /**
     * This is the only trip field that can change and that also counts in equals and hashCode, so
     * calling the setter changes both results.
     */
    private String tripCategoryId;
    /**
     * Maps an organization id to that organization's category id for this trip. If the JSON
     * repeats an orgId, the last entry wins.
     */
    private Map<Integer, String> orgCats;
    private String vehicleClass;
    private UUID vehicleId;
    private TLDrivingScore score;

    public TLTrip(UUID id, int uid,
                  int orgId,
                  long startTime,
                  long endTime,
                  SimpleTimeZone startTz,
                  SimpleTimeZone endTz,
                  ArrayList<TLPoint> pl,
                  double inDistance,
                  TLPoint inNe,
                  TLPoint inSw,
                  String inStartAddress,
                  String inEndAddress) {
        super(id, 1, ANALYZED, ANALYSIS_SUCCEEDED, startTime, endTime, startTz, endTz, pl);

        ne = inNe;
        sw = inSw;

        distance = inDistance;
        startAddress = inStartAddress;
        endAddress = inEndAddress;

        // The short constructor always sets an empty category and the fixed context "DRIVER".
        tripCategoryId = "";
        contextTag = "DRIVER";
        orgCats = new HashMap<Integer, String>();
        // Seeds the map with only the caller's organization. Changing the category later through
        // the setter does not update this entry.
        orgCats.put(orgId, tripCategoryId);
        vehicleClass = "";
    }

    public TLTrip(UUID id,
                  int uid,
                  int orgId,
                  long startTime,
                  long endTime,
                  SimpleTimeZone startTz,
                  SimpleTimeZone endTz,
                  ArrayList<TLPoint> pl,
                  double inDistance,
                  TLPoint inNe,
                  TLPoint inSw,
                  String inStartAddress,
                  String inEndAddress,
                  String inTripCategoryId,
                  String inContextTag) {
        super(id, 1, ANALYZED, ANALYSIS_SUCCEEDED, startTime, endTime, startTz, endTz, pl);

        ne = inNe;
        sw = inSw;

        distance = inDistance;
        startAddress = inStartAddress;
        endAddress = inEndAddress;

        tripCategoryId = inTripCategoryId;
        contextTag = inContextTag;
        orgCats = new HashMap<Integer, String>();
        orgCats.put(orgId, tripCategoryId);
        vehicleClass = "";
    }

    /**
     * Parses the string a second time after the parent constructor has read it. Text that is not a
     * JSON object makes this parse throw JSONException.
     */
    public TLTrip(String jsonSt) throws JSONException {
        super(jsonSt);

        JSONObject jsonObj = new JSONObject(jsonSt);

        ne = new TLPoint(jsonObj.optDouble("northEastLat", 0.0),
                jsonObj.optDouble("northEastLng", 0.0));

        sw = new TLPoint(jsonObj.optDouble("southWestLat", 0.0),
                jsonObj.optDouble("southWestLng", 0.0));

        distance = jsonObj.optDouble("distanceMeters", 0.0);
        startAddress = jsonObj.optString("startAddress", "");
        endAddress = jsonObj.optString("endAddress", "");
        contextTag = jsonObj.optString("contextId", "");
        tripCategoryId = jsonObj.optString("tripCategoryId", "");

        orgCats = new HashMap<Integer, String>();
        // Each entry in orgs must hold both orgId and tripCategoryId. Otherwise getInt or
        // getString throws JSONException and construction fails.
        if (jsonObj.has("orgs")) {
            JSONArray jsonArray = jsonObj.getJSONArray("orgs");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject orgJsonObj = jsonArray.getJSONObject(i);
                orgCats.put(orgJsonObj.getInt("orgId"), orgJsonObj.getString("tripCategoryId"));
            }
        }

        // vehicleId stays null when the vehicle object has no id. A malformed id makes
        // UUID.fromString throw IllegalArgumentException.
        if (jsonObj.has("vehiclePersonal")) {
            JSONObject vehicle = jsonObj.getJSONObject("vehiclePersonal");
            this.vehicleClass = vehicle.optString("vehicleClassId", "");

            if (vehicle.has("id"))
                this.vehicleId = UUID.fromString(vehicle.getString("id"));
        } else {
            vehicleClass = "";
            vehicleId = null;
        }

        // Without a score key the field stays null, so callers of Score() must handle null.
        if (jsonObj.has("score")) {
            JSONObject scoreObj = jsonObj.optJSONObject("score");
            score = new TLDrivingScore(scoreObj);
        }
    }


    @Override
    public JSONObject ToJson() {
        JSONObject jsonObj = super.ToJson();

        try {
            jsonObj.put("northEastLat", ne.Latitude());
            jsonObj.put("northEastLng", ne.Longitude());
            jsonObj.put("southWestLat", sw.Latitude());
            jsonObj.put("southWestLng", sw.Longitude());
            jsonObj.put("distanceMeters", distance);
            jsonObj.put("startAddress", startAddress);
            jsonObj.put("endAddress", endAddress);
            jsonObj.put("tripCategoryId", tripCategoryId);
            jsonObj.put("contextId", contextTag);

            // Both parts are required. For example, a trip read with a vehicle class but no id
            // gets no vehiclePersonal key here.
            if (!vehicleClass.equals("") && vehicleId != null) {
                JSONObject vehicle = new JSONObject();
                vehicle.put("vehicleClassId", vehicleClass);
                vehicle.put("id", vehicleId.toString());

                jsonObj.put("vehiclePersonal", vehicle);
            }

            if (score != null && score.jsonObj != null)
                jsonObj.put("score", score.jsonObj);
        } catch (JSONException ex) {
            // A failure is only logged. The object is still returned, holding whatever keys were
            // put before the exception.
            TLDiag.w(TAG, "Failed to convert trip to json " + ex);
        }

        return jsonObj;
    }

    @Override
    public String ToJsonStr() {
        return ToJson().toString();
    }

    public String StartAddress() {
        return startAddress;
    }

    public String EndAddress() {
        return endAddress;
    }

    public TLPoint NorthEastBound() {
        return ne;
    }

    public TLPoint SouthWestBound() {
        return sw;
    }

    public double Distance() {
        return distance;
    }

    public String TripCategoryId() {
        return tripCategoryId;
    }

    public void TripCategoryId(String newCategory) {
        tripCategoryId = newCategory;
    }

    /**
     * Returns the map itself, so any change the caller makes also changes this trip.
     */
    public Map<Integer, String> OrgCats() {
        return orgCats;
    }

    public String VehicleClass() {
        return vehicleClass;
    }

    public UUID VehicleId() {
        return vehicleId;
    }

    public String ContextTag() {
        return contextTag;
    }

    public TLDrivingScore Score() {
        return score;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || getClass() != o.getClass())
            return false;

        if (!super.equals(o))
            return false;

        TLTrip tlTrip = (TLTrip) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits hash below.
        if (Double.compare(tlTrip.distance, distance) != 0)
            return false;

        if (!tripCategoryId.equals(tlTrip.tripCategoryId))
            return false;

        if (!ne.equals(tlTrip.ne))
            return false;

        if (!sw.equals(tlTrip.sw))
            return false;

        if (!startAddress.equals(tlTrip.startAddress))
            return false;

        return endAddress.equals(tlTrip.endAddress);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + tripCategoryId.hashCode();
        result = 31 * result + ne.hashCode();
        result = 31 * result + sw.hashCode();

        // Folds the 64-bit pattern of distance into 32 bits by XOR-ing its high and low halves,
        // the same scheme Double.hashCode uses.
        long temp = Double.doubleToLongBits(distance);
        result = 31 * result + (int) (temp ^ (temp >>> 32));

        result = 31 * result + startAddress.hashCode();
        result = 31 * result + endAddress.hashCode();

        return result;
    }

    @Override
    public String toString() {
        return "TLTrip{" +
                "activity= " + super.toString() +
                "tripCategoryId='" + tripCategoryId + '\'' +
                ", ne=" + ne +
                ", sw=" + sw +
                ", distance=" + distance +
                ", startAddress='" + startAddress + '\'' +
                ", endAddress='" + endAddress + '\'' +
                '}';
    }
}
