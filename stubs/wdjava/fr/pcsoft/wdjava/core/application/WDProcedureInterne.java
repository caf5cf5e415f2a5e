// Stand-in for the WINDEV Mobile runtime: an internal procedure, passed as an object and called back.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;

public abstract class WDProcedureInterne extends WDObjet {
	public abstract void executer_void(WDObjet... parametres);

	public abstract String getNom();

	/** Fails when the procedure is called with fewer parameters than it declares. */
	public void verifNbParametres(int nbRecus, int nbAttendus) {
		if (nbRecus < nbAttendus)
			throw new WDErreurNonFatale(getNom() + " attend " + nbAttendus + " parametre(s), " + nbRecus + " recu(s)");
	}

	public void initExecProcInterne() {
	}

	public void finExecProcInterne() {
	}

	@Override
	public String getString() {
		return getNom();
	}
}
