package com.mivaren.apis.objects;

import org.json.JSONObject;

/**
 * Represents job task log action
 */
public class TLJobLogTask extends TLJobLog {

    public TLJobLogTask(String json) {
        super(json);
    }

    public TLJobLogTask(JSONObject json) {
        super(json);
    }

    /**
     * Returns previous job task
     *
     * @return previous job task
     */
    public TLJobTask BeforeTask() {
        // Goes through newInstance, so the result is the typed subclass that matches the task's
        // jobTaskTypeId.
        return TLJobTask.newInstance(ValueBefore().jsonObj);
    }

    /**
     * Returns new job task
     *
     * @return new job task
     */
    public TLJobTask AfterTask() {
        // Same typed dispatch, applied to the after-value.
        return TLJobTask.newInstance(ValueAfter().jsonObj);
    }

}
