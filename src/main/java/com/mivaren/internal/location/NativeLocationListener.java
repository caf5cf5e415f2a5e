/*
 * Receives fused location results and forwards each sample to native code identified by a handle,
 * tagging it with a numeric provider code. Results are dropped when the handle is zero, and
 * forwarding stops while muted. Ordering between listeners is delegated to a native comparison so
 * that a sorted set can hold them. A failure is reported by sending a sample with the ERROR code
 * and zeroed fields, and Cleanup releases the native side.
 */
package com.mivaren.internal.location;

import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.mivaren.apis.util.TLDiag;

final class NativeLocationListener extends LocationCallback implements Comparable {
    private final static String LOG_AREA = "AndroidLocationListenerJava";

    /**
     * Native peer identifier passed back on every native call; zero means there is no peer, so
     * sample delivery is skipped.
     */
    private final long nativeHandle;
    private boolean mute = false;

    /**
     * Provider codes sent to native code; NONE marks a provider string that is not recognised.
     */
    private final static int NONE = 0;
    private final static int PASSIVE = 1;
    private final static int NETWORK = 2;
    private final static int GPS = 4;
    private final static int FUSED = 5;
    private final static int ERROR = 6;

    NativeLocationListener(long handle) {
        nativeHandle = handle;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        if (nativeHandle == 0) {
            TLDiag.w(LOG_AREA, "(nativeHandle == 0) nothing to callback");
            return;
        }

        for (Location location : locationResult.getLocations()) {
            int providerInt = ProviderStringToInt(location.getProvider());
            float speed = location.getSpeed();
            // A speed of -1 tells native code there is no usable speed: network fixes and fixes
            // without a speed value both send -1.
            if (providerInt == NETWORK || !location.hasSpeed()) {
                speed = -1;
            }

            // Unknown providers are logged in detail but are still forwarded with code NONE.
            if (providerInt == NONE) {
                TLDiag.w(LOG_AREA, "Unknown location provider: " + location.getProvider());
                LogLocationInfo(location);
            }
            // Muting returns from the whole method, so the remaining locations in this batch are
            // dropped too, while the unknown-provider logging above still happens.
            if (mute) {
                return;
            }
            // getTime is wall-clock milliseconds and getElapsedRealtimeNanos is the monotonic
            // timestamp, passed as the time and timeDiff arguments.
            OnSample(nativeHandle, providerInt, location.getTime(), location.getElapsedRealtimeNanos(),
                     location.getLatitude(),
                     location.getLongitude(),
                     location.getAltitude(),
                     location.getBearing(),
                     speed,
                     location.getAccuracy());
        }
    }

    @Override
    public void onLocationAvailability(LocationAvailability locationAvailability) {
        TLDiag.i(LOG_AREA, "location Availability: " + locationAvailability.toString());
    }

    @Override
    public int compareTo(Object obj) {
        // Because of the cast, comparing with anything other than a NativeLocationListener throws
        // ClassCastException.
        return NativeCompare((NativeLocationListener) obj);
    }

    public void OnLocationUnavailable() {
        if (nativeHandle == 0) {
            return;
        }
        OnSample(nativeHandle, ERROR, 0L, 0L, 0, 0, 0, 0, 0, 0);
    }

    void Cleanup() {
        FreeNative();
    }

    private int ProviderStringToInt(String provider) {
        int retVal;

        // A null provider string makes this switch throw NullPointerException; any unmatched
        // string maps to NONE.
        switch (provider) {
            case LocationManager.GPS_PROVIDER:
                retVal = GPS;
                break;

            case LocationManager.FUSED_PROVIDER:
                retVal = FUSED;
                break;

            case LocationManager.NETWORK_PROVIDER:
                retVal = NETWORK;
                break;

            case LocationManager.PASSIVE_PROVIDER:
                retVal = PASSIVE;
                break;

            case "error":
                retVal = ERROR;
                break;

            default:
                retVal = NONE;
                break;
        }

        return retVal;
    }

    private void LogLocationInfo(Location l) {
        StringBuilder extras = new StringBuilder("extras {");
        Bundle bundle = l.getExtras();

        if (bundle != null) {
            // The satellite count appears only when the extras bundle holds it; -1 is the
            // not-present default.
            int satellites = bundle.getInt("satellites", -1);
            if (satellites != -1) {
                extras.append(" satellites => ").append(satellites);
            }
        }

        extras.append(" }");

        TLDiag.d(LOG_AREA, "Location: " +
                l.getTime() + ", " +
                l.getLatitude() + ", " +
                l.getLongitude() + ", " +
                l.getAccuracy() + ", " +
                l.getSpeed() + ", " +
                l.getProvider() + ", " +
                extras
        );
    }

    void Mute(boolean mute) {
        this.mute = mute;
    }

    public long getNativeHandle() {
        return nativeHandle;
    }

    private native void OnSample(long handle, int provider, long time, long timeDiff,
                                 double lat, double lon, double alt,
                                 double bearing, double speed, double acc);

    private native int NativeCompare(NativeLocationListener other);

    private native void FreeNative();
}
