package com.mivaren.apis.listeners;

/**
 * Callback to be notified whenever an update has come in from the server
 * after the kit has been initialized.
 */
public interface TLKitSyncListener {
    /**
     * Called when an update has come in and it has been handled.
     */
    void onEngineSynchronized();
}
