// Stand-in for the WINDEV Mobile runtime: the WLanguage 4-byte integer.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier4 extends WDObjet {
	private int valeur;

	public WDEntier4() {
	}

	public WDEntier4(int valeur) {
		this.valeur = valeur;
	}

	@Override
	public boolean isNumerique() {
		return true;
	}

	@Override
	public String getString() {
		return Integer.toString(valeur);
	}

	@Override
	public long getLong() {
		return valeur;
	}

	@Override
	public double getDouble() {
		return valeur;
	}

	@Override
	public boolean getBoolean() {
		return valeur != 0;
	}

	@Override
	public void setValeur(WDObjet v) {
		setValeur(v == null ? 0 : v.isNumerique() || v.isBooleen() ? v.getLong() : (long) v.getDouble());
	}

	@Override
	public void setValeur(String s) {
		Double d = nombre(s == null ? "" : s.trim());
		valeur = d == null ? 0 : d.intValue();
	}

	@Override
	public void setValeur(long v) {
		valeur = (int) v;
	}

	@Override
	public void setValeur(double v) {
		valeur = (int) v;
	}
}
