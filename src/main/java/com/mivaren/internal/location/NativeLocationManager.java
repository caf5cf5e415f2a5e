/*
 * Owns a background handler thread on which all fused location registration, removal, error
 * fan-out and mute changes run, so the listener set is changed only on that thread. Native
 * listeners are registered with a high-accuracy request delivered on the same looper and kept in a
 * TreeSet ordered by native comparison. A failed request, or a SecurityException from one, sends
 * an error sample to every registered listener. Unregistering finds the matching stored listener,
 * removes its updates and releases native state.
 */
package com.mivaren.internal.location;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.mivaren.apis.util.TLDiag;
import com.mivaren.internal.capability.NativeDeviceCapabilityManager;

import java.util.TreeSet;

public final class NativeLocationManager {
    private final static String LOG_AREA = "AndroidLocationManager";

    private final static int FINE = 2;
    private final static int COARSE = 1;

    private final Handler handler;
    private final HandlerThread handlerThread;
    private final FusedLocationProviderClient locationClient;
    /**
     * Ordered by NativeCompare through compareTo, so a listener that compares equal to one already
     * present is not added again.
     */
    private final TreeSet<NativeLocationListener> listeners;
    private final NativeDeviceCapabilityManager capabilityManager;
    private boolean mute = false;

    public NativeLocationManager(Context context, NativeDeviceCapabilityManager capManager) {
        handlerThread = new HandlerThread("NativeLocationManager");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        listeners = new TreeSet<>();
        capabilityManager = capManager;

        locationClient = LocationServices.getFusedLocationProviderClient(context);
    }

    @Override
    protected void finalize() {
        handlerThread.quit();
    }

    private void RegisterNativeListener(int accuracy, double meters, NativeLocationListener locationListener) {
        handler.post(() -> {
            capabilityManager.checkCapability();

            listeners.add(locationListener);
            // The new listener adopts the current mute state, so a mute set earlier also applies
            // to listeners registered afterward.
            locationListener.Mute(mute);

            LocationRequest.Builder request = new LocationRequest.Builder(1000);
            request.setMinUpdateIntervalMillis(500)
                    .setMaxUpdateDelayMillis(0) // updates immediately
                    .setMinUpdateDistanceMeters(1) // 1.0 meters
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            // Priority stays high accuracy, and the 500 ms minimum and 1 m distance still apply;
            // for example, FINE is requested every 1000 ms and COARSE every 10000 ms.
            if (accuracy == COARSE) {
                // Coarse accuracy uses a longer update interval
                request.setIntervalMillis(10000); // 10 seconds
            }

            try {
                // Results are delivered on the handler thread's looper, the same thread that
                // manages the listener set.
                locationClient.requestLocationUpdates(request.build(), locationListener, handlerThread.getLooper())
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                TLDiag.i(LOG_AREA, "requestLocationUpdates success: " + locationListener.getNativeHandle());
                            } else {
                                TLDiag.w(LOG_AREA, "requestLocationUpdates error: " + locationListener.getNativeHandle());
                                // The error notification reaches every registered listener, not
                                // only the one whose request failed.
                                NotifyListenersOfError();
                            }
                        });

            } catch (SecurityException ex) {
                TLDiag.w(LOG_AREA, "Got exception when registering for location: " + ex);
                NotifyListenersOfError();
            }
        });
    }

    private void UnRegisterNativeListener(NativeLocationListener listenerToRemove) {
        handler.post(() -> {
            if (listenerToRemove == null) {
                TLDiag.e(LOG_AREA, "Tried to unregister location listener that is null");
                return;
            }

            long handle = listenerToRemove.getNativeHandle();

            NativeLocationListener registeredListener = null;
            // Matching uses the native comparison, so the stored listener may be a different Java
            // object from the one passed in; the loop keeps the last match.
            for (NativeLocationListener locationListener : listeners) {
                if (locationListener.compareTo(listenerToRemove) == 0) {
                    registeredListener = locationListener;
                }
            }

            if (registeredListener != null) {
                // Updates are removed through the stored object because that is the callback
                // instance the fused client registered.
                locationClient.removeLocationUpdates(registeredListener).addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        TLDiag.i(LOG_AREA, "removeLocationUpdates success: " + handle);
                    } else {
                        TLDiag.e(LOG_AREA, "removeLocationUpdates error: " + handle);
                    }
                });
                listeners.remove(registeredListener);
                // When the stored object differs, it and the passed-in listener each hold native
                // state, so both get Cleanup.
                if (registeredListener != listenerToRemove) {
                    registeredListener.Cleanup();
                }
            } else {
                TLDiag.e(LOG_AREA, "Tried to unregister location listener that is not registered.");
            }

            // clean up the native side
            listenerToRemove.Cleanup();
        });
    }

    private void NotifyListenersOfError() {
        handler.post(() -> {
            for (NativeLocationListener listener : listeners) {
                listener.OnLocationUnavailable();
            }
        });
    }

    private void Mute(boolean m) {
        handler.post(() -> {
            TLDiag.i(LOG_AREA, m ? "Mute" : "Unmute");
            mute = m;
            for (NativeLocationListener listener : listeners) {
                listener.Mute(mute);
            }
        });
    }

    private boolean Mute() {
        // Read directly rather than through the handler, so it can lag behind a Mute change that
        // is still queued.
        return mute;
    }
}
