/*
 * Tracks device capabilities (push, location and activity-recognition permissions, GPS mode, power
 * saving and battery optimisation) and exposes battery and memory readings. The constructor builds
 * one manager per capability and takes an initial TLDeviceCapability snapshot. It registers five
 * listeners that post each change to the main looper, where the snapshot field is updated and the
 * public listener is told only if the value changed. Native code is served separately: each native
 * pointer gets its own NativeDeviceCapabilityListener, registered with all five managers and kept
 * in a lock-guarded list until Unregister.
 */
package com.mivaren.internal.capability;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;

import com.mivaren.apis.listeners.TLDeviceCapabilityListener;
import com.mivaren.apis.objects.TLDeviceCapability;
import com.mivaren.internal.location.LocationModeListener;
import com.mivaren.internal.location.LocationModeManager;
import com.mivaren.internal.permission.ActivityRecognitionPermissionManager;
import com.mivaren.internal.permission.LocationPermissionManager;
import com.mivaren.internal.permission.PermissionListener;
import com.mivaren.internal.permission.PushPermissionManager;
import com.mivaren.internal.power.PowerSaveModeListener;
import com.mivaren.internal.power.PowerSaveModeManager;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class NativeDeviceCapabilityManager {

  /**
   * Divisors for converting to megabytes: kilobytes are divided by KB, and bytes by MB (1048576).
   */
  private final static double KB = 1024D;
  private final static double MB = KB * KB;

  // managers
  private final ReentrantLock lock = new ReentrantLock();
  private final PushPermissionManager pushPermissionManager;
  private final LocationPermissionManager locationPermissionManager;
  private final ActivityRecognitionPermissionManager activityRecognitionPermissionManager;
  private final LocationModeManager locationModeManager;
  private final PowerSaveModeManager powerSaveModeManager;
  /**
   * Every change to deviceCapability runs through this main-looper handler, so its reads and
   * writes happen on one thread without the lock.
   */
  private final Handler mainLooperHandler;
  private final TLDeviceCapability deviceCapability;
  private final PermissionListener pushPermissionListener;
  private final PermissionListener locationPermissionListener;
  private final PermissionListener activityRecognitionPermissionListener;
  private final LocationModeListener locationModeListener;
  private final PowerSaveModeListener powerSaveModeListener;
  /**
   * Holds one entry per registered native pointer and is guarded by lock.
   */
  private final ArrayList<NativeDeviceCapabilityListener> listeners;
  /**
   * Sticky battery broadcast captured once at construction, so BatteryLevel and MaxBatteryLevel
   * report values from that moment.
   */
  private final Intent batteryStatus;
  private final ActivityManager activityManager;

  public NativeDeviceCapabilityManager(Context context, final TLDeviceCapabilityListener listener) {

    // capability listener
    mainLooperHandler = new Handler(Looper.getMainLooper());
    listeners = new ArrayList<>();

    // managers
    pushPermissionManager = new PushPermissionManager(context);
    locationPermissionManager = new LocationPermissionManager(context);
    activityRecognitionPermissionManager = new ActivityRecognitionPermissionManager(context);
    locationModeManager = new LocationModeManager(context);
    powerSaveModeManager = new PowerSaveModeManager(context);
    batteryStatus = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    // Initial values are read directly from the managers before any listener is registered.
    deviceCapability = new TLDeviceCapability(isGrantedPush(), isGrantedLocation(), isGrantedActivity(),
        isGPSEnable(), isPowerSavingEnable(), isBatteryOptimisationEnable());

    // initial update
    mainLooperHandler.post(() -> {
     if( listener == null) return;
     listener.onCapabilityUpdate(new TLDeviceCapability(deviceCapability));
    });

    // listener
    pushPermissionListener = (manager, state) -> mainLooperHandler.post(() -> {
      // Repeated reports of an unchanged state are dropped. The field is still updated when no
      // public listener is set.
      if( deviceCapability.pushPermissionGranted == state) return;
      deviceCapability.pushPermissionGranted = state;
      if( listener == null) return;
      listener.onCapabilityUpdate(new TLDeviceCapability(deviceCapability));
    });
    locationPermissionListener = (manager, state) -> mainLooperHandler.post(() -> {
      if( deviceCapability.locationPermissionGranted == state) return;
      deviceCapability.locationPermissionGranted = state;
      if( listener == null) return;
      listener.onCapabilityUpdate(new TLDeviceCapability(deviceCapability));
    });
    activityRecognitionPermissionListener = (manager, state) -> mainLooperHandler.post(() -> {
      if( deviceCapability.activityPermissionGranted == state) return;
      deviceCapability.activityPermissionGranted = state;
      if( listener == null) return;
      listener.onCapabilityUpdate(new TLDeviceCapability(deviceCapability));
    });
    locationModeListener = provider -> mainLooperHandler.post(() -> {
      // GPS counts as enabled only for the FULL provider.
      boolean state = provider == LocationModeManager.LocationProvider.FULL ? true : false;
      if( deviceCapability.gpsEnabled == state) return;
      deviceCapability.gpsEnabled = state;
      if( listener == null) return;
      listener.onCapabilityUpdate(new TLDeviceCapability(deviceCapability));
    });
    powerSaveModeListener = new PowerSaveModeListener() {

      @Override
      public void onPowerSaveModeUpdate(int state) {
        // An unknown state is discarded before posting, so the last known value stays. Only
        // STATE_ON maps to true, so STATE_OFF gives false.
        if(state == NativeDeviceCapabilityListener.STATE_UNKNOWN) return;
        mainLooperHandler.post(() -> {
          boolean psState = state == NativeDeviceCapabilityListener.STATE_ON ? true : false;
          if( deviceCapability.powerSavingEnabled == psState) return;
          deviceCapability.powerSavingEnabled = psState;
          if( listener == null) return;
          listener.onCapabilityUpdate(new TLDeviceCapability(deviceCapability));
        });
      }

      @Override
      public void onBatteryOptimisationUpdate(int state) {

        // discard
        if(state == NativeDeviceCapabilityListener.STATE_UNKNOWN)
          return;

        mainLooperHandler.post(() -> {
          boolean boState = state == NativeDeviceCapabilityListener.STATE_ON ? true : false;
          if( deviceCapability.batteryOptimisationEnabled == boState) return;
          deviceCapability.batteryOptimisationEnabled = boState;
          if( listener == null) return;
          listener.onCapabilityUpdate(new TLDeviceCapability(deviceCapability));
        });
      }
    };

    // start registration
    pushPermissionManager.register(pushPermissionListener);
    locationPermissionManager.register(locationPermissionListener);
    activityRecognitionPermissionManager.register(activityRecognitionPermissionListener);
    locationModeManager.register(locationModeListener);
    powerSaveModeManager.register(powerSaveModeListener);
  }

  /**
   * Detaches only the five internal listeners; native listeners added by Register stay registered
   * until Unregister is called for their pointer.
   */
  public void OnDestroy() {

    // unregister
    pushPermissionManager.unregister(pushPermissionListener);
    locationPermissionManager.unregister(locationPermissionListener);
    activityRecognitionPermissionManager.unregister(activityRecognitionPermissionListener);
    locationModeManager.unregister(locationModeListener);
    powerSaveModeManager.unregister(powerSaveModeListener);
  }

  /**
   * Asks each manager to re-read its state. For the power-save manager only battery optimisation
   * is rechecked here, not power-save mode.
   */
  public void checkCapability() {
    locationModeManager.checkProvider();
    pushPermissionManager.checkPermission();
    locationPermissionManager.checkPermission();
    activityRecognitionPermissionManager.checkPermission();
    powerSaveModeManager.checkBatteryOptimisation();
  }

  public boolean isGrantedPush() {
    return pushPermissionManager.isGranted();
  }

  public boolean isGrantedLocation() {
    return locationPermissionManager.isGranted();
  }

  public boolean isGrantedActivity() {
    return activityRecognitionPermissionManager.isGranted();
  }

  public boolean isGPSEnable() {
    return locationModeManager.provider() == LocationModeManager.LocationProvider.FULL;
  }

  public boolean isPowerSavingEnable() {
    return powerSaveModeManager.powerSaving() == NativeDeviceCapabilityListener.STATE_ON;
  }

  public boolean isBatteryOptimisationEnable() {
    return powerSaveModeManager.batteryOptimized() == NativeDeviceCapabilityListener.STATE_ON;
  }

  /**
   * Registers a new NativeDeviceCapabilityListener with all five managers on every call. Calling
   * it twice for one pointer adds two listeners, and each Unregister call removes only the first
   * match.
   */
  private void Register(long nativePtr) {

    // create 1 listener for mgrs
    NativeDeviceCapabilityListener nativeListener = new NativeDeviceCapabilityListener(nativePtr);

    // register
    pushPermissionManager.register(nativeListener);
    locationPermissionManager.register(nativeListener);
    activityRecognitionPermissionManager.register(nativeListener);
    locationModeManager.register(nativeListener);
    powerSaveModeManager.register(nativeListener);

    // store
    lock.lock();
    listeners.add(nativeListener);
    lock.unlock();
  }

  /**
   * Finds the first listener whose HasHandle returns true for nativePtr, detaches it from every
   * manager, calls FreeNative and drops it from the list. The break is needed because removing
   * from the list while the for-each carried on would throw ConcurrentModificationException. An
   * unknown pointer changes nothing.
   */
  public void Unregister(long nativePtr) {

    // lock & unregister
    lock.lock();
    for(NativeDeviceCapabilityListener nativeListener : listeners) {
      if(nativeListener.HasHandle(nativePtr)) {

        // unregister nativePtr
        pushPermissionManager.unregister(nativeListener);
        locationPermissionManager.unregister(nativeListener);
        activityRecognitionPermissionManager.unregister(nativeListener);
        locationModeManager.unregister(nativeListener);
        powerSaveModeManager.unregister(nativeListener);

        // delete references
        nativeListener.FreeNative();
        listeners.remove(nativeListener);
        break;
      }
    }
    lock.unlock();
  }

  public int BatteryLevel() {
    // Returns -1 when the snapshot lacks the extra. The level is relative to MaxBatteryLevel, for
    // example 45 of 100.
    return batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
  }

  public int MaxBatteryLevel() {
    return batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
  }

  public double MemoryDeviceTotal(){
    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
    activityManager.getMemoryInfo(mi);
    // totalMem is in bytes, so 4294967296 bytes gives 4096.0 MB.
    return mi.totalMem / MB;
  }

  // Bytes to megaBytes
  public double MemoryDeviceUsed(){
    ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
    activityManager.getMemoryInfo(mi);
    // Used memory is total minus available: 8 GiB total with 3 GiB available gives 5120.0 MB.
    return (mi.totalMem - mi.availMem) / MB;
  }

  // Kilobytes to megabytes
  public double MemoryAppUsed() {
    ActivityManager.RunningAppProcessInfo memoryInfo = new ActivityManager.RunningAppProcessInfo();
    // Fills in this process's info so that its pid can be used for the query below.
    ActivityManager.getMyMemoryState(memoryInfo);
    int[] pids = new int[] { memoryInfo.pid };
    Debug.MemoryInfo[] memoryInfoArray = activityManager.getProcessMemoryInfo(pids);
    Debug.MemoryInfo pidMemoryInfo = memoryInfoArray[0];
    // Total private dirty memory is in kilobytes, so 51200 kB gives 50.0 MB.
    return pidMemoryInfo.getTotalPrivateDirty() / (KB);
  }
}
