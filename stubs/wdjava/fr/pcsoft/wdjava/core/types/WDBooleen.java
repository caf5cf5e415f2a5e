// Stand-in for the WINDEV Mobile runtime: the WLanguage boolean (0 is false, any other number true).
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDBooleen extends WDObjet {
	private boolean valeur;

	public WDBooleen() {
	}

	@Override
	public boolean isBooleen() {
		return true;
	}

	@Override
	public boolean getBoolean() {
		return valeur;
	}

	@Override
	public String getString() {
		return valeur ? "1" : "0";
	}

	@Override
	public long getLong() {
		return valeur ? 1 : 0;
	}

	@Override
	public double getDouble() {
		return getLong();
	}

	@Override
	public void setValeur(WDObjet v) {
		valeur = v != null && v.getBoolean();
	}

	@Override
	public void setValeur(String s) {
		valeur = new WDChaineU(s).getBoolean();
	}

	@Override
	public void setValeur(long v) {
		valeur = v != 0;
	}

	@Override
	public void setValeur(double v) {
		valeur = v != 0;
	}

	@Override
	public void setValeur(boolean v) {
		valeur = v;
	}
}
