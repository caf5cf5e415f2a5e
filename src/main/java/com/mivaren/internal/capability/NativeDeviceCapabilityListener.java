/*
 * Relays capability events to native code for one native handle. Location-mode, permission,
 * power-save and battery-optimisation updates are each turned into an int state and passed to the
 * matching native method. States are 0 for off, 1 for on and 255 for unknown.
 * NativeDeviceCapabilityManager registers one instance with all its managers and finds it again
 * through HasHandle.
 */
package com.mivaren.internal.capability;

import com.mivaren.internal.location.LocationModeListener;
import com.mivaren.internal.location.LocationModeManager;
import com.mivaren.internal.permission.ActivityRecognitionPermissionManager;
import com.mivaren.internal.permission.LocationPermissionManager;
import com.mivaren.internal.permission.PermissionListener;
import com.mivaren.internal.permission.PermissionManager;
import com.mivaren.internal.permission.PushPermissionManager;
import com.mivaren.internal.power.PowerSaveModeListener;

public final class NativeDeviceCapabilityListener implements LocationModeListener, PermissionListener, PowerSaveModeListener {

  /**
   * Power-save and battery-optimisation updates may carry this value, and it is passed on to
   * native code unchanged.
   */
  public static final int STATE_UNKNOWN = 255;
  public static final int STATE_OFF = 0;
  public static final int STATE_ON = 1;
  private final long nativeHandle;

  NativeDeviceCapabilityListener(long nativeHandle) {
    this.nativeHandle = nativeHandle;
  }

  @Override
  public void onLocationModeUpdate(LocationModeManager.LocationProvider provider) {
    // Only the FULL provider counts as on; every other provider is reported as off.
    OnLocationModeUpdated(provider == LocationModeManager.LocationProvider.FULL ? STATE_ON : STATE_OFF);
  }

  @Override
  public void onPermissionUpdate(PermissionManager manager, boolean granted) {

    // Dispatch uses the exact runtime class, so a subclass of these managers matches no branch and
    // its update is dropped.
    if(manager.getClass() == LocationPermissionManager.class)
      OnLocationPermissionUpdated(granted ? STATE_ON : STATE_OFF);
    else if(manager.getClass() == PushPermissionManager.class)
      OnPushPermissionUpdated(granted ? STATE_ON : STATE_OFF);
    else if(manager.getClass() == ActivityRecognitionPermissionManager.class)
      OnActivityRecognitionPermissionUpdated(granted ? STATE_ON : STATE_OFF);
  }

  @Override
  public void onPowerSaveModeUpdate(int state) {
    OnPowerSaveModeUpdated(state);
  }

  @Override
  public void onBatteryOptimisationUpdate(int state) {
    OnBatteryOptimisationUpdated(state);
  }

  public native boolean HasHandle(long nativePtr);
  public native void FreeNative();

  private native void OnPushPermissionUpdated(int state);
  private native void OnLocationPermissionUpdated(int state);
  private native void OnActivityRecognitionPermissionUpdated(int state);
  private native void OnLocationModeUpdated(int state);
  private native void OnPowerSaveModeUpdated(int state);
  private native void OnBatteryOptimisationUpdated(int state);
}
