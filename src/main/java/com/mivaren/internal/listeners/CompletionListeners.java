/*
 * Keeps completion callbacks in insertion order and fans one success or failure out to each of
 * them. Every method locks the same deque, and notifying does not remove anyone; only Clear
 * empties it.
 */
package com.mivaren.internal.listeners;

import com.mivaren.apis.listeners.TLCompletionListener;

import java.util.ArrayDeque;

public final class CompletionListeners {
    private final ArrayDeque<TLCompletionListener> listeners = new ArrayDeque<>();

    /**
     * Duplicates are not filtered, so a listener added twice is called twice.
     */
    public void Add(TLCompletionListener listener) {
        synchronized (listeners) {
            listeners.addLast(listener);
        }
    }

    public void OnSuccess() {
        synchronized (listeners) {
            for (TLCompletionListener listener : listeners) {
                listener.OnSuccess();
            }
        }
    }

    public void OnFail(int errorCode, String errorMsg) {
        synchronized (listeners) {
            for (TLCompletionListener listener : listeners) {
                listener.OnFail(errorCode, errorMsg);
            }
        }
    }

    public void Clear() {
        synchronized (listeners) {
            listeners.clear();
        }
    }
}
