/*
 * Keeps one shared ContextEngine and its Pal in static fields, and routes every public call to
 * that engine. A read-write lock guards the engine reference: swaps take the write lock, and each
 * call holds the read lock plus the engine's activation lock while it runs. OnApplicationCreate
 * stores the app-wide listeners, Init stores the monitoring mode, launch options and auth manager,
 * and InternalStart reads those fields to build the Pal and engine. Calls made while no engine is
 * set get error code 421 or a default value instead. Listener registrations go through a
 * WrapperMapper so that a later unregister can find the same wrapper.
 */
package com.mivaren.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mivaren.apis.listeners.TLActivityListener;
import com.mivaren.apis.listeners.TLCompletionListener;
import com.mivaren.apis.listeners.TLDeviceCapabilityListener;
import com.mivaren.apis.listeners.TLKitDestroyListener;
import com.mivaren.apis.listeners.TLKitInitListener;
import com.mivaren.apis.listeners.TLKitSyncListener;
import com.mivaren.apis.listeners.TLLocationListener;
import com.mivaren.apis.listeners.TLQueryListener;
import com.mivaren.apis.listeners.TLQueryListenerCount;
import com.mivaren.apis.listeners.TLQueryListenerPaginated;
import com.mivaren.apis.listeners.TLTelematicsAlarmListener;
import com.mivaren.apis.listeners.TLTelematicsEventListener;
import com.mivaren.apis.objects.TLClientConfig;
import com.mivaren.apis.objects.TLKitInitResult;
import com.mivaren.apis.objects.TLKitUpdateStatus;
import com.mivaren.apis.objects.TLLaunchOptions;
import com.mivaren.apis.objects.TLLocation;
import com.mivaren.apis.objects.TLMonitoringMode;
import com.mivaren.apis.objects.TLNotificationInfo;
import com.mivaren.apis.util.TLDiag;
import com.mivaren.apis.util.auth.TLAuthenticationManager;
import com.mivaren.internal.alarm.NativeAlarmManager;
import com.mivaren.internal.listeners.EngineEventListener;
import com.mivaren.internal.listeners.LogoutListener;
import com.mivaren.internal.motion.ActivityRecognitionService;
import com.mivaren.internal.objects.EngineEvent;
import com.mivaren.internal.objects.TLData;
import com.mivaren.internal.pal.Pal;
import com.mivaren.internal.util.GooglePlayServiceVerifier;
import com.mivaren.internal.wrappers.WrapperMapper;

