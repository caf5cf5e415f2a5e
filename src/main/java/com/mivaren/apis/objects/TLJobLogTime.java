package com.mivaren.apis.objects;

import org.json.JSONObject;

/**
 * Represents job time log action
 */
public class TLJobLogTime extends TLJobLog {

    /**
     * Name of the timestamp field read from both the before-value and the after-value, so one
     * class covers several time fields.
     */
    String timeKey;

    public TLJobLogTime(String json, String timekey) {
        super(json);
        timeKey = timekey;
    }

    public TLJobLogTime(JSONObject json, String timeKey) {
        super(json);
        this.timeKey = timeKey;
    }

    /**
     * Returns previous job log time
     *
     * @return previous job log time
     */
    public long BeforeTime() {
        return ValueBefore().getTimeStamp(timeKey, "");
    }

    /**
     * Returns new job log time
     *
     * @return new job log time
     */
    public long AfterTime() {
        // Uses the same timeKey as BeforeTime.
        return ValueAfter().getTimeStamp(timeKey, "");
    }

}
