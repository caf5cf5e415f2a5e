// Stand-in for the WINDEV Mobile runtime: a static text, shown as an Android TextView. A date-time
// text keeps its value in its stored format and shows it through its display mask.
package fr.pcsoft.wdjava.ui.champs.libelle;

import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDLibelle extends WDChamp {
	private static final String[] JETONS = {"AAAA", "MM", "JJ", "HH", "mm", "SS", "CCC"};
	private String formatMemorise = "";
	private String masque = "";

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

	/** How the value is stored, e.g. "AAAAMMJJHHmmSSCCC". */
	@Override
	public void setFormatMemorise(String format) {
		formatMemorise = format == null ? "" : format;
	}

	/** How a date or time value shows, e.g. "JJ/MM/AAAA HH:mm:SS". */
	@Override
	public void setMasqueSaisie(WDObjet masque) {
		this.masque = masque == null ? "" : masque.getString();
	}

	@Override
	protected void afficher() {
		((TextView) vue).setText(texteAffiche());
	}

	/** The value as shown: each part of the stored format put where the mask has it. */
	public String texteAffiche() {
		if (formatMemorise.isEmpty() || masque.isEmpty() || !valeur.chars().allMatch(Character::isDigit)) return valeur;
		String texte = masque;
		for (String j : JETONS) {
			int p = formatMemorise.indexOf(j);
			if (texte.contains(j))
				texte = texte.replace(j, p >= 0 && p + j.length() <= valeur.length() ? valeur.substring(p, p + j.length()) : "");
		}
		return texte;
	}
}
