// Stand-in for the WINDEV Mobile runtime: a variable holding an object (permission, position,
// bar code, appointment); its value and properties are the object's.
package fr.pcsoft.wdjava.core.poo;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;

public class WDInstance extends WDObjet {
	private WDObjet objet;

	public WDInstance(WDObjet objet) {
		this.objet = objet;
	}

	public WDObjet getObjet() {
		return objet;
	}

	@Override
	public String getString() {
		return objet.getString();
	}

	@Override
	public void setValeur(WDObjet v) {
		if (v instanceof WDInstance) objet = ((WDInstance) v).objet;
		else objet.setValeur(v);
	}

	@Override
	public void setValeur(String v) {
		objet.setValeur(v);
	}

	@Override
	public WDObjet getProp(EWDPropriete p) {
		return objet.getProp(p);
	}

	@Override
	public void setProp(EWDPropriete p, WDObjet v) {
		objet.setProp(p, v);
	}
}
