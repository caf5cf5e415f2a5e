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

    /** The running SDK is the newest the engine knows of: no update. */
    public void CheckSdkUpdateStatus(TLQueryListener<ArrayList<TLKitUpdateStatus>> q) {
        ArrayList<TLKitUpdateStatus> list = new ArrayList<>();
        try {
            list.add(new TLKitUpdateStatus(new JSONObject()
                .put("currentSdkVersion", engine.pal.sdkVersion)
                .put("minimalSdkVersion", engine.pal.sdkVersion)
                .put("updateAvailable", false)
                .put("updateMandatory", false)
                .put("updateMandatoryTimeStamp", 0).toString()));
        } catch (JSONException e) {
            engine.fail(q, 500, e.toString());
            return;
        }
        engine.answer(q, list);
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
