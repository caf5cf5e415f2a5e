// Stand-in for the WINDEV Mobile runtime: information about the running application.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPIExe {
	/** "VERSION": the application's version; anything else: "". */
	public static WDObjet exeInfo(String info) {
		WDProjet p = WDProjet.getProjet();
		return new WDChaineU("VERSION".equalsIgnoreCase(info) && p != null ? p.getVersionApplication() : "");
	}
}
