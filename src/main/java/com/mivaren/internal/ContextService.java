/*
 * Runs a tracking engine either inside an Android foreground service (monitored) or directly in
 * the host process (unmonitored), through one static state machine guarded by stateLock. Start
 * picks a path; each path queues the caller's listener in startListeners, moves the state to
 * SvcCreating and either starts the service or goes straight to the engine. The monitored path
 * continues in onCreate, createIfNeeded and onStartCommand. Both paths end in StartEngineManager,
 * or in WaitForAuthManager when no auth manager is set, and the engine's completion callback
 * resolves every queued start listener at once. Stop logs out, then stops the engine directly or
 * stops the service, whose onDestroy finishes the shutdown and resolves stopListeners. Restart,
 * triggered by activity resumes and screen broadcasts, starts again from the user id and mode kept
 * in shared preferences, and onDestroy schedules a restart when a monitored service dies without a
 * stop request.
 */
package com.mivaren.internal;

import android.app.Activity;
import android.app.Application;
import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.mivaren.apis.TLKit;
import com.mivaren.apis.listeners.TLCompletionListener;
import com.mivaren.apis.listeners.TLKitDestroyListener;
import com.mivaren.apis.listeners.TLQueryListener;
import com.mivaren.apis.objects.TLKitInitResult;
import com.mivaren.apis.objects.TLKitUpdateStatus;
import com.mivaren.apis.objects.TLMonitoringMode;
import com.mivaren.apis.objects.TLNotificationInfo;
import com.mivaren.apis.util.TLDiag;
import com.mivaren.internal.listeners.CompletionListeners;
import com.mivaren.internal.listeners.DestroyListeners;
import com.mivaren.internal.listeners.LogoutListener;
import com.mivaren.internal.motion.ActivityRecognitionService;
import com.mivaren.internal.rescue.RestartWorker;
import com.mivaren.internal.rescue.UncaughtExceptionHndlr;
import com.mivaren.internal.update.AutoUpdateManager;

import java.lang.ref.WeakReference;

/**
 * Context Service
 *
 * Foreground service that uses the EngineManager to manage the engine's lifetime
 */
public final class ContextService extends Service {

    /**
     * Tag passed to every TLDiag call in this class.
     */
    private static final String LOG_AREA = "ContextService";

    // Notification ids
    private static final int NOTIF_ID = 436791;

    /**
     * 10 * 1000 = 10,000 ms, used both as the wake lock timeout and as the delay before a start
     * still waiting for an auth manager is failed.
     */
    private static final long AUTH_TIME_OUT = 10 * 1000;

    /**
     * Usual monitored path: Stopped, SvcCreating, SvcStarting, EngStarting, Running. The
     * unmonitored path goes from SvcCreating straight to EngStarting. Either path enters
     * InitRequired instead of EngStarting when no auth manager is set. Stop moves any state to
     * Stopping and then Stopped.
     */
    public enum State {
        Stopped,       //!< Fully Stopped (neither Service nor Mgr)
        SvcCreating,   //!< Service Starting, not finished creating, waiting for ContextService.onCreate()
        SvcStarting,   //!< Service Starting, onCreate() has finished, and waiting for ContextService.onStartCommand()
        InitRequired,  //!< Service started, waiting for an auth manager
        EngStarting,   //!< Engine starting.
        Running,       //!< Manager is up, running
        Stopping       //!< Service and Manager stopping.
    }

    // Engine state machine
    private static State state = State.Stopped;

    // Mutex protecting internal state machine, connects, and disconnects
    private static final Object stateLock = new Object();

    /**
     * Holds every caller waiting on a start; a start's outcome calls all of them together and then
     * clears the set, so a caller arriving mid-start is answered by that same start.
     */
    private static final CompletionListeners startListeners = new CompletionListeners();
    /**
     * Holds every caller waiting on a stop; resolved by onDestroy on the monitored path, or inside
     * Stop's logout callback on the unmonitored path.
     */
    private static final DestroyListeners stopListeners = new DestroyListeners();

