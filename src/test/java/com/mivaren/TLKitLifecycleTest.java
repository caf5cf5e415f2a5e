/*
 * Drives the SDK's public lifecycle through Init, Destroy, DeleteAccount and a restart that
 * behaves like a new process. Each test checks the callback lines collected in said against
 * TLKit's flags and ContextService.State. Answers are checked only after SdkHost.run(), which is
 * why every call is followed by it. The tests cover unmonitored and automatic init, and a
 * malformed hashed id against a well-formed one signed in through a SignInService. They also check
 * that stored trips and vehicles survive a restart that leaves the SDK in InitRequired.
 */
package com.mivaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import com.mivaren.apis.TLActivityManager;
import com.mivaren.apis.TLFleetManager;
import com.mivaren.apis.TLKit;
import com.mivaren.apis.objects.TLCloudArea;
import com.mivaren.apis.objects.TLMonitoringMode;
import com.mivaren.apis.objects.TLVehicle;
import com.mivaren.apis.util.TLDigest;
import com.mivaren.apis.util.auth.TLDefaultAuthenticationManager;
import com.mivaren.engine.AuthArea;
import com.mivaren.engine.Engine;
import com.mivaren.engine.SdkHost;
import com.mivaren.internal.ContextService;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import signin.SignInService;

public class TLKitLifecycleTest extends SdkTest {

    /**
     * Well-formed hashed id: it passes Init's length and hex check. The sign-in test registers it
     * uppercased, with its SHA-256 as the password.
     */
    private static final String ID = "9f86d081884c7d659a2feaa0c55ad015a3bf4f1b2b0b822cd15d6c15b0f00a08";

    @Test
    public void unmonitoredInitThenDestroy() {
        initUnmonitored("DRIVER-1");
        // The Init callback reports first, then the init status, then synchronization, in exactly
        // this order.
        assertEquals(Arrays.asList("Init OnSuccess", "init success ", "synchronized"), said);
        assertTrue(TLKit.IsInitialized());
        assertTrue(TLKit.IsSynchronized());
        assertEquals("DRIVER-1", TLKit.AuthenticationManager().User());
        assertEquals(ContextService.State.Running, ContextService.State());

        // Clearing said leaves only Destroy's own callback for the next assertion.
        said.clear();
        TLKit.Destroy(app, destroyed());
        SdkHost.run();
        assertEquals(Arrays.asList("OnDestroyed"), said);
        assertFalse(TLKit.IsInitialized());
        // After Destroy there is no authentication manager, and the context service is stopped.
        assertNull(TLKit.AuthenticationManager());
        assertEquals(ContextService.State.Stopped, ContextService.State());
    }

    /** A new process finds the stored user, restarts, and waits for Init (J2); the user's trips and vehicles are kept. */
    @Test
    public void newProcessWithStoredUserAsksForInit() {
        // A manual trip and a vehicle give the restart some stored data to compare against.
        initUnmonitored("DRIVER-4");
        TLActivityManager.StartManualTrip();
        TLActivityManager.StopAllManualTrips();
        TLFleetManager.AddVehicle(new TLVehicle(UUID.randomUUID(), "Van 4", "LCV", true, false), done("AddVehicle"));
        SdkHost.run();
        // The two entries look like "trips [TLTrip..." and "vehicles [TLVehicle..."; those
        // prefixes show both lists are non-empty.
        List<String> kept = tripsAndVehicles();
        assertTrue(kept.toString(), kept.get(0).startsWith("trips [TLTrip") && kept.get(1).startsWith("vehicles [TLVehicle"));
        said.clear();
        // With a stored user the restarted SDK stops at InitRequired and reports
        // require_authentication instead of initializing by itself.
        startProcess();
        assertEquals(Arrays.asList("init require_authentication Please call Init(...)"), said);
        assertEquals(ContextService.State.InitRequired, ContextService.State());
        // Re-init with the same user; the list equality below shows the data was kept.
        initUnmonitored("DRIVER-4");
        assertTrue(said.toString(), said.contains("Init OnSuccess"));
        assertTrue(TLKit.IsInitialized());
        assertEquals(kept, tripsAndVehicles());
    }

