// Stand-in for the WINDEV Mobile runtime: the WLanguage date, held as "AAAAMMJJ" ("" when empty);
// its day, month and year are properties that can be read, set and decremented.
package fr.pcsoft.wdjava.core.types;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDDate extends WDObjet {
	static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyyMMdd");
	private String valeur = "";

	public WDDate() {
	}

	/** The date of a LocalDate (used by the runtime, e.g. for the system date). */
	public WDDate(LocalDate date) {
		valeur = date.format(FORMAT);
	}

	@Override
	public String getString() {
		return valeur;
	}

	@Override
	public void setValeur(String s) {
		s = s == null ? "" : s.trim();
		// a date and time ("AAAAMMJJHHMMSS...") keeps its date part
		valeur = s.length() > 8 && s.substring(0, 8).chars().allMatch(Character::isDigit) ? s.substring(0, 8) : s;
	}

	/** The date as a LocalDate, or null when empty or invalid. */
	public LocalDate getDate() {
		try {
			return valeur.length() == 8 ? LocalDate.parse(valeur, FORMAT) : null;
		} catch (RuntimeException e) {
			return null;
		}
	}

	@Override
	public WDObjet getProp(EWDPropriete p) {
		LocalDate d = getDate();
		switch (p) {
		case PROP_ANNEE: return new WDEntier4(d == null ? 0 : d.getYear());
		case PROP_MOIS: return new WDEntier4(d == null ? 0 : d.getMonthValue());
		case PROP_JOUR: return new WDEntier4(d == null ? 0 : d.getDayOfMonth());
		default: return super.getProp(p);
		}
	}

	@Override
	public void setProp(EWDPropriete p, WDObjet v) {
		LocalDate d = getDate();
		if (d == null || (p != EWDPropriete.PROP_ANNEE && p != EWDPropriete.PROP_MOIS && p != EWDPropriete.PROP_JOUR)) {
			super.setProp(p, v);
			return;
		}
		int n = v.getInt();
		d = p == EWDPropriete.PROP_ANNEE ? d.withYear(n) : p == EWDPropriete.PROP_MOIS ? d.withMonth(n) : d.withDayOfMonth(n);
		valeur = d.format(FORMAT);
	}

	/** Moves the date back by whole days, months or years (null: by one); crosses month and year ends. */
	@Override
	public void opDecProp(EWDPropriete p, WDObjet pas) {
		LocalDate d = getDate();
		long n = pas == null ? 1 : pas.getLong();
		if (d == null) return;
		switch (p) {
		case PROP_JOUR: d = d.minusDays(n); break;
		case PROP_MOIS: d = d.minusMonths(n); break;
		case PROP_ANNEE: d = d.minusYears(n); break;
		default: super.opDecProp(p, pas); return;
		}
		valeur = d.format(FORMAT);
	}
}
