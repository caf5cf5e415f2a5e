/*
 * Checks TLKit before and after Init. Before Init, every asynchronous call fails with 421, Destroy
 * still reports OnDestroyed, and the getters return fallbacks: false, -1, null and OTHER. After
 * Init, settings written through TLKit read back at once. Queued answers for push token, client
 * configs and update status arrive only on SdkHost.run(), in call order.
 */
package com.mivaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mivaren.apis.TLActivityManager;
import com.mivaren.apis.TLKit;
import com.mivaren.apis.objects.TLActivityType;
import com.mivaren.apis.objects.TLKitUpdateStatus;
import com.mivaren.engine.Engine;
import com.mivaren.engine.FleetArea;
import com.mivaren.engine.SdkHost;

import org.junit.Test;

import java.util.Arrays;

public class TLKitSettingsTest extends SdkTest {

    /**
     * Appended to each call's name to form the expected failure line.
     */
    private static final String NOT_INIT = " OnFail 421 Initialize TLKit first.";

    @Test
    public void callsBeforeInitGet421() {
        TLKit.SetPushToken("push-1", done("SetPushToken"));
        TLKit.QueryClientConfigs(result("QueryClientConfigs"));
        TLKit.CheckTLKitUpdateStatus(result("CheckTLKitUpdateStatus"));
        TLKit.DeleteAccount(app, done("DeleteAccount"));
        // Destroy without Init is answered with OnDestroyed, not 421.
        TLKit.Destroy(app, destroyed());
        SdkHost.run();
        assertEquals(Arrays.asList("SetPushToken" + NOT_INIT, "QueryClientConfigs" + NOT_INIT,
            "CheckTLKitUpdateStatus" + NOT_INIT, "DeleteAccount" + NOT_INIT, "OnDestroyed"), said);
        assertFalse(TLKit.IsInitialized());
        assertFalse(TLKit.IsSynchronized());
        assertFalse(TLKit.IsMonitoringTrips());
        // -1 is what both delay getters return when no engine exists.
        assertEquals(-1, TLKit.WifiUploadDelay());
        assertNull(TLKit.AuthenticationManager());
        assertNull(TLActivityManager.StartManualTrip());
        assertNull(TLActivityManager.ActiveManualTrips());
        assertEquals(-1, TLActivityManager.InitialTripUploadDelay());
        assertEquals(TLActivityType.OTHER, TLActivityManager.CurrentActivityType());
    }

    @Test
    public void settingsReadBackFromTheEngine() throws Exception {
        initUnmonitored("DRIVER-3");
        assertFalse(TLKit.IsMonitoringTrips());
        // Toggles and the delay read back immediately, without running the host.
        TLKit.MonitorTrips(true);
        assertTrue(TLKit.IsMonitoringTrips());
        TLKit.MonitorTrips(false);
        assertFalse(TLKit.IsMonitoringTrips());
        TLKit.WifiUploadDelay(300);
        assertEquals(300, TLKit.WifiUploadDelay());

        said.clear();
        TLKit.SetPushToken("push-1", done("SetPushToken"));
        TLKit.QueryClientConfigs(result("QueryClientConfigs"));
        TLKit.<TLKitUpdateStatus>CheckTLKitUpdateStatus(result("CheckTLKitUpdateStatus"));
        assertTrue(said.isEmpty()); // answers come later, never under the caller's call
        SdkHost.run();
        assertEquals("SetPushToken OnSuccess", said.get(0));
        // With no configs on the engine, the query returns an empty list.
        assertEquals("QueryClientConfigs []", said.get(1));
        // The update status is rendered as JSON; with no server release seeded, no update is
        // reported.
        assertTrue(said.get(2), said.get(2).contains("\"currentSdkVersion\":\"22.3.23101001\""));
        assertTrue(said.get(2), said.get(2).contains("\"updateAvailable\":false"));

        // the server's newest release (22.10 is after 22.3) is an update
        Engine.current().area(FleetArea.class).seed("sdkVersion", "{\"version\":\"22.10.0\"}");
        said.clear();
        TLKit.CheckTLKitUpdateStatus(result("CheckTLKitUpdateStatus"));
        SdkHost.run();
        // The seeded release is reported as minimalSdkVersion and flips updateAvailable to true.
        assertTrue(said.get(0), said.get(0).contains("\"minimalSdkVersion\":\"22.10.0\",\"updateAvailable\":true"));
    }
}
