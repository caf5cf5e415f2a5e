// Stand-in for the WINDEV Mobile runtime: message boxes, shown as Android AlertDialogs. A question
// must answer at once but cannot block Android's main thread: it shows the dialog and returns
// the answer given ahead (ajouterReponse, e.g. by a host driver), the last button when none is.
package fr.pcsoft.wdjava.api;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import android.app.Activity;
import android.app.AlertDialog;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDAPIDialogue {
	private static final Deque<Integer> reponses = new ArrayDeque<>();
	private static final List<String> messages = new ArrayList<>();

	/** Gives the answer to the next question ahead: the button's number (1 = first). */
	public static void ajouterReponse(int bouton) {
		reponses.add(bouton);
	}

	/** Every message shown so far ("Erreur: ...", "Info: ...", "Question: ..."), oldest first. */
	public static List<String> getMessages() {
		return new ArrayList<>(messages);
	}

	private static String texte(String premiere, String[] suite) {
		StringBuilder b = new StringBuilder(premiere);
		if (suite != null) for (String l : suite) b.append('\n').append(l);
		return b.toString();
	}

	private static AlertDialog afficher(String titre, String texte, String... boutons) {
		messages.add(titre + ": " + texte);
		Activity a = WDFenetre.getActiviteEnCours();
		if (a == null) return null;
		AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(titre).setMessage(texte);
		b.setPositiveButton(boutons[0], null);
		if (boutons.length > 1) b.setNegativeButton(boutons[boutons.length - 1], null);
		AlertDialog d = b.create();
		d.show();
		return d;
	}

	public static void erreur(String message) {
		erreur(message, null);
	}

	public static void erreur(String message, String[] suite) {
		afficher("Erreur", texte(message, suite), "OK");
	}

	public static void info(String message) {
		info(message, null);
	}

	public static void info(String message, String[] suite) {
		afficher("Info", texte(message, suite), "OK");
	}

	/**
	 * Asks a question with the given buttons and returns the number of the button chosen
	 * (1 = first): the answer given ahead, or the last button when none was given.
	 */
	public static WDObjet dialogue(String message, String[] boutons) {
		AlertDialog d = afficher("Question", message + " [" + String.join("/", boutons) + "]", boutons);
		Integer r = reponses.poll();
		int choix = r == null || r < 1 || r > boutons.length ? boutons.length : r;
		// the answer was given ahead: the dialog is answered at once
		if (d != null) d.dismiss();
		return new WDEntier4(choix);
	}
}
