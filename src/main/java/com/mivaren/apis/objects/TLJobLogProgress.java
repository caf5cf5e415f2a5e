/*
 * Reads a progress change from a job log entry by taking the jobProgressId string from the before
 * and after values and passing it to TLJob.Progress.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

/**
 * Represents job progress log action
 */
public class TLJobLogProgress extends TLJobLog {

    /**
     * The constructors are package-private, so only code in this package can build these entries.
     */
    TLJobLogProgress(String json) {
        super(json);
    }

    TLJobLogProgress(JSONObject json) {
        super(json);
    }

    private String AfterJobProgressId() {
        return optString(ValueAfter().jsonObj, "jobProgressId", "");
    }

    private String BeforeJobProgressId() {
        return optString(ValueBefore().jsonObj, "jobProgressId", "");
    }

    public TLJob.Progress AfterJobProgress() {
        return TLJob.Progress(AfterJobProgressId());
    }

    public TLJob.Progress BeforeJobProgress() {
        return TLJob.Progress(BeforeJobProgressId());
    }
}
