// Stand-in for the WINDEV Mobile runtime: an appointment (content, start, end, category, colour, title).
package fr.pcsoft.wdjava.rdv;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDRendezVous extends WDObjet {
	public WDRendezVous() {
	}

	@Override
	public String getString() {
		return getProp(EWDPropriete.PROP_TITRE).getString();
	}
}
