// Stand-in for the WINDEV Mobile runtime: a one-dimension WLanguage array of text elements.
package fr.pcsoft.wdjava.core.types.collection.tableau;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDTableauSimple extends WDObjet {
	private final List<WDObjet> elements = new ArrayList<>();

	/** @param dimensions sizes of the array (the first one is used) */
	public WDTableauSimple(int nbDimensions, int[] dimensions, int p3, int p4, int p5) {
		for (int i = 0; i < dimensions[0]; i++) elements.add(new WDChaineU());
	}

	/** Element at a 1-based index. */
	public WDObjet get(int indice) {
		return elements.get(indice - 1);
	}
}
