/*
 * Forwards each engine event unchanged to the listener given at construction, while SharedPtrWrpr
 * supplies the field for the native shared-pointer handle.
 */
package com.mivaren.internal.wrappers;

import com.mivaren.internal.listeners.EngineEventListener;

public final class EngineEventListenerWrpr extends SharedPtrWrpr implements EngineEventListener {

    private final EngineEventListener lstnr;

    public EngineEventListenerWrpr(final EngineEventListener listener) {
        lstnr = listener;
    }

    @Override
    public void OnEvent(final int event) {
        lstnr.OnEvent(event);
    }
}
