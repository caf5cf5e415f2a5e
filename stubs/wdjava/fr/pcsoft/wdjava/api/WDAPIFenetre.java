// Stand-in for the WINDEV Mobile runtime: opening, closing and state of windows.
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDAPIFenetre {
	/** fenEtat: the window is not open. */
	public static final int ETAT_FERMEE = 0;
	/** fenEtat: the window is open. */
	public static final int ETAT_OUVERTE = 8;

	/** Opens a window above the current one; it gets copies of the parameters' current values. */
	public static void ouvrir(Context depuis, WDFenetre fenetre, WDFenetre ouvreur, WDObjet[] parametres) {
		WDObjet[] copies = null;
		if (parametres != null) {
			copies = new WDObjet[parametres.length];
			for (int i = 0; i < parametres.length; i++) copies[i] = copie(parametres[i]);
		}
		fenetre.ouvrir(depuis, ouvreur, copies);
	}

	private static WDObjet copie(WDObjet v) {
		if (v == null || v instanceof WDInstance) return v;
		WDObjet c = v.isBooleen() ? new WDBooleen() : v.isNumerique() ? new WDEntier8() : new WDChaineU();
		c.setValeur(v);
		return c;
	}

	private static Context contexte() {
		Activity a = WDFenetre.getActiviteEnCours();
		return a != null ? a : WDProjet.getContexteAndroid();
	}

	public static void ouvre(WDFenetre fenetre, WDObjet[] parametres) {
		ouvrir(contexte(), fenetre, WDFenetre.getFenetreEnCours(), parametres);
	}

	public static void ouvreFille(WDFenetre fenetre, WDObjet[] parametres) {
		ouvre(fenetre, parametres);
	}

	public static void ouvreSoeur(WDFenetre fenetre) {
		ouvreSoeur(fenetre, null);
	}

	public static void ouvreSoeur(WDFenetre fenetre, WDObjet[] parametres) {
		ouvre(fenetre, parametres);
	}

	/** Closes the window in use. */
	public static void ferme() {
		WDFenetre f = WDFenetre.getFenetreEnCours();
		if (f != null) f.fermer();
	}

	public static void ferme(WDFenetre fenetre) {
		fenetre.fermer();
	}

	/** ETAT_OUVERTE (8) when the window is open, ETAT_FERMEE (0) otherwise. */
	public static WDObjet fenEtat(WDFenetre fenetre) {
		return new WDEntier4(fenetre.isOuverte() ? ETAT_OUVERTE : ETAT_FERMEE);
	}
}
