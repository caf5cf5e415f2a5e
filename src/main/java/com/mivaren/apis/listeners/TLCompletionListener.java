package com.mivaren.apis.listeners;

/**
 * Callback to be notified of when the requested action has been performed with
 * success or failure.
 *
 * @remarks
 * This interface should be implemented to be notified when an action has been
 * completed or failed.
 */
public interface TLCompletionListener {
    /**
     * Called on completion success.
     */
    void OnSuccess();

    /**
     * Called on completion failure.
     *
     * @param reason failure reason
     * @param tag reason tag
     */
    void OnFail(int reason, String tag);
}
