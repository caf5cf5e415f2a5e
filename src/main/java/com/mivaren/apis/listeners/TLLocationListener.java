package com.mivaren.apis.listeners;

import com.mivaren.apis.objects.TLLocation;

/**
 * A listener that is notified when a location event is received.
 *
 * @remarks
 * This interface should be implemented by an application to
 * receive location events from the device.
 */
public interface TLLocationListener {
    /**
     * Called when <b>TLLocation</b> event is received.
     *
     * @param location The location object
     */
    void OnLocationUpdated(TLLocation location);

    /**
     * Called when the TLLocationListener is successfully registered to receive location events.
     */
    void RegisterSucceeded();

    /**
     * Called when a TLLocationListener was previously successfully registered to receive
     * location events and the registration failed.
     *
     * @param error The error code; See: TLError for a list of errors
     */
    void RegisterFailed(int error);
}