    /**
     * Queries all trips (epoch to Long.MAX_VALUE) and all vehicles, and runs the host so both
     * answers land in said. It returns a copy because said is cleared again afterwards.
     */
    private List<String> tripsAndVehicles() {
        said.clear();
        TLActivityManager.QueryTrips(new Date(0), new Date(Long.MAX_VALUE), result("trips"));
        TLFleetManager.QueryVehicles(result("vehicles"));
        SdkHost.run();
        return new ArrayList<>(said);
    }

    /** A bad hashed id fails at once; a good one starts the engine, which signs in with it. */
    @Test
    public void hashedIdInitSignsInThroughTheEngine() throws Exception {
        // A malformed hashed id is rejected with code 1001 in the same run, and both the Init
        // callback and the init status report it.
        TLKit.Init(app, "api-key", TLCloudArea.US, "not-a-hash", r -> { },
            TLMonitoringMode.UNMONITORED, null, null, done("Init"));
        SdkHost.run();
        assertEquals(Arrays.asList("Init OnFail 1001 hashed id is wrong length or contains non hex characters",
            "init failure hashed id is wrong length or contains non hex characters"), said);
        assertFalse(TLKit.IsInitialized());

        // The engine signs in against this service; stopping it in finally keeps a failed
        // assertion from leaving it running.
        SignInService service = SignInService.start();
        try {
            String user = ID.toUpperCase(Locale.US);
            // Account keyed by the uppercased id, with the id's SHA-256 as the password.
            service.addAccount(user, TLDigest.Sha256(ID));
            List<String> auth = new ArrayList<>();
            said.clear();
            TLKit.Init(app, "api-key", TLCloudArea.US, ID, r -> auth.add("auth " + r.state),
                TLMonitoringMode.UNMONITORED, null, null, done("Init"));
            // Sign-in answers asynchronously, so the host is run repeatedly until the listener
            // hears a state or 10 seconds pass.
            long end = System.currentTimeMillis() + 10_000;
            do SdkHost.run(); while (auth.isEmpty() && System.currentTimeMillis() < end);
            assertEquals("Init OnSuccess", said.get(0));
            assertTrue(auth.toString(), auth.contains("auth authenticated"));
            assertTrue(TLKit.AuthenticationManager() instanceof TLDefaultAuthenticationManager);
            assertEquals(user, TLKit.AuthenticationManager().User());
            // The third element of the AuthArea token array must be a token the service issued to
            // that user.
            assertEquals(user, service.tokenOwner(Engine.current().area(AuthArea.class).token()[2]));
        } finally {
            service.stop();
        }
    }

    /** Monitored start and stop go through ContextService, which the system creates and destroys. */
    @Test
    public void monitoredInitRunsTheServiceThenDestroy() {
        // Before Init the automatic mode is given fine-location permission and an existing "trips"
        // notification channel.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        app.getSystemService(NotificationManager.class).createNotificationChannel(
            new NotificationChannel("trips", "Trips", NotificationManager.IMPORTANCE_LOW));
        TLKit.Init(app, "api-key", TLCloudArea.EU, ID, "AB12", r -> { }, TLMonitoringMode.AUTOMATIC,
            NOTIFICATION, null, done("Init"));
        SdkHost.run();
        // containsAll is used because other lines may come in between; "capability" is expected
        // only from this monitored start.
        assertTrue(said.toString(), said.containsAll(Arrays.asList("Init OnSuccess", "init success ", "capability")));
        assertEquals(ContextService.State.Running, ContextService.State());
        assertTrue(TLKit.IsMonitoringTrips());
        assertEquals(ID, TLKit.AuthenticationManager().User());

        said.clear();
        TLKit.Destroy(app, destroyed());
        SdkHost.run();
        assertEquals(Arrays.asList("OnDestroyed"), said);
        // Destroy stops the service in monitored mode as well.
        assertEquals(ContextService.State.Stopped, ContextService.State());
    }

    @Test
    public void deleteAccountEndsDestroyed() {
        initUnmonitored("DRIVER-2");
        said.clear();
        // DeleteAccount ends like Destroy: reported success, not initialized, service stopped.
        TLKit.DeleteAccount(app, done("DeleteAccount"));
        SdkHost.run();
        assertEquals(Arrays.asList("DeleteAccount OnSuccess"), said);
        assertFalse(TLKit.IsInitialized());
        assertEquals(ContextService.State.Stopped, ContextService.State());
    }
}
