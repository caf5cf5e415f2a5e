/*
 * Decides when to let the engine be torn down so the SDK can update itself, based on persisted
 * attempt state from AutoUpdateState. Starting the engine registers one static receiver for
 * battery-change broadcasts. Each broadcast while charging or full runs preUpdateCheck and then
 * autoUpdate, and any other battery state calls ContextService.Restart instead. autoUpdate needs
 * power, network and a STATIONARY activity before it records an attempt and chooses, from the
 * attempt count, to destroy the engine or lock the version. shouldLockRestart runs similar checks
 * without recording anything.
 */
package com.mivaren.internal.update;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivaren.apis.TLActivityManager;
import com.mivaren.apis.objects.TLActivityType;
import com.mivaren.apis.objects.TLKitUpdateStatus;
import com.mivaren.apis.util.TLDiag;
import com.mivaren.internal.ContextService;
import com.mivaren.internal.EngineManager;

public final class AutoUpdateManager {

    private static final String LOG_AREA = "AutoUpdateManager";
    /**
     * Shared by every call; null means no receiver is currently registered.
     */
    private static BroadcastReceiver receiver = null;

    enum ConnectivityStatus {
        eNone,
        eWifi,
        eOther
    }

    public static void onEngineStarted(@NonNull Context context) {
        registerBatteryState(context);
    }

    /**
     * A forced stop returns early and leaves the battery receiver registered.
     */
    public static void onEngineStopped(@NonNull Context context, boolean force) {
        if (force) return;
        unregisterBatteryState(context);
    }

    /**
     * Passes checkFirst as false because preUpdateCheck has just passed.
     */
    private static void launch(@NonNull Context context) {
        if (!preUpdateCheck(context)) return;
        autoUpdate(context, false);
    }

