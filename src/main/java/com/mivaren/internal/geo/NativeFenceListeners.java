/*
 * A sorted set of fence listeners guarded by its own monitor, so add, remove and notify can come
 * from different threads. Add returns true only when the set goes from empty to non-empty, and
 * Remove returns true only when it becomes empty; for example adding a duplicate to a one-item set
 * returns false.
 */
package com.mivaren.internal.geo;

import java.util.TreeSet;

public final class NativeFenceListeners {
    private final TreeSet<NativeFenceListener> lstnrs;

    public NativeFenceListeners() {
        lstnrs = new TreeSet<>();
    }

    public boolean Add(final NativeFenceListener l) {
        synchronized (lstnrs) {
            final boolean empty = lstnrs.isEmpty();
            lstnrs.add(l);
            return empty && !lstnrs.isEmpty();
        }
    }

    public boolean Remove(final NativeFenceListener l) {
        synchronized (lstnrs) {
            final boolean notEmpty = !lstnrs.isEmpty();
            lstnrs.remove(l);
            return notEmpty && lstnrs.isEmpty();
        }
    }

    public void Notify(final FenceEvent fenceEvent) {
        synchronized (lstnrs) {
            // Listeners are called on the calling thread while the monitor is held, so Add and
            // Remove wait until delivery ends.
            for (NativeFenceListener l : lstnrs) {
                l.OnEvent(fenceEvent);
            }
        }
    }
}
