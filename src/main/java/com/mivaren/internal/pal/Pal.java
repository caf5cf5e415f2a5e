package com.mivaren.internal.pal;

import android.content.Context;

import com.mivaren.apis.listeners.TLDeviceCapabilityListener;
import com.mivaren.internal.alarm.NativeAlarmManager;
import com.mivaren.internal.capability.NativeDeviceCapabilityManager;
import com.mivaren.internal.connectivity.NativeConnectivityManager;
import com.mivaren.internal.cpu.CpuManager;
import com.mivaren.internal.geo.AndroidFenceManager;
import com.mivaren.internal.http.Client;
import com.mivaren.internal.location.NativeLocationManager;
import com.mivaren.internal.motion.NativeMotionManager;
import com.mivaren.internal.sensor.NativeSensorManager;

/**
 * Passes in interfaces for GPS and HTTP, as well as access to assets, from the calling layer.
 */
public final class Pal {

    /**
     * Cpu manager
     */
    public final CpuManager cpuMgr;
    /**
     * Device capability driver interface
     */
    public final NativeDeviceCapabilityManager capMgr;
    /**
     * Sensor driver interface
     */
    public final NativeSensorManager snsrMgr;
    /**
     * Geofence Driver Interface
     */
    public final AndroidFenceManager fncMgr;
    /**
     * GPS driver interface
     */
    public final NativeLocationManager locMgr;
    /**
     * Motion driver interface
     */
    public final NativeMotionManager motMgr;
    /**
     * Connectivity driver interface
     */
    public final NativeConnectivityManager conMgr;
    /**
     * Alarm manager for wakeups
     */
    public final NativeAlarmManager alarmMgr;
    /**
     * HTTP client
     */
    public final Client httpClient;
    /**
     * Absolute path to the SDKs resource directory.
     */
    public final String resPath;
    /**
     * SDK version
     */
    public final String sdkVersion;

    /**
     * Creates all PAL drivers.
     *
     * @param androidCtx Android context the PAL object was created from
     * @param httpClient HTTP Client
     * @param listener   device capability listener
     */
    public Pal(Context androidCtx,
               Client httpClient,
               TLDeviceCapabilityListener listener) {
        // cpuMgr and capMgr are built first because later constructors take them: locMgr needs
        // capMgr and alarmMgr needs cpuMgr.
        cpuMgr = new CpuManager(androidCtx);
        capMgr = new NativeDeviceCapabilityManager(androidCtx, listener);
        snsrMgr = new NativeSensorManager(androidCtx);
        fncMgr = new AndroidFenceManager(androidCtx);
        // Needs capMgr, so it must stay after line 78.
        locMgr = new NativeLocationManager(androidCtx, capMgr);
        motMgr = new NativeMotionManager();
        conMgr = new NativeConnectivityManager(androidCtx);
        // Needs cpuMgr, so it must stay after line 77.
        alarmMgr = new NativeAlarmManager(androidCtx, cpuMgr);

        // The HTTP client comes from the caller and is not created here.
        this.httpClient = httpClient;

        // Resources live in the app's private files directory.
        resPath = androidCtx.getFilesDir().getAbsolutePath();
        // Fixed string reported as the SDK version.
        sdkVersion = "22.3.23101001";
    }

    /**
     * Call when SDK exits.
     */
    public void OnDestroy() {
        // Only these four managers are torn down here.
        fncMgr.OnDestroy();
        alarmMgr.OnDestroy();
        conMgr.OnDestroy();
        capMgr.OnDestroy();
    }

}
