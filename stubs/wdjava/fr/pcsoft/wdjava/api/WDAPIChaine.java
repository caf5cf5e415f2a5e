// Stand-in for the WINDEV Mobile runtime: string functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPIChaine {
	/** Removes spaces: mode 1 leading, 2 trailing, 4 inner (added together; 7 removes all). */
	public static WDObjet sansEspace(WDObjet texte, int mode) {
		String s = texte.getString();
		if ((mode & 1) != 0) s = s.replaceAll("^\\s+", "");
		if ((mode & 2) != 0) s = s.replaceAll("\\s+$", "");
		if ((mode & 4) != 0) s = s.replaceAll("\\s+", "");
		return new WDChaineU(s);
	}
}
