// Stand-in for the WINDEV Mobile runtime: a scheduler (agenda) control holding appointments.
package fr.pcsoft.wdjava.ui.champs.time.scheduler;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampAgenda extends WDChamp {
	protected String procCreation, procSelection, procDeplacement;
	private final java.util.List<WDObjet> rendezVous = new java.util.ArrayList<>();

	/** An agenda shows the current period until it is moved (its value: the first day shown). */
	public WDChampAgenda() {
		valeur = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
	}

	public void setCallbackPCodeCreationRendezVous(String nom) {
		procCreation = nom;
	}

	public void setCallbackPCodeSelectionRendezVous(String nom) {
		procSelection = nom;
	}

	public void setCallbackPCodeDeplacementRendezVous(String nom) {
		procDeplacement = nom;
	}

	public void ajouterRendezVous(WDObjet rdv) {
		rendezVous.add(rdv);
	}

	/** The appointments, in the order they were added. */
	public java.util.List<WDObjet> getRendezVous() {
		return new java.util.ArrayList<>(rendezVous);
	}

	public void changementPeriode() {
	}

	public WDObjet creationRendezVous() {
		return new WDVoid("creationRendezVous");
	}

	public void selectionRendezVous() {
	}

	public void deplacementRendezVous() {
	}
}
