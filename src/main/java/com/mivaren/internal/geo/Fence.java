/*
 * Describes one circular fence with its entry and exit flags, loitering delay in milliseconds and
 * id, and converts lists of fences into Play services Geofence objects for registration. The id
 * becomes the request id that the fence manager uses to map triggered events back to these
 * objects.
 */
package com.mivaren.internal.geo;

import com.google.android.gms.location.Geofence;
import com.mivaren.apis.util.TLDiag;

import java.util.ArrayList;
import java.util.List;

public final class Fence {
    private static final String LOG_AREA = "Fence";
    public final double lat;
    public final double lng;
    public final float rad;
    public final boolean onEntry;
    public final boolean onExit;
    public final int delay;
    public final String id;

    public Fence(final double latitude,
                 final double longitude,
                 final float radius,
                 boolean onEntry,
                 boolean onExit,
                 int loiteringDelayMs,
                 final String idString) {
        lat = latitude;
        lng = longitude;
        rad = radius;
        this.onEntry = onEntry;
        this.onExit = onExit;
        delay = loiteringDelayMs;
        id = idString;
    }

    private Geofence toGoogleFence() {
        // The mask ORs the transition bits; for example onEntry true, onExit false and delay 30000
        // give ENTER (1) plus DWELL (4) = 5, and a delay of 0 leaves dwell out.
        int fncTrnstns = 0;
        fncTrnstns |= (onExit ? Geofence.GEOFENCE_TRANSITION_EXIT : 0);
        fncTrnstns |= (onEntry ? Geofence.GEOFENCE_TRANSITION_ENTER : 0);
        fncTrnstns |= (delay != 0 ? Geofence.GEOFENCE_TRANSITION_DWELL : 0);
        Geofence gf = null;
        Geofence.Builder builder = new Geofence.Builder();
        builder.setRequestId(id)
                .setCircularRegion(lat, lng, rad)
                .setExpirationDuration(-1)
                .setNotificationResponsiveness(0)
                .setTransitionTypes(fncTrnstns);
        // The loitering delay is set only when dwell is in the mask.
        if (delay != 0) {
            builder.setLoiteringDelay(delay);
        }
        gf = builder.build();
        TLDiag.d(LOG_AREA, "Google fence: " + gf + " / TLKIT fence: " + toString());
        return gf;
    }

    @Override
    public String toString() {
        return "Fence{" +
                "lat=" + lat +
                ", lng=" + lng +
                ", rad=" + rad +
                ", onEntry=" + onEntry +
                ", onExit=" + onExit +
                ", delay=" + delay +
                ", id='" + id + '\'' +
                '}';
    }

    static List<Geofence> ToGoogleFences(final List<Fence> fences) {
        // Output order matches the input list.
        List<Geofence> gFences = new ArrayList<>(fences.size());
        for (Fence f : fences) {
            gFences.add(f.toGoogleFence());
        }
        return gFences;
    }
}