    /**
     * Also used as the Intent extra key carrying the user id to onStartCommand. Restart reads it
     * back, and StartEngineManager writes it only after a successful start.
     */
    private static String PREF_USER_ID = "TLUserIdKey";
    /**
     * True after a monitored start and false after an unmonitored one; Restart uses it to pick the
     * mode and onDestroy uses it to decide whether to schedule a restart.
     */
    private static String PREF_MONITORING = "TLMonitoring";
    private static String PREF_SDK_UPDATE_STATUS_V1_KEY = "SDK_UPDATE_STATUS_V1_KEY";
    /**
     * Stores the serialized TLNotificationInfo, so the notification can be rebuilt after the
     * service or the process is created again.
     */
    private static String PREF_NOTIFICATION = "TLNotifications";
    /**
     * 6 * 3600 * 1000 = 21,600,000 ms, which is six hours between update status queries.
     */
    private static final long SdkUpdateStatusInterval = 6*3600*1000;
    /**
     * Zero makes the first check run right away, because the current time minus zero always
     * exceeds the interval.
     */
    private static long lastSdkUpdateStatus = 0;
    /**
     * The notification info most recently posted; comparing with equals prevents posting an
     * identical notification again.
     */
    private static TLNotificationInfo displayedNotificationInfo;

    /**
     * Set by createIfNeeded and cleared by unregisterAppCallbacks, so a non-null value means the
     * callbacks and the receiver are currently registered.
     */
    private static WeakReference<Application> wApplication = new WeakReference<>(null);
    /**
     * Lets the static startForegroundNotification reach the live service instance without keeping
     * it from being collected.
     */
    private static WeakReference<ContextService> wContextService = new WeakReference<>(null);

