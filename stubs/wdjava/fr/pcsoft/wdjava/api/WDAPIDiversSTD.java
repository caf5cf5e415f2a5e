// Stand-in for the WINDEV Mobile runtime: miscellaneous functions (unique identifiers).
package fr.pcsoft.wdjava.api;

import java.util.Locale;
import java.util.UUID;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPIDiversSTD {
	/** A new globally unique identifier (32 hexadecimal digits). */
	public static WDObjet donneGUID() {
		return new WDChaineU(UUID.randomUUID().toString().replace("-", "").toUpperCase(Locale.ROOT));
	}
}
