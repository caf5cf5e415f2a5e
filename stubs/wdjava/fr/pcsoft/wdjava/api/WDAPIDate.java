// Stand-in for the WINDEV Mobile runtime: the system date and time, read from the device's clock.
// The device starts at 08:00 on the day the setting wdjava.dateSys ("AAAAMMJJ") gives, else at the
// machine's date and time when the runtime was loaded; from there its time runs with
// Android's SystemClock (elapsedRealtime), as time passes on the device.
package fr.pcsoft.wdjava.api;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import android.os.SystemClock;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;

public class WDAPIDate {
	private static final LocalDateTime DEPART = LocalDateTime.now();

	/** The device's date and time now. */
	private static LocalDateTime maintenant() {
		String jour = System.getProperty("wdjava.dateSys", "");
		LocalDateTime debut = jour.isEmpty() ? DEPART
				: LocalDate.parse(jour, java.time.format.DateTimeFormatter.BASIC_ISO_DATE).atTime(8, 0);
		return debut.plusNanos(SystemClock.elapsedRealtime() * 1000000L);
	}

	/** Today, "AAAAMMJJ". */
	public static WDObjet dateSys() {
		return new WDDate(maintenant().toLocalDate());
	}

	/** The time now, "HHMMSSCC" (CC: hundredths). */
	public static WDObjet heureSys() {
		LocalTime t = maintenant().toLocalTime();
		return new WDChaineU(String.format("%02d%02d%02d%02d", t.getHour(), t.getMinute(), t.getSecond(), t.getNano() / 10000000));
	}
}
