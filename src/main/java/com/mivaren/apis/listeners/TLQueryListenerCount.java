package com.mivaren.apis.listeners;

/**
 * Callback to be notified of when a query for an integer has completed with
 * success or failure.  It contains the result of the query.
 */
public interface TLQueryListenerCount {
    /**
     * Called when the requested result is returned
     *
     * @param count number of elements returned by the query
     */
    void Result(int count);

    /**
     * Called on completion failure.
     *
     * @param reason failure reason
     * @param tag reason tag
     */
    void OnFail(int reason, String tag);
}
