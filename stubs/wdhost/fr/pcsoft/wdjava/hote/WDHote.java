// Stands in for the device running the WINDEV Mobile runtime stand-in under Robolectric: it starts
// the activities the app asks for (Android's part), and lets a test or driver act as the user:
// read the shown window and its controls, type, tap, press back, answer the next question, let time pass;
// and Android's part towards the app: broadcasts, permission answers, battery optimisation.
package fr.pcsoft.wdjava.hote;

import static org.robolectric.Shadows.shadowOf;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.PowerManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIPermission;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;
import fr.pcsoft.wdjava.ui.champs.combo.WDComboFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.time.calendar.WDCalendrier;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public final class WDHote {
	private WDHote() {
	}

	/** Closes what a previous run left open, then starts the launcher activity; returns the window shown. */
	@SuppressWarnings("unchecked")
	public static WDFenetre demarrer(Class<? extends Activity> lanceur) {
		for (WDFenetre f : WDFenetre.getFenetresOuvertes()) f.fermer();
		WDActivite.setDemarreur((depuis, intent) -> demarrerActivite(intent));
		Robolectric.buildActivity(lanceur, new Intent()).setup();
		ShadowLooper.idleMainLooper();
		return fenetre();
	}

	@SuppressWarnings("unchecked")
	private static void demarrerActivite(Intent intent) {
		try {
			Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			Robolectric.buildActivity(c, intent).setup();
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Android delivers a broadcast (e.g. boot completed) to the app's receivers, then starts the
	 * activities the app asked for; returns their intents.
	 */
	public static List<Intent> diffuser(Intent diffusion) {
		Application app = RuntimeEnvironment.getApplication();
		WDActivite.setDemarreur((depuis, intent) -> demarrerActivite(intent));
		app.sendBroadcast(diffusion);
		ShadowLooper.idleMainLooper();
		List<Intent> demarrees = new ArrayList<>();
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
			demarrees.add(i);
			demarrerActivite(i);
		}
		ShadowLooper.idleMainLooper();
		return demarrees;
	}

	/** The user answers Android's pending permission request (granted or refused); returns the permissions asked. */
	public static String[] repondrePermission(boolean accorde) {
		Activity a = WDAPIPermission.getActiviteDemande();
		if (a == null) throw new IllegalStateException("aucune demande de permission en attente");
		ShadowActivity.PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
		int[] resultats = new int[r.requestedPermissions.length];
		Arrays.fill(resultats, accorde ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
		if (accorde) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(r.requestedPermissions);
		else shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(r.requestedPermissions);
		// as Android does: the permission screen's result comes back to the activity that asked
		Intent reponse = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, r.requestedPermissions)
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, resultats);
		shadowOf(a).internalCallDispatchActivityResult("@android:requestPermissions:", r.requestCode, Activity.RESULT_OK, reponse);
		ShadowLooper.idleMainLooper();
		return r.requestedPermissions;
	}

	/** The user lets Android optimise the app's battery use in the background (true) or not (false). */
	public static void optimisationBatterie(boolean active) {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), !active);
	}

	/** Android's location provider (GPS) gives the device this position; the app reads it when it acquires its position. */
	public static void position(double latitude, double longitude) {
		android.location.Location l = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
		l.setLatitude(latitude);
		l.setLongitude(longitude);
		l.setTime(System.currentTimeMillis());
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class)).simulateLocation(l);
	}

	/** The window shown on top. */
	public static WDFenetre fenetre() {
		return WDFenetre.getFenetreEnCours();
	}

	/** A control of the window shown on top. */
	public static WDChamp champ(String nom) {
		WDChamp c = fenetre().getChamp(nom);
		if (c == null) throw new IllegalArgumentException("pas de champ " + nom + " dans " + fenetre().getNomFenetre());
		return c;
	}

	/** Types a text into an edit control, as the user does; one the user can't edit (hidden, greyed, read-only) refuses it. */
	public static void saisir(String nom, String texte) {
		View v = champ(nom).getVue();
		if (!v.isShown() || !v.isEnabled()) throw new IllegalStateException(nom + " n'accepte pas de saisie");
		((EditText) v).setText(texte);
	}

	/** Taps a control, as the user does. */
	public static void taper(String nom) {
		View v = champ(nom).getVue();
		if (!v.isShown() || !v.isEnabled() || !v.performClick()) throw new IllegalStateException(nom + " ne reagit pas au clic");
		ShadowLooper.idleMainLooper();
	}

	/** The user presses the device's back key: the shown window's activity gets it. */
	public static void retour() {
		Activity a = fenetre() == null ? null : fenetre().getActivite();
		if (a == null) throw new IllegalStateException("aucune fenetre affichee");
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		ShadowLooper.idleMainLooper();
	}

	/** Picks the element at a position (0-based) in a combo box, or the appointment in an agenda, as the user does. */
	public static void choisir(String nom, int position) {
		WDChamp c = champ(nom);
		if (c instanceof fr.pcsoft.wdjava.ui.champs.time.scheduler.WDChampAgenda) {
			android.widget.ListView l = (android.widget.ListView) c.getVue();
			l.performItemClick(l, position, position);
			ShadowLooper.idleMainLooper();
		} else ((WDComboFichierAccesDirect) c).selectionner(position);
	}

	/** Picks a day ("AAAAMMJJ") in a calendar, or moves an agenda to that day's period, as the user does. */
	public static void choisirJour(String nom, String jour) {
		WDChamp c = champ(nom);
		if (c instanceof fr.pcsoft.wdjava.ui.champs.time.scheduler.WDChampAgenda)
			((fr.pcsoft.wdjava.ui.champs.time.scheduler.WDChampAgenda) c).changerPeriode(jour);
		else ((WDCalendrier) c).choisirJour(jour);
		ShadowLooper.idleMainLooper();
	}

	/** The camera control reads a bar code whose raw text is given. */
	public static void lireCodeBarres(String nom, String texte) {
		((WDChampCamera) champ(nom)).codeBarresLu(texte);
		ShadowLooper.idleMainLooper();
	}

	/** The answer to the next question: the button's number (1 = first, e.g. Yes). */
	public static void repondre(int bouton) {
		WDAPIDialogue.ajouterReponse(bouton);
	}

	/** Lets time pass on the main looper (timers run). */
	public static void attendre(long millisecondes) {
		ShadowLooper.idleMainLooper(millisecondes, java.util.concurrent.TimeUnit.MILLISECONDS);
	}

	/** Dialog messages shown so far, oldest first ("Erreur: ...", "Info: ...", "Question: ..."). */
	public static List<String> messages() {
		return WDAPIDialogue.getMessages();
	}

	/** The text of the last toast shown (null if none). */
	public static String dernierToast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * A server the code connects to (e.g. the HFSQL server's port 4910) answers on this machine:
	 * a listener on a free loopback port, where the runtime's sockets for that port now go.
	 * Closing what it returns stops the listener: the server is unreachable again.
	 */
	public static java.io.Closeable ecouter(int port) {
		try {
			java.net.ServerSocket s = new java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress());
			System.setProperty("wdjava.socket.port." + port, Integer.toString(s.getLocalPort()));
			Thread t = new Thread(() -> {
				while (!s.isClosed()) try {
					s.accept().close();
				} catch (java.io.IOException e) {
					// closed: the server stops answering
				}
			}, "ecoute-" + port);
			t.setDaemon(true);
			t.start();
			return () -> {
				System.clearProperty("wdjava.socket.port." + port);
				s.close();
				// the listening socket is gone only once the accepting thread has left accept
				try {
					t.join();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			};
		} catch (java.io.IOException e) {
			throw new IllegalStateException(e);
		}
	}
}
