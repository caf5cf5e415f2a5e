// Stand-in for the WINDEV Mobile runtime: the Android activity that shows one window; the back key
// closes that window.
package fr.pcsoft.wdjava.ui.activite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import fr.pcsoft.wdjava.api.WDAPIPermission;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class WDActivite extends Activity {
	/** Starts an activity; the device does it, a host driver may do it instead. */
	public interface Demarreur {
		void demarrer(Context depuis, Intent intent);
	}

	private static Demarreur demarreur = Context::startActivity;

	public static Demarreur getDemarreur() {
		return demarreur;
	}

	public static void setDemarreur(Demarreur d) {
		demarreur = d;
	}

	protected abstract WDFenetre getFenetre();

	@Override
	protected void onCreate(Bundle etat) {
		super.onCreate(etat);
		WDFenetre f = getFenetre();
		setContentView(f.afficherDans(this));
		f.executerInits();
	}

	/** The device's back key closes the window, through its closing code. */
	@Override
	@SuppressWarnings("deprecation")
	public void onBackPressed() {
		WDFenetre f = getFenetre();
		if (f != null && f.getActivite() == this) f.fermer();
		else super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		WDFenetre f = getFenetre();
		if (f != null && f.getActivite() == this) f.fermer();
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int code, String[] permissions, int[] resultats) {
		super.onRequestPermissionsResult(code, permissions, resultats);
		WDAPIPermission.resultatDemande(code);
	}
}
