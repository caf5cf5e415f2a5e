// Stand-in for the WINDEV Mobile runtime: a calendar control; its value is the selected day ("AAAAMMJJ").
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDCalendrier extends WDChamp {
	public WDCalendrier() {
	}

	/** Runs when a day is selected. */
	public void selectionJour() {
	}
}
