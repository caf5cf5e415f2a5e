/*
 * Feeds GPS fixes through ShadowNativeLocationListener into an initialized engine and checks what
 * comes out. Listener callbacks are recorded in heard, and query answers are stored in got under a
 * label. Manual-mode tests start and stop trips themselves and check the derived telematics
 * events, alarm, driving score and distances. The automatic-mode test lets the engine open and
 * close a trip from speeds and honour MonitorTrips(false). The last test shows that without an
 * engine every listener fails with 421, while unmonitored mode gives no answer at all. Answers to
 * listeners and queries are checked after SdkHost.run().
 */
package com.mivaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.mivaren.apis.TLActivityManager;
import com.mivaren.apis.TLKit;
import com.mivaren.apis.TLLocationManager;
import com.mivaren.apis.listeners.TLActivityListener;
import com.mivaren.apis.listeners.TLLocationListener;
import com.mivaren.apis.listeners.TLQueryListener;
import com.mivaren.apis.listeners.TLTelematicsAlarmListener;
import com.mivaren.apis.listeners.TLTelematicsEventListener;
import com.mivaren.apis.objects.TLActivity;
import com.mivaren.apis.objects.TLActivityEvent;
import com.mivaren.apis.objects.TLDrivingScore;
import com.mivaren.apis.objects.TLLocation;
import com.mivaren.apis.objects.TLMonitoringMode;
import com.mivaren.apis.objects.TLTelematicsAlarmRule;
import com.mivaren.apis.objects.TLTelematicsEvent;
import com.mivaren.apis.objects.TLTelematicsEventType;
import com.mivaren.apis.objects.TLTrip;
import com.mivaren.apis.objects.TLTripStateAggregate;
import com.mivaren.engine.SdkHost;
import com.mivaren.engine.ShadowNativeLocationListener;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Locations from the location driver, and the telematics events the engine derives from them. */
public class TLLocationManagerTest extends SdkTest {

    /**
     * Fixed base time in epoch milliseconds, so fix times and query windows are deterministic.
     */
    private static final long T0 = 1_760_000_000_000L;

    /**
     * Each listener callback appends a tagged line here in arrival order, so tests can assert the
     * full interleaving of location, trip, telematics and alarm events.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * A query failure is stored as the text "OnFail code msg", so it compares directly with a
     * string.
     */
    private final Map<String, Object> got = new HashMap<>();

    private final TLLocationListener locations = new TLLocationListener() {
        public void OnLocationUpdated(TLLocation l) { heard.add("location " + l.lat + "," + l.lng); }
        public void RegisterSucceeded() { heard.add("location RegisterSucceeded"); }
        public void RegisterFailed(int code) { heard.add("location RegisterFailed " + code); }
    };
    private final TLActivityListener trips = new TLActivityListener() {
        public void OnEvent(TLActivityEvent e) { heard.add("trip " + e.TypeStr()); }
        public void RegisterSucceeded() { heard.add("trip RegisterSucceeded"); }
        public void RegisterFailed(int code) { heard.add("trip RegisterFailed " + code); }
    };
    private final TLTelematicsEventListener telematics = new TLTelematicsEventListener() {
        public void OnEvent(TLTelematicsEvent e) { heard.add("telematics " + e.Type()); }
        public void RegisterSucceeded() { heard.add("telematics RegisterSucceeded"); }
        public void RegisterFailed(int code) { heard.add("telematics RegisterFailed " + code); }
    };
    private final TLTelematicsAlarmListener alarms = new TLTelematicsAlarmListener() {
        public void OnEvent(TLTelematicsEvent e, TLTelematicsAlarmRule r) { heard.add("alarm " + r.Name() + " " + e.Type()); }
        public void RegisterSucceeded() { heard.add("alarm RegisterSucceeded"); }
        public void RegisterFailed(int code) { heard.add("alarm RegisterFailed " + code); }
    };

    /**
     * Builds a query listener that stores either the typed result or the failure text under what.
     */
    private <T> TLQueryListener<T> into(String what) {
        return new TLQueryListener<T>() {
            public void Result(T r) { got.put(what, r); }
            public void OnFail(int code, String msg) { got.put(what, "OnFail " + code + " " + msg); }
        };
    }

