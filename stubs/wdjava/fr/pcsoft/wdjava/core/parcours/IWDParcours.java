// Stand-in for the WINDEV Mobile runtime: a FOR EACH loop over a query or the parts of a string.
package fr.pcsoft.wdjava.core.parcours;

import fr.pcsoft.wdjava.core.WDObjet;

public interface IWDParcours {
	/** Moves to the next element; false when there is none left. */
	boolean testParcours();

	/** The loop variable for the current element. */
	WDObjet getVariableParcours();

	void finParcours();
}
