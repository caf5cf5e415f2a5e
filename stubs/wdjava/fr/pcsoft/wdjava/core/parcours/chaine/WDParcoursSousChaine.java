// Stand-in for the WINDEV Mobile runtime: FOR EACH STRING loop over the parts of a text cut at a separator.
package fr.pcsoft.wdjava.core.parcours.chaine;

import java.util.regex.Pattern;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;

public class WDParcoursSousChaine implements IWDParcours {
	private final WDObjet variable;
	private final WDObjet rang;
	private final String[] parties;
	private int suivant;

	private WDParcoursSousChaine(WDObjet variable, WDObjet rang, String texte, String separateur) {
		this.variable = variable;
		this.rang = rang;
		this.parties = texte.split(Pattern.quote(separateur), -1);
	}

	/**
	 * @param variable receives each part in turn
	 * @param rang receives the 1-based rank of the part
	 */
	public static IWDParcours pourTout(WDObjet variable, WDObjet rang, Object p3, WDObjet texte, String separateur, int mode) {
		return new WDParcoursSousChaine(variable, rang, texte.getString(), separateur);
	}

	@Override
	public boolean testParcours() {
		if (suivant >= parties.length) return false;
		variable.setValeur(parties[suivant++]);
		if (rang != null) rang.setValeur((long) suivant);
		return true;
	}

	@Override
	public WDObjet getVariableParcours() {
		return variable;
	}

	@Override
	public void finParcours() {
		suivant = parties.length;
	}
}
