// Stand-in for the WINDEV Mobile runtime: calendar control functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.ui.champs.time.calendar.WDCalendrier;

public class WDAPICalendrier {
	/** The day selected in the calendar. */
	public static WDObjet calendrierSelect(WDCalendrier calendrier) {
		WDDate d = new WDDate();
		d.setValeur(calendrier.getString());
		return d;
	}
}