    /**
     * Builds a "gps" Location from degrees, an epoch-millisecond time and a speed in metres per
     * second.
     */
    private static Location fix(double lat, double lng, long time, float speed) {
        Location l = new Location("gps");
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(time);
        l.setSpeed(speed);
        return l;
    }

    /**
     * Registers all four listeners and a locations query, then runs the host so every registration
     * answer is in heard before the test goes on.
     */
    private void listenToAll() {
        TLLocationManager.ListenForLocationEvents(locations);
        TLActivityManager.ListenForTripEvents(trips);
        TLActivityManager.ListenForTelematicsEvents(telematics);
        TLActivityManager.ListenForTelematicsAlarms(alarms);
        TLLocationManager.QueryLocations(0, Long.MAX_VALUE, 10, into("locations"));
        SdkHost.run();
    }

    @Test
    public void fixFromTheDriverReachesListenerAndQuery() {
        initMonitored("DRIVER-L1", TLMonitoringMode.MANUAL);
        TLLocationManager.ListenForLocationEvents(locations);
        SdkHost.run();
        // Two fixes one second apart; both reach the registered listener.
        ShadowNativeLocationListener.deliver(fix(48.85, 2.35, T0, 0), fix(48.86, 2.36, T0 + 1000, 0));
        SdkHost.run();
        // Removed before the next fix, so the fix at T0+2000 reaches no listener.
        TLLocationManager.StopListeningForLocationEvents(locations);
        ShadowNativeLocationListener.deliver(fix(48.87, 2.37, T0 + 2000, 0));
        // The window starts at T0+500 and so excludes the first fix; with a limit of 1, only the
        // fix at T0+1000 comes back.
        TLLocationManager.QueryLocations(T0 + 500, T0 + 5000, 1, into("after T0, one"));
        SdkHost.run();
        assertEquals(Arrays.asList("location RegisterSucceeded", "location 48.85,2.35", "location 48.86,2.36"), heard);
        List<TLLocation> one = (List<TLLocation>) got.get("after T0, one");
        assertEquals(1, one.size());
        assertEquals(48.86, one.get(0).lat, 0);
        assertEquals(T0 + 1000, one.get(0).ts);
    }

    @Test
    public void fastFixInATripMakesATelematicsEvent() {
        initMonitored("DRIVER-L2", TLMonitoringMode.MANUAL);
        listenToAll();
        UUID trip = TLActivityManager.StartManualTrip();
        // 10 m/s and then 40 m/s, 30 s apart; the 40 m/s fix raises a SPEED event and triggers the
        // alarm rule named Speeding.
        ShadowNativeLocationListener.deliver(fix(48.85, 2.35, T0, 10), fix(48.86, 2.35, T0 + 30_000, 40));
        SdkHost.run();
        TLActivityManager.StopManualTrip(trip);
        TLActivityManager.QueryTripTelematicsEvents(trip.toString(), into("events"));
        TLActivityManager.QueryDrivingScoreForTrip(trip, into("score"));
        TLActivityManager.QueryTripTotalDistance(into("total"));
        TLActivityManager.QueryTripWeeklyDistance(into("weekly"));
        TLActivityManager.QueryTripStateAggregate(new Date(0), new Date(Long.MAX_VALUE), into("aggregate"));
        TLActivityManager.StopListeningForTelematicsEvents(telematics);
        TLActivityManager.StopListeningForTelematicsAlarms(alarms);
        SdkHost.run();
        // The single-event query needs an id from this list, so it runs in a second pass.
        List<TLTelematicsEvent> events = (List<TLTelematicsEvent>) got.get("events");
        TLActivityManager.QueryTelematicsEvent(events.get(0).Id(), into("event"));
        SdkHost.run();

        // Each fix is reported as a location followed by ACTIVITY_UPDATED; the speed event and its
        // alarm follow the second update.
        assertEquals(Arrays.asList("location RegisterSucceeded", "trip RegisterSucceeded", "telematics RegisterSucceeded",
            "alarm RegisterSucceeded", "trip ACTIVITY_STARTED", "location 48.85,2.35", "trip ACTIVITY_UPDATED",
            "location 48.86,2.35", "trip ACTIVITY_UPDATED", "telematics SPEED", "alarm Speeding SPEED",
            "trip ACTIVITY_STOPPED"), heard);
        assertEquals(1, events.size());
        assertEquals(trip.toString(), events.get(0).TripId());
        assertEquals(40, events.get(0).Speed(), 0.01);
        assertEquals(events.get(0).Id(), ((TLTelematicsEvent) got.get("event")).Id());
        assertEquals(TLTelematicsEventType.SPEED, ((TLTelematicsEvent) got.get("event")).Type());
        // One speeding event leaves the common speeding score at 90.
        assertEquals(90, ((List<TLDrivingScore>) got.get("score")).get(0)
            .Score(TLDrivingScore.Scope.COMMON, TLDrivingScore.Indicator.SPEEDING, false), 0);
        // Total, weekly and aggregate distance all equal this one trip's length, since it is the
        // only trip.
        double metres = (Double) got.get("total");
        assertEquals(1112, metres, 1); // 0.01 degree of latitude
        assertEquals(metres, (Double) got.get("weekly"), 0);
        assertEquals(metres, ((List<TLTripStateAggregate>) got.get("aggregate")).get(0).DistanceMeters(), 0);
    }

