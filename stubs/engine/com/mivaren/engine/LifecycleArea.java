/*
 * Stands in for the native engine library "libengine": its lifecycle and settings natives
 * (activation, logout, account deletion, trip monitoring switch, push token, SDK update status,
 * upload delays, engine events).
 */
package com.mivaren.engine;

import com.mivaren.apis.listeners.TLCompletionListener;
import com.mivaren.apis.listeners.TLQueryListener;
import com.mivaren.apis.objects.TLKitUpdateStatus;
import com.mivaren.internal.listeners.LogoutListener;
import com.mivaren.internal.wrappers.EngineEventListenerWrpr;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class LifecycleArea extends EngineArea {

    private boolean monitoringTrips;
    private int wifiDelay, initialDelay, updateDelay; // upload delays, seconds

    public LifecycleArea(Engine engine) {
        super(engine);
        monitoringTrips = engine.mode == Engine.AUTOMATIC;
    }

    public Boolean LockActivation() {
        return engine.running();
    }

    public void UnlockActivation() {
    }

    public void LoggedOut(LogoutListener l) {
        engine.post(l::onLoggedOut);
    }

    public void DeleteAccount(TLCompletionListener comp) {
        engine.accountDeleted();
        engine.succeed(comp);
    }

    public Boolean IsSynchronized() {
        return engine.synced();
    }

    public void MonitorTrips(Boolean monitor) {
        monitoringTrips = monitor;
    }

    public Boolean IsMonitoringTrips() {
        return monitoringTrips;
    }

    public void PutDevice(String id, TLCompletionListener comp) {
        engine.changed();
        engine.succeed(comp);
    }

    /**
     * The newest SDK release the server knows (FleetArea's "sdkVersion" objects) against the
     * running SDK's version: a newer one is an update, mandatory when it has a mandatory time.
     */
    public void CheckSdkUpdateStatus(TLQueryListener<ArrayList<TLKitUpdateStatus>> q) {
        ArrayList<TLKitUpdateStatus> list = new ArrayList<>();
        try {
            String own = engine.pal.sdkVersion, version = own;
            JSONObject latest = new JSONObject();
            for (JSONObject v : engine.area(FleetArea.class).stored("sdkVersion")) {
                if (!newer(v.getString("version"), version)) continue;
                latest = v;
                version = v.getString("version");
            }
            boolean update = !version.equals(own);
            list.add(new TLKitUpdateStatus(new JSONObject()
                .put("currentSdkVersion", own)
                .put("minimalSdkVersion", version)
                .put("updateAvailable", update)
                .put("updateMandatory", update && latest.has("updateMandatoryTimeStamp"))
                .put("updateMandatoryTimeStamp", latest.optLong("updateMandatoryTimeStamp")).toString()));
        } catch (JSONException | NumberFormatException e) {
            engine.fail(q, 500, e.toString());
            return;
        }
        engine.answer(q, list);
    }

    /** Whether version a is newer than b, number by number ("22.10" is newer than "22.3"). */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long m = i < x.length ? Long.parseLong(x[i]) : 0, n = i < y.length ? Long.parseLong(y[i]) : 0;
            if (m != n) return m > n;
        }
        return false;
    }

    public void WifiUploadDelay(Integer seconds) {
        wifiDelay = seconds;
    }

    public Integer WifiUploadDelay() {
        return wifiDelay;
    }

    public void InitialTripUploadDelay(Integer seconds) {
        initialDelay = seconds;
    }

    public Integer InitialTripUploadDelay() {
        return initialDelay;
    }

    public void TripUpdateUploadDelay(Integer seconds) {
        updateDelay = seconds;
    }

    public Integer TripUpdateUploadDelay() {
        return updateDelay;
    }

    /** The engine event listener; it hears event 0 as soon as the engine is synchronized. */
    public void RegisterEngineEvent(EngineEventListenerWrpr w) {
        engine.register(w);
        engine.changed();
    }

    public void UnregisterEngineEvent(EngineEventListenerWrpr w) {
        engine.unregister(w);
    }
}
