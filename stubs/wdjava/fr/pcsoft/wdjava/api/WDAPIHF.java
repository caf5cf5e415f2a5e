// Stand-in for the WINDEV Mobile runtime: the HF functions (read, search, add, modify, delete,
// count, run a stored query, error procedure) on the analysis database (database.hf.WDBaseHF).
// A file or query is given as the object getFichierSansCasseNiAccent / getRequeteSansCasseNiAccent
// returns, a key as the name getRubriqueSansCasseNiAccent returns. The functions answer a boolean
// value; after an error (routed to the hSurErreur procedure) that value is false.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.database.hf.WDBaseHF;
import fr.pcsoft.wdjava.database.hf.WDRequeteHF;
import fr.pcsoft.wdjava.database.hf.WDSourceHF;

public class WDAPIHF {
	public static WDObjet getFichierSansCasseNiAccent(String nom) {
		return WDBaseHF.getFichier(nom);
	}

	public static WDObjet getRequeteSansCasseNiAccent(String nom) {
		return WDBaseHF.getRequete(nom);
	}

	/** A key named on its own (its file is the one the HF function is given). */
	public static WDObjet getRubriqueSansCasseNiAccent(String nom) {
		return new WDChaineU(nom);
	}

	private static WDSourceHF source(WDObjet f) {
		WDSourceHF s = f instanceof WDSourceHF ? (WDSourceHF) f : WDBaseHF.getFichier(f.getString());
		WDBaseHF.setDernier(s);
		return s;
	}

	private static String cle(WDObjet cle) {
		return cle == null ? null : cle.getString();
	}

	private static WDObjet booleen(boolean b) {
		WDBooleen r = new WDBooleen();
		r.setValeur(b);
		return r;
	}

	public static WDObjet hLitPremier(WDObjet fichier) {
		return hLitPremier(fichier, null);
	}

	public static WDObjet hLitPremier(WDObjet fichier, WDObjet cle) {
		WDSourceHF s = source(fichier);
		s.lirePremier(cle(cle));
		return booleen(s.isTrouve());
	}

	public static WDObjet hLitDernier(WDObjet fichier, WDObjet cle) {
		WDSourceHF s = source(fichier);
		s.lireDernier(cle(cle));
		return booleen(s.isTrouve());
	}

	public static WDObjet hLitSuivant(WDObjet fichier) {
		return hLitSuivant(fichier, null);
	}

	public static WDObjet hLitSuivant(WDObjet fichier, WDObjet cle) {
		WDSourceHF s = source(fichier);
		s.lireSuivant(cle(cle));
		return booleen(s.isTrouve());
	}

	/** Finds the first record whose key equals the value (the option asks for an exact match). */
	public static WDObjet hLitRecherche(WDObjet fichier, WDObjet cle, WDObjet valeur, long options) {
		WDSourceHF s = source(fichier);
		s.lireRecherche(cle(cle), valeur == null ? "" : valeur.getString());
		return booleen(s.isTrouve());
	}

	public static WDObjet hTrouve() {
		WDSourceHF s = WDBaseHF.getDernier();
		return booleen(s != null && s.isTrouve());
	}

	public static WDObjet hTrouve(WDObjet fichier) {
		return booleen(source(fichier).isTrouve());
	}

	/** Adds the buffer as a new record; its automatic identifier is then in the buffer. */
	public static WDObjet hAjoute(WDObjet fichier) {
		return booleen(source(fichier).ajoute());
	}

	/** Writes the buffer over the current record (or over record number n when n is not 0). */
	public static WDObjet hModifie(WDObjet fichier, long n) {
		return booleen(source(fichier).modifie(n));
	}

	public static WDObjet hSupprime(WDObjet fichier) {
		return hSupprime(fichier, 0L);
	}

	/** Deletes the current record (or record number n when n is not 0); the position stays. */
	public static WDObjet hSupprime(WDObjet fichier, long n) {
		return booleen(source(fichier).supprime(n));
	}

	public static WDObjet hRaz(WDObjet fichier) {
		source(fichier).raz();
		return booleen(true);
	}

	public static WDObjet hNbEnr(WDObjet fichier) {
		return new WDEntier8(source(fichier).nbEnr());
	}

	/** Runs a stored query with its parameters, in order ("{Name#0}" is the first). */
	public static WDObjet hExecuteRequete(WDObjet requete, WDObjet mode, WDObjet... parametres) {
		WDSourceHF s = source(requete);
		if (!(s instanceof WDRequeteHF)) throw new WDErreurNonFatale("<" + s.getCle() + "> n'est pas une requete");
		return booleen(((WDRequeteHF) s).executer(parametres));
	}

	/** Opens the database again. */
	public static WDObjet hReconnecte() {
		WDBaseHF.fermer();
		WDBaseHF.getBase();
		return booleen(true);
	}

	/** The procedure (a project procedure's name) called on an error on the file ("*": all). */
	public static WDObjet hSurErreur(WDObjet fichier, int erreurs, WDObjet procedure) {
		WDBaseHF.setProcedureErreur(fichier.getString(), procedure == null ? "" : procedure.getString());
		return booleen(true);
	}
}
