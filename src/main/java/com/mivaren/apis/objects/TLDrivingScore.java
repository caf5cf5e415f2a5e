package com.mivaren.apis.objects;

import java.util.Locale;

import org.json.JSONObject;

/** Wrapper class for the JSON DrivingScore object.
 */
@SuppressWarnings({"unused"})
public class TLDrivingScore extends TLBase {

    public TLDrivingScore(String jsStr) {
        super(jsStr);
    }

    public TLDrivingScore(JSONObject jsObj) { super(jsObj); }

    public enum Scope {COMMON, CITY, HIGHWAY}

    // Each constant needs a case in indicatorToPrefix, which turns it into a JSON key stem.
    public enum Indicator {SAFETY, COOL, ALERT, ECO, ECOGHG, ACCELERATION, DECELERATION, CORNERING, JERK, SWERVE, PHONEHANDLING, SPEEDING}

    // COMMON has no prefix, so its keys start with the indicator name.
    private String scopeToPrefix( Scope s) {
        switch (s) {
            case CITY: {
                return "city";
            }
            case HIGHWAY: {
                return "highway";
            }
            default: {
                return "";
            }
        }
    }

    // Stems are camelCase key parts; "ecoGHG" and "phoneHandling" keep their inner capitals. A
    // null indicator throws NullPointerException at the switch.
    private String indicatorToPrefix( Indicator i) {
        switch (i) {
            case SAFETY: {
                return "safety";
            }
            case COOL: {
                return "cool";
            }
            case ALERT: {
                return "alert";
            }
            case ECO: {
                return "eco";
            }
            case ECOGHG: {
                return "ecoGHG";
            }
            case ACCELERATION: {
                return "acceleration";
            }
            case DECELERATION: {
                return "deceleration";
            }
            case CORNERING: {
                return "cornering";
            }
            case JERK: {
                return "jerk";
            }
            case SWERVE: {
                return "swerve";
            }
            case PHONEHANDLING: {
                return "phoneHandling";
            }
            case SPEEDING: {
                return "speeding";
            }
            default: {
                return "";
            }
        }
    }

    // The id is returned as a string; "0" when absent.
    public String TripCategoryId() { return jsonObj.optString("tripCategoryId", "0");}

    public String Week() { return jsonObj.optString("week", ""); }

    public double TripDistanceMetersWeeklySum() { return jsonObj.optDouble("tripDistanceMetersWeeklySum", 0); }

    /** Returns the driving score for the given scope and indicator.
     * @param scope  scope of the score example COMMON, HIGHWAY, CITY
     * @param indicator  the indicator for which score to return, alert, safety, eco, cornering, etc
     * @param lastScore  true to include the lastScore of the specific score, false otherwise
     * @return  the driving score for the given combination.
     */
    public double Score(Scope scope, Indicator indicator, boolean lastScore) {
        String valStr = "";
        String scopePrefix = scopeToPrefix( scope);
        // The scope is capitalised only when it follows "last".
        if ( lastScore && scopePrefix.length() > 0) {
            scopePrefix = scopePrefix.substring(0, 1).toUpperCase(Locale.US) + scopePrefix.substring(1);
        }
        String i = indicatorToPrefix( indicator);
        // The indicator is capitalised whenever something comes before it.
        if ( scopePrefix.length() > 0 || lastScore) {
            i = i.substring(0, 1).toUpperCase(Locale.US) + i.substring(1);
        }
        // Examples: COMMON, SAFETY, false gives "safety". CITY, ECO, false gives "cityEco".
        // HIGHWAY, JERK, true gives "lastHighwayJerk". COMMON, ALERT, true gives "lastAlert".
        valStr = (lastScore ? "last" : "") + scopePrefix  + i;
        // A missing key reads as 0, the same as a real zero score.
        return jsonObj.optDouble( valStr, 0);
    }

}
