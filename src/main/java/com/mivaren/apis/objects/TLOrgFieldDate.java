/*
 * Typed view of a date custom field. Time inclusion defaults to true when it is not configured.
 */
package com.mivaren.apis.objects;

import java.util.TimeZone;

import org.json.JSONObject;

public class TLOrgFieldDate extends TLOrgField {
    public TLOrgFieldDate(String jsonStr) { super(jsonStr); }
    public TLOrgFieldDate(JSONObject json) { super(json); }

    public long DefaultValue() { return Configuration().getTimeStamp("defaultValue", ""); }

    public Long CurrentValue() {
        long ts = Value().getTimeStamp("data", "");
        // A timestamp of 0 is returned as null, so it cannot be told apart from an absent value.
        return ((ts == 0) ? null : Long.valueOf(ts));
    }

    public TimeZone TimeZone() { return Value().GetTimeZoneIfExist("timeZone"); }
    public boolean IsTimeIncluded() { return Configuration().jsonObj.optBoolean("isTimeIncluded", true); }
}
