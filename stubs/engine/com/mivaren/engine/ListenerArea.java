/*
 * Stands in for the native engine library "libengine": registration of the SDK's listener
 * wrappers (activity, location, telematics event and alarm). Registration answers
 * RegisterSucceeded on the wrapper passed in; events go to that same wrapper, through
 * Engine.listeners(...) (the activity mask is kept per wrapper: mask(w)); unregistration passes
 * the same instance back.
 */
package com.mivaren.engine;

import com.mivaren.internal.wrappers.SharedPtrWrpr;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ListenerArea extends EngineArea {

    private final Map<SharedPtrWrpr, Integer> masks = new ConcurrentHashMap<>();

    public ListenerArea(Engine engine) {
        super(engine);
    }

    /** The activity types (TLActivityListener mask) a registered activity wrapper asked for. */
    public int mask(Object w) {
        return masks.getOrDefault(w, 0);
    }

    public void RegisterActivityListener(Integer type, SharedPtrWrpr w) {
        masks.put(w, type);
        engine.register(w);
    }

    public void UnregisterActivityListener(SharedPtrWrpr w) {
        masks.remove(w);
        engine.unregister(w);
    }

    public void RegisterLomaListener(SharedPtrWrpr w) {
        engine.register(w);
    }

    public void UnregisterLomaListener(SharedPtrWrpr w) {
        engine.unregister(w);
    }

    public void RegisterTelematicsEventListener(SharedPtrWrpr w) {
        engine.register(w);
    }

    public void UnregisterTelematicsEventListener(SharedPtrWrpr w) {
        engine.unregister(w);
    }

    public void RegisterTelematicsAlarmListener(SharedPtrWrpr w) {
        engine.register(w);
    }

    public void UnregisterTelematicsAlarmListener(SharedPtrWrpr w) {
        engine.unregister(w);
    }
}
