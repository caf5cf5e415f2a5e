// Stand-in for the WINDEV Mobile runtime: the system date and time.
package fr.pcsoft.wdjava.api;

import java.time.LocalDate;
import java.time.LocalTime;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;

public class WDAPIDate {
	/** Today, "AAAAMMJJ". */
	public static WDObjet dateSys() {
		return new WDDate(LocalDate.now());
	}

	/** The time now, "HHMMSSCC" (CC: hundredths). */
	public static WDObjet heureSys() {
		LocalTime t = LocalTime.now();
		return new WDChaineU(String.format("%02d%02d%02d%02d", t.getHour(), t.getMinute(), t.getSecond(), t.getNano() / 10000000));
	}
}