import java.util.ArrayList;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class EngineManager {

    private static final String TAG = "EngineManager";

    /**
     * The write lock is taken only to assign or clear eng, and the read lock is held while an
     * operation uses it. ReentrantReadWriteLock cannot upgrade a read lock to a write lock, so an
     * op must never call Stop or InternalStart, or it would deadlock.
     */
    private static final ReadWriteLock      lock      = new ReentrantReadWriteLock();
    /**
     * Maps each caller's listener to the wrapper handed to the engine. Unregister methods use
     * Unwrap to find that same wrapper again.
     */
    private static final WrapperMapper wrprs     = new WrapperMapper();

    private static final Lock readLock  = lock.readLock();
    private static final Lock writeLock = lock.writeLock();
    /**
     * Non-null exactly while an engine is published, which is what IsRunning reports. It is only
     * assigned while the write lock is held.
     */
    private static ContextEngine eng = null;

    /**
     * Replaced by InternalStart and destroyed by Stop. CheckDeviceCapability and AlarmManager read
     * it without taking the lock.
     */
    private static Pal pal = null;
    /**
     * Non-null while an event listener has been set up. The start and stop helpers check it so the
     * listener is never created twice.
     */
    private static EngineEventListener engineEventListener;
    /**
     * Wall-clock time in milliseconds of the last sync notification. It starts at 0, so the first
     * EngineSynchronized event always passes the 2000 ms throttle.
     */
    private static long lastEngineSynch;
    /**
     * These three listeners are only set by OnApplicationCreate. Their callbacks dereference them,
     * so OnApplicationCreate must run before any init, capability or sync event arrives.
     */
    private static TLKitInitListener           initListener;
    private static TLDeviceCapabilityListener  capabilityListener;
    private static TLKitSyncListener           syncListener;

    /**
     * Set by Init and cleared by Stop. InternalStart passes it to the engine build, and
     * HasAuthManager reports whether it is set.
     */
    private static TLAuthenticationManager authMgr;

    /**
     * UNMONITORED makes listener registration and QueryLocations return at once. It also leaves
     * the Pal without a capability callback.
     */
    private static TLMonitoringMode monitoringMode;

    private static TLLaunchOptions launchOptions;

    /**
     * Every callback to the app's listeners is posted through this handler, so they run on the
     * main thread.
     */
    private static final Handler mainLooperHandler = new Handler(Looper.getMainLooper());

    /**
     * Returns 111 for a null or empty API key without checking anything else. Otherwise it returns
     * whatever GooglePlayServiceVerifier.Verify returns for the context.
     */
    static int CheckForErrors(Context ctx, String apiKey) {
        if (apiKey == null || apiKey.equals("")) {
            return 111;
        }
        return GooglePlayServiceVerifier.Verify(ctx);
    }

    public static void OnApplicationCreate(
        Context ctx,
        TLKitInitListener initListener,
        TLDeviceCapabilityListener capabilityListener,
        TLKitSyncListener syncListener)
    {
        // The default HTTP client is created first, because InternalStart hands
        // Client.DefaultHttpClient() to the new Pal.
        com.mivaren.internal.http.Client.InitDefaultHttpClient(ctx.getApplicationContext());

        // The listeners are stored before the service restart, so callbacks fired as a result of
        // that restart find them set.
        EngineManager.initListener = initListener;
        EngineManager.capabilityListener = capabilityListener;
        EngineManager.syncListener = syncListener;

        ContextService.Restart(ctx, true, "OnApplicationCreate");
    }

    public static void Init(
        Context ctx,
        TLNotificationInfo notificationInfo,
        String serviceDelegate,
        TLAuthenticationManager authManager,
        TLMonitoringMode monitoringMode,
        TLLaunchOptions launchOptions,
        TLCompletionListener l)
    {
        Context c = ctx.getApplicationContext();
        // These must be stored before any InternalStart runs, because it reads monitoringMode,
        // launchOptions and authMgr when it builds the Pal and engine.
        EngineManager.monitoringMode = monitoringMode;
        EngineManager.launchOptions = launchOptions;
        EngineManager.authMgr = authManager;

        // authManager must be non-null, since User() is called on it here. The inner listener
        // simply forwards both outcomes to l.
        ContextService.Start(
            c,
            notificationInfo,
            authManager.User(),
            serviceDelegate,
            monitoringMode,
            new TLCompletionListener() {

                @Override
                public void OnSuccess() {
                    l.OnSuccess();
                }

                @Override
                public void OnFail(int why, String msg) {
                    l.OnFail(why, msg);
                }
            }
        );
    }

    public static void Destroy(
        Context context,
        boolean clearData,
        TLKitDestroyListener listener)
    {
        // The event listener is removed first, because UnregisterEngineEventListener only reaches
        // the engine while eng is still set.
        stopEngineEventListener();
        ContextService.Stop(context, clearData, monitoringMode, listener);
    }

    public static void DeleteAccount(
        Context context,
        TLCompletionListener l)
    {
        // If no engine is running, TLDispatch reports 421 to l and DeleteAccount on the engine is
        // never called.
        TLDispatch(
            l,
            new EngOp() {
                public void Do(ContextEngine eng) {
                    eng.DeleteAccount(
                        new TLCompletionListener() {
                            @Override
                            public void OnSuccess() {
                                // The caller's OnSuccess is adapted into the destroy listener. The
                                // caller therefore hears success only after the local teardown
                                // (clearData false) completes, not when the remote deletion
                                // succeeds.
                                TLKitDestroyListener dl = l::OnSuccess;
                                EngineManager.Destroy(context, false, dl);
                            }

                            @Override
                            public void OnFail(int why, String msg) {
                                l.OnFail(why, msg);
                            }
                        }
                    );
                }
            }
        );
    }

    static void InternalStart(
        final Context context,
        String serviceDelegate,
        final TLCompletionListener l)
    {
        // Stop an engine that is still running before building a new one
        if (IsRunning()) {
            // The old engine is stopped and cleared under the write lock, so no operation is using
            // it mid-call. Its event listener goes first, because that removal goes through TLExec
            // and needs eng still set.
            stopEngineEventListener();
            writeLock.lock();
            eng.Stop();
            eng = null;
            writeLock.unlock();
        }

        // Any previous Pal is destroyed before being replaced. On the first start pal is null and
        // this is skipped.
        if (pal != null) {
            pal.OnDestroy();
        }
        // In UNMONITORED mode the Pal gets no capability callback, so capability changes never
        // start the foreground notification or reach capabilityListener.
        pal = new Pal(context, com.mivaren.internal.http.Client.DefaultHttpClient(),
            (monitoringMode == TLMonitoringMode.UNMONITORED) ? null : (capability) -> {
                // The foreground notification starts only once location permission is granted.
                // Activity recognition is told the activity permission state either way.
                if(capability.locationPermissionGranted) {
                    ContextService.startForegroundNotification();
                }
                ActivityRecognitionService.onPermissionChanged(context, capability.activityPermissionGranted);
                capabilityListener.onCapabilityUpdate(capability);
        });
        TLData data = new TLData(context, launchOptions);

        ContextEngine.Build(
            context.getClassLoader(),
            pal,
            data,
            authMgr,
            monitoringMode,
            new ContextEngine.BuildCb() {
                public void OnSuccess(ContextEngine eng)
                {
                    // eng is published under the write lock, so readers see either null or the
                    // fully built engine, never a partly assigned one.
                    writeLock.lock();
                    EngineManager.eng = eng;
                    writeLock.unlock();
                    TLDiag.d(TAG, "TLKit is set " + EngineManager.eng);
                    // This runs on the main thread 10 ms after eng is set.
                    // startEngineEventListener registers through TLExec, which needs eng non-null.
                    // If the engine is stopped within those 10 ms, registration is skipped but
                    // l.OnSuccess still fires.
                    mainLooperHandler.postDelayed(()-> {
                        startEngineEventListener(context);
                        l.OnSuccess();
                    }, 10);
                }

                public void OnFail(int why, String msg)
                {
                    // On failure eng stays null, while the new Pal built above stays in place.
                    l.OnFail(why, msg);
                }
            });
    }

    /**
     * Clears eng, pal and authMgr together. When eng is already null nothing is touched, so pal
     * and authMgr survive. pal.OnDestroy relies on InternalStart always assigning pal before eng
     * can be set.
     */
    static void Stop() {
        TLDiag.d(TAG, "Stopping engine. Eng: " + eng);

        if (IsRunning()) {
            stopEngineEventListener();

            writeLock.lock();
            eng.Stop();
            eng = null;
            pal.OnDestroy();
            pal = null;
            authMgr = null;
            writeLock.unlock();
        } else {
            TLDiag.d(TAG, "Eng already stopped, ignoring");
        }
    }

    /**
     * Only a snapshot: eng can be set or cleared right after the read lock is released.
     */
    public static boolean IsRunning() {
        readLock.lock();
        boolean isRunning = (eng != null);
        readLock.unlock();
        return isRunning;
    }

    /**
     * When no engine is running, the listener is told it has logged out immediately, on the
     * calling thread.
     */
    static void LoggedOut(final LogoutListener l)
    {
        TLExec(
            new EngineOp() {
                public void Running()
                {
                    eng.LoggedOut(l);
                }

                public void NotRunning()
                {
                    l.onLoggedOut();
                }
            }
        );
    }

    public static void RegisterActivityListener(
        final int mask,
        final TLActivityListener l)
    {
        // In UNMONITORED mode this returns without any callback, unlike the not-running case,
        // which reports RegisterFailed(421).
        if(monitoringMode == TLMonitoringMode.UNMONITORED) return;

        TLExec(
            new EngineOp() {

                public void Running() {
                    // Wrap records the mapping from l to its wrapper, so the matching unregister
                    // can later hand the engine the same wrapper object.
                    eng.RegisterActivityListener(
                        mask,
                        wrprs.Wrap(TLActivityListener.class, l));
                }

                public void NotRunning() {
                    l.RegisterFailed(421);
                }
            });
    }

    public static void UnregisterActivityListener(final TLActivityListener l)
    {
        if(monitoringMode == TLMonitoringMode.UNMONITORED) return;

        TLExec(
            new EngineOp() {

                public void Running() {
                    // Unwrap gives null when no wrapper is on record for l, for example if it was
                    // never registered. The call is then logged and ignored.
                    TLActivityListener w = wrprs.Unwrap(l);
                    if (w == null) {
                        TLDiag.w(TAG, "Couldn't find TLActivityListener " + l + ", ignoring");
                    } else {
                        eng.UnregisterActivityListener(w);
                    }
                }

                public void NotRunning() {
                    // Unregistering while no engine runs reports the same RegisterFailed(421) as a
                    // failed registration.
                    l.RegisterFailed(421);
                }
            });
    }

    public static void RegisterLocationListener(final TLLocationListener l)
    {
        if(monitoringMode == TLMonitoringMode.UNMONITORED) return;

        TLExec(
            new EngineOp() {

                public void Running() {
                    // Follows the same wrap-and-register pattern as the activity listener.
                    eng.RegisterLomaListener(
                        wrprs.Wrap(TLLocationListener.class, l));
                }

                public void NotRunning() {
                    l.RegisterFailed(421);
                }
            });
    }

    public static void UnregisterLocationListener(final TLLocationListener l) {
        if(monitoringMode == TLMonitoringMode.UNMONITORED) return;

        TLExec(
            new EngineOp() {

                public void Running() {
                    // A null result means no wrapper exists for l, and the call is only logged.
                    TLLocationListener w = wrprs.Unwrap(l);
                    if (w == null) {
                        TLDiag.w(TAG, "Couldn't find LomaListener " + l + ", ignoring");
                    } else {
                        eng.UnregisterLomaListener(w);
                    }
                }

                public void NotRunning() {
                    l.RegisterFailed(421);
                }
            });
    }

    public static void RegisterTelematicsEventListener(
        final TLTelematicsEventListener l)
    {
        if(monitoringMode == TLMonitoringMode.UNMONITORED) return;

        TLExec(
            new EngineOp() {

                public void Running() {
                    // Wraps l so the telematics event unregister can find this wrapper again.
                    eng.RegisterTelematicsEventListener(
                        wrprs.Wrap(TLTelematicsEventListener.class, l));
                }

                public void NotRunning() {
                    l.RegisterFailed(421);
                }
            });
    }

    public static void UnregisterTelematicsEventListener(
        final TLTelematicsEventListener l)
    {
        if(monitoringMode == TLMonitoringMode.UNMONITORED) return;

        TLExec(
            new EngineOp() {

                public void Running() {
                    // A listener with no recorded wrapper is logged and skipped.
                    TLTelematicsEventListener w = wrprs.Unwrap(l);
                    if (w == null) {
                        TLDiag.w(TAG, "Couldn't find TLTelematicsEventListener " + l + ", ignoring");
                    } else {
                        eng.UnregisterTelematicsEventListener(w);
                    }
                }

                public void NotRunning() {
                    l.RegisterFailed(421);
                }
            });
    }

    public static void RegisterTelematicsAlarmListener(
        final TLTelematicsAlarmListener l)
    {
        if(monitoringMode == TLMonitoringMode.UNMONITORED) return;

        TLExec(
            new EngineOp() {

                public void Running() {
                    // Wraps l so the telematics alarm unregister can find this wrapper again.
                    eng.RegisterTelematicsAlarmListener(
                        wrprs.Wrap(TLTelematicsAlarmListener.class, l));
                }

                public void NotRunning() {
                    l.RegisterFailed(421);
                }
            });
    }

    public static void UnregisterTelematicsAlarmListener(
        final TLTelematicsAlarmListener l)
    {
        if(monitoringMode == TLMonitoringMode.UNMONITORED) return;

        TLExec(
            new EngineOp() {

                public void Running() {
                    // A listener with no recorded wrapper is logged and skipped.
                    TLTelematicsAlarmListener w = wrprs.Unwrap(l);
                    if (w == null) {
                        TLDiag.w(TAG, "Couldn't find TLTelematicsAlarmListener " + l + ", ignoring");
                    } else {
                        eng.UnregisterTelematicsAlarmListener(w);
                    }
                }

                public void NotRunning() {
                    l.RegisterFailed(421);
                }
            });
    }

    public static void QueryLocations(
        final long begin,
        final long end,
        final int maxMatches,
        final TLQueryListener<ArrayList<TLLocation>> h)
    {
        // In UNMONITORED mode h is never called, neither Result nor OnFail.
        if(monitoringMode == TLMonitoringMode.UNMONITORED) return;

        TLExec(
            new EngineOp() {

                public void Running() {
                    eng.QueryLocations(begin, end, maxMatches, h);
                }

                public void NotRunning() {
                    TLDiag.d(TAG, "Not running");

                    // Fails with 421 and an empty message, whereas the TLQuery overloads send
                    // "Initialize TLKit first.".
                    h.OnFail(421, "");
                }
            });
    }

    /**
     * Op.Running runs with both the read lock and the engine's activation lock held. NotRunning
     * runs after the read lock is released, and it is chosen both when eng is null and when
     * LockActivation returns false.
     */
    private static void TLExec(EngineOp op) {
        boolean done = false;

        readLock.lock();
        if (eng != null) {
            if (eng.LockActivation()) {
                op.Running();
                done = true;
            }
            eng.UnlockActivation();
        }

        readLock.unlock();
        if (!done) {
            op.NotRunning();
        }
    }

    /**
     * Returns true only if op ran, which lets callers such as TLDispatch report the not-running
     * case themselves.
     */
    public static boolean TLDo(EngOp op) {
        boolean done = false;
        readLock.lock();
        if (eng != null) {
            if (eng.LockActivation()) {
                op.Do(eng);
                done = true;
            }
            eng.UnlockActivation();
        }
        readLock.unlock();
        return done;
    }

    /**
     * Returns false when no engine runs, so callers cannot tell that case from an engine that
     * answers false. For example, IsMonitoringTrips and IsSynchronized both return false when
     * stopped.
     */
    public static boolean TLDoBool(BoolEngOp op) {
        boolean resbool = false;
        readLock.lock();
        if (eng != null) {
            if (eng.LockActivation()) {
                resbool = op.Do(eng);
            }
            eng.UnlockActivation();
        }
        readLock.unlock();
        return resbool;
    }

    /**
     * Returns -1 when the op could not run, so WifiUploadDelay() gives -1 while no engine is
     * active.
     */
    public static int TLDoInt(IntEngOp op) {
        int result = -1;
        readLock.lock();
        if (eng != null) {
            if (eng.LockActivation()) {
                result = op.Do(eng);
            }
            eng.UnlockActivation();
        }
        readLock.unlock();
        return result;
    }

    /**
     * Returns null when the op could not run.
     */
    public static String TLDoString(StringEngOp op) {
        String result = null;
        readLock.lock();
        if (eng != null) {
            if (eng.LockActivation()) {
                result = op.Do(eng);
            }
            eng.UnlockActivation();
        }
        readLock.unlock();
        return result;
    }

    /**
     * Returns null when the op could not run, so a null result can also mean the engine was
     * unavailable.
     */
    public static <T> T TLDoObject(ObjectEngOp<T> op) {
        T result = null;
        readLock.lock();
        if (eng != null) {
            if (eng.LockActivation()) {
                result = op.Do(eng);
            }
            eng.UnlockActivation();
        }
        readLock.unlock();
        return result;
    }

    /**
     * A null listener throws before the engine is touched. Otherwise the not-running failure is
     * reported synchronously on the calling thread.
     */
    public static void TLDispatch(final TLCompletionListener l, final EngOp op)
    {
        SanityCheck(l);
        if (!TLDo(op)) {
            l.OnFail(421, "Initialize TLKit first.");
        }
    }

    /**
     * Same flow as TLDispatch, for count query listeners.
     */
    public static void TLQuery(final TLQueryListenerCount h, final EngOp op)
    {
        SanityCheck(h);
        if (!TLDo(op)) {
            h.OnFail(421, "Initialize TLKit first.");
        }
    }

    /**
     * Same flow as TLDispatch, for typed query listeners.
     */
    public static <T> void TLQuery(final TLQueryListener<T> h, final EngOp op)
    {
        SanityCheck(h);
        if (!TLDo(op)) {
            h.OnFail(421, "Initialize TLKit first.");
        }
    }

    /**
     * Same flow as TLDispatch, for paginated query listeners.
     */
    public static <T> void TLQuery(final TLQueryListenerPaginated<T> h, final EngOp op)
    {
        SanityCheck(h);
        if (!TLDo(op)) {
            h.OnFail(421, "Initialize TLKit first.");
        }
    }

    /**
     * Throws IllegalArgumentException for a null handler.
     */
    private static <T> void SanityCheck(T h) {
        if (h == null) {
            throw new IllegalArgumentException("Handler is null");
        }
    }

    /**
     * Creates and registers the listener only when none exists, so calling it twice in a row
     * registers once.
     */
    private static void startEngineEventListener(Context context) {
        if(engineEventListener == null) {
            engineEventListener = new EngineEventListener() {
                @Override
                public void OnEvent(int int_event) {
                    EngineEvent.Type type = EngineEvent.getType(int_event);

                    TLDiag.d(TAG, "EngineEventListener: " + type.toString());
                    if(type == EngineEvent.Type.EngineSynchronized) {
                        // Notify at most once every 2 seconds
                        if (System.currentTimeMillis() - lastEngineSynch > 2000) {
                            lastEngineSynch = System.currentTimeMillis();
                            // Posted to the main thread, and syncListener must be non-null by
                            // then.
                            mainLooperHandler.post(() -> syncListener.onEngineSynchronized());
                        }
                    }
                }
            };

            // Registration goes through TLExec, so the engine only receives the wrapper if it is
            // running at this moment.
            RegisterEngineEventListener(engineEventListener);
        }
    }

    private static void stopEngineEventListener() {
        if (engineEventListener != null) {
            UnregisterEngineEventListener(engineEventListener);
            // The field is cleared even when the engine was not running and no unregister reached
            // it.
            engineEventListener = null;
        }
    }

    private static void RegisterEngineEventListener(final EngineEventListener l) {
        TLExec(
            new EngineOp() {

                public void Running() {
                    // Wrapped through the same mapper as public listeners, so
                    // UnregisterEngineEventListener can find the wrapper.
                    eng.RegisterEngineEvent(wrprs.Wrap(EngineEventListener.class, l));
                }

                public void NotRunning()
                {
                    // Nothing to do when the engine is not running
                }
            });
    }

    private static void UnregisterEngineEventListener(final EngineEventListener l) {
        TLExec(
            new EngineOp() {

                public void Running() {
                    // A null result means no wrapper is recorded for l, and the call is only
                    // logged.
                    EngineEventListener w = wrprs.Unwrap(l);
                    if (w == null) {
                        TLDiag.w(TAG, "Couldn't find EngineEventListener " + l + ", ignoring");
                    } else {
                        eng.UnregisterEngineEvent(w);
                    }
                }

                public void NotRunning()
                {
                    // Nothing to do when the engine is not running
                }
            });
    }

    static void CheckDeviceCapability() {
        // Does nothing when no Pal exists, for example before the first start or after Stop.
        if(pal != null) pal.capMgr.checkCapability();
    }

    public static void SimulateCrash() {
        TLDo(
            new EngOp() {
                public void Do(ContextEngine eng) {
                    eng.SimulateCrash();
                }
            });
    }

    /**
     * Works whether or not an engine is running, because it only reads TLData.
     */
    public static String DeviceId(Context context) {
        return TLData.DeviceId(context);
    }

    public static void SetPushToken(final String pushToken,
        final TLCompletionListener l)
    {
        TLDispatch(
            l,
            new EngOp() {

                public void Do(ContextEngine eng) {
                    // l is passed straight to the engine, which reports the outcome of storing the
                    // push token.
                    eng.PutDevice(pushToken, l);
                }
            });
    }

    public static void QueryClientConfigs(final TLQueryListener<ArrayList<TLClientConfig>> h) {
        TLQuery(
            h,
            new EngOp() {
                public void Do(ContextEngine eng) {
                    // Fails with 421 through TLQuery when no engine runs.
                    eng.QueryClientConfigs(h);
                }
            });
    }

    public static void CheckTLKitUpdateStatus(final TLQueryListener<TLKitUpdateStatus> h) {
        TLQuery(
            h,
            new EngOp() {
                @Override
                public void Do(ContextEngine engine) {
                    engine.CheckSdkUpdateStatus(
                        new TLQueryListener<ArrayList<TLKitUpdateStatus>>() {
                            @Override
                            public void Result(ArrayList<TLKitUpdateStatus> results) {
                                // Only the first status in the list is forwarded. An empty list
                                // yields Result(null).
                                if (!results.isEmpty()) {
                                    TLKitUpdateStatus result = results.get(0);
                                    h.Result(result);
                                    return;
                                }

                                h.Result(null);
                            }

                            @Override
                            public void OnFail(int why, String msg) {
                                h.OnFail(why, msg);
                            }
                        });
                    return;
                }
            });
    }

    public static void WifiUploadDelay(final int secs) {
        // Silently does nothing when no engine runs.
        TLDo(
            new EngOp() {
                public void Do(ContextEngine eng) {
                    eng.WifiUploadDelay(secs);
                }
            });
    }

    /**
     * Returns -1 when no engine runs.
     */
    public static int WifiUploadDelay() {
        return TLDoInt(
            new IntEngOp() {
                public int Do(ContextEngine eng) {
                    return eng.WifiUploadDelay();
                }
            });
    }

    public static void MonitorTrips(boolean monitor) {
        // Silently does nothing when no engine runs, so the setting is not kept for a later
        // engine.
        TLDo(
            new EngOp() {
                public void Do(ContextEngine eng) {
                    eng.MonitorTrips(monitor);
                }
            });
    }

    public static boolean IsMonitoringTrips() {
        return TLDoBool(
            new BoolEngOp() {
                public boolean Do(ContextEngine eng) {
                    return eng.IsMonitoringTrips();
                }
            });
    }

    public static boolean IsSynchronized() {
        return TLDoBool(
            new BoolEngOp() {
                public boolean Do(ContextEngine eng) {
                    return eng.IsSynchronized();
                }
            });
    }

    /**
     * Used by TLExec: Running executes under both locks, and NotRunning executes after the read
     * lock is released.
     */
    interface EngineOp {
        void Running();
        void NotRunning();
    }

    /**
     * Receives the published engine as its argument, which it can use while TLDo holds the locks.
     */
    public interface EngOp {
        void Do(ContextEngine eng);
    }

    public interface BoolEngOp {
        boolean Do(ContextEngine eng);
    }

    public interface IntEngOp {
        int Do(ContextEngine eng);
    }

    public interface StringEngOp {
        String Do(ContextEngine eng);
    }

    public interface ObjectEngOp<T> {
        T Do(ContextEngine eng);
    }

    /**
     * initListener, set by OnApplicationCreate, is called on the main thread with the state and
     * reason wrapped in a TLKitInitResult.
     */
    public static void onEngineInit(TLKitInitResult.State state, String reason) {
        mainLooperHandler.post(() -> initListener.onEngineInit(new TLKitInitResult(state, reason)));
    }

    /**
     * Null before Init and after Stop has run on a running engine.
     */
    public static TLAuthenticationManager AuthenticationManager() {
        return authMgr;
    }

    static boolean HasAuthManager() {
        return authMgr != null;
    }

    /**
     * Null when no Pal exists.
     */
    public static NativeAlarmManager AlarmManager() {
        return pal != null ? pal.alarmMgr : null;
    }

    /**
     * The same main-thread handler used internally for every callback.
     */
    public static Handler getMainLooperHandler() {
        return mainLooperHandler;
    }
}
