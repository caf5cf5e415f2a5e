// Stand-in for the WINDEV Mobile runtime: a FOR EACH loop over the records of a data file or of
// a query's result: the first turn reads the first record, each next turn the next one, until
// none is found. The loop variable is the file or query itself (its record buffer).
package fr.pcsoft.wdjava.core.parcours.hf;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

public class WDParcoursFichier implements IWDParcours {
	private final WDObjet source;
	private final WDObjet cle;
	private boolean commence;
	private boolean fini;

	private WDParcoursFichier(WDObjet source, WDObjet cle) {
		this.source = source;
		this.cle = cle;
	}

	/** @param cle the key to browse by (null: the file's or query's own order) */
	public static IWDParcours pourTout(WDObjet source, WDObjet cle, boolean p3) {
		return new WDParcoursFichier(source, cle);
	}

	@Override
	public boolean testParcours() {
		if (fini) return false;
		WDObjet lu = commence ? WDAPIHF.hLitSuivant(source, cle) : WDAPIHF.hLitPremier(source, cle);
		commence = true;
		fini = !lu.getBoolean();
		return !fini;
	}

	@Override
	public WDObjet getVariableParcours() {
		return source;
	}

	@Override
	public void finParcours() {
		fini = true;
	}
}
