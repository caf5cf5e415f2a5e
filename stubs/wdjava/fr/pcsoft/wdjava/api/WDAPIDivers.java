// Stand-in for the WINDEV Mobile runtime: giving the focus to a control and handing control back to the user.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDAPIDivers {
	/** Puts the focus in the control; the calling code then returns to the user (it returns itself). */
	public static void donneFocusEtRetourUtilisateur(WDChamp champ) {
		if (champ.getVue() != null) champ.getVue().requestFocus();
	}
}
