// Stand-in for the WINDEV Mobile runtime: the WLanguage duration, written "HHH..MMSSmmm"
// (last three digits milliseconds, then seconds, minutes, hours: "0000001000" is one second).
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDDuree extends WDObjet {
	private long millisecondes;

	public WDDuree(String valeur) {
		setValeur(valeur);
	}

	@Override
	public boolean isNumerique() {
		return true;
	}

	/** The duration in milliseconds. */
	@Override
	public long getLong() {
		return millisecondes;
	}

	@Override
	public double getDouble() {
		return millisecondes;
	}

	@Override
	public String getString() {
		long ms = millisecondes;
		return String.format("%04d%02d%02d%03d", ms / 3600000, ms / 60000 % 60, ms / 1000 % 60, ms % 1000);
	}

	@Override
	public void setValeur(String s) {
		String c = s == null ? "" : s.trim();
		int n = c.length();
		millisecondes = champ(c, n - 3, n) + 1000 * champ(c, n - 5, n - 3) + 60000 * champ(c, n - 7, n - 5)
				+ 3600000 * champ(c, 0, n - 7);
	}

	private static long champ(String c, int debut, int fin) {
		debut = Math.max(0, debut);
		if (fin <= debut) return 0;
		Double d = nombre(c.substring(debut, fin));
		return d == null ? 0 : d.longValue();
	}
}
