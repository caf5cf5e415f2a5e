// Stand-in for the WINDEV Mobile runtime: what a non-fatal error and an exception share, so that
// generated code catching either one can hand it back to the runtime (catch_GEN).
package fr.pcsoft.wdjava.core.erreur;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.types.WDVoid;

public abstract class WDErreurGenerale extends RuntimeException {
	protected WDErreurGenerale(String message, Throwable cause) {
		super(message, cause);
	}

	/** Generated code caught this error: it is noted in ErreurDetectee and logged. */
	public void catch_GEN() {
		WDObjet.ErreurDetectee.setValeur(true);
		WDAppelContexte.signalerErreur(this);
	}

	/** What the interrupted procedure returns. */
	public WDObjet getValeurRetour() {
		return new WDVoid(getMessage());
	}
}
