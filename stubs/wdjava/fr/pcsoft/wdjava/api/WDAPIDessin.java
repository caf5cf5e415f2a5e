// Stand-in for the WINDEV Mobile runtime: drawing functions (colours).
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;

public class WDAPIDessin {
	/** The colour 0xRRGGBB. */
	public static WDObjet rvb(int rouge, int vert, int bleu) {
		return new WDEntier4(((rouge & 0xFF) << 16) | ((vert & 0xFF) << 8) | (bleu & 0xFF));
	}
}
