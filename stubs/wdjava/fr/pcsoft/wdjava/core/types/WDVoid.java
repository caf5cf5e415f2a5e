// Stand-in for the WINDEV Mobile runtime: "no value", returned by a procedure that returns nothing.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDVoid extends WDObjet {
	private final String nom;

	/** @param nom the procedure that returned nothing */
	public WDVoid(String nom) {
		this.nom = nom;
	}

	public String getNom() {
		return nom;
	}
}
