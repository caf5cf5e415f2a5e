/*
 * Collects destroy callbacks and calls each, in insertion order, when OnDestroyed runs. All access
 * locks the deque, and listeners stay registered after notification until Clear empties it.
 */
package com.mivaren.internal.listeners;

import com.mivaren.apis.listeners.TLKitDestroyListener;

import java.util.ArrayDeque;

public final class DestroyListeners {
    private final ArrayDeque<TLKitDestroyListener> listeners = new ArrayDeque<>();

    public void Add(TLKitDestroyListener listener) {
        synchronized (listeners) {
            listeners.addLast(listener);
        }
    }

    public void OnDestroyed() {
        synchronized (listeners) {
            for (TLKitDestroyListener listener : listeners) {
                listener.OnDestroyed();
            }
        }
    }

    public void Clear() {
        synchronized (listeners) {
            listeners.clear();
        }
    }
}
