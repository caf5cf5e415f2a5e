package com.mivaren.apis.objects;

import com.mivaren.apis.util.TLDiag;

import java.util.ArrayList;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for representing a Activity.
 *
 * @remarks
 * A activity contains details about the physical
 * activity it represents: id, type, state, analysis state,
 * start and end timestamps and their time zones,
 * and a set of locations.
 *
 * Applications should use the accessor methods to operate on the object.
 */
public abstract class TLActivity extends TLBase {
    private static final String TAG = "TLActivity";

    /**
     * Other activity
     */
    public final static int OTHER = 0;

    /**
     * Transportation activity
     */
    public final static int TRANSPORTATION = 1;

    /**
     * Walking activity
     */
    public final static int WALKING = 2;

    /**
     * Still activity
     */
    public final static int STILL = 3;

    /**
     * Hi-speed activity
     */
    public final static int HI_SPEED = 4;

    /**
     * Telematics activity
     */
    public final static int TELEMATICS = 5;

    /**
     * Activity is still in progress
     */
    public final static int IN_PROGRESS = 0;

    /**
     * Activity is complete
     */
    public final static int COMPLETE = 1;

    /**
     * Activity is analyzed
     */
    public final static int ANALYZED = 2;

    /**
     * Activity was deleted
     */
    public final static int DELETED = 3;

    /**
     * Analysis state is pending
     */
    public final static int ANALYSIS_PENDING = 0;

    /**
     * Analysis state is succeeded
     */
    public final static int ANALYSIS_SUCCEEDED = 1;

    /**
     * Analysis state is failed
     */
    public final static int ANALYSIS_FAILED = 2;

    /**
     * The activity id
     */
    protected final UUID id;

    /**
     * The activity type
     */
    protected final int type;

    /**
     * The activity state
     */
    protected final int state;

    /**
     * The activity analysis state
     */
    protected final int analysisState;

    /**
     * The start time of the activity
     */
    protected final long startTime;

    /**
     * The end time of the activity
     */
    protected final long endTime;

    /**
     * The start time zone of the activity
     */
    protected final SimpleTimeZone startTZ;

    /**
     * The end time zone of the activity
     */
    protected final SimpleTimeZone endTZ;

    /**
     * The list of locations (See: TLPoint)
     */
    protected final ArrayList<TLPoint> locations;

    /**
     * Stores the given list itself, so a caller still holding that list shares it with this
     * activity.
     */
    public TLActivity(UUID id, int type, int state, int analysisState,
                      long startTime, long endTime, SimpleTimeZone startTZ, SimpleTimeZone endTZ,
                      ArrayList<TLPoint> locations) {
        this.id = id;

        this.type = type;
        this.state = state;
        this.analysisState = analysisState;

        this.startTime = startTime;
        this.endTime = endTime;
        this.startTZ = startTZ;
        this.endTZ = endTZ;
        this.locations = locations;
    }

