package com.mivaren.apis.listeners;

/**
 * Callback to be notified of when a query with offset, limit and totals
 * has completed with success or failure.  It contains the result of the query.
 */
public interface TLQueryListenerPaginated<T> {
    /**
     * Called when the requested result is returned
     *
     * @param offset offset of the results
     * @param limit max number of results
     * @param total total number of results
     * @param result actual list of results
     */
    void Result(int offset, int limit, int total, T result);

    /**
     * Called if the query fails.
     *
     * @param reason failure reason
     * @param tag reason tag
     */
    void OnFail(int reason, String tag);
}
