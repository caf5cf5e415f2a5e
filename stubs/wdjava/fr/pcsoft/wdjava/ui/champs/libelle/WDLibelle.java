// Stand-in for the WINDEV Mobile runtime: a static text, shown as an Android TextView.
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDLibelle extends WDChamp {
	public WDLibelle() {
	}

	/** A static text's caption is its value. */
	@Override
	public void setLibelle(String libelle) {
		super.setLibelle(libelle);
		valeur = libelle;
	}

	@Override
	public String getLibelle() {
		return valeur;
	}

	@Override
	public void setValeur(String v) {
		libelle = v == null ? "" : v;
		super.setValeur(v);
	}
}
