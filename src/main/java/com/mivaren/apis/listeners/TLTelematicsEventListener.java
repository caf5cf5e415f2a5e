package com.mivaren.apis.listeners;

import com.mivaren.apis.objects.TLTelematicsEvent;

/**
 * A listener that is notified when telematics events are received.
 *
 * @remarks
 * This interface should be implemented by an application to
 * receive telematics events.
 */
public interface TLTelematicsEventListener {
    /**
     * Called when a <b>TLTelematicsEvent</b> event is received.
     *
     * @param event TLTelematicsEvent object
     */
    void OnEvent(TLTelematicsEvent event);

    /**
     * Called when the TLTelematicsEventListener is successfully registered to receive telematics events.
     */
    void RegisterSucceeded();

    /**
     * Called when an TLTelematicsEventListener was previously successfully registered to receive
     * telematics events and the registration failed.
     *
     * @param error The error code; See: TLError for a list of errors
     */
    void RegisterFailed(int error);
}
