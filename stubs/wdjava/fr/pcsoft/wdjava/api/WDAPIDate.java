// Stand-in for the WINDEV Mobile runtime: the system date and time.
package fr.pcsoft.wdjava.api;

import java.time.LocalDate;
import java.time.LocalTime;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;

public class WDAPIDate {
	/** Today, "AAAAMMJJ": the device's date, or the day the setting wdjava.dateSys ("AAAAMMJJ") gives the device. */
	public static WDObjet dateSys() {
		String jour = System.getProperty("wdjava.dateSys", "");
		return new WDDate(jour.isEmpty() ? LocalDate.now() : LocalDate.parse(jour, java.time.format.DateTimeFormatter.BASIC_ISO_DATE));
	}

	/** The time now, "HHMMSSCC" (CC: hundredths). */
	public static WDObjet heureSys() {
		LocalTime t = LocalTime.now();
		return new WDChaineU(String.format("%02d%02d%02d%02d", t.getHour(), t.getMinute(), t.getSecond(), t.getNano() / 10000000));
	}
}
