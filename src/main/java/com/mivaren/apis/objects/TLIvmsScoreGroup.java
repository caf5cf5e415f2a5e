/*
 * Read-only view of a group's weekly driving score: the org, group and team, the group's rank and
 * size, the trip category and week, and the component and total scores. Ids are read with optLong.
 * Scores are read with optDouble defaulting to 0.0, so a missing score looks the same as a real
 * zero.
 */
package com.mivaren.apis.objects;

// ****************************************************************************
// IvmsScoreGroup
// ****************************************************************************
public class TLIvmsScoreGroup  extends TLBase {
    /**
     * The only constructor is private and takes a JSON string.
     */
    private TLIvmsScoreGroup(String s) { super(s); }
    public long OrgId() { return jsonObj.optLong("orgId"); }
    public String TeamName() { return optString(jsonObj, "teamName", ""); }
    public long GroupId() { return jsonObj.optLong("groupId"); }
    public int Rank() { return jsonObj.optInt("rank");}
    public int GroupSize() { return jsonObj.optInt("groupSize");}
    public String TripCategoryId() { return optString(jsonObj, "tripCategoryId", ""); }
    public String Week() { return optString(jsonObj, "week", ""); }

    /**
     * A score stored as a numeric string is parsed by optDouble, and anything unparsable reads as
     * 0.0.
     */
    public double Acceleration() { return jsonObj.optDouble("acceleration", 0.0); }
    public double TotalDistanceMeters() { return jsonObj.optDouble("totalDistanceMeters", 0.0); }
    public double Total() { return jsonObj.optDouble("total", 0.0); }
    public double Braking() { return jsonObj.optDouble("braking", 0.0); }
    public double Fatigue() { return jsonObj.optDouble("fatigue", 0.0); }
    public double TimeOfSpeed() { return jsonObj.optDouble("timeOfSpeed", 0.0); }
}
