/*
 * Exercises the permission window, start on boot, the running app's timers and the switch for the
 * trip-monitoring SDK under Robolectric, granting and denying permissions through the shadow
 * application. A permission button counts as granted only when its background is a ColorDrawable
 * of exactly VERT. Permission requests are answered one at a time through
 * WDHote.repondrePermission, which returns what was asked, and WDHote.attendre advances the
 * timers. Tests that need the app not to be running close every open window first. The SDK test
 * resets the SDK process in a finally block so its state does not leak into other tests.
 */
package com.lh.bconnect.wdgen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.provider.Settings;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.mivaren.apis.TLKit;
import com.mivaren.apis.listeners.TLCompletionListener;
import com.mivaren.apis.objects.TLMonitoringMode;
import com.mivaren.apis.util.auth.TLAuthenticationManager;
import com.mivaren.engine.SdkHost;
import com.mivaren.internal.auth.AuthenticationClient;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIPermission;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.WDBaseHF;
import fr.pcsoft.wdjava.hote.WDHote;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Permission window, boot start, the login window's keep-alive timers, IVMS switch. */
@RunWith(RobolectricTestRunner.class)
public class AutorisationsTest {
	private static final int VERT = 0xFF94C12E; // rvb(148, 193, 46)
	private static final String CAMERA = Manifest.permission.CAMERA;
	private static final String NOTIF = Manifest.permission.POST_NOTIFICATIONS;

