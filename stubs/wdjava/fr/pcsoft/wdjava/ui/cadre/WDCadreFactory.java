// Stand-in for the WINDEV Mobile runtime: makes the frames (borders) that style controls; styling
// is not rendered, so no frame object is made.
package fr.pcsoft.wdjava.ui.cadre;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDCadreFactory {
	public static WDObjet creerCadre_GEN(int p0, int p1, int p2, int p3, double p4, double p5, int p6, int p7, int p8, Object p9) {
		return null;
	}

	public static WDObjet creerCadre_GEN(String image, int[] p1, int[] p2, int p3, int p4, int p5, Object p6) {
		return null;
	}
}
