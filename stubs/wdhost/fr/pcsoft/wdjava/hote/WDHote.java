// Stands in for the device running the WINDEV Mobile runtime stand-in under Robolectric: it starts
// the activities the app asks for (Android's part), and lets a test or driver act as the user:
// read the shown window and its controls, type, tap, answer the next question, let time pass.
package fr.pcsoft.wdjava.hote;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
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

	/** Types a text into an edit control, as the user does. */
	public static void saisir(String nom, String texte) {
		((EditText) champ(nom).getVue()).setText(texte);
	}

	/** Taps a control, as the user does. */
	public static void taper(String nom) {
		View v = champ(nom).getVue();
		if (!v.isShown() || !v.isEnabled() || !v.performClick()) throw new IllegalStateException(nom + " ne reagit pas au clic");
		ShadowLooper.idleMainLooper();
	}

	/** Picks the element at a position (0-based) in a combo box, as the user does. */
	public static void choisir(String nom, int position) {
		((WDComboFichierAccesDirect) champ(nom)).selectionner(position);
	}

	/** Picks a day ("AAAAMMJJ") in a calendar, as the user does. */
	public static void choisirJour(String nom, String jour) {
		((WDCalendrier) champ(nom)).choisirJour(jour);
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

	/** The shown window's name and each visible control with its value, one a line. */
	public static List<String> decrire() {
		List<String> l = new ArrayList<>();
		WDFenetre f = fenetre();
		l.add(f == null ? "(aucune fenetre)" : f.getNomFenetre());
		if (f != null) for (WDChamp c : f.getChamps())
			if (c.isVisible()) l.add("  " + c.getNom() + " = " + c.getString());
		return l;
	}
}