	/**
	 * Robolectric's application, whose shadow decides which permissions are granted before the
	 * window reads them.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** The app runs on its login window; the permission window opens above it. */
	private void ouvrirAutorisations() {
		WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_AutorisationsChek, new WDObjet[] {});
		assertEquals("FEN_AutorisationsChek", WDHote.fenetre().getNomFenetre());
	}

	/** No window left open by an earlier test: the app is not running. */
	private static void rienDOuvert() {
		// Closes each window the framework reports as open, whatever earlier test left it there.
		for (WDFenetre f : WDFenetre.getFenetresOuvertes()) f.fermer();
	}

	private static boolean vert(String bouton) {
		Drawable d = WDHote.champ(bouton).getVue().getBackground();
		// Any other drawable, or a colour that differs even in alpha, counts as not green.
		return d instanceof ColorDrawable && ((ColorDrawable) d).getColor() == VERT;
	}

	@Test
	public void permissionAccordeeEnVertEtTapSurRefuseeDemandeAAndroid() {
		shadowOf(app).grantPermissions(Manifest.permission.WAKE_LOCK);
		shadowOf(app).denyPermissions(CAMERA);
		ouvrirAutorisations();
		assertTrue(vert("BTN_SansNom1"));
		// BTN_SansNom2 is labelled ACCESS_NETWORK_STATE but checks WAKE_LOCK, as written
		assertTrue(vert("BTN_SansNom2"));
		assertFalse(vert("BTN_SansNom14"));
		// a granted one asks nothing
		WDHote.taper("BTN_SansNom1");
		// No pending request activity means the tap sent nothing to Android.
		assertNull(WDAPIPermission.getActiviteDemande());
		// refused: the button stays as it is, a later tap asks again
		WDHote.taper("BTN_SansNom14");
		// repondrePermission answers the open request and returns the permissions it asked for. A
		// refusal leaves the button's colour unchanged.
		assertArrayEquals(new String[] {CAMERA}, WDHote.repondrePermission(false));
		assertFalse(vert("BTN_SansNom14"));
		WDHote.taper("BTN_SansNom14");
		assertArrayEquals(new String[] {CAMERA}, WDHote.repondrePermission(true));
		assertTrue(vert("BTN_SansNom14"));
	}

	@Test
	public void optimisationBatterieDemandeeEtVerteQuandLeTimerLaVoitArretee() {
		// The app starts under battery optimisation, so the button begins not green.
		WDHote.optimisationBatterie(true);
		ouvrirAutorisations();
		assertFalse(vert("BTN_SansNom13"));
		WDHote.taper("BTN_SansNom13");
		// The tap sends the user to the system setting rather than to a permission dialog.
		assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(app).getNextStartedActivity().getAction());
		// One second passes with the setting unchanged, so the button is still not green.
		WDHote.attendre(1000);
		assertFalse(vert("BTN_SansNom13"));
		// the user lets the app run unoptimised: CheckBatteries sees it within a second
		WDHote.optimisationBatterie(false);
		WDHote.attendre(1000);
		assertTrue(vert("BTN_SansNom13"));
	}

	@Test
	public void exitRedemandeLesPermissionsRefuseesUneAUneEtFerme() {
		// Everything except CAMERA and notifications is granted, so only those two are asked for
		// again on Exit.
		shadowOf(app).grantPermissions(Manifest.permission.WAKE_LOCK, Manifest.permission.INTERNET,
				Manifest.permission.RECEIVE_BOOT_COMPLETED, Manifest.permission.ACCESS_NETWORK_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
				Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Manifest.permission.ACTIVITY_RECOGNITION,
				Manifest.permission.FOREGROUND_SERVICE, "com.google.android.gms.permission.ACTIVITY_RECOGNITION");
		shadowOf(app).denyPermissions(CAMERA, NOTIF);
		ouvrirAutorisations();
		WDHote.taper("BTN_Exit");
		assertEquals("FEN_HR1Login", WDHote.fenetre().getNomFenetre());
		// Android takes one request at a time: the second goes out once the first is answered
		assertArrayEquals(new String[] {CAMERA}, WDHote.repondrePermission(true));
		assertArrayEquals(new String[] {NOTIF}, WDHote.repondrePermission(false));
		// After both answers no request is left open, so the refusal triggers no further request.
		assertNull(WDAPIPermission.getActiviteDemande());
		// 0 is PackageManager.PERMISSION_GRANTED, so the accepted camera request took effect.
		assertEquals(0, app.checkSelfPermission(CAMERA));
	}

	@Test
	public void leDemarrageDuTelephoneLanceLApplication() {
		rienDOuvert();
		// diffuser sends the broadcast and returns the activities its receivers started; the first
		// one is expected to be the launcher.
		List<Intent> demarrees = WDHote.diffuser(new Intent(Intent.ACTION_BOOT_COMPLETED));
		Intent i = demarrees.get(0);
		assertEquals(GWDPTestComHolcimDDNS.WDLanceur.class.getName(), i.getComponent().getClassName());
		// FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver, which has no
		// task of its own.
		assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
		// The extra tells the launcher that the boot started it.
		assertTrue(i.getBooleanExtra("EXTRA_BOOT_START", false));
		assertEquals("FEN_HR1Login", WDHote.fenetre().getNomFenetre());
	}

	@Test
	public void keepContactHfsqlJointLeServeurToutesLes30Secondes() throws Exception {
		// the server's port 4910 is stood in by a free port of this machine
		try (ServerSocket serveur = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
			// The property redirects the app's connections to port 4910 to this socket's port.
			System.setProperty("wdjava.socket.port.4910", Integer.toString(serveur.getLocalPort()));
			WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
			// Thirty seconds of timer time let the keep-alive fire once.
			WDHote.attendre(30000);
			// accept waits at most five seconds, so a missing connection fails the test instead of
			// hanging it.
			serveur.setSoTimeout(5000);
			try (Socket s = serveur.accept()) {
				// the timer connected then closed its socket
				assertEquals(-1, s.getInputStream().read());
			}
		} finally {
			// Cleared even on failure, so later tests connect to port 4910 as usual.
			System.clearProperty("wdjava.socket.port.4910");
		}
	}

	@Test
	public void wakeUpReconnecteQuandLeCamionEstOuvertEtListeinfoandroidIllisible() {
		WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		// The identity of the base object shows whether a reconnection replaced it.
		Object base = WDBaseHF.getBase();
		WDHote.attendre(10000);
		assertSame(base, WDBaseHF.getBase()); // FEN_EtatsCamion not open: no reconnection
		WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_EtatsCamion,
				new WDObjet[] {new WDChaineU("D1"), new WDChaineU("SITE")});
		WDHote.attendre(10000);
		// The first argument is evaluated before the assignment, so this compares the old base
		// with the new one and keeps the new one for the next check.
		assertNotSame(base, base = WDBaseHF.getBase());
		// With a listeinfoandroid row for login D1, the next check finds a record.
		WDBaseHF.executerScript("INSERT INTO listeinfoandroid (login) VALUES ('D1')");
		WDHote.attendre(10000);
		assertSame(base, WDBaseHF.getBase()); // a record is read: no reconnection
	}

	@Test
	public void ivmsLuAuDemarrageEtCoupeALaFermetureDuLogin() {
		rienDOuvert(); // closing a login window switches IVMS off
		// Resets the SDK host, then runs its application-create and init steps, each followed by
		// SdkHost.run so queued work finishes before the next step.
		SdkHost.newProcess();
		TLKit.OnApplicationCreate(app, r -> { }, c -> { }, () -> { });
		SdkHost.run();
		// OnFail throws, so a failed init fails the test.
		TLKit.Init(app, new Auth(), TLMonitoringMode.UNMONITORED, null, null, new TLCompletionListener() {
			public void OnSuccess() { }
			public void OnFail(int code, String msg) { throw new AssertionError(code + " " + msg); }
		});
		SdkHost.run();
		try {
			// Monitoring is switched on before the app starts, so the start reads it as active
			// into vWD_gbIvmsactive.
			TLKit.MonitorTrips(true);
			assertTrue(TLKit.IsMonitoringTrips());
			WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
			assertTrue(GWDPTestComHolcimDDNS.vWD_gbIvmsactive.getBoolean());
			// Exit on the login window stops monitoring but leaves the SDK initialised.
			WDHote.taper("BTN_Exit");
			assertFalse(TLKit.IsMonitoringTrips());
			assertTrue(TLKit.IsInitialized());
			assertFalse(GWDPTestComHolcimDDNS.vWD_gbIvmsactive.getBoolean());
			// a new start reads the SDK's state again: running, not monitoring
			WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
			assertFalse(GWDPTestComHolcimDDNS.vWD_gbIvmsactive.getBoolean());
		} finally {
			// A fresh SDK process keeps the monitored state from reaching later tests.
			SdkHost.newProcess();
		}
	}

	/** The app's own auth manager for the SDK, holding a token it already has. */
	private static class Auth extends TLAuthenticationManager {
		Auth() {
			super(r -> { });
		}

		public String ApiKey() { return "app-key"; }
		/**
		 * Hands the client a fixed token at once, with no network call. OnInvalidToken retries
		 * through this same path, so every refresh gets the same token.
		 */
		public void RetrieveToken(AuthenticationClient c) { c.OnUpdateToken(7, "DRIVER-9", "token"); }
		public void OnInvalidToken(int id, AuthenticationClient c) { RetrieveToken(c); }
		public String AccessToken() { return "token"; }
		public String User() { return "DRIVER-9"; }
		public String UserSignature() { return "app-key|DRIVER-9"; }
		/**
		 * Both hosts point at loopback.
		 */
		public String Host() { return "https://127.0.0.1"; }
		public String HostPersonal() { return "https://127.0.0.1"; }
	}
}
