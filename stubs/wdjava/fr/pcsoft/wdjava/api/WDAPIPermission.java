// Stand-in for the WINDEV Mobile runtime: Android permissions (state and request).
package fr.pcsoft.wdjava.api;

import java.util.ArrayDeque;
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
	private static final ArrayDeque<Object[]> enAttente = new ArrayDeque<>();
	private static Activity activiteDemande;
	private static int prochainCode = 1;

	/** The permission and whether it is granted (PROP_ACCORDE). */
	public static WDObjet permissionListe(String nom) {
		WDPermission p = new WDPermission();
		p.setValeur(nom);
		Context c = WDProjet.getContexteAndroid();
		p.setProp(EWDPropriete.PROP_ACCORDE, c.checkSelfPermission(nom) == PackageManager.PERMISSION_GRANTED);
		return new WDInstance(p);
	}

	/** Asks Android for the permission, without a procedure to call back. */
	public static void permissionDemande(WDObjet permission) {
		permissionDemande(permission, null);
	}

	/**
	 * Asks Android for the permission; the procedure is called with its new state. Android handles
	 * one request at a time: a request made while another waits for its answer goes out after it.
	 */
	public static void permissionDemande(WDObjet permission, WDProcedureInterne procedure) {
		// a request whose activity is gone gets no answer any more
		if (activiteDemande != null && (activiteDemande.isFinishing() || activiteDemande.isDestroyed())) demandes.clear();
		enAttente.add(new Object[] {permission.getString(), procedure});
		if (demandes.isEmpty()) demanderSuivante();
	}

	private static void demanderSuivante() {
		Object[] d = enAttente.poll();
		activiteDemande = d == null ? null : WDFenetre.getActiviteEnCours();
		if (activiteDemande == null) return;
		int code = prochainCode++;
		demandes.put(code, d);
		activiteDemande.requestPermissions(new String[] {(String) d[0]}, code);
	}

	/** The activity whose permission request waits for Android's answer (null: none). */
	public static Activity getActiviteDemande() {
		return demandes.isEmpty() ? null : activiteDemande;
	}

	/** Android answered a request: its procedure gets the permission's state; the next request goes out. */
	public static void resultatDemande(int code) {
		Object[] d = demandes.remove(code);
		if (d == null) return;
		try {
			if (d[1] != null) ((WDProcedureInterne) d[1]).executer_void(permissionListe((String) d[0]));
		} catch (WDErreurGenerale e) {
			e.catch_GEN();
		} finally {
			demanderSuivante();
		}
	}
}
