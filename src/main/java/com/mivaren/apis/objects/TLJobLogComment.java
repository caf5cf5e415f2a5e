package com.mivaren.apis.objects;

import org.json.JSONObject;

/**
 * Represents job comment log action
 */
public class TLJobLogComment extends TLJobLog {

    public TLJobLogComment(String json) {
        super(json);
    }

    public TLJobLogComment(JSONObject json) {
        super(json);
    }

    /**
     * Returns previous job log comment body
     *
     * @return previous job log comment body
     */
    public String BeforeBody() {
        // Reads "body" from the before-value's JSON and falls back to "" when the key is absent.
        return optString(ValueBefore().jsonObj, "body", "");
    }

    /**
     * Returns new job log comment body
     *
     * @return new job log comment body
     */
    public String AfterBody() {
        // Same lookup on the after-value, with the same "" fallback.
        return optString(ValueAfter().jsonObj, "body", "");
    }

}