    private static void registerBatteryState(@NonNull Context context) {
        TLDiag.d(LOG_AREA, "registerBatteryState");
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    String action = intent.getAction();
                    if (action == null) return;
                    if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                        // Any battery broadcast while not charging or full leads to a restart of
                        // the context service rather than an update attempt.
                        if (isPowerConnected(context)) {
                            launch(context);
                        } else {
                            ContextService.Restart(context, true, "ACTION_BATTERY_CHANGED:  not charging");
                        }
                    }
                }
            };
            try {
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_BATTERY_CHANGED);
                // Registered on the application context, so the receiver is not tied to the
                // caller's lifetime. Because ACTION_BATTERY_CHANGED is sticky, Android delivers
                // the current battery state right away, so a first check runs at registration.
                context.getApplicationContext().registerReceiver(receiver, filter);
            } catch (Exception e) {
                TLDiag.d(LOG_AREA, "registerBatteryState error: " + e);
            }
        }
    }

    private static void unregisterBatteryState(@NonNull Context context) {
        TLDiag.d(LOG_AREA, "unregisterBatteryState");
        if (receiver != null) {
            try {
                context.getApplicationContext().unregisterReceiver(receiver);
            } catch (Exception e) {
                TLDiag.d(LOG_AREA, "unregisterBatteryState error: " + e);
            }
            // Cleared even when unregistering threw, so the next registerBatteryState creates and
            // registers a new receiver.
            receiver = null;
        }
    }

    /**
     * Checks in order: the app is not foreground or visible, the service is not stopped, an update
     * is available or mandatory, a minimal version is named, and that version is not locked. When
     * no update is pending, the stored attempt state is also cleared.
     */
    private static boolean preUpdateCheck(@NonNull Context context) {
        if (isForeground()) {
            TLDiag.d(LOG_AREA, "preUpdateCheck: Failure -> app in foreground");
            return false;
        }
        if (ContextService.State() == ContextService.State.Stopped) {
            TLDiag.d(LOG_AREA, "preUpdateCheck: Failure -> TLKit already stopped");
            return false;
        }
        TLKitUpdateStatus status = ContextService.GetSdkCurrentStatus(context);
        if (status == null || (!status.UpdateAvailable() && !status.UpdateMandatory())) {
            //no update available
            AutoUpdateState.getInstance(context).removeAttempt();
            return false;
        }
        String version = status.MinimalTLKitVersion();
        if (version == null || version.isEmpty()) {
            TLDiag.d(LOG_AREA, "preUpdateCheck: Failure -> No update version available");
            return false;
        }
        AutoUpdateState updateState = AutoUpdateState.getInstance(context);
        if (updateState.attemptLocked(version)) {
            TLDiag.d(LOG_AREA, "preUpdateCheck: Failure -> attempt locked, will not re-try with this version");
            return false;
        }
        TLDiag.d(LOG_AREA, "preUpdateCheck: Success");
        return true;
    }

    /**
     * Each check here only aborts; once all of them pass, an attempt is recorded and true is
     * returned even if nothing was destroyed.
     */
    private static boolean autoUpdate(@NonNull Context context, boolean checkFirst) {
        if (checkFirst) {
            if (!preUpdateCheck(context)) {
                TLDiag.d(LOG_AREA, "autoUpdate: aborted -> precheck");
                return false;
            }
        }
        if (!isPowerConnected(context)) {
            TLDiag.d(LOG_AREA, "autoUpdate: aborted -> no power source");
            return false;
        }
        ConnectivityStatus connectivityStatus = connectivity(context);
        if (connectivityStatus == ConnectivityStatus.eNone) {
            TLDiag.d(LOG_AREA, "autoUpdate: aborted -> no connectivity");
            return false;
        }
        if (TLActivityManager.CurrentActivityType() != TLActivityType.STATIONARY) {
            TLDiag.d(LOG_AREA, "autoUpdate: aborted -> not stationary: " + TLActivityManager.CurrentActivityType());
            return false;
        }

        TLKitUpdateStatus status = ContextService.GetSdkCurrentStatus(context);
        String version = status.MinimalTLKitVersion();
        AutoUpdateState updateState = AutoUpdateState.getInstance(context);
        updateState.updateAttempt(version);
        // For example, with version V seen for the first time the count is 0 and the engine is
        // destroyed only on Wi-Fi. updateAttempt leaves the count unchanged for 36 hours, so calls
        // in that window repeat case 0. After 36 hours the count becomes 1 and any network is
        // accepted, and 36 hours after that it becomes 2 and V is locked.
        switch (updateState.attemptCount()) {
            case 0:                 //first update attempt
                TLDiag.d(LOG_AREA, "autoUpdate: first attempt");
                if (connectivityStatus == ConnectivityStatus.eWifi) {   //only if wifi
                    TLDiag.d(LOG_AREA, "autoUpdate: first attempt Success (wifi connectivity) -> destroyEngine");
                    destroyEngine(context);   //auto update
                } else {
                    TLDiag.d(LOG_AREA, "autoUpdate: first attempt Failure (no wifi connectivity)");
                }
                break;
            case 1:                 //second update attempt
                TLDiag.d(LOG_AREA, "autoUpdate: second attempt -> destroyEngine");
                destroyEngine(context);   //retry with any network connectivity
                break;
            default:                //third update attempt
                TLDiag.d(LOG_AREA, "autoUpdate: third attempt -> lock attempt for this version");
                updateState.lockAttempt();
                break;
        }
        return true;
    }

    private static void destroyEngine(@NonNull Context context) {
        TLDiag.d(LOG_AREA, "destroyEngine: will try auto update");
        // Passes an empty completion callback.
        EngineManager.Destroy(context, true, () -> {

        });
    }

    @NonNull
    private static ConnectivityStatus connectivity(@NonNull Context context) {
        return connectivity23(context);
    }

    @NonNull
    private static ConnectivityStatus connectivityPre23(@NonNull Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network[] networks = cm.getAllNetworks();

            for (Network nw : networks) {
                NetworkCapabilities nc = cm.getNetworkCapabilities(nw);
                if (nc == null || !nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    continue;
                }
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return ConnectivityStatus.eWifi;
                } else {
                    return ConnectivityStatus.eOther;
                }
            }
        }

        return ConnectivityStatus.eNone;
    }

    private static ConnectivityStatus connectivity23(@NonNull Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            Network network = cm.getActiveNetwork();

            if (network != null) {
                NetworkCapabilities nc = cm.getNetworkCapabilities(network);
                if (nc == null) {
                    return ConnectivityStatus.eNone;
                }
                // An active network without internet capability counts as eNone, so it
                // fails the no-connectivity checks.
                if (!nc.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    return ConnectivityStatus.eNone;
                }
                if (!nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return ConnectivityStatus.eOther;
                } else {
                    return ConnectivityStatus.eWifi;
                }
            }
            return ConnectivityStatus.eNone;
        }
        return ConnectivityStatus.eNone;
    }

    /**
     * True only within 36 hours of a recorded, unlocked attempt for a pending update, while
     * charging or full and online. A fresh or cleared state has timestamp 0 and counts as expired.
     * lockAttempt also zeroes the timestamp, so a locked version returns false at the expiry
     * check.
     */
    public static boolean shouldLockRestart(@NonNull Context context, boolean skipUpdate, @Nullable String reason) {
        AutoUpdateState updateState = AutoUpdateState.getInstance(context);
        if (skipUpdate) {
            return false;
        }
        if (updateState.attemptExpired()) {
            TLDiag.d(LOG_AREA, "shouldLockRestart: NO -> attempt expired");
            return false;
        }
        TLKitUpdateStatus status = ContextService.GetSdkCurrentStatus(context);
        if (status == null || (!status.UpdateAvailable() && !status.UpdateMandatory())) {
            //no update available
            AutoUpdateState.getInstance(context).removeAttempt();
            return false;
        }
        String version = status.MinimalTLKitVersion();
        if (version == null || version.isEmpty()) {
            TLDiag.d(LOG_AREA, "shouldLockRestart: NO -> No update version available");
            return false;
        }
        if (updateState.attemptLocked(version)) {
            //update max attempts reached, for this version
            TLDiag.d(LOG_AREA, "shouldLockRestart: NO -> attempt locked, will not re-try with this version");
            return false;
        }
        if (!isPowerConnected(context)) {
            TLDiag.d(LOG_AREA, "shouldLockRestart: NO -> no power source");
            return false;
        }
        ConnectivityStatus connectivityStatus = connectivity(context);
        if (connectivityStatus == ConnectivityStatus.eNone) {
            TLDiag.d(LOG_AREA, "shouldLockRestart: NO -> no connectivity");
            return false;
        }
        TLDiag.d(LOG_AREA, "shouldLockRestart: YES");
        return true;
    }

    /**
     * getMyMemoryState fills in the importance of the calling process; both foreground and visible
     * count as foreground.
     */
    private static boolean isForeground() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(appProcessInfo);
        return (appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE);
    }

    /**
     * Passing a null receiver reads the current sticky battery intent without registering
     * anything. The variable holds EXTRA_STATUS, not the plug type, so only charging or full
     * counts; a missing intent leaves -1 and gives false.
     */
    private static boolean isPowerConnected(@NonNull Context context) {
        Intent status = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int plugged = -1;
        if (status != null) {
            plugged = status.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        }
        return (plugged == BatteryManager.BATTERY_STATUS_CHARGING || plugged == BatteryManager.BATTERY_STATUS_FULL);
    }
}
