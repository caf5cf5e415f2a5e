// Stand-in for the WINDEV Mobile runtime: the context of the running WLanguage code, where internal
// procedures are declared and where errors can be routed to a named procedure.
package fr.pcsoft.wdjava.core.context;

import android.util.Log;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurGenerale;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;

public class WDAppelContexte extends WDObjet {
	private static final WDAppelContexte contexte = new WDAppelContexte();
	private String procErreur;
	private String procException;
	private final java.util.ArrayDeque<String[]> pile = new java.util.ArrayDeque<>();

	public static WDAppelContexte getContexte() {
		return contexte;
	}

	/** Declares an internal procedure of the running code (it is called through its object). */
	public void declarerProcedureInterne(WDProcedureInterne procedure) {
	}

	/** From now on, non-fatal errors handed back go to the named global procedure. */
	public void activerGestionAutoErreurNonFatale(int mode, String procedure) {
		procErreur = procedure;
	}

	/** From now on, exceptions handed back go to the named global procedure. */
	public void activerGestionAutoException(int mode, String procedure) {
		procException = procedure;
	}

	/** A local procedure starts: automatic error handling it sets ends with it. */
	public void debutProcedure() {
		pile.push(new String[] {procErreur, procException});
	}

	public void finProcedure() {
		String[] s = pile.poll();
		if (s != null) {
			procErreur = s[0];
			procException = s[1];
		}
	}

	/** An error caught by generated code: logged, then given to its named procedure if one is set. */
	public static void signalerErreur(WDErreurGenerale e) {
		Log.w("WDJava", "erreur WLanguage: " + e.getMessage(), e);
		String proc = e instanceof WDErreurNonFatale ? contexte.procErreur : contexte.procException;
		if (proc == null || WDProjet.getProjet() == null) return;
		String[] gestion = {contexte.procErreur, contexte.procException};
		contexte.procErreur = contexte.procException = null; // an error in the handler is not routed to it again
		try {
			WDProjet.getProjet().appelerProcedure(proc);
		} catch (WDErreurGenerale e2) {
			Log.w("WDJava", "erreur dans " + proc + ": " + e2.getMessage(), e2);
		} finally {
			contexte.procErreur = gestion[0];
			contexte.procException = gestion[1];
		}
	}
}
