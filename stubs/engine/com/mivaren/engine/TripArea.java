/*
 * Stands in for the native engine library "libengine": trips, locations and activity. Trips are
 * made by the manual-trip natives (or sent by the app: PutTrip, with the vehicle association) and
 * grow with the fixes the location driver (NativeLocationListener.OnSample, see
 * ShadowNativeLocationListener) feeds in while they are in progress; a fix faster than the speed
 * rule's threshold during a trip makes a SPEED telematics event. While trips are monitored
 * (LifecycleArea's flag), a moving fix with no trip in progress starts an automatic trip, and a
 * still fix STOP_MS after its last moving one ends it. A trip starts with the current vehicle
 * (FleetArea) if one is set. Trips and their events are kept for the user (state/restore).
 * Queries answer from what is kept here, posted; trip, location, telematics and alarm events go
 * to the wrappers ListenerArea registered. In a monitored mode the engine asks the location
 * driver for fine fixes as soon as it is built.
 */
package com.mivaren.engine;

import com.mivaren.apis.listeners.TLActivityListener;
import com.mivaren.apis.listeners.TLCompletionListener;
import com.mivaren.apis.listeners.TLLocationListener;
import com.mivaren.apis.listeners.TLQueryListener;
import com.mivaren.apis.listeners.TLTelematicsAlarmListener;
import com.mivaren.apis.listeners.TLTelematicsEventListener;
import com.mivaren.apis.objects.TLActivity;
import com.mivaren.apis.objects.TLActivityEvent;
import com.mivaren.apis.objects.TLDrivingScore;
import com.mivaren.apis.objects.TLLocation;
import com.mivaren.apis.objects.TLTelematicsAlarmRule;
import com.mivaren.apis.objects.TLTelematicsEvent;
import com.mivaren.apis.objects.TLTelematicsEventType;
import com.mivaren.apis.objects.TLTimeZone;
import com.mivaren.apis.objects.TLTrip;
import com.mivaren.apis.objects.TLTripStateAggregate;
import com.mivaren.internal.location.NativeLocationManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class TripArea extends EngineArea {

    private static final Map<Long, TripArea> samplers = new ConcurrentHashMap<>();
    private static final AtomicLong handles = new AtomicLong();
    private static final int FINE = 2, PROVIDER_ERROR = 6;
    private static final long WEEK_MS = 7L * 24 * 3600 * 1000, STOP_MS = 3 * 60_000;
    /** Speed (m/s) from which a fix counts as moving. */
    private static final double MOVING = 2;
    /** The engine's speed rule: a fix above 120 km/h (in m/s) during a trip is a SPEED event. */
    private static final double SPEED_LIMIT = 33.33;
    private static final String SPEED_RULE = "{\"id\":1,\"name\":\"Speeding\",\"isActive\":true,"
        + "\"isAlertActive\":true,\"isAlertDriver\":true,\"conditionTelematicsEvent\":"
        + "{\"telematicsEventTypeId\":\"SPEED\",\"telematicsEventThresholdMin\":" + SPEED_LIMIT + "}}";

    private final Map<String, JSONObject> trips = new LinkedHashMap<>();
    private final Set<String> manual = new LinkedHashSet<>(); // active manual trips
    private String auto; // the automatic trip in progress, or null
    private long lastMoved; // time of its last moving fix
    private final List<TLLocation> locations = new ArrayList<>();
    private final List<JSONObject> events = new ArrayList<>();
    private final TLTelematicsAlarmRule rule = new TLTelematicsAlarmRule(SPEED_RULE);
    private String label = "";
    private int rate;
    private Object sampler;

    public TripArea(Engine engine) {
        super(engine);
        if (engine.mode != Engine.UNMONITORED) driver(true);
    }

    /** Registers (or unregisters) this engine's listener with the location driver. */
    private void driver(boolean register) {
        try {
            Class<?> c = Class.forName("com.mivaren.internal.location.NativeLocationListener");
            if (register) {
                Constructor<?> k = c.getDeclaredConstructor(long.class);
                k.setAccessible(true);
                long h = handles.incrementAndGet();
                sampler = k.newInstance(h);
                samplers.put(h, this);
                Method m = NativeLocationManager.class.getDeclaredMethod("RegisterNativeListener", int.class, double.class, c);
                m.setAccessible(true);
                m.invoke(engine.pal.locMgr, FINE, 1.0, sampler);
            } else {
                Method m = NativeLocationManager.class.getDeclaredMethod("UnRegisterNativeListener", c);
                m.setAccessible(true);
                m.invoke(engine.pal.locMgr, sampler);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onDestroy() {
        if (sampler != null) driver(false);
    }

    @Override
    protected synchronized void onAccountDeleted() {
        trips.clear();
        manual.clear();
        auto = null;
        locations.clear();
        events.clear();
    }

    @Override
    protected synchronized JSONObject state() throws JSONException {
        return new JSONObject().put("trips", new JSONObject(trips)).put("manual", new JSONArray(manual))
            .put("auto", auto).put("lastMoved", lastMoved).put("events", new JSONArray(events));
    }

    @Override
    protected synchronized void restore(JSONObject state) throws JSONException {
        JSONObject kept = state.getJSONObject("trips");
        for (Iterator<String> ids = kept.keys(); ids.hasNext(); ) {
            String id = ids.next();
            trips.put(id, kept.getJSONObject(id));
        }
        JSONArray active = state.getJSONArray("manual"), ev = state.getJSONArray("events");
        for (int i = 0; i < active.length(); i++) manual.add(active.getString(i));
        for (int i = 0; i < ev.length(); i++) events.add(ev.getJSONObject(i));
        auto = state.optString("auto", null);
        lastMoved = state.getLong("lastMoved");
    }

    /** The driver's handle is freed: its samples no longer reach an engine. */
    static void freed(long handle) {
        samplers.remove(handle);
    }

    // ---- the location driver --------------------------------------------------------------------

    static void sample(long handle, int provider, long timeMs, double lat, double lng, double alt,
                       double bearing, double speed, double acc) {
        TripArea a = samplers.get(handle);
        if (a != null && provider != PROVIDER_ERROR) a.fix(timeMs, lat, lng, alt, bearing, speed, acc);
    }

    private synchronized void fix(long ts, double lat, double lng, double alt, double bea, double spd, double acc) {
        if (auto == null && manual.isEmpty() && spd >= MOVING && engine.area(LifecycleArea.class).IsMonitoringTrips()) {
            auto = start(ts);
        }
        List<String> inProgress = new ArrayList<>(manual);
        if (auto != null) inProgress.add(auto);
        boolean moving = !inProgress.isEmpty();
        TLLocation loc = new TLLocation(lat, lng, alt, bea, spd, acc,
            moving ? TLActivity.TRANSPORTATION : TLActivity.STILL, ts, tz(ts), "");
        locations.add(loc);
        for (TLLocationListener w : engine.listeners(TLLocationListener.class)) engine.post(() -> w.OnLocationUpdated(loc));
        try {
            for (String id : inProgress) {
                JSONObject t = trips.get(id);
                JSONArray points = t.getJSONArray("mapPoints");
                if (points.length() > 0) {
                    JSONArray last = points.getJSONArray(points.length() - 1);
                    t.put("distanceMeters", t.getDouble("distanceMeters") + meters(last.getDouble(0), last.getDouble(1), lat, lng));
                }
                points.put(new JSONArray().put(lat).put(lng));
                t.put("northEastLat", points.length() == 1 ? lat : Math.max(lat, t.getDouble("northEastLat")));
                t.put("northEastLng", points.length() == 1 ? lng : Math.max(lng, t.getDouble("northEastLng")));
                t.put("southWestLat", points.length() == 1 ? lat : Math.min(lat, t.getDouble("southWestLat")));
                t.put("southWestLng", points.length() == 1 ? lng : Math.min(lng, t.getDouble("southWestLng")));
                t.put("endTime", Math.max(ts, t.getLong("endTime")));
                tripEvent(TLActivityEvent.ACTIVITY_UPDATED, t);
                if (spd > SPEED_LIMIT) telematicsEvent(new JSONObject().put("id", events.size() + 1).put("tripId", id)
                    .put("type", "SPEED").put("time", ts).put("timeZone", TLTimeZone.ToSvrFmt(tz(ts)))
                    .put("lat", lat).put("lng", lng).put("spd", spd).put("spdLimitMin", SPEED_LIMIT)
                    .put("severity", (spd - SPEED_LIMIT) / SPEED_LIMIT).put("severityUnscaled", spd).put("dur", 0));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        if (auto != null && spd >= MOVING) lastMoved = ts;
        else if (auto != null && ts - lastMoved >= STOP_MS) {
            stop(auto, ts);
            auto = null;
        }
        engine.changed();
    }

    private void telematicsEvent(JSONObject e) {
        events.add(e);
        TLTelematicsEvent ev = new TLTelematicsEvent(e.toString());
        for (TLTelematicsEventListener w : engine.listeners(TLTelematicsEventListener.class)) engine.post(() -> w.OnEvent(ev));
        if (rule.IsActive() && ev.Type() == TLTelematicsEventType.SPEED) {
            for (TLTelematicsAlarmListener w : engine.listeners(TLTelematicsAlarmListener.class)) engine.post(() -> w.OnEvent(ev, rule));
        }
    }

    private void tripEvent(int type, JSONObject t) {
        TLTrip trip = trip(t);
        ListenerArea reg = engine.area(ListenerArea.class);
        for (TLActivityListener w : engine.listeners(TLActivityListener.class)) {
            if ((reg.mask(w) & (1 << TLActivity.TRANSPORTATION)) != 0) engine.post(() -> w.OnEvent(new TLActivityEvent(type, trip)));
        }
    }

    // ---- manual trips ---------------------------------------------------------------------------

    public synchronized String StartManualTrip() {
        String id = start(System.currentTimeMillis());
        manual.add(id);
        return id;
    }

    /** The active manual trip if there is one, else a new one. */
    public synchronized String StartSingleManualTrip() {
        return manual.isEmpty() ? StartManualTrip() : manual.iterator().next();
    }

    private String start(long now) {
        String id = UUID.randomUUID().toString();
        JSONObject vehicle = engine.area(FleetArea.class).currentVehicle();
        try {
            JSONObject t = new JSONObject().put("id", id).put("startTime", now).put("endTime", now)
                .put("startTimeZone", TLTimeZone.ToSvrFmt(tz(now))).put("endTimeZone", TLTimeZone.ToSvrFmt(tz(now)))
                .put("state", "IN_PROGRESS").put("analysisState", "PENDING").put("mapPoints", new JSONArray())
                .put("distanceMeters", 0.0).put("contextId", "DRIVER");
            if (vehicle != null) t.put("vehiclePersonal", personal(vehicle));
            trips.put(id, t);
            tripEvent(TLActivityEvent.ACTIVITY_STARTED, t);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        engine.changed();
        return id;
    }

    public synchronized void StopManualTrip(String id) {
        if (manual.remove(id)) stop(id, System.currentTimeMillis());
    }

    private void stop(String id, long now) {
        JSONObject t = trips.get(id);
        try {
            t.put("state", "COMPLETE").put("analysisState", "SUCCEEDED").put("endTime", Math.max(now, t.getLong("endTime")))
                .put("endTimeZone", TLTimeZone.ToSvrFmt(tz(now)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        tripEvent(TLActivityEvent.ACTIVITY_STOPPED, t);
        engine.changed();
    }

    public synchronized void StopAllManualTrips() {
        for (String id : new ArrayList<>(manual)) StopManualTrip(id);
    }

    public synchronized ArrayList<TLTrip> QueryActiveManualTrips() {
        ArrayList<TLTrip> out = new ArrayList<>();
        for (String id : manual) out.add(trip(trips.get(id)));
        return out;
    }

    /** A trip the app sends: kept with the engine's own trips, so the trip queries return it. */
    public synchronized void PutTrip(String json, TLCompletionListener comp) {
        try {
            JSONObject t = new JSONObject(json);
            trips.put(t.getString("id"), t);
        } catch (JSONException e) {
            engine.fail(comp, 400, e.getMessage());
            return;
        }
        engine.changed();
        engine.succeed(comp);
    }

    /** The vehicle (one FleetArea keeps) becomes the trip's personal vehicle. */
    public synchronized void PutTripVehiclePersonal(String tripId, String vehicleId, TLCompletionListener comp) {
        JSONObject t = trips.get(tripId), v = engine.area(FleetArea.class).vehicle(vehicleId);
        if (t == null || v == null) {
            engine.fail(comp, 404, (t == null ? "trip " + tripId : "vehicle " + vehicleId) + " not found");
            return;
        }
        try {
            t.put("vehiclePersonal", personal(v));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        engine.changed();
        engine.succeed(comp);
    }

    public synchronized void DelTripVehiclePersonal(String tripId, String vehicleId, TLCompletionListener comp) {
        JSONObject t = trips.get(tripId), v = t == null ? null : t.optJSONObject("vehiclePersonal");
        if (v == null || !v.optString("id").equals(vehicleId)) {
            engine.fail(comp, 404, "trip vehicle " + tripId + " not found");
            return;
        }
        t.remove("vehiclePersonal");
        engine.changed();
        engine.succeed(comp);
    }

    // ---- trip queries ---------------------------------------------------------------------------

    /** Trips starting within [start, end], oldest first, at most limit. */
    public synchronized void QueryTrips(Long start, Long end, Integer limit, TLQueryListener<ArrayList<TLTrip>> q) {
        ArrayList<TLTrip> out = new ArrayList<>();
        for (JSONObject t : between(start, end)) if (out.size() < limit) out.add(trip(t));
        engine.answer(q, out);
    }

    public synchronized void QueryTrip(String id, TLQueryListener<ArrayList<TLTrip>> q) {
        ArrayList<TLTrip> out = new ArrayList<>();
        if (trips.containsKey(id)) out.add(trip(trips.get(id)));
        engine.answer(q, out);
    }

    /** The trip's score: 100, less 10 for each of its telematics events. */
    public synchronized void GetTripScore(String id, TLQueryListener<ArrayList<TLDrivingScore>> q) {
        ArrayList<TLDrivingScore> out = new ArrayList<>();
        if (trips.containsKey(id)) {
            int score = Math.max(0, 100 - 10 * eventsOf(id).size());
            try {
                out.add(new TLDrivingScore(new JSONObject().put("safety", score).put("speeding", score)
                    .put("tripDistanceMetersWeeklySum", weekly())));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        engine.answer(q, out);
    }

    /** The tag becomes the trip's context tag. */
    public synchronized void TagTrip(String id, String tag, TLCompletionListener comp) {
        JSONObject t = trips.get(id);
        if (t == null) {
            engine.fail(comp, 404, "no trip " + id);
            return;
        }
        try {
            t.put("contextId", tag);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        engine.changed();
        engine.succeed(comp);
    }

    /** The engine knows no regions: the trips in the range make one aggregate with an empty region. */
    public synchronized void GetTripStateAggregate(Long start, Long end, TLQueryListener<ArrayList<TLTripStateAggregate>> q) {
        ArrayList<TLTripStateAggregate> out = new ArrayList<>();
        List<JSONObject> in = between(start, end);
        if (!in.isEmpty()) out.add(new TLTripStateAggregate("", "", distance(in)));
        engine.answer(q, out);
    }

    public synchronized void GetTripTotalDistance(TLQueryListener<Double> q) {
        engine.answer(q, distance(trips.values()));
    }

    /** Distance of the trips started in the last seven days. */
    public synchronized void GetTripWeeklyDistance(TLQueryListener<Double> q) {
        engine.answer(q, weekly());
    }

    public synchronized void GetTripTelematicsEvents(String tripId, TLQueryListener<ArrayList<TLTelematicsEvent>> q) {
        ArrayList<TLTelematicsEvent> out = new ArrayList<>();
        for (JSONObject e : eventsOf(tripId)) out.add(new TLTelematicsEvent(e.toString()));
        engine.answer(q, out);
    }

    public synchronized void GetTelematicsEvent(Long id, TLQueryListener<ArrayList<TLTelematicsEvent>> q) {
        ArrayList<TLTelematicsEvent> out = new ArrayList<>();
        for (JSONObject e : events) if (e.optLong("id") == id) out.add(new TLTelematicsEvent(e.toString()));
        engine.answer(q, out);
    }

    /** Fixes within [start, end], oldest first, at most limit. */
    public synchronized void QueryLocations(Long start, Long end, Integer limit, TLQueryListener<ArrayList<TLLocation>> q) {
        ArrayList<TLLocation> out = new ArrayList<>();
        for (TLLocation l : locations) if (l.ts >= start && l.ts <= end) out.add(l);
        out.sort(null);
        engine.answer(q, new ArrayList<>(out.subList(0, Math.min(limit, out.size()))));
    }

    // ---- activity -------------------------------------------------------------------------------

    public synchronized String GetActivityLabel() {
        return label;
    }

    public synchronized void SetActivityLabel(String label) {
        this.label = label;
    }

    public synchronized Integer GetActivityRate() {
        return rate;
    }

    public synchronized void SetActivityRate(Integer rate) {
        this.rate = rate;
    }

    /** TRANSPORTATION while a trip is in progress, else STATIONARY (TLActivityType indexes). */
    public synchronized Integer CurrentActivityType() {
        return manual.isEmpty() && auto == null ? 6 : TLActivity.TRANSPORTATION;
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** A trip's vehicle entry for a stored vehicle. */
    private static JSONObject personal(JSONObject vehicle) throws JSONException {
        return new JSONObject().put("id", vehicle.getString("id")).put("vehicleClassId", vehicle.optString("vehicleClassId"));
    }

    private static TLTrip trip(JSONObject t) {
        try {
            return new TLTrip(t.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private List<JSONObject> between(long start, long end) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : trips.values()) {
            long s = t.optLong("startTime");
            if (s >= start && s <= end) out.add(t);
        }
        out.sort((a, b) -> Long.compare(a.optLong("startTime"), b.optLong("startTime")));
        return out;
    }

    private List<JSONObject> eventsOf(String tripId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject e : events) if (e.optString("tripId").equals(tripId)) out.add(e);
        return out;
    }

    private double weekly() {
        return distance(between(System.currentTimeMillis() - WEEK_MS, Long.MAX_VALUE));
    }

    private static double distance(Iterable<JSONObject> ts) {
        double sum = 0;
        for (JSONObject t : ts) sum += t.optDouble("distanceMeters", 0);
        return sum;
    }

    private static SimpleTimeZone tz(long ts) {
        TimeZone d = TimeZone.getDefault();
        return new SimpleTimeZone(d.getOffset(ts), d.getID());
    }

    /** Great-circle distance in metres. */
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2)
            + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }
}
