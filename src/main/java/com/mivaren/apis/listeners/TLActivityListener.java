package com.mivaren.apis.listeners;

import com.mivaren.apis.objects.TLActivityEvent;

/**
 * A listener that is notified when an activity event is received.
 *
 * @remarks
 * This interface should be implemented by an application to
 * receive activity events from the device.
 */
public interface TLActivityListener {
    /**
     * Called when a <b>TLActivity</b> event is received.
     *
     * @param event The TLActivityEvent object
     */
    void OnEvent(TLActivityEvent event);

    /**
     * Called when the TLActivityListener is successfully registered to receive activity events.
     */
    void RegisterSucceeded();

    /**
     * Called when an TLActivityListener was previously successfully registered to receive
     * activity events and the registration failed.
     *
     * @param error The error code; See: TLError for a list of errors
     */
    void RegisterFailed(int error);
}
