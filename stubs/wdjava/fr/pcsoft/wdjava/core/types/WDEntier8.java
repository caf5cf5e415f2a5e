// Stand-in for the WINDEV Mobile runtime: the WLanguage 8-byte integer.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier8 extends WDObjet {
	private long valeur;

	public WDEntier8() {
	}

	public WDEntier8(long valeur) {
		this.valeur = valeur;
	}

	@Override
	public boolean isNumerique() {
		return true;
	}

	@Override
	public String getString() {
		return Long.toString(valeur);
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
		valeur = v == null ? 0 : v.isNumerique() || v.isBooleen() ? v.getLong() : (long) v.getDouble();
	}

	@Override
	public void setValeur(String s) {
		Double d = nombre(s == null ? "" : s.trim());
		valeur = d == null ? 0 : d.longValue();
	}

	@Override
	public void setValeur(long v) {
		valeur = v;
	}

	@Override
	public void setValeur(double v) {
		valeur = (long) v;
	}
}
