// Stand-in for the WINDEV Mobile runtime: a calendar control, shown as an Android CalendarView;
// its value is the selected day ("AAAAMMJJ"), and picking a day runs its day-selection code.
package fr.pcsoft.wdjava.ui.champs.time.calendar;

import android.content.Context;
import android.view.View;
import android.widget.CalendarView;

import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDCalendrier extends WDChamp {
	public WDCalendrier() {
	}

	@Override
	protected View creerVue(Context context) {
		CalendarView c = new CalendarView(context);
		c.setOnDateChangeListener((v, annee, mois, jour) -> choisirJour(String.format("%04d%02d%02d", annee, mois + 1, jour)));
		return c;
	}

	@Override
	protected void afficher() {
	}

	/** The user picks a day ("AAAAMMJJ"). */
	public void choisirJour(String jour) {
		valeur = jour;
		WDContexte.executer(this, this::selectionJour);
	}

	/** Runs when a day is selected. */
	public void selectionJour() {
	}
}
