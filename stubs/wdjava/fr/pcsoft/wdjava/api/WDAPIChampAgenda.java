// Stand-in for the WINDEV Mobile runtime: scheduler (agenda) control functions.
package fr.pcsoft.wdjava.api;

import java.util.ArrayList;
import java.util.List;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.rdv.WDRendezVous;
import fr.pcsoft.wdjava.ui.champs.time.scheduler.WDChampAgenda;

public class WDAPIChampAgenda {
	/** Adds a copy of the appointment to the agenda. */
	public static void agendaAjouteRendezVous(WDChampAgenda agenda, WDObjet rendezVous) {
		WDRendezVous copie = new WDRendezVous();
		for (fr.pcsoft.wdjava.core.EWDPropriete p : fr.pcsoft.wdjava.core.EWDPropriete.values()) {
			WDObjet v = rendezVous.getProp(p);
			if (!v.getString().isEmpty()) copie.setProp(p, new fr.pcsoft.wdjava.core.types.WDChaineU(v.getString()));
		}
		agenda.ajouterRendezVous(new WDInstance(copie));
	}

	/** Removes every appointment from the agenda. */
	public static void agendaSupprimeTout(WDChampAgenda agenda) {
		agenda.supprimerTout();
	}

	/** The first day the agenda shows. */
	public static WDObjet agendaPosition(WDChampAgenda agenda) {
		WDDate d = new WDDate();
		d.setValeur(agenda.getString());
		return d;
	}

	/** Shows the agenda from the given day. */
	public static void agendaPosition(WDChampAgenda agenda, WDObjet jour) {
		agenda.setValeur(jour.getString());
		agenda.changementPeriode();
	}
}