    /**
     * Parses an activity from its JSON string. The type is always TRANSPORTATION here, whatever
     * the input says. A missing state defaults to ANALYZED and a missing analysis state to
     * SUCCEEDED.
     */
    protected TLActivity(final String jsonStr) throws JSONException {
        JSONObject obj = new JSONObject(jsonStr);
        // Logging runs before any field is read and also touches mapPoints. A first point that is
        // not an array throws JSONException from here.
        Log(obj);

        this.id = UUID.fromString(obj.optString("id", ""));

        this.startTime = obj.optLong("startTime", 0);
        this.endTime = obj.optLong("endTime", 0);
        this.startTZ = TLTimeZone.ParseTz(obj.optString("startTimeZone"), startTime);
        this.endTZ = TLTimeZone.ParseTz(obj.optString("endTimeZone"), endTime);

        this.locations = new ArrayList<TLPoint>();

        // Create map path locations
        if (!obj.isNull("mapPoints")) {
            // A mapPoints value that is present but not an array throws, and the whole constructor
            // fails.
            JSONArray array = obj.getJSONArray("mapPoints");
            for (int i = 0; i < array.length(); i++) {
                // Null entries are only logged and skipped; they do not stop parsing.
                if (array.isNull(i)) {
                    TLDiag.w(TAG, "mapPoints is null at " + i +
                            " of " + array.length());
                    continue;
                }

                // A non-null entry that is not an array throws and aborts parsing.
                JSONArray pt = array.getJSONArray(i);
                final double lat = pt.optDouble(0, 0);
                final double lng = pt.optDouble(1, 0);

                // Missing or non-numeric coordinates read as 0, so (0, 0) marks an unreadable
                // point and is dropped. A real point at exactly 0,0 is dropped as well.
                if (lat == 0 && lng == 0) {
                    TLDiag.w(TAG, "Error parsing mapPoints " + i +
                            " of " + array.length() + ": " + pt.toString());
                    continue;
                }

                locations.add(new TLPoint(lat, lng));
            }
        }

        // Defaults to TRANSPORTATION
        this.type = TRANSPORTATION;
        // Only the strings strToState recognises give other states; anything else becomes
        // ANALYZED.
        this.state = strToState(obj.optString("state", "ANALYZED"));
        this.analysisState = strToAnalysisState(obj.optString("analysisState", "SUCCEEDED"));
    }

    private void Log(JSONObject obj) throws JSONException {
        String str = "TLActivity: id: " + obj.optString("id", "") + ", startTime: " + obj.optLong("startTime", 0)
                + ", endTime: " + obj.optLong("endTime", 0)
                + ", startTz: " + obj.optString("startTimeZone", "")
                + ", endTz: " + obj.optString("endTimeZone", "")
                + ", state: " + obj.optString("state", "")
                + ", analysisState: " + obj.optString("analysisState", "");

        if (!obj.isNull("mapPoints")) {
            JSONArray array = obj.getJSONArray("mapPoints");
            str += ", mapPoints: " + array.length();
            if (array.length() > 0) {
                str += " -> [" + array.getJSONArray(0).toString() + "]";
            }
        }

        TLDiag.d(TAG, str);
    }

    @Override
    public JSONObject ToJson() {
        JSONObject obj = new JSONObject();

        try {
            obj.put("id", id.toString());
            obj.put("startTime", startTime);
            obj.put("endTime", endTime);
            obj.put("startTimeZone", TLTimeZone.TzToStr(startTZ));
            obj.put("endTimeZone", TLTimeZone.TzToStr(endTZ));

            obj.put("state", StateStr());
            obj.put("analysisState", AnalysisStateStr());

            JSONArray array = new JSONArray();
            for (TLPoint pt : locations) {
                JSONArray ptAry = new JSONArray();
                ptAry.put(pt.Latitude());
                ptAry.put(pt.Longitude());
                array.put(ptAry);
            }
            obj.put("mapPoints", array);

        } catch (JSONException e) {
            TLDiag.w(TAG, "Failed to convert trip to json " + e);
        }

        return obj;
    }

    /**
     * Retrieves the activity Id
     *
     * @return the activity Id
     */
    public UUID Id() {
        return id;
    }

    /**
     * Retrieves the activity type
     *
     * @return the activity type
     */
    public int Type() {
        return type;
    }

    /**
     * Retrieves the activity type string
     *
     * @return the activity type string
     */
    public String TypeStr() {
        // Type values not listed here give the empty string.
        switch (type) {
            case OTHER:
                return "OTHER";
            case TRANSPORTATION:
                return "TRANSPORTATION";
            case WALKING:
                return "WALKING";
            case STILL:
                return "STILL";
            case HI_SPEED:
                return "HI_SPEED";
            case TELEMATICS:
                return "TELEMATICS";
        }

        return "";
    }

    /**
     * Retrieves the activity state
     *
     * @return the activity state
     */
    public int State() {
        return state;
    }

