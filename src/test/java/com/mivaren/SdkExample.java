/*
 * Runs the SDK end to end as an app would and prints each answer instead of asserting it. It
 * starts a local sign-in service holding one account, creates an app process and registers the
 * three application-create callbacks. It then calls Init with an API key and the account id and
 * pumps SdkHost until the auth callback arrives or ten seconds pass. After that it calls a few kit
 * and trip methods, destroys the kit and makes one query after Destroy. OnApplicationCreate has to
 * come before Init, and SdkHost.run is what lets queued callbacks reach the listeners.
 */
package com.mivaren;

import android.app.Application;

import com.mivaren.apis.TLActivityManager;
import com.mivaren.apis.TLKit;
import com.mivaren.apis.listeners.TLCompletionListener;
import com.mivaren.apis.listeners.TLQueryListener;
import com.mivaren.apis.objects.TLCloudArea;
import com.mivaren.apis.objects.TLMonitoringMode;
import com.mivaren.apis.util.TLDigest;
import com.mivaren.engine.SdkHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import signin.SignInService;

/**
 * The SDK used as an app uses it, printing what comes back (README "SDK example"):
 * mvn -q test -Dtest=SdkExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    private static final String ID = "9f86d081884c7d659a2feaa0c55ad015a3bf4f1b2b0b822cd15d6c15b0f00a08";

    @Test
    public void run() throws Exception {
        SignInService signIn = SignInService.start(); // the sign-in service, with the example's account
        // The account key is the id upper-cased with Locale.US, which keeps the case mapping
        // independent of the machine's locale; the password is TLDigest.Sha256 of the id.
        signIn.addAccount(ID.toUpperCase(Locale.US), TLDigest.Sha256(ID));
        Application app = SdkHost.newProcess();
        TLKit.OnApplicationCreate(app, r -> say("init listener: " + r.state + " " + r.message),
            c -> say("capability: " + c), () -> say("engine synchronized"));
        say("TLKit " + TLKit.Version() + ", device " + TLKit.DeviceId(app));
        AtomicBoolean signedIn = new AtomicBoolean();
        // The auth listener is the only thing that sets signedIn, which ends the wait loop below.
        TLKit.Init(app, "example-api-key", TLCloudArea.US, ID, r -> {
                say("auth: " + r.state + " " + r.message);
                signedIn.set(true);
            }, TLMonitoringMode.UNMONITORED, null, null, done("Init"));
        long end = System.currentTimeMillis() + 10_000; // the engine signs in over HTTPS: wait for the answer
        // do-while pumps at least once; if the deadline passes first the example carries on
        // anyway, and the IsInitialized line shows the outcome.
        do SdkHost.run(); while (!signedIn.get() && System.currentTimeMillis() < end);
        say("IsInitialized " + TLKit.IsInitialized() + ", IsSynchronized " + TLKit.IsSynchronized());
        TLKit.MonitorTrips(true);
        say("MonitorTrips(true) -> IsMonitoringTrips " + TLKit.IsMonitoringTrips());
        TLKit.SetPushToken("example-push-token", done("SetPushToken"));
        TLKit.CheckTLKitUpdateStatus(result("CheckTLKitUpdateStatus"));
        // Pumping here lets the push-token and update-status callbacks print before the trip
        // lines.
        SdkHost.run();
        say("StartManualTrip -> " + TLActivityManager.StartManualTrip());
        say("ActiveManualTrips -> " + TLActivityManager.ActiveManualTrips().size() + " trip(s)");
        TLKit.Destroy(app, () -> say("Destroy: OnDestroyed"));
        // Pumping after Destroy lets OnDestroyed print before IsInitialized is read.
        SdkHost.run();
        say("IsInitialized " + TLKit.IsInitialized());
        TLKit.QueryClientConfigs(result("QueryClientConfigs (after Destroy)"));
        signIn.stop();
    }

    /**
     * Turns both completion outcomes into printed lines tagged with the call's name.
     */
    private static TLCompletionListener done(String what) {
        return new TLCompletionListener() {
            public void OnSuccess() { say(what + ": OnSuccess"); }
            public void OnFail(int code, String msg) { say(what + ": OnFail " + code + " " + msg); }
        };
    }

    /**
     * Same as done, for queries that return a value of any type.
     */
    private static <T> TLQueryListener<T> result(String what) {
        return new TLQueryListener<T>() {
            public void Result(T r) { say(what + ": " + r); }
            public void OnFail(int code, String msg) { say(what + ": OnFail " + code + " " + msg); }
        };
    }

    private static void say(String s) {
        System.out.println(s);
    }
}
