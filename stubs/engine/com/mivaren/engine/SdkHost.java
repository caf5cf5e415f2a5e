/*
 * Stands in for the Android device around the TLKit SDK under Robolectric: a fresh app process
 * (the SDK's static state as a new process has it; Robolectric keeps statics between tests of one
 * sandbox), a device ANDROID_ID, the system creating and destroying ContextService when the SDK
 * starts or stops it (Robolectric only records those intents), WorkManager initialised at process
 * start (as its startup provider does), and time passing on the main looper.
 */
package com.mivaren.engine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.mivaren.internal.ContextService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.time.Duration;

public final class SdkHost {

    private static ServiceController<ContextService> service;

    private SdkHost() {
    }

    /** A new app process: the SDK's statics as at class load, and a device id. */
    public static Application newProcess() {
        Application app = RuntimeEnvironment.getApplication();
        Engine old = Engine.current();
        if (old != null) old.destroy();
        service = null;
        set("com.mivaren.internal.EngineManager", "eng", null);
        set("com.mivaren.internal.EngineManager", "pal", null);
        set("com.mivaren.internal.EngineManager", "authMgr", null);
        set("com.mivaren.internal.EngineManager", "monitoringMode", null);
        set("com.mivaren.internal.EngineManager", "launchOptions", null);
        set("com.mivaren.internal.EngineManager", "engineEventListener", null);
        set("com.mivaren.internal.EngineManager", "lastEngineSynch", 0L);
        set("com.mivaren.internal.ContextService", "state", ContextService.State.Stopped);
        set("com.mivaren.internal.ContextService", "lastSdkUpdateStatus", 0L);
        set("com.mivaren.internal.ContextService", "displayedNotificationInfo", null);
        set("com.mivaren.internal.ContextService", "wakeLock", null);
        set("com.mivaren.internal.http.Client", "defaultHttpClient", null);
        set("com.mivaren.internal.motion.ActivityRecognitionService", "pendingIntent", null);
        clear("com.mivaren.internal.ContextService", "startListeners");
        clear("com.mivaren.internal.ContextService", "stopListeners");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0a2b3c4d5e6f");
        WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(app, new Configuration.Builder().build());
        return app;
    }

    /**
     * Lets the device run until it is quiet: main-looper tasks due within the next step run, and
     * ContextService is created/started or destroyed as the SDK asked the system to.
     */
    public static void run() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent started = app.getNextStartedService();
            Intent stopped = app.getNextStoppedService();
            if (started != null && isContextService(started)) {
                if (service == null) service = Robolectric.buildService(ContextService.class, started).create();
                service.withIntent(started).startCommand(0, 1);
            } else if (stopped != null && isContextService(stopped) && service != null) {
                service.destroy();
                service = null;
            } else if (started == null && stopped == null && !shadowOf(Looper.getMainLooper()).isIdle()) {
                continue;
            } else if (started == null && stopped == null) {
                return;
            }
        }
    }

    private static boolean isContextService(Intent i) {
        return i.getComponent() != null && i.getComponent().getClassName().equals(ContextService.class.getName());
    }

    private static void set(String cls, String field, Object value) {
        try {
            Field f = Class.forName(cls).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(cls + "." + field, e);
        }
    }

    private static void clear(String cls, String field) {
        try {
            Field f = Class.forName(cls).getDeclaredField(field);
            f.setAccessible(true);
            Object list = f.get(null);
            list.getClass().getMethod("Clear").invoke(list);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(cls + "." + field, e);
        }
    }
}
