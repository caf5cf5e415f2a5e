// Stand-in for the WINDEV Mobile runtime: the application's directories.
package fr.pcsoft.wdjava.api;

import android.content.Context;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPIFichier {
	private static WDObjet rep(boolean donnees) {
		Context c = WDProjet.getContexteAndroid();
		if (c == null) return new WDChaineU(System.getProperty("user.dir"));
		return new WDChaineU((donnees ? c.getFilesDir() : c.getFilesDir().getParentFile()).getAbsolutePath());
	}

	/** The data directory. */
	public static WDObjet fRepDonnees() {
		return rep(true);
	}

	/** The current directory. */
	public static WDObjet fRepEnCours() {
		return rep(true);
	}

	/** The application's directory. */
	public static WDObjet fRepExe() {
		return rep(false);
	}
}
