// Stand-in for the WINDEV Mobile runtime: sleep mode and battery optimisation.
package fr.pcsoft.wdjava.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.WindowManager;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public class WDAPIBatterie {
	/** Mode 0 keeps the screen of the window in use on; any other mode lets it sleep again. */
	public static void sysMiseEnVeille(int quoi, int mode) {
		Activity a = WDFenetre.getActiviteEnCours();
		if (a == null) return;
		if (mode == 0) a.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		else a.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/** 1 when Android optimises the application's battery use in the background, 0 when it does not. */
	public static WDObjet sysOptimBatterieArrierePlan() {
		Context c = WDProjet.getContexteAndroid();
		PowerManager pm = (PowerManager) c.getSystemService(Context.POWER_SERVICE);
		return new WDEntier4(pm.isIgnoringBatteryOptimizations(c.getPackageName()) ? 0 : 1);
	}

	/** Asks the user to stop (1) optimising the application's battery use. */
	public static void sysOptimBatterieArrierePlan(int mode) {
		Activity a = WDFenetre.getActiviteEnCours();
		if (a == null || mode != 1) return;
		a.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + a.getPackageName())));
	}
}
