package com.mivaren.apis.listeners;

import com.mivaren.apis.objects.TLKitInitResult;

/**
 * Callback to be notified once the <b>TLKit</b> has been initialized.
 */
public interface TLKitInitListener {
    /**
     * Called when the engine initialization has finished
     *
     * @param result the initialization result
     */
    void onEngineInit(TLKitInitResult result);
}
