// Stand-in for the WINDEV Mobile runtime: what the generated code reads records from, a data
// file or a stored query, with its record buffer (one value per field, kept after each read
// and between HF calls) and whether the last read found a record.
package fr.pcsoft.wdjava.database.hf;

import java.util.LinkedHashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;

public abstract class WDSourceHF extends WDObjet {
	private final String cle;
	/** The buffer, by field name without case or accents, in the order of the fields. */
	final Map<String, WDRubriqueHF> rubriques = new LinkedHashMap<>();
	boolean trouve;

	WDSourceHF(String cle) {
		this.cle = cle;
	}

	/** The name, without case or accents. */
	public String getCle() {
		return cle;
	}

	@Override
	public String getString() {
		return cle;
	}

	@Override
	public WDRubriqueHF getRubriqueSansCasseNiAccent(String nom) {
		WDRubriqueHF r = rubriques.get(WDBaseHF.normaliser(nom));
		if (r == null) throw new WDErreurNonFatale("<" + nom + "> n'est pas une rubrique de " + cle);
		return r;
	}

	/** Whether the last read positioned on a record. */
	public boolean isTrouve() {
		return trouve;
	}

	/** First record in the order of the key (null: record order). */
	public abstract void lirePremier(String cleParcours);

	public abstract void lireDernier(String cleParcours);

	/** The record after the current one, in the order of the key or among the searched records. */
	public abstract void lireSuivant(String cleParcours);

	public abstract long nbEnr();

	/** First record whose key equals the value; the next reads stay on that value. */
	public void lireRecherche(String cleParcours, String valeur) {
		throw new WDErreurNonFatale("Recherche impossible sur " + cle);
	}

	public boolean ajoute() {
		throw new WDErreurNonFatale("Ajout impossible dans " + cle);
	}

	public boolean modifie(long numero) {
		throw new WDErreurNonFatale("Modification impossible dans " + cle);
	}

	public boolean supprime(long numero) {
		throw new WDErreurNonFatale("Suppression impossible dans " + cle);
	}

	/** Resets the buffer to the empty value of each field. */
	public void raz() {
		for (WDRubriqueHF r : rubriques.values()) r.raz();
	}
}
