/*
 * Stands in for the native engine library "libengine" behind com.mivaren.internal.ContextEngine
 * (not in the repo): a small in-memory engine, one per ContextEngine the SDK builds. Reached only
 * through ShadowContextEngine. It keeps the contract the SDK's Java side relies on: every
 * completion, query and registration is answered exactly once, posted to the main looper (never
 * under the caller's EngineManager locks); LockActivation is true while the engine serves calls;
 * LoggedOut calls back; engine event 0 is sent when the engine is synchronized. What the areas
 * record for the user (trips, fleet data) is written, as JSON, to a file of that user in the app's
 * files folder (Pal.resPath) each time the engine synchronizes, and read back when an engine is
 * built for the same user. Logging and the diag listeners are static and work with no engine at
 * all.
 *
 * Each native is handled by a method of the same name and argument count in one of the "areas"
 * (subclasses of EngineArea, one file per area, built in the constructor).
 */
package com.mivaren.engine;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.mivaren.apis.listeners.TLCompletionListener;
import com.mivaren.apis.listeners.TLQueryListener;
import com.mivaren.apis.listeners.TLQueryListenerCount;
import com.mivaren.apis.listeners.TLQueryListenerPaginated;
import com.mivaren.apis.util.auth.TLAuthenticationManager;
import com.mivaren.internal.auth.NativeAuthClient;
import com.mivaren.internal.listeners.LogLstnr;
import com.mivaren.internal.pal.Pal;
import com.mivaren.internal.wrappers.SharedPtrWrpr;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;

public final class Engine {

    /** Monitoring modes as the SDK passes them (TLMonitoringMode ordinals). */
    public static final int AUTOMATIC = 0, MANUAL = 1, UNMONITORED = 2;

    private static final List<LogLstnr> diagListeners = new CopyOnWriteArrayList<>();
    private static final AtomicLong handles = new AtomicLong();
    private static final Map<Long, Consumer<String[]>> tokenClients = new HashMap<>();
    private static volatile Engine current;

    public final Pal pal;
    public final TLAuthenticationManager authMgr;
    public final int mode;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<EngineArea> areas = new ArrayList<>();
    private final Map<String, Object[]> handlers = new ConcurrentHashMap<>();
    private final List<SharedPtrWrpr> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean running = true;
    private volatile boolean synced;

    Engine(Pal pal, TLAuthenticationManager authMgr, int mode) {
        this.pal = pal;
        this.authMgr = authMgr;
        this.mode = mode;
        areas.add(new LifecycleArea(this));
        areas.add(new ListenerArea(this));
        areas.add(new TripArea(this));   // trips, locations, activity
        areas.add(new FleetArea(this));  // fleet store of JSON objects
        areas.add(new AuthArea(this));   // token retrieval
        load();
        current = this;
    }

    /** The engine last built and not destroyed, or null. */
    public static Engine current() {
        return current;
    }

    public boolean running() {
        return running;
    }

    public <T extends EngineArea> T area(Class<T> type) {
        for (EngineArea a : areas) if (type.isInstance(a)) return type.cast(a);
        return null;
    }

    void destroy() {
        running = false;
        listeners.clear();
        for (EngineArea a : areas) a.onDestroy();
        if (current == this) current = null;
    }

    /** Drops what every area keeps for the user (DeleteAccount). */
    public void accountDeleted() {
        for (EngineArea a : areas) a.onAccountDeleted();
        save();
    }

    // ---- what the engine keeps for its user, in the app's files folder ------------------------

    /** The user's file, or null with no user. */
    private File file() {
        String user = authMgr == null ? null : authMgr.User();
        if (user == null) return null;
        return new File(pal.resPath, "engine-" + URLEncoder.encode(user, StandardCharsets.UTF_8) + ".json");
    }

