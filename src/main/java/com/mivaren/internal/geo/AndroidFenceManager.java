/*
 * Keeps two independent geofence sets, regular and stationary, each owned by its own FenceReceiver
 * with its own broadcast action, PendingIntent, native listeners and fence map. SetFences on a
 * receiver first removes every fence tied to its PendingIntent, then adds the new list, and
 * reports the outcome to native code through the callback. When a fence triggers, Play services
 * broadcasts to the receiver, which looks up each triggering fence id in its map and sends a
 * FenceEvent carrying the triggering location to its listeners. Both receivers are registered in
 * the constructor; OnDestroy unregisters them and sets them to null, so the set and listener
 * methods must not be called after it.
 */
package com.mivaren.internal.geo;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingEvent;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.mivaren.apis.objects.TLLocation;
import com.mivaren.apis.util.TLDiag;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

public final class AndroidFenceManager {
    private static final String LOG_AREA = "NativeFenceManager";
    /**
     * Register and Unregister return silently if this context has been collected.
     */
    private final WeakReference<Context> wContext;
    private final GeofencingClient geofencingClient;
    private FenceReceiver fenceReceiver;
    private FenceReceiver stationaryFenceReceiver;
    private static final String FNC_EVT_ACTION = "com.tourmalinelabs.FenceEvent";
    private static final String STATIONARY_FNC_EVT_ACTION = "com.tourmalinelabs.StationaryFenceEvent";
    /**
     * Status codes passed to the native fence callback.
     */
    private static final int STATUS_SUCCESS = 0;
    private static final int STATUS_FAIL = 1;

    public AndroidFenceManager(Context ctx) {
        ctx = ctx.getApplicationContext();
        wContext = new WeakReference<>(ctx);
        geofencingClient = LocationServices.getGeofencingClient(ctx);
        fenceReceiver = new FenceReceiver();
        fenceReceiver.Register(FNC_EVT_ACTION);
        stationaryFenceReceiver = new FenceReceiver();
        stationaryFenceReceiver.Register(STATIONARY_FNC_EVT_ACTION);
    }

    public void OnDestroy() {
        if (fenceReceiver != null) {
            fenceReceiver.Unregister();
            fenceReceiver = null;
        }
        if (stationaryFenceReceiver!= null) {
            stationaryFenceReceiver.Unregister();
            stationaryFenceReceiver = null;
        }
    }

    public void SetStationaryFences(List<Fence> fences,
                                    FenceMgrCallback cb) {
        stationaryFenceReceiver.SetFences(fences, cb);
    }

    public void SetFences(List<Fence> fences,
                                FenceMgrCallback cb) {
        fenceReceiver.SetFences(fences, cb);
    }

    public void RegisterNativeFenceListener(NativeFenceListener listener) {
        fenceReceiver.AddNativeListener(listener);
    }

    public void UnregisterNativeFenceListener(NativeFenceListener listener) {
        fenceReceiver.RemoveNativeListener(listener);
    }

    public void RegisterNativeStationaryFenceListener(NativeFenceListener listener) {
        stationaryFenceReceiver.AddNativeListener(listener);
    }

    public void UnregisterNativeStationaryFenceListener(NativeFenceListener listener) {
        stationaryFenceReceiver.RemoveNativeListener(listener);
    }

    private FenceEvent TranslateGFenceEvent(GeofencingEvent gfEvent,
                                            Fence fence) {
        // Any transition other than exit or dwell is reported as Enter.
        int type = FenceEvent.Enter;
        int tran = gfEvent.getGeofenceTransition();
        if (tran == Geofence.GEOFENCE_TRANSITION_EXIT) {
            type = FenceEvent.Exit;
        } else if (tran == Geofence.GEOFENCE_TRANSITION_DWELL) {
            type = FenceEvent.Dwell;
        }
        final Location l = gfEvent.getTriggeringLocation();
        final TimeZone tz = TimeZone.getDefault();
        // The time zone is fixed to the default zone's offset at the fix time, so daylight saving
        // in force then is captured; for a zone at UTC+1 with summer time active the offset is
        // 7200000 ms.
        final TLLocation loc = new TLLocation(l.getLatitude(), l.getLongitude(), l.getAltitude(),
                l.getBearing(), l.getSpeed(), l.getAccuracy(), 0,
                l.getTime(), new SimpleTimeZone(tz.getOffset(l.getTime()), tz.getDisplayName()), "");

        // The event timestamp is taken from the location object that was just built.
        return new FenceEvent(fence, loc, type, loc.ts);
    }

    class FenceReceiver extends BroadcastReceiver {
        private PendingIntent pendingIntent;
        private final NativeFenceListeners ntvLstnrs = new NativeFenceListeners();
        /**
         * Maps request id to fence; it is filled only after a successful add, and broadcasts for
         * ids not in it are ignored.
         */
        private final Map<String, Fence> currentFences = new HashMap<>();

