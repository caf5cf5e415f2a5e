// Stand-in for the WINDEV Mobile runtime: running a control's event code and yielding to the system.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDAPIVM {
	/** Event code 18: the click code. */
	public static final int TRT_CLIC = 18;

	/** Runs an event code of a control (18: its click code). */
	public static void executeTraitement(WDChamp champ, int traitement) {
		if (traitement != TRT_CLIC) throw new WDErreurNonFatale("Traitement " + traitement + " inconnu");
		champ.executerClic();
	}

	/**
	 * Lets the system run before the code goes on. Android redraws and handles events once the
	 * running code returns to the main loop, and code here runs on that loop: nothing to wait for.
	 */
	public static void multitache(WDObjet duree) {
	}
}
