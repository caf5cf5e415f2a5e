/*
 * Tests trip recording through TLActivityManager on top of the SdkTest process. The covered areas
 * are manual trip start, stop and listing, events delivered to a listener, queries by time range
 * and limit, tagging, a JSON round trip of an in-progress trip across time zones, and activity
 * settings. Events go into heard as "TYPE id"; query answers go into got under a name, with
 * failures stored as strings. Results that arrive later are read only after SdkHost.run.
 */
package com.mivaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mivaren.apis.TLActivityManager;
import com.mivaren.apis.listeners.TLActivityListener;
import com.mivaren.apis.listeners.TLQueryListener;
import com.mivaren.apis.objects.TLActivity;
import com.mivaren.apis.objects.TLActivityEvent;
import com.mivaren.apis.objects.TLActivityRate;
import com.mivaren.apis.objects.TLActivityType;
import com.mivaren.apis.objects.TLMonitoringMode;
import com.mivaren.apis.objects.TLTrip;
import com.mivaren.engine.SdkHost;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class TLActivityManagerTest extends SdkTest {

    private final List<String> heard = new ArrayList<>();
    /**
     * A failure is stored as an "OnFail …" string under the same key, so a test sees an answer
     * either way.
     */
    private final Map<String, Object> got = new HashMap<>();

    private final TLActivityListener trips = new TLActivityListener() {
        public void OnEvent(TLActivityEvent e) { heard.add(e.TypeStr() + " " + e.Activity().Id()); }
        public void RegisterSucceeded() { heard.add("RegisterSucceeded"); }
        public void RegisterFailed(int code) { heard.add("RegisterFailed " + code); }
    };

    private <T> TLQueryListener<T> into(String what) {
        return new TLQueryListener<T>() {
            // A null result is still put, so containsKey tells "answered with null" apart from
            // "never answered".
            public void Result(T r) { got.put(what, r); }
            public void OnFail(int code, String msg) { got.put(what, "OnFail " + code + " " + msg); }
        };
    }

    /**
     * Keeps the trips' order, so tests can compare against an ordered id list.
     */
    private static List<UUID> ids(List<TLTrip> trips) {
        List<UUID> out = new ArrayList<>();
        for (TLTrip t : trips) out.add(t.Id());
        return out;
    }

    @Test
    public void twoManualTripsListedOneStopped() {
        initMonitored("DRIVER-T1", TLMonitoringMode.MANUAL);
        // Registration is confirmed by RegisterSucceeded, which arrives on the run below.
        TLActivityManager.ListenForTripEvents(trips);
        SdkHost.run();
        UUID a = TLActivityManager.StartManualTrip();
        UUID b = TLActivityManager.StartManualTrip();
        assertEquals(Arrays.asList(a, b), ids(TLActivityManager.ActiveManualTrips()));
        // With trips a and b active, the single-trip call returns a and starts nothing new.
        assertEquals(a, TLActivityManager.StartSingleManualTrip()); // an active trip is reused
        TLActivityManager.StopManualTrip(a);
        assertEquals(Arrays.asList(b), ids(TLActivityManager.ActiveManualTrips()));
        // The listener is removed before StopAllManualTrips, so b's stop is never heard and heard
        // ends with a's stop.
        TLActivityManager.StopListeningForTripEvents(trips);
        TLActivityManager.StopAllManualTrips();
        // ActiveManualTrips is empty right after StopAllManualTrips, before any run.
        assertTrue(TLActivityManager.ActiveManualTrips().isEmpty());
        SdkHost.run();
        assertEquals(Arrays.asList("RegisterSucceeded", "ACTIVITY_STARTED " + a, "ACTIVITY_STARTED " + b,
            "ACTIVITY_STOPPED " + a), heard);
    }

    @Test
    public void tripsQueriedByRangeAndLimit() throws Exception {
        initUnmonitored("DRIVER-T2");
        UUID a = TLActivityManager.StartManualTrip();
        // The 5 ms pause gives b a start time later than a's, so bStart separates the two trips in
        // the range queries.
        Thread.sleep(5);
        UUID b = TLActivityManager.StartManualTrip();
        UUID unknown = UUID.randomUUID();
        long bStart = TLActivityManager.ActiveManualTrips().get(1).StartTime();
        TLActivityManager.StopAllManualTrips();
        // From 0 to bStart with limit 1 the answer is [a], the earlier trip.
        TLActivityManager.QueryTrips(new Date(0), new Date(bStart), 1, into("first"));
        // From bStart to bStart+1000 the answer is only b, so a, which started before bStart, is
        // left out.
        TLActivityManager.QueryTrips(new Date(bStart), new Date(bStart + 1000), into("from b"));
        // 0 to 1000 ms after the epoch holds no trip and answers an empty list, not a failure.
        TLActivityManager.QueryTrips(new Date(0), new Date(1000), into("none"));
        TLActivityManager.TagTrip(b, "PASSENGER", done("TagTrip"));
        // Tagging an unknown id fails with 404 and a message holding the id.
        TLActivityManager.TagTrip(unknown, "PASSENGER", done("TagTrip"));
        // The tags are applied on this run, before QueryTrip reads b back.
        SdkHost.run();
        TLActivityManager.QueryTrip(b, into("b"));
        TLActivityManager.QueryTrip(unknown, into("unknown"));
        SdkHost.run();
        assertEquals(Arrays.asList(a), ids((List<TLTrip>) got.get("first")));
        assertEquals(Arrays.asList(b), ids((List<TLTrip>) got.get("from b")));
        assertEquals(new ArrayList<>(), got.get("none"));
        assertTrue(said.containsAll(Arrays.asList("TagTrip OnSuccess", "TagTrip OnFail 404 no trip " + unknown)));
        TLTrip trip = (TLTrip) got.get("b");
        assertEquals("PASSENGER", trip.ContextTag());
        assertEquals(TLActivity.COMPLETE, trip.State());
        // An unknown trip is answered with a null Result rather than OnFail, hence the two checks.
        assertNull(got.get("unknown"));
        assertTrue(got.containsKey("unknown"));
    }

    /** A trip recorded in one time zone and read in another keeps its state and zones. */
    @Test
    public void inProgressTripSurvivesItsJsonRoundTrip() throws Exception {
        initUnmonitored("DRIVER-T3");
        TimeZone device = TimeZone.getDefault();
        try {
            // The trip starts under a +9 h zone and is read under another, so the copy must carry
            // its own start zone.
            TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
            TLActivityManager.StartManualTrip();
            TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
            TLTrip trip = TLActivityManager.ActiveManualTrips().get(0);
            TLTrip copy = new TLTrip(trip.ToJsonStr());
            assertEquals(TLActivity.IN_PROGRESS, copy.State());
            // 9 * 3600_000 ms is the +9 h raw offset of the zone the trip started in.
            assertEquals(9 * 3600_000, copy.StartTimeZone().getRawOffset());
            assertEquals(trip, copy);
            // equals and hashCode have to agree for the copy as well as the fields.
            assertEquals(trip.hashCode(), copy.hashCode());
        } finally {
            // The default zone is shared by the whole JVM, so it is restored even if an assert
            // fails.
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void activitySettingsAndUploadDelays() {
        initUnmonitored("DRIVER-T4");
        TLActivityManager.SetActivityLabel("delivery");
        assertEquals("delivery", TLActivityManager.GetActivityLabel());
        TLActivityManager.SetActivityRate(TLActivityRate.HIGH);
        assertEquals(TLActivityRate.HIGH, TLActivityManager.GetActivityRate());
        // The last rate set is the one read back.
        TLActivityManager.SetActivityRate(TLActivityRate.MEDIUM);
        assertEquals(TLActivityRate.MEDIUM, TLActivityManager.GetActivityRate());
        // With no trip running the type is STATIONARY; it turns to TRANSPORTATION once a single
        // manual trip starts.
        assertEquals(TLActivityType.STATIONARY, TLActivityManager.CurrentActivityType());
        TLActivityManager.StartSingleManualTrip();
        assertEquals(TLActivityType.TRANSPORTATION, TLActivityManager.CurrentActivityType());
        TLActivityManager.InitialTripUploadDelay(30);
        TLActivityManager.TripUpdateUploadDelay(600);
        // Both upload delays read back exactly as set.
        assertEquals(30, TLActivityManager.InitialTripUploadDelay());
        assertEquals(600, TLActivityManager.TripUpdateUploadDelay());
    }
}
