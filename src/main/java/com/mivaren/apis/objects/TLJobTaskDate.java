/*
 * Date task that reads timestamps through the shared getTimeStamp helper, from configuration and
 * from value.
 */
package com.mivaren.apis.objects;

import java.util.TimeZone;

import org.json.JSONObject;

public class TLJobTaskDate extends TLJobTask {

    public TLJobTaskDate(String json) {
        super(json);
    }

    public TLJobTaskDate(JSONObject json) {
        super(json);
    }

    public long DefaultValue() {
        return Configuration().getTimeStamp("defaultValue", "");
    }

    /**
     * A timestamp of 0 is treated as unset and becomes null, so an epoch-zero date looks the same
     * as a missing one; DefaultValue returns the raw long instead.
     */
    public Long CurrentValue() {
        long ts = Value().getTimeStamp("data", "");
        if (ts == 0) {
            return null;
        }
        return ts;
    }

    public TimeZone TimeZone() {
        return Value().GetTimeZoneIfExist("timeZone");
    }

    public int Points() {
        return Configuration().jsonObj.optInt("points", 0);
    }

    public boolean IsTimeIncluded() {
        return Configuration().IsTimeIncluded();
    }
}
