package com.mivaren.apis.objects;

import org.json.JSONObject;

/**
 * Represents job file log action
 */
public class TLJobLogFile extends TLJobLog {

    public TLJobLogFile(String json) {
        super(json);
    }

    public TLJobLogFile(JSONObject json) {
        super(json);
    }

    /**
     * Returns previous job log file title
     *
     * @return previous job log file title
     */
    public String BeforeTitle() {
        // Reads "title" from the before-value's JSON and falls back to "" when the key is absent.
        return optString(ValueBefore().jsonObj, "title", "");
    }

    /**
     * Returns new job log file title
     *
     * @return new job log file title
     */
    public String AfterTitle() {
        // Same lookup on the after-value.
        return optString(ValueAfter().jsonObj, "title", "");
    }

}
