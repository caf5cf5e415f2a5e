/*
 * Represents a schedule as JSON held by the base class. The first constructor builds a new
 * schedule with an org id, label, active flag, creation time, time zone and random id, while the
 * string constructor wraps existing JSON. Entries live as a JSON array under "scheduleEntries":
 * the getter rebuilds TLScheduleEntry objects from it on every call, and the setter replaces the
 * whole array. Equality compares label, active flag, time zone and entries as an unordered
 * collection, and hashCode uses only fields that equals also checks.
 */
package com.mivaren.apis.objects;

import com.mivaren.apis.util.TLDiag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;

public class TLSchedule extends TLBase {
    private static final String TAG = "TLSchedule";

    public TLSchedule(int orgId, String label, boolean active, TimeZone tz) {
        // A JSONException is logged and swallowed, so the object keeps whatever keys were set
        // before the failure.
        try {
            jsonObj.put("orgId", orgId);
            jsonObj.put("label", label);
            jsonObj.put("isActive", active);
            jsonObj.put("time", System.currentTimeMillis());
            SetTimezone("timeZone", tz);
            SetUuid("id", UUID.randomUUID());
        } catch (JSONException e) {
            TLDiag.w(TAG, "Exception in ctor", e);
        }
    }

    public TLSchedule(String json) { super(json); }

    public int OrgId() {
        return jsonObj.optInt("orgId", 0);
    }

    public String Label() {
        return jsonObj.optString("label", "");
    }

    public boolean Active() {
        return jsonObj.optBoolean("isActive", false);
    }

    public TimeZone TimeZone() { return GetTimezone("timeZone", 0); };

    public ArrayList<TLScheduleEntry> Entries() {
        ArrayList<TLScheduleEntry> ret = new ArrayList<>();
        try {
            // getJSONArray throws when the key is missing or not an array, so a schedule with no
            // entries yields an empty list. A bad element part-way through leaves only the entries
            // read so far.
            JSONArray jarry = jsonObj.getJSONArray("scheduleEntries");
            int len = jarry.length();
            for ( int i = 0; i < len; i++ ) {
                ret.add(new TLScheduleEntry(jarry.getJSONObject(i)));
            }
        } catch (JSONException e) {
            TLDiag.w(TAG, "Exception getting schedule entries", e);
        }
        return ret;
    }

    public void Entries(ArrayList<TLScheduleEntry> entries) {
        JSONArray ar = new JSONArray();
        // Entries are serialised in list order, and a later Entries() call returns new wrapper
        // objects, not these instances.
        for (TLScheduleEntry entry : entries) {
            ar.put(entry.ToJson());
        }
        try {
            jsonObj.put("scheduleEntries", ar);
        } catch (JSONException e) {
            TLDiag.w(TAG, "Exception setting schedule entries", e);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(" TLSchedule{ \n");
        sb.append(" OrgId: ").append(OrgId()).append("\n");
        sb.append(" Label: ").append(Label()).append("\n");
        sb.append(" Active: ").append(Active()).append("\n");
        sb.append(" TimeZone ").append(TimeZone().toString()).append("\n");
        sb.append(" Entries [").append("\n");

        for (TLScheduleEntry entry : Entries()) {
            sb.append("         ").append(entry.toString()).append('\n');
        }

        sb.append(" ]\n");

        sb.append("}");
        return sb.toString();
    }

    /**
     * Compares entries as a multiset: each entry here must match, by TLScheduleEntry.equals, a
     * distinct entry of the other list, so order is ignored but duplicates count. For example,
     * [Mon 09:00-17:00 twice] against [Mon 09:00-17:00, Tue 09:00-17:00] has equal sizes. The
     * first Mon consumes the other Mon, the second Mon finds nothing left, and the result is
     * false.
     */
    private boolean EntriesEqual(ArrayList<TLScheduleEntry> that) {
        ArrayList<TLScheduleEntry> traversed = Entries();

        if (that.size() != traversed.size()) return false;

        // The copy is consumed by removal so the caller's list stays unchanged; traversed is
        // already a fresh list from Entries().
        ArrayList<TLScheduleEntry> tois = (ArrayList<TLScheduleEntry>)that.clone();

        // Each entry must match and consume exactly one entry of the other list
        Iterator<TLScheduleEntry> traversedIt = traversed.iterator();
        while (traversedIt.hasNext()) {
            TLScheduleEntry entry1 = traversedIt.next();
            boolean found = false;
            Iterator<TLScheduleEntry> it = tois.iterator();
            while (it.hasNext()) {
                TLScheduleEntry entry2 = it.next();
                if (entry1.equals(entry2)) {
                    found = true;
                    it.remove();
                    break;
                }
            }
            if (!found)
                return false;
            else {
                traversedIt.remove();
            }
        }
        if (tois.size() != 0 || traversed.size() != 0)
            return false;

        return true;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TLSchedule that = (TLSchedule) o;

        if (!Label().equals(that.Label())) return false;
        if (!(Active() == that.Active())) return false;
        if (!(TimeZone().equals(that.TimeZone()))) return false;
        if (!(EntriesEqual(that.Entries()))) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(Label(), Active(), TimeZone());
    }
}
