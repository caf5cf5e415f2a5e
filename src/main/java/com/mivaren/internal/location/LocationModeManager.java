/*
 * Turns the set of enabled device location providers into a mode and pushes it to registered
 * listeners. The first registration subscribes this receiver to provider-change broadcasts, and
 * the last removal unsubscribes it and forgets the cached mode. Each broadcast runs checkProvider,
 * which notifies listeners only when the freshly computed mode differs from the cached one.
 */
package com.mivaren.internal.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;

import com.mivaren.apis.util.TLDiag;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Provides the current mode (none | GPS only | network only | full) for location access on the device.
 * Allows registration for updates.
 */
public final class LocationModeManager extends BroadcastReceiver {
    private final static String LOG_AREA = "LocationModeManager";

    public enum LocationProvider {NONE, GPS_ONLY, NETWORK_ONLY, FULL}

    private static class Provider {
        public LocationProvider provider;

        Provider(LocationProvider provider) {
            this.provider = provider;
        }
    }

    /**
     * Weak reference to the application context, so holding this manager does not keep that
     * context alive; once it is gone, register and unregister skip the broadcast work.
     */
    private final WeakReference<Context> wContext;
    private final LocationManager locationManager;
    private final HashSet<LocationModeListener> listeners;
    private final ReentrantLock lock = new ReentrantLock();
    /**
     * Last mode delivered to listeners; null means none has been delivered yet, which forces the
     * next checkProvider to notify.
     */
    private Provider currentProvider;

    public LocationModeManager(Context context) {
        wContext = new WeakReference<>(context.getApplicationContext());
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        listeners = new HashSet<>();
    }

    public void register(LocationModeListener listener) {
        // Each new listener hears the current mode at once, before the context check, so it is
        // informed even when broadcasts cannot be set up.
        listener.onLocationModeUpdate(provider());

        Context context = wContext.get();
        if (context == null) {
            return;
        }

        lock.lock();
        if (listeners.isEmpty()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
            context.registerReceiver(this, filter);
        }
        listeners.add(listener);
        lock.unlock();
    }

    public void unregister(LocationModeListener listener) {
        Context context = wContext.get();

        lock.lock();
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            if (context != null) {
                context.unregisterReceiver(this);
            }
            currentProvider = null;
        }
        lock.unlock();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        checkProvider();
    }

    public void checkProvider() {
        LocationProvider newProvider = provider();
        // For example, if GPS is switched off while both providers were on, FULL becomes
        // NETWORK_ONLY and listeners are told; a broadcast that leaves the mode at FULL notifies
        // nobody.
        if (currentProvider == null || currentProvider.provider != newProvider) {
            lock.lock();
            for (LocationModeListener listener : listeners) {
                listener.onLocationModeUpdate(newProvider);
            }
            lock.unlock();

            currentProvider = new Provider(newProvider);
        }
    }

    public LocationProvider provider() {
        List<String> providers = locationManager.getProviders(true);
        LocationProvider retval;

        // Only enabled providers are listed; gps plus network gives FULL, and other providers such
        // as passive never change the result.
        if (providers.contains("gps") && providers.contains("network")) {
            retval = LocationProvider.FULL;
        } else if (providers.contains("gps")) {
            retval = LocationProvider.GPS_ONLY;
        } else if (providers.contains("network")) {
            retval = LocationProvider.NETWORK_ONLY;
        } else {
            retval = LocationProvider.NONE;
        }

        TLDiag.i(LOG_AREA, "LocationModeUpdate providers:" + providers);

        return retval;
    }
}
