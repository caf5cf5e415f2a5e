// Stand-in for the WINDEV Mobile runtime: a camera control that decodes bar codes.
package fr.pcsoft.wdjava.ui.champs.camera;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampCamera extends WDChamp {
	protected String procDecodage;

	public WDChampCamera() {
	}

	public void setCallbackPCodeDecodage(String nom) {
		procDecodage = nom;
	}

	/** Runs when a bar code is decoded. */
	public WDObjet decodageCodeBarres() {
		return new WDVoid("decodageCodeBarres");
	}
}
