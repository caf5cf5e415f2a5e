/*
 * Per-person counterpart of the group score. It reads the same trip category, week and score keys,
 * without the org, team, group or rank fields. Its only constructor is private and takes a JSON
 * string.
 */
package com.mivaren.apis.objects;

// ****************************************************************************
// IvmsScorePersonal
// ****************************************************************************
public class TLIvmsScorePersonal extends TLBase {
    private TLIvmsScorePersonal(String s) { super(s); }
    public String TripCategoryId() { return optString(jsonObj, "tripCategoryId", ""); }
    public String Week() { return optString(jsonObj, "week", ""); }
    /**
     * Scores default to 0.0 when missing or unparsable, so a missing score cannot be told apart
     * from a recorded zero.
     */
    public double Acceleration() { return jsonObj.optDouble("acceleration", 0.0); }
    public double TotalDistanceMeters() { return jsonObj.optDouble("totalDistanceMeters", 0.0); }
    public double Total() { return jsonObj.optDouble("total", 0.0); }
    public double Braking() { return jsonObj.optDouble("braking", 0.0); }
    public double Fatigue() { return jsonObj.optDouble("fatigue", 0.0); }
    public double TimeOfSpeed() { return jsonObj.optDouble("timeOfSpeed", 0.0); }
}
