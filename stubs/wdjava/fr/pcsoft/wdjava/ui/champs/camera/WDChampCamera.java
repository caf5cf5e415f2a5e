// Stand-in for the WINDEV Mobile runtime: a camera control that decodes bar codes. The camera is
// a device: what it reads is handed over as raw text (codeBarresLu), then the procedure the
// control registered by name gets the bar code.
package fr.pcsoft.wdjava.ui.champs.camera;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.media.WDCodeBarres;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampCamera extends WDChamp {
	protected String procDecodage;

	public WDChampCamera() {
	}

	public void setCallbackPCodeDecodage(String nom) {
		procDecodage = nom;
	}

	/** Registers the decoding procedure (overridden by the generated control). */
	public WDObjet decodageCodeBarres() {
		return new WDVoid("decodageCodeBarres");
	}

	/** The camera read a bar code: the registered procedure gets it (PROP_VALEURBRUTE: the raw text). */
	public void codeBarresLu(String texteBrut) {
		if (procDecodage == null) decodageCodeBarres();
		if (procDecodage == null) return;
		WDCodeBarres code = new WDCodeBarres();
		code.setProp(EWDPropriete.PROP_VALEURBRUTE, texteBrut);
		WDContexte.executer(this, () -> appelerCallback(procDecodage, new WDInstance(code)));
	}
}
