/*
 * Base for the SDK tests: before each test it makes a fresh app process, registers the three
 * application-create callbacks and pumps the host once. Subclasses then call initUnmonitored or
 * initMonitored and use the SDK. done, result and destroyed build listeners that append tagged
 * strings to said in the order the SDK calls them, so tests compare said with an expected list.
 * AuthManager gives each user a fixed token, so Init here needs no sign-in service.
 */
package com.mivaren;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.mivaren.apis.TLKit;
import com.mivaren.apis.listeners.TLCompletionListener;
import com.mivaren.apis.listeners.TLKitDestroyListener;
import com.mivaren.apis.listeners.TLQueryListener;
import com.mivaren.apis.objects.TLMonitoringMode;
import com.mivaren.apis.objects.TLNotificationInfo;
import com.mivaren.apis.util.auth.TLAuthenticationManager;
import com.mivaren.engine.SdkHost;
import com.mivaren.internal.auth.AuthenticationClient;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the SDK tests: each test starts as a new app process (SdkHost.newProcess) whose
 * Application called TLKit.OnApplicationCreate; `said` collects what the SDK calls back, in order.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTest {

    /**
     * Its first argument "trips" is the channel id that initMonitored creates before Init.
     */
    protected static final TLNotificationInfo NOTIFICATION =
        new TLNotificationInfo("trips", "IVMS", "Recording trips", android.R.drawable.ic_menu_mylocation);

    protected Application app;
    /**
     * JUnit makes a new instance per test, so said starts empty in each one.
     */
    protected final List<String> said = new ArrayList<>();

    @Before
    public void startProcess() {
        app = SdkHost.newProcess();
        TLKit.OnApplicationCreate(app, r -> said.add("init " + r.state + " " + r.message),
            c -> said.add("capability"), () -> said.add("synchronized"));
        // Pumping once lets any callback from application create land in said before the test body
        // runs.
        SdkHost.run();
    }

    /** Init with a caller-made auth manager, then lets the device run. */
    protected void initUnmonitored(String user) {
        // Unmonitored mode gets null for the notification info.
        TLKit.Init(app, new AuthManager(user), TLMonitoringMode.UNMONITORED, null, null, done("Init"));
        SdkHost.run();
    }

    /** As an app does for a monitored mode: permissions granted, notification channel, then Init. */
    protected void initMonitored(String user, TLMonitoringMode mode) {
        // Permissions and the channel exist before Init, in the same order an app sets them up for
        // a monitored mode.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        app.getSystemService(NotificationManager.class).createNotificationChannel(
            new NotificationChannel("trips", "Trips", NotificationManager.IMPORTANCE_LOW));
        TLKit.Init(app, new AuthManager(user), mode, NOTIFICATION, null, done("Init"));
        SdkHost.run();
    }

    protected TLCompletionListener done(String what) {
        return new TLCompletionListener() {
            public void OnSuccess() { said.add(what + " OnSuccess"); }
            public void OnFail(int code, String msg) { said.add(what + " OnFail " + code + " " + msg); }
        };
    }

    protected TLKitDestroyListener destroyed() {
        return () -> said.add("OnDestroyed");
    }

    protected <T> TLQueryListener<T> result(String what) {
        return new TLQueryListener<T>() {
            public void Result(T r) { said.add(what + " " + r); }
            public void OnFail(int code, String msg) { said.add(what + " OnFail " + code + " " + msg); }
        };
    }

    /** An app's own auth manager holding a token it already has. */
    protected static class AuthManager extends TLAuthenticationManager {
        private final String user;

        AuthManager(String user) {
            // The listener given to the superclass ignores what it receives.
            super(r -> { });
            this.user = user;
        }

        public String ApiKey() { return "app-key"; }
        public void RetrieveToken(AuthenticationClient c) { c.OnUpdateToken(7, user, "token-of-" + user); }
        public void OnInvalidToken(int id, AuthenticationClient c) { RetrieveToken(c); }
        public String AccessToken() { return "token-of-" + user; }
        public String User() { return user; }
        public String UserSignature() { return "app-key|" + user; }
        public String Host() { return "https://127.0.0.1"; }
        public String HostPersonal() { return "https://127.0.0.1"; }
    }
}
