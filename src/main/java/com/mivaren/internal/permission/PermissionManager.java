/*
 * Tracks one permission per subclass and tells registered listeners when its state flips. The
 * constructor caches the first isGranted() result. checkPermission() later reads the state again,
 * compares it with the cache under a lock, and notifies a copy of the listener set outside the
 * lock. register() reports the current state to the new listener before adding it.
 */
package com.mivaren.internal.permission;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mivaren.apis.util.TLDiag;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.concurrent.locks.ReentrantLock;

public abstract class PermissionManager {
    private static String LOG_AREA = "PermissionManager";
    protected WeakReference<Context> wContext;
    private final HashSet<PermissionListener> listeners;
    private boolean permissionGranted;
    private final ReentrantLock lock = new ReentrantLock();

    /**
     * Order matters: wContext is set before isGranted() and type() run, because those subclass
     * overrides are called from this constructor and read the context while the subclass's own
     * fields are still uninitialised.
     */
    PermissionManager(@NonNull final Context context) {
        this.wContext = new WeakReference<Context>(context.getApplicationContext());
        permissionGranted = isGranted();
        listeners = new HashSet<PermissionListener>();
        TLDiag.i(LOG_AREA, type() + " permission initial state: " + permissionGranted);
    }

    /**
     * Registers permission listener
     *
     * @param listener permission listener
     */
    public void register(final PermissionListener listener) {
        // This uses a fresh isGranted() read rather than the cached value, and it is delivered
        // outside the lock.
        listener.onPermissionUpdate(this, isGranted());
        lock.lock();
        listeners.add(listener);
        lock.unlock();
    }

    /**
     * Unregisters permission listener
     *
     * @param listener permission listener
     */
    public void unregister(final PermissionListener listener) {
        lock.lock();
        listeners.remove(listener);
        lock.unlock();
    }

    /**
     * Checks for permission change, notifies listeners
     */
    public void checkPermission() {
        boolean granted = isGranted();
        final boolean stateChanged;
        HashSet<PermissionListener> snapshot = null;
        lock.lock();
        try {
            // For example, if the cache holds false and the permission is now granted, the cache
            // becomes true and each listener in the copy gets true; a second call with no change
            // notifies nobody.
            stateChanged = (permissionGranted != granted);
            if (stateChanged) {
                permissionGranted = granted;
                snapshot = new HashSet<PermissionListener>(listeners);
            }
        } finally {
            lock.unlock();
        }

        if (stateChanged) {
            TLDiag.i(LOG_AREA, type() + " permission: " + granted);

            for (final PermissionListener listener : snapshot) {
                listener.onPermissionUpdate(this, granted);
            }
        }
    }

    /**
     * Check if permission granted
     *
     * @return true if granted
     */
    protected abstract boolean isGranted();

    /**
     * Name of the permission type, used in logs
     *
     * @return type
     */
    protected abstract String type();
}
