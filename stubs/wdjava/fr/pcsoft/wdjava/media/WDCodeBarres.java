// Stand-in for the WINDEV Mobile runtime: a decoded bar code (PROP_VALEURBRUTE: the raw text read).
package fr.pcsoft.wdjava.media;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDCodeBarres extends WDObjet {
	public WDCodeBarres() {
	}

	@Override
	public String getString() {
		return getProp(EWDPropriete.PROP_VALEURBRUTE).getString();
	}
}
