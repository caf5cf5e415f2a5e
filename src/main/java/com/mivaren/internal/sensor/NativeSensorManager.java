/*
 * Keeps the list of NativeSensorListener objects and owns one background HandlerThread, whose
 * Handler runs the watchdogs of every listener. Creating a listener starts it listening at once.
 * Unregistering by handle stops the listener, releases its native side with Free and drops it from
 * the list. The same pass also clears out listeners that have already stopped. A mute flag is kept
 * here so listeners created later start in the same state, and all list changes happen under one
 * ReentrantLock.
 */
package com.mivaren.internal.sensor;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;

import com.mivaren.apis.util.TLDiag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

public final class NativeSensorManager {

    /**
     * Tag used for logging
     */
    private static final String LOG_AREA = "AndroidSensorManager";

    private final SensorManager snsrMgr;
    private final Handler watchdogHndlr;
    private ReentrantLock lock;
    private ArrayList<NativeSensorListener> listeners;
    private boolean mute = false;

    public NativeSensorManager(Context eContext) {
        this.lock = new ReentrantLock();
        this.listeners = new ArrayList<>();
        // Background-priority thread; every listener's watchdog Runnable is queued on its looper.
        HandlerThread thread = new HandlerThread("Sensorwatchdog", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        // "sensor" is the value of Context.SENSOR_SERVICE, looked up on the application context.
        this.snsrMgr = (SensorManager) eContext.getApplicationContext().getSystemService("sensor");
        this.watchdogHndlr = new Handler(thread.getLooper());
    }

    /**
     * The new listener has already registered with the sensor framework inside its constructor
     * before the mute state is applied to it.
     */
    private void RegisterNativeListener(int sensorType, int nativeSensorType, long nativeHandle) {
        this.lock.lock();
        NativeSensorListener listener = new NativeSensorListener(sensorType, nativeSensorType, nativeHandle, this.watchdogHndlr, this.snsrMgr);
        listener.Mute(mute);
        this.listeners.add(listener);
        this.lock.unlock();
    }

    /**
     * Besides the listener matching the handle, this removes every listener whose Done is true,
     * such as one stopped after OnSample returned false. Calling StopListening on those is a
     * no-op, because done is already set. The warning is logged only when nothing at all was
     * removed, so a sweep of stopped listeners suppresses it.
     */
    private void UnregisterNativeListener(long id) {
        lock.lock();
        boolean found = false;

        Iterator<NativeSensorListener> iter = this.listeners.iterator();
        while (iter.hasNext()) {
            NativeSensorListener l = iter.next();
            if (l.SameListener(id)) {
                found = true;
                l.StopListening();
                l.Free();
                iter.remove();
            } else if (l.Done()) {
                l.StopListening();
                l.Free();
                iter.remove();
                found = true;
            }
        }

        if (!found) {
            TLDiag.w(LOG_AREA, "Tried to unregister sensor listener that is not registered.");
        }
        lock.unlock();
    }

    /**
     * The flag is stored before the lock so that listeners created afterwards inherit it; existing
     * listeners are updated under the lock.
     */
    private void Mute(boolean mute) {
        TLDiag.i(LOG_AREA, mute ? "Mute" : "Unmute");
        this.mute = mute;
        this.lock.lock();

        for (NativeSensorListener l : listeners) {
            l.Mute(mute);
        }
        this.lock.unlock();
    }

    private boolean Mute() {
        return this.mute;
    }
}
