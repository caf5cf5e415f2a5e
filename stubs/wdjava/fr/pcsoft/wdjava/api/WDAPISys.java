// Stand-in for the WINDEV Mobile runtime: Android system information.
package fr.pcsoft.wdjava.api;

import android.os.Build;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public class WDAPISys {
	/** 1: Android release; 2: API level; 3: device model. */
	public static WDObjet sysVersionAndroid(int info) {
		switch (info) {
		case 1: return new WDChaineU(Build.VERSION.RELEASE);
		case 2: return new WDChaineU(Integer.toString(Build.VERSION.SDK_INT));
		default: return new WDChaineU(Build.MODEL);
		}
	}
}
