// Stand-in for the WINDEV Mobile runtime: "MoiMeme", the control whose code is running.
package fr.pcsoft.wdjava.core.context;

import java.util.ArrayDeque;
import java.util.Deque;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;

public class WDContexte {
	private static final Deque<WDObjet> pile = new ArrayDeque<>();

	/** The control whose event code is running. */
	public static WDObjet getMoiMeme() {
		WDObjet o = pile.peek();
		if (o == null) throw new WDErreurNonFatale("MoiMeme utilise hors du code d'un champ");
		return o;
	}

	/** Runs a control's event code with the control as MoiMeme; ErreurDetectee starts false. */
	public static void executer(WDObjet champ, Runnable code) {
		WDObjet.ErreurDetectee.setValeur(false);
		pile.push(champ);
		try {
			code.run();
		} finally {
			pile.pop();
		}
	}
}
