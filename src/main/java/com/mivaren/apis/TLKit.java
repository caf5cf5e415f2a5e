package com.mivaren.apis;

import android.content.Context;

import com.mivaren.BuildConfig;
import com.mivaren.apis.listeners.TLAuthenticationListener;
import com.mivaren.apis.listeners.TLCompletionListener;
import com.mivaren.apis.listeners.TLDeviceCapabilityListener;
import com.mivaren.apis.listeners.TLKitDestroyListener;
import com.mivaren.apis.listeners.TLKitInitListener;
import com.mivaren.apis.listeners.TLKitSyncListener;
import com.mivaren.apis.listeners.TLQueryListener;
import com.mivaren.apis.objects.TLClientConfig;
import com.mivaren.apis.objects.TLCloudArea;
import com.mivaren.apis.objects.TLKitInitResult;
import com.mivaren.apis.objects.TLKitUpdateStatus;
import com.mivaren.apis.objects.TLLaunchOptions;
import com.mivaren.apis.objects.TLMonitoringMode;
import com.mivaren.apis.objects.TLNotificationInfo;
import com.mivaren.apis.util.TLDigest;
import com.mivaren.apis.util.auth.TLAuthenticationManager;
import com.mivaren.apis.util.auth.TLDefaultAuthenticationManager;
import com.mivaren.internal.EngineManager;

import java.util.ArrayList;
import java.util.Locale;

/**
 * TLKit handles SDK initialization, destruction and other library-wide functions
 *
 * @platform kit
 */
public class TLKit {

  /**
   * @return the version string
   */
  public static String Version() {
    // The version comes from the generated BuildConfig constant, not from the engine, so it is
    // available before Init.
    return BuildConfig.CKVersionSDK;
  }

  /**
   * Called from android.app.Application.onCreate()
   *
   * @param context the Android context object
   * @param initListener an optional listener for init or failure
   * @param driverServicesListener An optional listener for driver services
   * @param syncListener a listener for synchronization
   */
  public static void OnApplicationCreate(
      Context context,
      TLKitInitListener initListener,
      TLDeviceCapabilityListener driverServicesListener,
      TLKitSyncListener syncListener) {
    // This forwards to the engine; the init, capability and sync listeners are passed through
    // unchanged.
    EngineManager.OnApplicationCreate(
        context, initListener, driverServicesListener, syncListener);
  }

  /**
   * Initialize the SDK and authenticate with a username and password.
   *
   * @param context the Android context object
   * @param username the username
   * @param cloudArea the cloud arena to run this instance in
   * @param hexEncodedHashedId the Sha256 hash of the username encoded as a hex string
   * @param hexEncodedHashedPwd the Sha256 hash of the password encoded as a hex string
   * @param listener the listener to get notified with the result of authentication
   * @param mode The initial callback monitoring mode
   * @param ni Notification data for the sdk to display when in monitoring mode
   * @param lo Launch options for the sdk
   * @param completionListener a listener that is notified when the init is complete or failed
   */
  public static void Init(
      Context context,
      String username,
      TLCloudArea cloudArea,
      String hexEncodedHashedId,
      String hexEncodedHashedPwd,
      TLAuthenticationListener listener,
      TLMonitoringMode mode,
      TLNotificationInfo ni,
      TLLaunchOptions lo,
      TLCompletionListener completionListener) {
    // Unlike the overload below, both hashes are passed as given, with no format check and no case
    // change.
    EngineManager.Init(
        context,
        ni,
        "TLKit Init with usr/pwd",
        new TLDefaultAuthenticationManager(
            context,
            username,
            cloudArea,
            hexEncodedHashedId,
            hexEncodedHashedPwd,
            listener),
        mode,
        lo,
        completionListener);
  }