    /**
     * Only onActivityResumed acts. It passes uiRestart true so AutoUpdateManager can treat
     * UI-driven restarts differently from broadcast-driven ones.
     */
    private static final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
            new Application.ActivityLifecycleCallbacks() {
                // Rest of the callback methods are not used
                @Override public void onActivityCreated(Activity activity, Bundle bundle) {}
                @Override public void onActivityDestroyed(Activity activity) {}
                @Override public void onActivityPaused(Activity activity) {}
                @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle){}
                @Override public void onActivityStarted(Activity activity) {}
                @Override public void onActivityStopped(Activity activity) {}
                @Override public void onActivityResumed(Activity activity) {
                    TLDiag.d(LOG_AREA, "Attempting restart based on onActivityResumed");
                    // The application context is used so the restart path holds no reference to
                    // the activity.
                    Restart(activity.getApplicationContext(), true, "Host app called onActivityResumed");
                }
            };

    /**
     * Screen on and off broadcasts (see screenFilter) trigger Restart with uiRestart false.
     * Registered in createIfNeeded and unregistered by a monitored Stop or by onDestroy.
     */
    private static final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            TLDiag.d(LOG_AREA, "Attempting restart based on screen on / off");
            // The broadcast context is enough, because Restart only reads preferences and calls
            // the static start methods.
            Restart(context, false, "Screen On / Off");
        }
    };

    /**
     * Restarts the engine with the stored user and monitoring mode. If an update attempt
     * is still occurring, the restart is skipped.
     *
     * @param context Application context
     * @param uiRestart (bool) Is the Restart request based on an Activity lifecycle?
     *                         if this is broadcast receiver, set to false.
     * @param reason Reason of the restart, used for logging
     */
    public static void Restart(Context context, boolean uiRestart, String reason)
    {
        // If the user id is missing (never started successfully, or removed by a Stop without
        // keepUser), the restart does nothing.
        final String userId = prefs(context).getString(PREF_USER_ID, null);
        final boolean monitoring = prefs(context).getBoolean(PREF_MONITORING, false);
        if (userId == null) {
            TLDiag.w(LOG_AREA, "Can't restart for " + reason + ", user is null");
            return;
        }
        // Checked after the user check, so a restart with no stored user returns before
        // AutoUpdateManager is consulted.
        if (AutoUpdateManager.shouldLockRestart(context, uiRestart, reason))
        {
            TLDiag.d(LOG_AREA, "Do not restart: an update attempt is still occurring");
            return;
        }

        // Ignore result, this is best effort
        final TLCompletionListener compListener = new TLCompletionListener() { public void OnSuccess() { } public void OnFail(int statusCode, String info) { } };

        // The monitored restart passes null notification info, so setNotificationInfo returns
        // early and the stored notification stays as it was.
        if (monitoring)
        {
            StartMonitored(context, null, userId, reason, compListener);
        } else { // Unmonitored
            StartUnmonitored(context, userId, reason, compListener);
        }
    }

    /**
     * Any monitoring mode other than UNMONITORED takes the monitored path, and the foreground
     * service is started there.
     */
    public static void Start(
            final Context context,
            final TLNotificationInfo notificationInfo,
            final String userId,
            final String reason,
            final TLMonitoringMode monitoringMode,
            final TLCompletionListener listener)
    {
        if (monitoringMode == TLMonitoringMode.UNMONITORED)
        {
            StartUnmonitored(
                    context,
                    userId,
                    reason,
                    listener);
        }
        else
        {
            StartMonitored(
                    context,
                    notificationInfo,
                    userId,
                    reason,
                    listener);
        }
    }

    /**
     * Runs the engine in-process without starting this service. Stopping fails at once, and
     * Running succeeds at once without queuing. A start already in progress only queues the
     * listener; Stopped and InitRequired go on to start the engine.
     */
    private static void StartUnmonitored(final Context context,
                                         final String userId,
                                         final String reason,
                                         final TLCompletionListener listener)
    {
        synchronized (stateLock)
        {
            if (state == State.Stopping)
            {
                final String errorMessage = "Failed to start engine, stopping";
                TLDiag.i(LOG_AREA, errorMessage);
                // Listener callbacks run while stateLock is held, so a listener that calls back
                // into this class on the same thread re-enters the lock without blocking.
                listener.OnFail(0, errorMessage);
                // Report the failed init
                EngineManager.onEngineInit(TLKitInitResult.State.failure, errorMessage);
                return;
            } else if (state == State.Running) {
                // already running, call success immediately
                listener.OnSuccess();
                return;
            }

            UncaughtExceptionHndlr.Set(context);
            TLDiag.i(LOG_AREA, "StartUnmonitored ->  userId: " + userId + ", state: " + state + ", reason: " + reason);

            // Listener stuff
            startListeners.Add(listener);

            // The listener was already added above, so it is answered when the start in progress
            // finishes.
            if (state == State.SvcCreating || state == State.SvcStarting || state == State.EngStarting) {
                TLDiag.i(LOG_AREA, "Already in state '" + state + "' returning ");
                return;
            }
            // SvcCreating is set even though no service is created here; it marks a start in
            // progress until WaitForAuthManager or StartEngineManager moves the state on.
            TransitionToState(State.SvcCreating, "StartUnmonitored cmd");
            if (!EngineManager.HasAuthManager()) {
                WaitForAuthManager(context);
            } else {
                final SharedPreferences prefs = prefs(context);
                final boolean monitoringPreviousState = prefs.getBoolean(PREF_MONITORING, false);
                // After the stored flag becomes false, any onDestroy of the stopped service reads
                // it as not monitored and cancels a restart rather than scheduling one.
                if (monitoringPreviousState) {
                    // Stop the previous monitored ContextService instance before an unmonitored start
                    context.stopService(GetIntent(context));
                }
                prefs.edit().putBoolean(PREF_MONITORING, false).apply();

                // With monitored false, success skips the notification and the helper starts, and
                // failure returns the state to Stopped directly, because no service exists to
                // finish the shutdown.
                StartEngineManager(context, userId, false);
            }
        }
    }

    /**
     * Same gating as StartUnmonitored, but the engine is reached through the foreground service.
     * CheckForErrors runs before the lock, and any nonzero code fails the call with that code.
     */
    private static void StartMonitored(final Context context,
                                       final TLNotificationInfo notificationInfo,
                                       final String userId,
                                       final String reason,
                                       final TLCompletionListener listener)
    {
        final int errCode = EngineManager.CheckForErrors(context, userId);
        if (errCode != 0)
        {
            final String errorMessage = "Failed to start engine, error: " + errCode;
            TLDiag.i(LOG_AREA, errorMessage);
            listener.OnFail(errCode, errorMessage);
            // Report the failed init
            EngineManager.onEngineInit(TLKitInitResult.State.failure, errorMessage);
            return;
        }

        synchronized (stateLock)
        {
            if (state == State.Stopping)
            {
                final String errorMessage = "Failed to start engine, stopping";
                TLDiag.i(LOG_AREA, errorMessage);
                listener.OnFail(0, errorMessage);
                // Report the failed init
                EngineManager.onEngineInit(TLKitInitResult.State.failure, errorMessage);
                return;
            }
            // The notification info is applied before the Running check, so a caller that is
            // already running can still change the displayed notification.
            setNotificationInfo(context, notificationInfo);
            // Already running: it refreshes the capability check and the throttled update status
            // query, then succeeds without queuing the listener.
            if (state == State.Running) {
                // already running, call success immediately
                EngineManager.CheckDeviceCapability();
                CheckSdkUpdateStatus(context);
                listener.OnSuccess();
                return;
            }
            TLDiag.i(LOG_AREA, "StartMonitored ->  userId: " + userId + ", state: " + state + ", reason: " + reason);

            // Listener stuff
            startListeners.Add(listener);

            if (state == State.SvcCreating || state == State.SvcStarting || state == State.EngStarting) {
                TLDiag.i(LOG_AREA, "Already in state '" + state + "' returning ");
                return;
            }
            final SharedPreferences prefs = prefs(context);
            final boolean monitoringPreviousState = prefs.getBoolean(PREF_MONITORING, false);
            // Covers a service that is already up and waiting for auth. If an auth manager is
            // present now, the engine starts here in monitored mode; otherwise the queued listener
            // waits for the pending WaitForAuthManager timeout.
            if (state == State.InitRequired && monitoringPreviousState)
            {
                if (EngineManager.HasAuthManager()) {
                    StartEngineManager(context, userId, true);
                }
                return;
            }

            // SvcCreating must be set before the service starts, because createIfNeeded only
            // registers callbacks and posts the notification from that state. Saving monitoring as
            // true lets onDestroy treat a later kill as unintentional.
            TransitionToState(State.SvcCreating, "StartMonitored cmd");
            prefs.edit().putBoolean(PREF_MONITORING, true).apply();
            final Intent svcIntent = GetIntent(context);
            // onStartCommand reads the user id from this extra and falls back to preferences when
            // the intent has no extra.
            svcIntent.putExtra(PREF_USER_ID, userId);

            TLDiag.d(LOG_AREA, "startForegroundService");
            // ForegroundServiceStartNotAllowedException was introduced in API level 31, so it is
            // caught only from that level on.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
              ContextCompat.startForegroundService(context, svcIntent);
            } else {
                try {
                    ContextCompat.startForegroundService(context, svcIntent);
                }
                catch (ForegroundServiceStartNotAllowedException fssnae) {
                    PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    boolean ignoringBatteryOptimization = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
                    TLDiag.w(LOG_AREA, "startForegroundService exception (battery optimization: " + !ignoringBatteryOptimization + ")");
                    // The exception is rethrown only when the app is exempt from battery
                    // optimization; otherwise the queued starts fail and the state returns to Stopped.
                    if (ignoringBatteryOptimization) {
                        throw fssnae;
                    }
                    // The state is reset before the listeners run, so a listener that calls Start
                    // again under the re-entered lock sees Stopped instead of SvcCreating.
                    TransitionToState(State.Stopped, "startForegroundService not allowed");
                    startListeners.OnFail(0, "StartFailed, foreground service not allowed");
                    startListeners.Clear();
                    EngineManager.onEngineInit(TLKitInitResult.State.failure, "Foreground service start not allowed");
                }
            }
        }
    }

    /**
     * Stop in Stopped answers at once. Any other state queues the listener, and a stop already in
     * progress simply waits. Otherwise it moves to Stopping and logs out, and the rest of the
     * shutdown runs on the main looper after logout.
     */
    static void Stop(
            final Context context,
            final boolean keepUser,
            final TLMonitoringMode monitoringMode,
            final TLKitDestroyListener listener
    )
    {
        synchronized (stateLock)
        {
            if (state == State.Stopped) {
                listener.OnDestroyed();
                return;
            } else {
                stopListeners.Add(listener);
            }
            if (state == State.Stopping) {
                return;
            }
            TransitionToState(State.Stopping, "Destroy cmd");
            final PowerManager.WakeLock wakeLock = getWakeLock(context);
            // 60 * 1000 = 60,000 ms timeout, so the shared partial wake lock is released on its
            // own even if logout never calls back.
            wakeLock.acquire(60*1000);
            EngineManager.LoggedOut(new LogoutListener() {
                @Override
                public void onLoggedOut() {
                    EngineManager.getMainLooperHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Without keepUser, the stored user, mode and notification are
                            // removed, so a later Restart finds no user and returns. The update
                            // status cache is also reset.
                            if (!keepUser) {
                                prefs(context).edit().remove(PREF_USER_ID).apply();
                                prefs(context).edit().remove(PREF_MONITORING).apply();
                                prefs(context).edit().remove(PREF_NOTIFICATION).apply();
                                displayedNotificationInfo = null;
                                resetSdkUpdateStatus(context);
                            }
                            if (monitoringMode == TLMonitoringMode.UNMONITORED) {
                                // This runs later on the main looper, outside the outer
                                // synchronized block, so the lock is taken again before the engine
                                // is stopped and the listeners are resolved.
                                synchronized (stateLock) {
                                    EngineManager.Stop();
                                    TransitionToState(State.Stopped, "svc OnDestroy");
                                    stopListeners.OnDestroyed();
                                    stopListeners.Clear();
                                }
                            } else {
                                // On the monitored path the engine is not stopped here:
                                // stopService leads to onDestroy, which stops the engine, sees
                                // Stopping, cancels any restart and resolves stopListeners.
                                AutoUpdateManager.onEngineStopped(context, keepUser);
                                RestartWorker.onEngineStopped(context, keepUser);
                                ActivityRecognitionService.onEngineStopped(context, keepUser);
                                unregisterAppCallbacks();
                                final Intent svcIntent = GetIntent(context);
                                context.stopService(svcIntent);
                            }
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        TLDiag.w(LOG_AREA, "Low memory warning");
    }

    @Override
    public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only logs. UI_HIDDEN is logged at debug level and the other known levels at warning
        // level; unknown levels are ignored.
        switch (level) {
            case TRIM_MEMORY_UI_HIDDEN:
                TLDiag.d(LOG_AREA, "TRIM_MEMORY_UI_HIDDEN");
                break;
            case TRIM_MEMORY_RUNNING_LOW:
                TLDiag.w(LOG_AREA, "TRIM_MEMORY_RUNNING_LOW");
                break;
            case TRIM_MEMORY_RUNNING_MODERATE:
                TLDiag.w(LOG_AREA, "TRIM_MEMORY_RUNNING_MODERATE");
                break;
            case TRIM_MEMORY_RUNNING_CRITICAL:
                TLDiag.w(LOG_AREA, "TRIM_MEMORY_RUNNING_CRITICAL");
                break;
            case TRIM_MEMORY_COMPLETE:
                TLDiag.w(LOG_AREA, "TRIM_MEMORY_COMPLETE");
                break;
            case TRIM_MEMORY_BACKGROUND:
                TLDiag.w(LOG_AREA, "TRIM_MEMORY_BACKGROUND");
                break;
            case TRIM_MEMORY_MODERATE:
                TLDiag.w(LOG_AREA, "TRIM_MEMORY_MODERATE");
                break;
            default:
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only, so it cannot be bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        TLDiag.i(LOG_AREA, "onCreate");

        createIfNeeded();
    }

    /**
     * Called from both onCreate and onStartCommand. When it runs from SvcCreating it leaves the
     * state at SvcStarting, so a second call does nothing and the registrations happen once per
     * creation.
     */
    private void createIfNeeded()
    {
        synchronized (stateLock) {
            // Stopped here means the service was created without a start request in this process,
            // for example when the system re-creates it and the static state has begun at Stopped,
            // so it is moved into SvcCreating first.
            if (state == State.Stopped) {
                TransitionToState(State.SvcCreating, "OS restart");
            }
            // Note: NOT an 'if/else if', since OS restart creates again
            if (state == State.SvcCreating) {
                UncaughtExceptionHndlr.Set(this);

                final Application application = getApplication();
                wApplication = new WeakReference<>(application);
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                application.registerReceiver(screenReceiver, screenFilter());

                // Must be set before startForegroundNotification, which finds the service only
                // through this reference.
                wContextService = new WeakReference<>(this);
                startForegroundNotification();

                TransitionToState(State.SvcStarting, "scv created");
            }
        }
    }

    /**
     * Undoes createIfNeeded's registrations. The application is null when the service was never
     * created in this process, was already unregistered, or the application was collected.
     */
    private static void unregisterAppCallbacks()
    {
        final Application application = wApplication.get();
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            application.unregisterReceiver(screenReceiver);
            wApplication.clear();
        }
    }

    /**
     * Does nothing if the service is not alive or no valid notification is configured. A failure
     * from startForeground is logged and swallowed, so callers never see it.
     */
    public static void startForegroundNotification() {
        final ContextService contextService = wContextService.get();
        if (contextService == null) {
            TLDiag.d(LOG_AREA, "Exception starting the Foreground service: contextService is null");
            return;
        }

        Notification notification = getNotification(contextService);
        if (notification != null) {
            TLDiag.d(LOG_AREA, "startForeground");
            try {
                contextService.startForeground(NOTIF_ID, notification);
            } catch (Exception e) {
                TLDiag.d(LOG_AREA, "Exception starting the Foreground service: " + e);
            }
        }
    }

    /**
     * START_REDELIVER_INTENT lets the system redeliver the intent that carries the user id if the
     * process dies. A missing user id moves the state to Stopping and stops the service without
     * that redelivery.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        super.onStartCommand(intent, flags, startId);

        TLDiag.i(LOG_AREA, "Received start command in state " + state + " with intent " + intent + " flags " + flags + " startId " + startId);

        final String userId = GetIntentData(intent, PREF_USER_ID);
        if (userId == null) {
            TLDiag.e(LOG_AREA, "Can't start engine, no valid user id");

            // Stopping makes the following onDestroy take the intentional branch and cancel rather
            // than schedule a restart.
            TransitionToState(State.Stopping, "start failed, no valid user id");

            startListeners.OnFail(0, "StartFailed, no valid user id");
            startListeners.Clear();

            // Report the failed init
            EngineManager.onEngineInit(TLKitInitResult.State.failure, "Can't start engine, no valid user id");

            stopSelf();

            return Service.START_NOT_STICKY;
        }

        // Ensures that a command arriving for a service re-created by the system still reaches
        // SvcStarting before the check below.
        createIfNeeded();

        synchronized (stateLock)
        {
            // Any other state, such as EngStarting or Running from an earlier command, means the
            // engine is already being handled, so the intent is ignored.
            if (state != State.SvcStarting) {
                TLDiag.i(LOG_AREA, "In state '" + state + "' ignoring intent");
                return START_REDELIVER_INTENT;
            }

            if (EngineManager.HasAuthManager())
            {
                // An auth manager may already be set when the service is re-created by the system.
                TLDiag.d(LOG_AREA, "onStartCommand TLKit Manager has an AuthManager");
                StartEngineManager(this, userId, true);
            }
            else
            {
                TLDiag.d(LOG_AREA, "onStartCommand TLKit Manager has no AuthManager");
                // The application context is used because the delayed runnable holds on to it for
                // ten seconds and then calls stopService with it.
                WaitForAuthManager(getApplicationContext());
            }
            return START_REDELIVER_INTENT;
        }
    }

    /**
     * Callers hold stateLock. It moves the state to InitRequired, keeps the CPU awake for up to
     * AUTH_TIME_OUT, and tells the host that authentication is required. If the state is still
     * InitRequired after ten seconds, every queued start fails.
     */
    private static void WaitForAuthManager(final Context context)
    {
        TransitionToState(State.InitRequired, "Init required");
        // Keep the CPU awake while waiting for the auth manager
        final PowerManager.WakeLock wakeLock = getWakeLock(context);
        wakeLock.acquire(AUTH_TIME_OUT);
        EngineManager.getMainLooperHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                synchronized (stateLock)
                {
                    // A start or stop that happened in the meantime changed the state, so the
                    // timer then does nothing.
                    if (state == State.InitRequired) {
                        TransitionToState(State.Stopping, "start failed, InitRequired");

                        startListeners.OnFail(0, "StartFailed, InitRequired");
                        startListeners.Clear();

                        // Report the failed init
                        EngineManager.onEngineInit(TLKitInitResult.State.failure, "No AuthManager provided");

                        context.stopService(GetIntent(context));
                    }
                }
            }
        }, AUTH_TIME_OUT);

        EngineManager.onEngineInit(TLKitInitResult.State.require_authentication , "Please call Init(...)");
    }

    /**
     * Moves the state to EngStarting and hands the start to EngineManager. Both callbacks take
     * stateLock, because they can run after the caller has released it.
     */
    private static void StartEngineManager(final Context context, final String user, final boolean monitored)
    {
        TransitionToState(State.EngStarting, "svc start");

        EngineManager.InternalStart(context, user, new TLCompletionListener() {
            @Override
            public void OnSuccess() {
                synchronized (stateLock) {
                    TransitionToState(State.Running, "InternalStart success");
                    // The user id is saved only on success, so Restart always uses the last user
                    // whose start succeeded.
                    prefs(context).edit().putString(PREF_USER_ID, user).apply();
                    if (monitored) {
                        final TLNotificationInfo notificationInfo = getNotificationInfo(context);
                        // The notification is posted again only when the stored info differs from
                        // the one last shown. displayedNotificationInfo changes only after notify
                        // was actually called.
                        if (notificationInfo != null && !notificationInfo.equals(displayedNotificationInfo)) {
                            final NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                            final Notification notification = getNotification(context);
                            if (notificationManager != null && notification != null) {
                                notificationManager.notify(NOTIF_ID, notification);
                                displayedNotificationInfo = notificationInfo;
                            }
                        }
                        AutoUpdateManager.onEngineStarted(context);
                        RestartWorker.onEngineStarted(context);
                        ActivityRecognitionService.onEngineStarted(context);
                    }
                    // Queued callers are answered before the host's onEngineInit success report.
                    startListeners.OnSuccess();
                    startListeners.Clear();

                    EngineManager.onEngineInit(TLKitInitResult.State.success, "");
                }
            }

            @Override
            public void OnFail(int statusCode, String info) {
                final String errorMessage = "Failed to start engine with status " + statusCode + ": " + info;
                TLDiag.e(LOG_AREA, errorMessage);

                synchronized (stateLock) {
                    TransitionToState(State.Stopping, "start failed, InternalStart");

                    startListeners.OnFail(statusCode, "StartFailed, InternalStart");
                    startListeners.Clear();

                    EngineManager.onEngineInit(TLKitInitResult.State.failure, errorMessage);

                    // A monitored failure stops the service, whose onDestroy then sees Stopping
                    // and cancels any restart. The unmonitored path has no service, so the state
                    // returns to Stopped here.
                    if (monitored) {
                        context.stopService(GetIntent(context));
                    } else {
                        TransitionToState(State.Stopped, "start failed, InternalStart");
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // The whole teardown, including super.onDestroy, runs under stateLock, so no start can
        // interleave with the transition to Stopped.
        synchronized (stateLock) {
            TLDiag.i(LOG_AREA, "In onDestroy with state " + state);
            EngineManager.Stop();

            // Registered again by createIfNeeded when the service is created next time.
            unregisterAppCallbacks();

            // If monitoring is on and no stop was requested, the service was killed:
            // schedule a restart.
            final SharedPreferences prefs = prefs(this);
            final boolean wasMonitored = prefs.getBoolean(PREF_MONITORING, false);
            // Example: the system kills the service while Running with monitoring true, so it
            // schedules a restart in 10,000 ms. After Stop, the state is Stopping and the restart
            // is cancelled.
            if (state != State.Stopping && wasMonitored) {
                TLDiag.i(LOG_AREA, "Unintentional shutdown");
                RestartWorker.scheduleRestart(this, 10 * 1000L);
            } else {
                TLDiag.i(LOG_AREA, "Intentional shutdown");
                RestartWorker.cancelRestart(this);
            }
            TransitionToState(State.Stopped, "svc OnDestroy");
            stopListeners.OnDestroyed();
            stopListeners.Clear();

            super.onDestroy();
        }
    }

    private String GetIntentData(Intent intent, String key)
    {
        // The stored preference is used when the intent is null or lacks the key, so a command
        // without the extra still runs for the last saved user.
        if (intent == null || !intent.hasExtra(key)) {
            return prefs(this).getString(key, null);
        }

        return intent.getStringExtra(key);
    }

    /**
     * The lock is re-entrant, so callers already holding it can call this; the context parameter
     * is only a log label, not an Android Context.
     */
    private static void TransitionToState(State newState, String context)
    {
        synchronized (stateLock)
        {
            final State oldState = ContextService.state;
            ContextService.state = newState;
            TLDiag.i(LOG_AREA, "State transition from " + oldState + " to " + newState + ": " + context);
        }
    }

    private static Intent GetIntent(Context context)
    {
        // An explicit intent for this class, used both to start and to stop the service.
        final Intent serviceIntent = new Intent(context, ContextService.class);
        return serviceIntent;
    }

    /**
     * Returns a snapshot that can change as soon as the lock is released.
     */
    public static State State()
    {
        synchronized (stateLock) {
            return ContextService.state;
        }
    }

    /**
     * Null, or info equal to what is already shown, changes nothing, not even the stored value.
     * New info is always stored, but is posted at once only while the state is SvcStarting,
     * InitRequired, EngStarting or Running. Otherwise it is posted later by
     * startForegroundNotification or by a successful monitored start.
     */
    private static void setNotificationInfo(Context context, TLNotificationInfo notificationInfo) {
        if (notificationInfo == null || notificationInfo.equals(displayedNotificationInfo)) {
            return;
        }
        prefs(context).edit().putString(PREF_NOTIFICATION, notificationInfo.serialize()).apply();
        synchronized (stateLock) {
            if (state == State.SvcStarting || state == State.InitRequired || state == State.EngStarting || state == State.Running) {
                final NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
                final Notification notification = getNotification(context);
                if (notificationManager != null && notification != null) {
                    notificationManager.notify(NOTIF_ID, notification);
                    displayedNotificationInfo = notificationInfo;
                }
            }
        }
    }

    private static TLNotificationInfo getNotificationInfo(Context context) {
        final String serializedNotification = prefs(context).getString(PREF_NOTIFICATION, null);
        // A missing or empty stored value means no notification is configured.
        if (serializedNotification == null || serializedNotification.isEmpty()) {
            return null;
        }
        return TLNotificationInfo.deserialize(serializedNotification);
    }

    /**
     * Returns null when no info or no channel id is configured, and callers then skip posting. The
     * icon is checked by loading its drawable, and if that throws, a bare notification with only
     * the channel id is built.
     */
    private static Notification getNotification(Context context) {
        TLNotificationInfo notifConfig = getNotificationInfo(context);
        if (notifConfig == null) {
            return null;
        }
        final String channelId = notifConfig.getChannelId();
        if (channelId == null || channelId.isEmpty()) {
            return null;
        }

        final int iconId = notifConfig.getSmallIconResId();
        boolean isSmallIconValid = false;
        try {
            // Call the drawable retriever and if no exceptions throw, set isSmallIconValid to true
            ContextCompat.getDrawable(context, iconId);
            isSmallIconValid = true;
        } catch (Exception e) {
            // Ignore
        }
        if (isSmallIconValid) {
            return new NotificationCompat.Builder(context, channelId)
                    .setContentTitle(notifConfig.getTitle())
                    .setContentText(notifConfig.getText())
                    .setSmallIcon(iconId)
                    .setOnlyAlertOnce(true)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setVisibility(Notification.VISIBILITY_SECRET)
                    .build();
        } else {
            return new NotificationCompat.Builder(context, channelId).build();
        }
    }

    /**
     * Returns null when no status has been stored, or after it was removed by a reset or by a null
     * SetSdkUpdateStatus.
     */
    public static TLKitUpdateStatus GetSdkCurrentStatus(Context context)
    {
        final String statusStr = prefs(context).getString(PREF_SDK_UPDATE_STATUS_V1_KEY, null);
        TLKitUpdateStatus kitUpdateStatus = null;
        if (statusStr != null && !statusStr.isEmpty()) {
            kitUpdateStatus = new TLKitUpdateStatus(statusStr);
        }
        return kitUpdateStatus;
    }

    private static void SetSdkUpdateStatus(Context context, TLKitUpdateStatus status)
    {
        // A null status removes the key, so GetSdkCurrentStatus then returns null.
        if (status == null) {
            prefs(context).edit().remove(PREF_SDK_UPDATE_STATUS_V1_KEY).apply();
        } else {
            prefs(context).edit().putString(PREF_SDK_UPDATE_STATUS_V1_KEY, status.ToJsonStr()).apply();
        }
    }

    private static void CheckSdkUpdateStatus(Context context)
    {
        // Example: last success at time T, call at T plus five hours: 18,000,000 ms is less than
        // 21,600,000 ms, so it is skipped. The timestamp moves only on a non-null result, so a
        // failed query is retried on the next call.
        if (System.currentTimeMillis() - lastSdkUpdateStatus < SdkUpdateStatusInterval) {
            return; // Check only every SdkUpdateStatusInterval
        }
        TLKit.CheckTLKitUpdateStatus(new TLQueryListener<TLKitUpdateStatus>() {
            @Override
            public void Result(TLKitUpdateStatus status) {
                if (status != null) {
                    SetSdkUpdateStatus(context, status);
                    lastSdkUpdateStatus = System.currentTimeMillis();
                }
            }

            @Override
            public void OnFail(int code, String info) {
                // Ignored
            }
        });
    }

    /**
     * Setting the timestamp to zero makes the next start that finds the engine running query the
     * status right away.
     */
    public static void resetSdkUpdateStatus(Context context) {
        SetSdkUpdateStatus(context, null);
        lastSdkUpdateStatus = 0;
    }

    public static SharedPreferences prefs(Context context) {
        // All of this class's keys live in this one private preferences file.
        return context.getSharedPreferences("TLSdkPrefs", Context.MODE_PRIVATE);
    }

    /**
     * Used only as the wake lock tag.
     */
    private static final String TAG = "CpuManager";

    private static PowerManager.WakeLock wakeLock = null;
    /**
     * Creates one partial wake lock lazily and returns that same instance every time; Stop and
     * WaitForAuthManager both acquire it with their own timeouts.
     */
    public static PowerManager.WakeLock getWakeLock(Context context) {
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
        }
        return wakeLock;
    }

    private static IntentFilter screenFilter() {
        // Only screen on and screen off actions, which screenReceiver turns into Restart calls.
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
        return screenFilter;
    }

    /**
     * Callback shape for adding extras to an Intent before it is sent.
     */
    private interface IntentExtraProvider {
        void putExtras(Intent intent);
    }

}