    private void load() {
        File f = file();
        if (f == null || !f.exists()) return;
        try {
            JSONObject kept = new JSONObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            for (EngineArea a : areas) {
                JSONObject state = kept.optJSONObject(a.getClass().getSimpleName());
                if (state != null) a.restore(state);
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(f + ": " + e, e);
        }
    }

    private void save() {
        File f = file();
        if (f == null) return;
        try {
            JSONObject kept = new JSONObject();
            for (EngineArea a : areas) kept.putOpt(a.getClass().getSimpleName(), a.state());
            Files.write(f.toPath(), kept.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException(f + ": " + e, e);
        }
    }

    // ---- dispatch of the natives --------------------------------------------------------------

    Object call(String name, Object... args) {
        String key = name + "/" + args.length;
        Object[] h = handlers.get(key);
        if (h == null) {
            h = new Object[2];
            for (EngineArea a : areas) {
                for (Method m : a.getClass().getMethods()) {
                    if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                        h[0] = a;
                        h[1] = m;
                    }
                }
            }
            handlers.put(key, h);
        }
        if (h[1] == null) throw new IllegalStateException("no engine area handles " + name);
        return invoke((Method) h[1], h[0], args);
    }

    private static Object invoke(Method m, Object target, Object... args) {
        try {
            return m.invoke(target, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) throw (RuntimeException) e.getCause();
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean bool(Object o) {
        return o != null && (Boolean) o;
    }

    static int integer(Object o) {
        return o == null ? 0 : ((Number) o).intValue();
    }

    // ---- answers, for the areas ---------------------------------------------------------------

    /** Runs r later on the main looper, as the engine's own thread would call back. */
    public void post(Runnable r) {
        main.post(r);
    }

    public void succeed(TLCompletionListener l) {
        post(l::OnSuccess);
    }

    public void fail(TLCompletionListener l, int code, String msg) {
        post(() -> l.OnFail(code, msg));
    }

    public <T> void answer(TLQueryListener<T> q, T result) {
        post(() -> q.Result(result));
    }

    public void fail(TLQueryListener<?> q, int code, String msg) {
        post(() -> q.OnFail(code, msg));
    }

    public <T extends List<?>> void answer(TLQueryListenerPaginated<T> q, int offset, int limit, int total, T page) {
        post(() -> q.Result(offset, limit, total, page));
    }

    public void answer(TLQueryListenerCount q, int count) {
        post(() -> q.Result(count));
    }

    /** The data changed: the engine is unsynchronized until the posted sync sends event 0. */
    public void changed() {
        synced = false;
        post(this::synchronize);
    }

    void synchronize() {
        if (!running) return;
        save();
        synced = true;
        event(0);
    }

    public boolean synced() {
        return synced;
    }

    /** Sends an engine event (EngineEvent codes; 0 = synchronized) to the registered event listeners. */
    public void event(int code) {
        for (SharedPtrWrpr w : listeners) {
            if (w instanceof com.mivaren.internal.listeners.EngineEventListener) {
                post(() -> ((com.mivaren.internal.listeners.EngineEventListener) w).OnEvent(code));
            }
        }
    }

    // ---- listener wrappers --------------------------------------------------------------------

    /** Keeps the wrapper, gives it a handle and answers RegisterSucceeded when it has that method. */
    public void register(SharedPtrWrpr w) {
        setHandle(w, handles.incrementAndGet());
        listeners.add(w);
        try {
            Method ok = w.getClass().getMethod("RegisterSucceeded");
            post(() -> invoke(ok, w));
        } catch (NoSuchMethodException none) {
            // the engine event wrapper has no registration answer
        }
    }

    public void unregister(SharedPtrWrpr w) {
        listeners.remove(w);
    }

    /** The registered wrappers of a type; events go to these same instances. */
    public <T> List<T> listeners(Class<T> type) {
        List<T> out = new ArrayList<>();
        for (SharedPtrWrpr w : listeners) if (type.isInstance(w)) out.add(type.cast(w));
        return out;
    }

    private static void setHandle(SharedPtrWrpr w, long h) {
        try {
            Field f = SharedPtrWrpr.class.getDeclaredField("comMivarenSharedPtrWpr");
            f.setAccessible(true);
            f.setLong(w, h);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- authentication (contract: the engine asks the auth manager when it needs a token) -----

    /**
     * Asks the auth manager for a token through a NativeAuthClient, as the engine does. The answer
     * (identityId, user, token; token "" or "UNACTIVATED" when none) reaches done, once.
     */
    public void retrieveToken(Consumer<String[]> done) {
        long h = handles.incrementAndGet();
        synchronized (tokenClients) {
            tokenClients.put(h, done);
        }
        authMgr.RetrieveToken(new NativeAuthClient(h));
    }

    static void tokenUpdated(long h, int identityId, String user, String token) {
        Consumer<String[]> done;
        synchronized (tokenClients) {
            done = tokenClients.remove(h);
        }
        if (done != null) done.accept(new String[] {String.valueOf(identityId), user, token});
    }

    static void tokenFreed(long h) {
        synchronized (tokenClients) {
            tokenClients.remove(h);
        }
    }

    // ---- logging (static: works with no engine) -----------------------------------------------

    static void log(char level, String area, String msg) {
        int priority;
        switch (level) {
            case 'V': priority = Log.VERBOSE; break;
            case 'D': priority = Log.DEBUG; break;
            case 'I': priority = Log.INFO; break;
            case 'W': priority = Log.WARN; break;
            case 'E': priority = Log.ERROR; break;
            default: priority = Log.ASSERT; break;
        }
        Log.println(priority, area, msg);
        for (LogLstnr l : diagListeners) l.OnMsg(level + "/" + area + ": " + msg);
    }

    static void addDiagListener(LogLstnr l) {
        if (l != null && !diagListeners.contains(l)) {
            setHandle(l, handles.incrementAndGet());
            diagListeners.add(l);
        }
    }

    static void removeDiagListener(LogLstnr l) {
        diagListeners.remove(l);
    }
}
