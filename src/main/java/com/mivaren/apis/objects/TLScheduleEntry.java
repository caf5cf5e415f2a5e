/*
 * Holds one schedule slot in JSON: a day code, start and end times stored as "HH:MM" strings, and
 * an active flag. The public constructors build the JSON from typed values, and the
 * package-private JSONObject constructor wraps an element of a schedule's entry array. The getters
 * parse the stored strings back into DayOfWeek and TLTime on each call. Equality and hashCode both
 * use day, start, end and active.
 */
package com.mivaren.apis.objects;

import com.mivaren.apis.util.TLDiag;

import org.json.JSONException;
import org.json.JSONObject;

public class TLScheduleEntry extends TLBase {
    private static final String TAG = "TLScheduleEntry";

    public TLScheduleEntry(String dayOfWeek, TLTime start, TLTime end, boolean active) {
        // The string form goes through FromString, so an unrecognised code becomes SUNDAY.
        this(DayOfWeek.FromString(dayOfWeek),start,end,active);
    }

    public TLScheduleEntry(DayOfWeek dayOfWeek, TLTime start, TLTime end, boolean active) {
        try {
            // The enum's toString gives the short code, so MONDAY is stored as "M".
            jsonObj.put("dayOfWeekId", dayOfWeek.toString());
            jsonObj.put("start",start.toString());
            jsonObj.put("end",end.toString());
            jsonObj.put("isActive", active);
        } catch (JSONException e) {
            TLDiag.w(TAG, "Failed to create TLScheduleEntry",e);
        }
    }

    private TLScheduleEntry(String json) { super(json); }

    TLScheduleEntry(JSONObject json) { super(json);}

    public enum DayOfWeek {
        SUNDAY("SU"),
        MONDAY("M"),
        TUESDAY("TU"),
        WEDNESDAY("W"),
        THURSDAY("TH"),
        FRIDAY("F"),
        SATURDAY("SA");

        private final String text;

        DayOfWeek(final String s) {
            this.text = s;
        }

        /**
         * Any string other than the seven codes, including an empty one, falls through to SUNDAY.
         */
        public   static DayOfWeek FromString(String s) {
            if (s.equals("SU")) return SUNDAY;
            if (s.equals("M")) return  MONDAY;
            if (s.equals("TU")) return TUESDAY;
            if (s.equals("W")) return WEDNESDAY;
            if (s.equals("TH")) return THURSDAY;
            if (s.equals("F")) return FRIDAY;
            if (s.equals("SA")) return SATURDAY;
            return SUNDAY;
        }

        @Override
        public String toString() { return text; }
    }

    public DayOfWeek DayOfWeekId() {
        // A missing key reads as the empty string, which hits the default and yields SUNDAY, the
        // same fallback as FromString.
        String dt = jsonObj.optString("dayOfWeekId","");
        switch (dt) {
            case "SU" : return DayOfWeek.SUNDAY;
            case "M" : return DayOfWeek.MONDAY;
            case "TU" : return DayOfWeek.TUESDAY;
            case "W" : return DayOfWeek.WEDNESDAY;
            case "TH" : return DayOfWeek.THURSDAY;
            case "F" : return DayOfWeek.FRIDAY;
            case "SA" : return DayOfWeek.SATURDAY;
            default:
                return DayOfWeek.SUNDAY;
        }
    }

    public TLTime Start() { return new TLTime(jsonObj.optString("start","00:00")); };

    public TLTime End() { return new TLTime(jsonObj.optString("end","00:00")); };

    public boolean Active() { return jsonObj.optBoolean("isActive",false); };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TLScheduleEntry that = (TLScheduleEntry) o;
        if (!(DayOfWeekId() == that.DayOfWeekId())) return false;
        if (!Start().equals(that.Start())) return false;
        if (!End().equals(that.End())) return false;
        if (!(Active() == that.Active())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(DayOfWeekId(), Start(), End(), Active());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TLScheduleEntry{ \n");
        sb.append(" DayOfWeek: ").append(DayOfWeekId().toString()).append("\n");
        sb.append(" Start: ").append(Start().toString()).append("\n");
        // The text leaves out the active flag even though equals compares it.
        sb.append(" End:   ").append(End().toString()).append("\n}");
        return sb.toString();
    }
}