    /** AUTOMATIC mode: while trips are monitored, moving fixes make a trip that a still fix 3 min on ends. */
    @Test
    public void fixesMakeAnAutomaticTripOnlyWhileMonitoring() {
        initMonitored("DRIVER-L4", TLMonitoringMode.AUTOMATIC);
        Location[] drive = new Location[9];
        // Eight fixes 0.003 degree of latitude and 20 s apart at 16.7 m/s, the fifth at 36 m/s to
        // raise a speed event; the last, drive[7], is at 45.771 and T0+140000.
        for (int i = 0; i < 8; i++) drive[i] = fix(45.75 + 0.003 * i, 4.85, T0 + 20_000 * i, i == 4 ? 36 : 16.7f);
        // The still fix is at drive[7]'s spot, 180000 ms later, and closes the trip.
        drive[8] = fix(45.771, 4.85, T0 + 320_000, 0);
        ShadowNativeLocationListener.deliver(drive);
        // A window from T0 to T0+1000 selects the trip that began with the first fix.
        TLActivityManager.QueryTrips(new Date(T0), new Date(T0 + 1000), into("trips"));
        SdkHost.run();
        TLTrip trip = ((List<TLTrip>) got.get("trips")).get(0);
        TLActivityManager.QueryTripTelematicsEvents(trip.Id().toString(), into("events"));
        // With monitoring off, two more moving fixes must not start a second trip; the all-time
        // query below finds one.
        TLKit.MonitorTrips(false);
        ShadowNativeLocationListener.deliver(fix(45.78, 4.85, T0 + 400_000, 16.7f), fix(45.79, 4.85, T0 + 460_000, 16.7f));
        TLActivityManager.QueryTrips(new Date(0), new Date(Long.MAX_VALUE), into("all"));
        SdkHost.run();
        assertEquals(TLActivity.COMPLETE, trip.State());
        assertEquals(T0 + 320_000, trip.EndTime());
        assertEquals(2335, trip.Distance(), 1); // 0.021 degree of latitude
        // All nine fixes, the still one included, belong to the trip.
        assertEquals(9, trip.Locations().size());
        assertEquals(TLTelematicsEventType.SPEED, ((List<TLTelematicsEvent>) got.get("events")).get(0).Type());
        assertEquals(1, ((List<TLTrip>) got.get("all")).size());
    }

    /** 421 from Java without an engine; nothing at all in UNMONITORED mode, as the code says. */
    @Test
    public void listenersWithoutEngineOrUnmonitored() {
        // No Init yet: each registration fails with 421, and the query fails with code 421 and an
        // empty message.
        listenToAll();
        assertEquals(Arrays.asList("location RegisterFailed 421", "trip RegisterFailed 421",
            "telematics RegisterFailed 421", "alarm RegisterFailed 421"), heard);
        assertEquals("OnFail 421 ", got.get("locations"));

        // After an unmonitored init, these calls are never answered, so both collections stay
        // empty even after the run.
        initUnmonitored("DRIVER-L3");
        heard.clear();
        got.clear();
        listenToAll();
        assertTrue(heard.isEmpty());
        assertTrue(got.isEmpty());
    }
}
