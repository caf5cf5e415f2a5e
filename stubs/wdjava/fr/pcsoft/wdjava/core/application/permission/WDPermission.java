// Stand-in for the WINDEV Mobile runtime: an Android permission and whether it is granted (PROP_ACCORDE).
package fr.pcsoft.wdjava.core.application.permission;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;

public class WDPermission extends WDObjet {
	private String nom = "";

	public WDPermission() {
	}

	@Override
	public String getString() {
		return nom;
	}

	@Override
	public void setValeur(WDObjet v) {
		WDObjet o = v instanceof WDInstance ? ((WDInstance) v).getObjet() : v;
		if (o instanceof WDPermission) {
			nom = ((WDPermission) o).nom;
			setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ACCORDE, o.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ACCORDE));
		} else {
			setValeur(o.getString());
		}
	}

	@Override
	public void setValeur(String v) {
		nom = v;
	}
}