        @Override
        public void onReceive(Context ctx, Intent intent) {
            TLDiag.d(LOG_AREA, "FenceReceiver onReceive");
            if (intent == null) {
                TLDiag.w(LOG_AREA, "Got null geo fence intent");
                return;
            }

            final GeofencingEvent gfEvent = GeofencingEvent.fromIntent(intent);
            if (gfEvent == null) {
                TLDiag.e(LOG_AREA, "Geofencing error: null GeofencingEvent");
                return;
            }

            if (gfEvent.hasError()) {
                TLDiag.e(LOG_AREA, "Geofencing error: " + gfEvent.getErrorCode());
                return;
            }

            List<Geofence> gfs = gfEvent.getTriggeringGeofences();
            if (gfs == null) {
                TLDiag.w(LOG_AREA, "Got null fences list");
                return;
            }

            // One broadcast can name several fences, and each known one produces its own event
            // with the same transition and location.
            for (Geofence gf : gfs) {
                if (gf.getRequestId() == null || gf.getRequestId().equals("")) {
                    TLDiag.w(LOG_AREA, "Got empty id ignoring.");
                    continue;
                }
                final Fence fence = currentFences.get(gf.getRequestId());
                if (fence == null) {
                    continue;
                }
                ntvLstnrs.Notify(TranslateGFenceEvent(gfEvent, fence));
            }
        }

        public void SetFences(final List<Fence> fences, final FenceMgrCallback cb) {
            Task<Void> removeFencesTask = null;

            try {
                // If Register returned early, pendingIntent is null; that NullPointerException, or
                // a SecurityException, reports failure and leaves the task null, so nothing below
                // runs.
                removeFencesTask = geofencingClient.removeGeofences(pendingIntent);
            } catch (SecurityException | NullPointerException e) {
                TLDiag.e(LOG_AREA, "removeGeofences exception" + e);
                cb.Callback(STATUS_FAIL);
            }
            if (removeFencesTask != null) {
                removeFencesTask.addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (!task.isSuccessful()) {
                            TLDiag.e(LOG_AREA, "Failed to first remove fences");
                            cb.Callback(STATUS_FAIL);
                            return;
                        }

                        TLDiag.i(LOG_AREA, "remove fences succeeded");
                        // The map is cleared only after removal succeeds, so a failed removal
                        // keeps the old fences resolvable.
                        currentFences.clear();
                        // An empty list therefore means remove every fence of this receiver and
                        // report success.
                        if (fences.isEmpty()) {
                            TLDiag.i(LOG_AREA, "No new fences to set");
                            cb.Callback(STATUS_SUCCESS);
                            return;
                        }

                        final GeofencingRequest request = new GeofencingRequest.Builder()
                                .addGeofences(Fence.ToGoogleFences(fences))
                                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER).build();
                        Task<Void> addFencesTask = null;

                        try {
                            addFencesTask = geofencingClient.addGeofences(request, pendingIntent);
                        } catch (SecurityException | IllegalArgumentException | NullPointerException e) {
                            TLDiag.e(LOG_AREA, "addGeofences exception" + e);
                            cb.Callback(STATUS_FAIL);
                        }

                        if (addFencesTask != null) {
                            addFencesTask.addOnCompleteListener(new OnCompleteListener<Void>() {
                                @Override
                                public void onComplete(Task<Void> task) {
                                    if (task.isSuccessful()) {
                                        TLDiag.i(LOG_AREA, "add fences succeeded");
                                        // The map is refilled only after the add succeeds; if the
                                        // add fails it stays empty, since it was cleared after
                                        // removal.
                                        SetCurrentFences(fences);
                                        cb.Callback(STATUS_SUCCESS);
                                    } else {
                                        TLDiag.e(LOG_AREA, "Failed to add fences");
                                        cb.Callback(STATUS_FAIL);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }

        public void Register(String evtAction) {
            Context ctx = wContext.get();
            if (ctx == null) {
                return;
            }

            // The package name is added to the action and the intent is limited to this package,
            // so only this app's receiver gets the event.
            String action = evtAction + "." + ctx.getPackageName();
            final Intent intent = new Intent(action);
            intent.setPackage(ctx.getPackageName());

            // Both receivers use the same request code, but their actions differ, so they get
            // separate PendingIntents. FLAG_MUTABLE lets Play services add the event data to the
            // intent, and FLAG_UPDATE_CURRENT updates an existing matching intent.
            pendingIntent = PendingIntent.getBroadcast(ctx, 76596, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            TLDiag.i(LOG_AREA, "Register FenceReceiver");

            // The exported-flag overload exists only from API 33; older versions use the
            // two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ctx.registerReceiver(this, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
            }
            else {
                ctx.registerReceiver(this, new IntentFilter(action));
            }
        }

        public void Unregister() {
            TLDiag.i(LOG_AREA, "Unregister FenceReceiver");
            Context ctx = wContext.get();
            if (ctx == null) {
                return;
            }
            ctx.unregisterReceiver(this);
        }

        public void AddNativeListener(NativeFenceListener listener) {
            ntvLstnrs.Add(listener);
        }

        public void RemoveNativeListener(NativeFenceListener listener) {
            ntvLstnrs.Remove(listener);
        }

        private void SetCurrentFences(final List<Fence> newFences) {
            currentFences.clear();
            for (Fence fence : newFences) {
                // For duplicate ids, the later fence in the list replaces the earlier one.
                currentFences.put(fence.id, fence);
            }
        }
    }
}
