/*
 * Relays activity events, registration success and registration failure codes unchanged to the
 * listener given at construction. It also carries the native shared-pointer handle field inherited
 * from SharedPtrWrpr.
 */
package com.mivaren.internal.wrappers;

import com.mivaren.apis.listeners.TLActivityListener;
import com.mivaren.apis.objects.TLActivityEvent;

public final class TLActivityListenerWrpr extends SharedPtrWrpr implements TLActivityListener {

    private final TLActivityListener lstnr;

    public TLActivityListenerWrpr(final TLActivityListener listener) {
        lstnr = listener;
    }

    @Override
    public void OnEvent(final TLActivityEvent event) {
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
