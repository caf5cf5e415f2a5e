/*
 * Stands in for the native engine library "libengine" on the location driver's side: a
 * Robolectric shadow of com.mivaren.internal.location.NativeLocationListener whose natives hand
 * each fix to the engine that made the listener (TripArea.sample), order listeners by handle and
 * free idempotently. deliver() does the Play services app's part (there is none under
 * Robolectric): it hands fixes to the location callbacks the driver registered, on the driver's
 * own looper, as the fused location provider does.
 */
package com.mivaren.engine;

import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Handler;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import org.robolectric.annotation.ClassName;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

@Implements(className = "com.mivaren.internal.location.NativeLocationListener", isInAndroidSdk = false)
public class ShadowNativeLocationListener {

    private static final String CLASS = "com.mivaren.internal.location.NativeLocationListener";

    @RealObject private Object real;

    @Implementation
    protected void OnSample(long handle, int provider, long time, long timeDiff, double lat, double lon,
                            double alt, double bearing, double speed, double acc) {
        TripArea.sample(handle, provider, time, lat, lon, alt, bearing, speed, acc);
    }

    @Implementation
    protected int NativeCompare(@ClassName(CLASS) Object other) {
        return Long.compare(handle(real), handle(other));
    }

    @Implementation
    protected void FreeNative() {
        TripArea.freed(handle(real));
    }

    private static long handle(Object l) {
        return (Long) get(l, "nativeHandle");
    }

    /** Hands the fixes to every callback the running engine's location driver registered. */
    public static void deliver(Location... fixes) {
        Object mgr = Engine.current().pal.locMgr;
        Handler h = (Handler) get(mgr, "handler");
        h.post(() -> {
            for (Object l : new ArrayList<>((Collection<?>) get(mgr, "listeners"))) {
                ((LocationCallback) l).onLocationResult(LocationResult.create(Arrays.asList(fixes)));
            }
        });
        shadowOf(h.getLooper()).idle();
    }

    private static Object get(Object o, String field) {
        try {
            Field f = o.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
