package com.mivaren.apis.listeners;

/**
 * Callback to be notified whenever the kit is done destroying.
 */
public interface TLKitDestroyListener {
    /**
     * Called when the kit has been destroyed.
     */
    void OnDestroyed();
}
