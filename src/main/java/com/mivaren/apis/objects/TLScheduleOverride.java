/*
 * Read-only view of a schedule override, exposing its id, time, event type string and an org id
 * taken from the first element of "orgs".
 */
package com.mivaren.apis.objects;

import com.mivaren.apis.util.TLDiag;

import java.util.UUID;

import org.json.JSONException;

public class TLScheduleOverride extends TLBase {
    private static final String TAG = "TLScheduleOverride";

    public int OrgId() {
        int ret = 0;
        try {
            // A missing or empty "orgs" array, or a missing orgId, logs a warning and leaves 0.
            ret = jsonObj.getJSONArray("orgs").getJSONObject(0).getInt("orgId");
        } catch (JSONException e) {
            TLDiag.w(TAG,"Excpetion reading override org id");

        }
        return ret;
    }

    public UUID Id() { return GetUuid("id");  }

    public long Time() { return jsonObj.optLong("time",0);  }

    public String Type() { return jsonObj.optString("eventTypeId",""); }

    private TLScheduleOverride(String json) { super(json); }
}
