package com.mivaren.apis.listeners;

import com.mivaren.apis.objects.TLTelematicsAlarmRule;
import com.mivaren.apis.objects.TLTelematicsEvent;

/**
 * A listener that is notified when a telematics alarm event is received.
 *
 * @remarks
 * This interface should be implemented by an application to
 * receive telematics alarm events.
 */
public interface TLTelematicsAlarmListener {
    /**
     * Called when a telematics alarm event is received.
     *
     * @param event TLTelematicsEvent object
     * @param rule TLTelematicsAlarmRule object
     */
    void OnEvent(TLTelematicsEvent event, TLTelematicsAlarmRule rule);

    /**
     * Called when the TLTelematicsAlarmListener is successfully registered to receive telematics alarm events.
     */
    void RegisterSucceeded();

    /**
     * Called when an TLTelematicsAlarmListener was previously successfully registered to receive
     * telematics alarm events and the registration failed.
     *
     * @param error The error code; See: TLError for a list of errors
     */
    void RegisterFailed(int error);
}
