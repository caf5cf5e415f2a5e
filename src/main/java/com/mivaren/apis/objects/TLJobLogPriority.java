/*
 * Reads a priority change from a job log entry: the before and after value objects each hold a
 * jobPriorityId string, which TLJob.Priority turns into the priority type.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

/**
 * Represents job priority log action
 */
public class TLJobLogPriority extends TLJobLog {

    public TLJobLogPriority(String json) {
        super(json);
    }

    public TLJobLogPriority(JSONObject json) {
        super(json);
    }

    /**
     * The raw id strings stay private, so callers only ever get the converted priority.
     */
    private String AfterJobPriorityId() {
        return optString(ValueAfter().jsonObj, "jobPriorityId", "");
    }

    private String BeforeJobPriorityId() {
        return optString(ValueBefore().jsonObj, "jobPriorityId", "");
    }

    public TLJob.Priority AfterJobPriority() {
        return TLJob.Priority(AfterJobPriorityId());
    }

    public TLJob.Priority BeforeJobPriority() {
        return TLJob.Priority(BeforeJobPriorityId());
    }

}
