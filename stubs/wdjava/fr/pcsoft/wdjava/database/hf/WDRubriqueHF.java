// Stand-in for the WINDEV Mobile runtime: a field of a data file's or query's record buffer. It
// holds a value of the field's type (text, integer, boolean, date, duration...) and behaves as it.
package fr.pcsoft.wdjava.database.hf;

import java.util.Locale;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;

public class WDRubriqueHF extends WDObjet {
	private final String nom;
	private final String type;
	private WDObjet valeur;

	/**
	 * @param type the column's declared type in the analysis: INT (4-byte), INTEGER (8-byte),
	 *        BOOLEAN, TEXT_DATE, TEXT_DURATION; anything else (TEXT, REAL, TEXT_TIME...) is text
	 */
	WDRubriqueHF(String nom, String type) {
		this.nom = nom;
		this.type = type == null ? "" : type.toUpperCase(Locale.ROOT);
		raz();
	}

	public String getNom() {
		return nom;
	}

	/** Back to the empty value of the field's type. */
	void raz() {
		switch (type) {
		case "INT": valeur = new WDEntier4(); break;
		case "INTEGER": valeur = new WDEntier8(); break;
		case "BOOLEAN": valeur = new WDBooleen(); break;
		case "TEXT_DATE": valeur = new WDDate(); break;
		case "TEXT_DURATION": valeur = new WDDuree(""); break;
		default: valeur = new WDChaineU();
		}
	}

	/** The value as read from the database (null: empty). */
	void setValeurBase(String s) {
		raz();
		if (s != null) valeur.setValeur(s);
	}

	@Override
	public String getString() {
		return valeur.getString();
	}

	@Override
	public boolean getBoolean() {
		return valeur.getBoolean();
	}

	@Override
	public long getLong() {
		return valeur.getLong();
	}

	@Override
	public int getInt() {
		return valeur.getInt();
	}

	@Override
	public double getDouble() {
		return valeur.getDouble();
	}

	@Override
	public boolean isNumerique() {
		return valeur.isNumerique();
	}

	@Override
	public boolean isBooleen() {
		return valeur.isBooleen();
	}

	@Override
	public void setValeur(WDObjet v) {
		valeur.setValeur(v);
	}

	@Override
	public void setValeur(String v) {
		valeur.setValeur(v);
	}

	@Override
	public void setValeur(long v) {
		valeur.setValeur(v);
	}

	@Override
	public void setValeur(double v) {
		valeur.setValeur(v);
	}

	@Override
	public void setValeur(boolean v) {
		valeur.setValeur(v);
	}

	@Override
	public boolean opEgal(WDObjet v, int option) {
		return valeur.opEgal(v, option);
	}

	@Override
	public boolean opEgal(String v, int option) {
		return valeur.opEgal(v, option);
	}

	@Override
	public boolean opEgal(long v, int option) {
		return valeur.opEgal(v, option);
	}

	@Override
	public boolean opEgal(boolean v, int option) {
		return valeur.opEgal(v, option);
	}

	@Override
	public boolean opSup(WDObjet v) {
		return valeur.opSup(v);
	}

	@Override
	public boolean opInf(WDObjet v) {
		return valeur.opInf(v);
	}

	@Override
	public WDObjet opPlus(WDObjet v) {
		return valeur.opPlus(v);
	}

	@Override
	public WDObjet opPlus(String v) {
		return valeur.opPlus(v);
	}

	@Override
	public WDObjet opPlus(long v) {
		return valeur.opPlus(v);
	}

	@Override
	public WDObjet getProp(EWDPropriete p) {
		return valeur.getProp(p);
	}

	@Override
	public void setProp(EWDPropriete p, WDObjet v) {
		valeur.setProp(p, v);
	}

	@Override
	public void opDecProp(EWDPropriete p, WDObjet v) {
		valeur.opDecProp(p, v);
	}
}
