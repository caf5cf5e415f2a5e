package com.mivaren.apis.listeners;

/**
 * Callback to be notified of when a query has completed with
 * success or failure.  It contains the result of the query.
 */
public interface TLQueryListener<T> {
    /**
     * Called when the requested result is returned
     *
     * @param result The result of the query
     */
    void Result(T result);

    /**
     * Called if the query fails.
     *
     * @param reason failure reason
     * @param tag reason tag
     */
    void OnFail(int reason, String tag);
}
