/*
 * Relays location updates and registration results unchanged to the listener given at
 * construction, and inherits the native handle field from SharedPtrWrpr.
 */
package com.mivaren.internal.wrappers;

import com.mivaren.apis.listeners.TLLocationListener;
import com.mivaren.apis.objects.TLLocation;

public final class TLLocationListenerWrpr extends SharedPtrWrpr implements TLLocationListener {

    private final TLLocationListener lstnr;

    /**
     * WrapperMapper looks this constructor up by its exact listener parameter type, so the
     * signature must stay as it is.
     */
    public TLLocationListenerWrpr(final TLLocationListener listener) {
        lstnr = listener;
    }

    @Override
    public void OnLocationUpdated(final TLLocation location) {
        lstnr.OnLocationUpdated(location);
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
