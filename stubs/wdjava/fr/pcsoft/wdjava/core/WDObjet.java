// Stand-in for the WINDEV Mobile runtime: the base of every WLanguage value (variables, record
// fields, controls). Values convert between text, numbers, booleans and dates the way the
// generated code relies on: a comparison with a number is numeric when the text reads as one,
// a boolean compares as true/false (0 is false), and "+" joins text unless both sides are numbers.
package fr.pcsoft.wdjava.core;

import java.util.EnumMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;

public class WDObjet {
	/** True once an error was handed back (catch_GEN) since the running event code started. */
	public static WDObjet ErreurDetectee = new WDBooleen();

	private Map<EWDPropriete, WDObjet> proprietes;

	// ---- reading the value --------------------------------------------------------------
	public String getString() {
		return "";
	}

	public boolean getBoolean() {
		String s = getString().trim();
		if (s.isEmpty()) return false;
		Double d = nombre(s);
		if (d != null) return d != 0;
		return !s.equalsIgnoreCase("false") && !s.equalsIgnoreCase("faux");
	}

	public long getLong() {
		Double d = nombre(getString().trim());
		return d == null ? 0 : d.longValue();
	}

	public int getInt() {
		return (int) getLong();
	}

	public double getDouble() {
		Double d = nombre(getString().trim());
		return d == null ? 0 : d;
	}

	/** A numeric value (integer types): comparisons and "+" with another number are numeric. */
	public boolean isNumerique() {
		return false;
	}

	/** A boolean value: comparisons are done on true/false. */
	public boolean isBooleen() {
		return false;
	}

	@Override
	public String toString() {
		return getString();
	}

	// ---- assigning ----------------------------------------------------------------------
	public void setValeur(WDObjet valeur) {
		setValeur(valeur == null ? "" : valeur.getString());
	}

	public void setValeur(String valeur) {
		throw new WDErreurNonFatale("Cette valeur ne peut pas etre modifiee");
	}

	public void setValeur(long valeur) {
		setValeur(Long.toString(valeur));
	}

	public void setValeur(double valeur) {
		setValeur(texte(valeur));
	}

	public void setValeur(boolean valeur) {
		setValeur(valeur ? 1L : 0L);
	}

	// ---- comparing ----------------------------------------------------------------------
	public boolean opEgal(WDObjet valeur, int option) {
		return comparer(this, valeur == null ? new WDChaineU() : valeur) == 0;
	}

	public boolean opEgal(String valeur, int option) {
		return opEgal(new WDChaineU(valeur), option);
	}

	public boolean opEgal(long valeur, int option) {
		return opEgal(new WDEntier8(valeur), option);
	}

	public boolean opEgal(boolean valeur, int option) {
		return getBoolean() == valeur;
	}

	public boolean opDiff(WDObjet valeur) {
		return !opEgal(valeur, 0);
	}

	public boolean opDiff(String valeur) {
		return !opEgal(valeur, 0);
	}

	public boolean opDiff(long valeur) {
		return !opEgal(valeur, 0);
	}

	public boolean opSup(WDObjet valeur) {
		return comparer(this, valeur) > 0;
	}

	public boolean opSup(long valeur) {
		return opSup(new WDEntier8(valeur));
	}

	public boolean opInf(WDObjet valeur) {
		return comparer(this, valeur) < 0;
	}

	/**
	 * Order of two values: booleans as false &lt; true; numerically when one side is a number and
	 * the other reads as one (text "12" equals number 12); otherwise as text.
	 */
	public static int comparer(WDObjet a, WDObjet b) {
		if (a.isBooleen() || b.isBooleen()) return Boolean.compare(a.getBoolean(), b.getBoolean());
		if (a.isNumerique() || b.isNumerique()) {
			Double x = a.isNumerique() ? Double.valueOf(a.getDouble()) : nombre(a.getString().trim());
			Double y = b.isNumerique() ? Double.valueOf(b.getDouble()) : nombre(b.getString().trim());
			if (x != null && y != null) return Double.compare(x, y);
		}
		int c = a.getString().compareTo(b.getString());
		return Integer.signum(c);
	}

	// ---- arithmetic and concatenation -----------------------------------------------------
	/** Number + number is a sum; anything else joins the two values as text. */
	public WDObjet opPlus(WDObjet valeur) {
		if (isNumerique() && valeur.isNumerique()) return somme(getDouble() + valeur.getDouble());
		return new WDChaineU(getString() + valeur.getString());
	}

	public WDObjet opPlus(String valeur) {
		return new WDChaineU(getString() + valeur);
	}

	public WDObjet opPlus(long valeur) {
		return opPlus(new WDEntier8(valeur));
	}

	private static WDObjet somme(double d) {
		WDEntier8 r = new WDEntier8();
		r.setValeur(d);
		return r;
	}

	// ---- properties ---------------------------------------------------------------------
	public WDObjet getProp(EWDPropriete propriete) {
		WDObjet v = proprietes == null ? null : proprietes.get(propriete);
		return v == null ? new WDChaineU() : v;
	}

	public void setProp(EWDPropriete propriete, WDObjet valeur) {
		if (proprietes == null) proprietes = new EnumMap<>(EWDPropriete.class);
		proprietes.put(propriete, valeur);
	}

	public void setProp(EWDPropriete propriete, String valeur) {
		setProp(propriete, new WDChaineU(valeur));
	}

	public void setProp(EWDPropriete propriete, long valeur) {
		setProp(propriete, new WDEntier8(valeur));
	}

	public void setProp(EWDPropriete propriete, boolean valeur) {
		WDBooleen b = new WDBooleen();
		b.setValeur(valeur);
		setProp(propriete, b);
	}

	/** Decrements a property by the given amount (null: by one). */
	public void opDecProp(EWDPropriete propriete, WDObjet valeur) {
		long pas = valeur == null ? 1 : valeur.getLong();
		setProp(propriete, getProp(propriete).getLong() - pas);
	}

	/** A field of a data file or query record; only records have fields. */
	public WDObjet getRubriqueSansCasseNiAccent(String nom) {
		throw new WDErreurNonFatale("<" + nom + "> n'est pas une rubrique de cette valeur");
	}

	// ---- helpers for the value types ----------------------------------------------------
	/** The number a text reads as, or null. */
	public static Double nombre(String s) {
		if (s == null || s.isEmpty()) return null;
		try {
			return Double.valueOf(s.replace(',', '.'));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** Text of a number: integral values without decimals. */
	public static String texte(double d) {
		if (d == Math.rint(d) && !Double.isInfinite(d)) return Long.toString((long) d);
		return Double.toString(d);
	}
}
