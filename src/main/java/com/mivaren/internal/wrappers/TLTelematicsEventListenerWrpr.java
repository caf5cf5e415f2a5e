/*
 * Relays telematics events and registration success or failure codes unchanged to the listener
 * given at construction, and inherits the native handle field from SharedPtrWrpr.
 */
package com.mivaren.internal.wrappers;

import com.mivaren.apis.listeners.TLTelematicsEventListener;
import com.mivaren.apis.objects.TLTelematicsEvent;

public final class TLTelematicsEventListenerWrpr extends SharedPtrWrpr implements TLTelematicsEventListener {

    private final TLTelematicsEventListener lstnr;

    /**
     * This single-argument constructor is the one WrapperMapper requests by its parameter type.
     */
    public TLTelematicsEventListenerWrpr(final TLTelematicsEventListener listener) {
        lstnr = listener;
    }

    @Override
    public void OnEvent(final TLTelematicsEvent event) {
        lstnr.OnEvent(event);
    }

    @Override
    public void RegisterSucceeded() {
        lstnr.RegisterSucceeded();
    }

    @Override
    public void RegisterFailed(final int code) {
        lstnr.RegisterFailed(code);
    }
}
