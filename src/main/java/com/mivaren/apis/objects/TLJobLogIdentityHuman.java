package com.mivaren.apis.objects;

/**
 * Customer or assignee change log entry: its before-value and after-value each carry a human
 * identity.
 */
public class TLJobLogIdentityHuman extends TLJobLog {

    public TLJobLogIdentityHuman(String json) {
        super(json);
    }

}
