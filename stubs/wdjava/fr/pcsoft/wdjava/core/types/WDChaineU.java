// Stand-in for the WINDEV Mobile runtime: the WLanguage Unicode string.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDChaineU extends WDObjet {
	private String valeur;

	public WDChaineU() {
		this("");
	}

	public WDChaineU(String valeur) {
		this.valeur = valeur == null ? "" : valeur;
	}

	@Override
	public String getString() {
		return valeur;
	}

	@Override
	public void setValeur(String valeur) {
		this.valeur = valeur == null ? "" : valeur;
	}

	/** Text + anything is text. */
	@Override
	public WDObjet opPlus(WDObjet autre) {
		return new WDChaineU(valeur + autre.getString());
	}

	@Override
	public WDObjet opPlus(long autre) {
		return new WDChaineU(valeur + autre);
	}
}
