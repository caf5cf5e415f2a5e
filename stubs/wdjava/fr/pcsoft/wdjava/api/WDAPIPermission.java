// Stand-in for the WINDEV Mobile runtime: Android permissions (state and request).
package fr.pcsoft.wdjava.api;

import java.util.HashMap;
import java.util.Map;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.permission.WDPermission;
import fr.pcsoft.wdjava.core.erreur.WDErreurGenerale;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDAPIPermission {
	private static final Map<Integer, Object[]> demandes = new HashMap<>();
	private static int prochainCode = 1;

	/** The permission and whether it is granted (PROP_ACCORDE). */
	public static WDObjet permissionListe(String nom) {
		WDPermission p = new WDPermission();
		p.setValeur(nom);
		Context c = WDProjet.getContexteAndroid();
		p.setProp(EWDPropriete.PROP_ACCORDE, c.checkSelfPermission(nom) == PackageManager.PERMISSION_GRANTED);
		return new WDInstance(p);
	}

	/** Asks Android for the permission; the procedure is called with its new state. */
	public static void permissionDemande(WDObjet permission, WDProcedureInterne procedure) {
		Activity a = WDFenetre.getActiviteEnCours();
		String nom = permission.getString();
		int code = prochainCode++;
		demandes.put(code, new Object[] {nom, procedure});
		a.requestPermissions(new String[] {nom}, code);
	}

	/** Android answered a request: its procedure gets the permission's state. */
	public static void resultatDemande(int code) {
		Object[] d = demandes.remove(code);
		if (d == null) return;
		try {
			((WDProcedureInterne) d[1]).executer_void(permissionListe((String) d[0]));
		} catch (WDErreurGenerale e) {
			e.catch_GEN();
		}
	}
}