    /**
     * Retrieves the activity state string
     *
     * @return the activity state string
     */
    public String StateStr() {
        switch (state) {
            case IN_PROGRESS:
                return "IN_PROGRESS";
            case COMPLETE:
                return "COMPLETE";
            case ANALYZED:
                return "ANALYZED";
            case DELETED:
                return "DELETED";
        }

        // Unknown state values are written out as ANALYZED, the same default parsing uses.
        return "ANALYZED";
    }

    /**
     * Retrieves the activity analysis state
     *
     * @return the activity analysis state
     */
    public int AnalysisState() {
        return analysisState;
    }

    /**
     * Retrieves the activity analysis state string
     *
     * @return the activity analysis state string
     */
    public String AnalysisStateStr() {
        switch (analysisState) {
            case ANALYSIS_PENDING:
                return "PENDING";
            case ANALYSIS_SUCCEEDED:
                return "SUCCEEDED";
            case ANALYSIS_FAILED:
                return "FAILED";
        }

        // Unknown analysis states are written out as SUCCEEDED, the same default parsing uses.
        return "SUCCEEDED";
    }

    /**
     * Retrieves the activity start time
     *
     * @return the activity start time
     */
    public long StartTime() {
        return startTime;
    }

    /**
     * Retrieves the activity end time
     *
     * @return the activity end time
     */
    public long EndTime() {
        return endTime;
    }

    /**
     * Retrieves the activity start time zone
     *
     * @return the activity start time zone
     */
    public TimeZone StartTimeZone() {
        return startTZ;
    }

    /**
     * Retrieves the activity end time zone
     *
     * @return the activity end time zone
     */
    public TimeZone EndTimeZone() {
        return endTZ;
    }

    /**
     * Retrieves the locations of this activity
     *
     * @return the activity coordinate list
     */
    public ArrayList<TLPoint> Locations() {
        // Returns the live list, so changes made by the caller also change equals and hashCode.
        return locations;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TLActivity)) return false;

        TLActivity that = (TLActivity) o;

        if (type != that.type) return false;
        if (state != that.state) return false;
        if (analysisState != that.analysisState) return false;
        if (startTime != that.startTime) return false;
        if (endTime != that.endTime) return false;
        if (!id.equals(that.id)) return false;
        if (!startTZ.equals(that.startTZ)) return false;
        if (!endTZ.equals(that.endTZ)) return false;
        return locations != null ? locations.equals(that.locations) : that.locations == null;
    }

    @Override
    public int hashCode() {
        // The id and both time zones must be non-null.
        int result = id.hashCode();
        result = 31 * result + type;
        result = 31 * result + state;
        result = 31 * result + analysisState;
        // Folds the 64-bit time into 32 bits by XOR of its high and low halves, as Long.hashCode
        // does.
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + startTZ.hashCode();
        result = 31 * result + endTZ.hashCode();
        result = 31 * result + (locations != null ? locations.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TLActivity{" +
                "id=" + id +
                ", type=" + type +
                ", state=" + StateStr() +
                ", analysisState=" + AnalysisStateStr() +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", startTZ=" + startTZ +
                ", endTZ=" + endTZ +
                ", locations=" + locations +
                '}';
    }

    private int strToState(String val) {
        // Upper-casing with Locale.US keeps the match independent of the device locale, so
        // "complete" maps to COMPLETE. Unknown text maps to ANALYZED.
        switch (val.toUpperCase(Locale.US)) {
            case "IN_PROGRESS":
            case "INPROGRESS":
                return IN_PROGRESS;
            case "COMPLETE":
                return COMPLETE;
            case "DELETED":
                return DELETED;
        }

        // Default to analyzed
        return ANALYZED;
    }

    private int strToAnalysisState(String val) {
        // Case-insensitive like strToState. Unknown or missing text maps to ANALYSIS_SUCCEEDED.
        switch (val.toUpperCase(Locale.US)) {
            case "PENDING":
                return ANALYSIS_PENDING;
            case "FAILED":
                return ANALYSIS_FAILED;
        }

        // Default to success
        return ANALYSIS_SUCCEEDED;
    }
}