  /**
   * Initialize the SDK and authenticate with a username and a hashed id. The password is the
   * Sha256 hash of the hashed id.
   *
   * @param context the Android context object
   * @param username the username
   * @param cloudArea the cloud arena to run this instance in
   * @param hexEncodedHashedId the Sha256 hash of the username encoded as a hex string
   * @param listener the listener to get notified with the result of authentication
   * @param mode The initial callback monitoring mode
   * @param ni Notification data for the sdk to display when in monitoring mode
   * @param lo Launch options for the sdk
   * @param completionListener a listener that is notified when the init is complete or failed
   */
  public static void Init(
      Context context,
      String username,
      TLCloudArea cloudArea,
      String hexEncodedHashedId,
      TLAuthenticationListener listener,
      TLMonitoringMode mode,
      TLNotificationInfo ni,
      TLLaunchOptions lo,
      TLCompletionListener completionListener) {
    // The id is checked before the engine is touched; a bad value never reaches
    // EngineManager.Init. A null completionListener throws here when the check fails.
    if (!TLDigest.ValidSha256(hexEncodedHashedId)) {
      // Failure is reported twice, to the caller's listener with code 1001 and to the engine's
      // init observers, then the method returns.
      completionListener.OnFail(
          1001, "hashed id is wrong length or contains non hex characters");
      EngineManager.onEngineInit(
          TLKitInitResult.State.failure,
          "hashed id is wrong length or contains non hex characters");
      return;
    }
    // The id is uppercased with Locale.US so the result does not depend on the device locale.
    EngineManager.Init(
        context,
        ni,
        "TLKit Init with usr/pwd",
        new TLDefaultAuthenticationManager(
            context,
            username,
            cloudArea,
            hexEncodedHashedId.toUpperCase(Locale.US),
            TLDigest.Sha256(hexEncodedHashedId).toUpperCase(Locale.US),
            listener),
        mode,
        lo,
        completionListener);
  }

  /**
   * Overload for a caller-built authentication manager; no argument is checked here.
   */
  public static void Init(
      Context context,
      TLAuthenticationManager authManager,
      TLMonitoringMode mode,
      TLNotificationInfo ni,
      TLLaunchOptions lo,
      TLCompletionListener completionListener) {
    // All three Init overloads pass the same description string, even when the manager is not
    // username and password based.
    EngineManager.Init(
        context, ni, "TLKit Init with usr/pwd", authManager, mode, lo, completionListener);
  }

  /**
   * Destroy the SDK.
   *
   * @param context the Android context object
   * @param listener a listener to be notified when the engine has been destroyed.
   */
  public static void Destroy(Context context, TLKitDestroyListener listener) {
    EngineManager.Destroy(context, false, listener);
  }

  /**
   * Delete the account associated with the initialization-time authentication manager.
   *
   * @param context the Android context object
   * @param listener a listener to be notified when the account deletion request has been
   *     processed.
   */
  public static void DeleteAccount(Context context, TLCompletionListener listener) {
    EngineManager.DeleteAccount(context, listener);
  }

  /******** Getters ********/

  /**
   * @return if the SDK has been initialized.
   */
  public static boolean IsInitialized() {
    // Initialized means the engine reports it is running.
    return EngineManager.IsRunning();
  }

  /**
   * @return if the SDK is synchronized.
   */
  public static boolean IsSynchronized() {
    return EngineManager.IsSynchronized();
  }

  /**
   * Enables or disables monitoring for trips.
   *
   * @param enabled whether trips are monitored
   */
  public static void MonitorTrips(boolean enabled) {
    EngineManager.MonitorTrips(enabled);
  }

  /**
   * @return if the active engines are currently monitoring for trips to capture.
   */
  public static boolean IsMonitoringTrips() {
    return EngineManager.IsMonitoringTrips();
  }

  /**
   * Sets the Push Token Id for push notifications.
   *
   * @param id the push id.
   * @param completionListener the result of setting the push id
   */
  public static void SetPushToken(String id, TLCompletionListener completionListener) {
    EngineManager.SetPushToken(id, completionListener);
  }

  /**
   * The client configurations are delivered as a list through the query listener.
   */
  public static void QueryClientConfigs(TLQueryListener<ArrayList<TLClientConfig>> listener) {
    EngineManager.QueryClientConfigs(listener);
  }

  /**
   * Check TL Kit update status
   * @param listener callback to invoke with the result. Results contains update status.
   */
  public static void CheckTLKitUpdateStatus(TLQueryListener<TLKitUpdateStatus> listener) {
    EngineManager.CheckTLKitUpdateStatus(listener);
  }

  /**
   * Set the delay wifi upload
   * @param seconds delay in seconds.
   */
  public static void WifiUploadDelay(int seconds) {
    EngineManager.WifiUploadDelay(seconds);
  }

  /**
   * Returns the wifi upload delay.
   * @return the wifi upload delay in seconds
   */
  public static int WifiUploadDelay() {
    return EngineManager.WifiUploadDelay();
  }

  /**
   * Returns the device id.
   * @return  the device id
   */
  public static String DeviceId(Context context) {
    return EngineManager.DeviceId(context);
  }

  /**
   * Returns authentication manager.
   * @return  authentication manager.
   */
  public static TLAuthenticationManager AuthenticationManager() {
    return EngineManager.AuthenticationManager();
  }

  /**
   * Only static methods; no instances.
   */
  private TLKit() {}
}
