// Stand-in for the WINDEV Mobile runtime: toasts, shown as Android Toasts.
package fr.pcsoft.wdjava.api;

import java.util.ArrayList;
import java.util.List;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDAPIToast {
	private static final List<String> toasts = new ArrayList<>();

	/** Every toast text shown so far, oldest first. */
	public static List<String> getToasts() {
		return new ArrayList<>(toasts);
	}

	public static void toastAffiche(WDObjet message) {
		toastAffiche(message.getString(), 0);
	}

	/** @param duree 0: short, otherwise long */
	public static void toastAffiche(String message, int duree) {
		toasts.add(message);
		Activity a = WDFenetre.getActiviteEnCours();
		Context c = a != null ? a : WDProjet.getContexteAndroid();
		Toast.makeText(c, message, duree == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
	}

	public static void toastAffiche(String message, int duree, int cadrageH, int cadrageV) {
		toastAffiche(message, duree);
	}
}
