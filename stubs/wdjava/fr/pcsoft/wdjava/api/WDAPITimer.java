// Stand-in for the WINDEV Mobile runtime: system timers. Each calls the named procedure
// ("FEN_X.Proc" or a global procedure) every period on Android's main looper. A window's
// timers end when it closes; all end when the project ends.
package fr.pcsoft.wdjava.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurGenerale;
import fr.pcsoft.wdjava.core.types.WDDuree;

public class WDAPITimer {
	private static final Map<Long, Runnable> timers = new HashMap<>();
	private static final Map<Long, String> procedures = new HashMap<>();
	private static Handler handler;

	private static Handler handler() {
		if (handler == null || handler.getLooper() != Looper.getMainLooper()) handler = new Handler(Looper.getMainLooper());
		return handler;
	}

	/**
	 * @param periode a WDDuree, or a number of hundredths of a second
	 * @param id the timer's number (a timer with the same number is replaced)
	 */
	public static void timerSys(WDObjet procedure, WDObjet periode, long id) {
		long ms = periode instanceof WDDuree ? periode.getLong() : periode.getLong() * 10;
		String nom = procedure.getString();
		finTimerSys(id);
		Runnable r = new Runnable() {
			@Override
			public void run() {
				if (timers.get(id) != this) return;
				handler().postDelayed(this, Math.max(ms, 1));
				try {
					WDObjet.ErreurDetectee.setValeur(false);
					WDProjet.getProjet().appelerProcedure(nom);
				} catch (WDErreurGenerale e) {
					e.catch_GEN();
				}
			}
		};
		timers.put(id, r);
		procedures.put(id, nom);
		handler().postDelayed(r, Math.max(ms, 1));
	}

	public static void finTimerSys(int id) {
		finTimerSys((long) id);
	}

	/** Ends the timers of a window's procedures, or every timer when fenetre is null. */
	public static void finTimersSys(String fenetre) {
		for (Long id : new ArrayList<>(timers.keySet()))
			if (fenetre == null || procedures.get(id).regionMatches(true, 0, fenetre + ".", 0, fenetre.length() + 1)) finTimerSys(id);
	}

	private static void finTimerSys(long id) {
		procedures.remove(id);
		Runnable r = timers.remove(id);
		if (r != null) handler().removeCallbacks(r);
	}
}
