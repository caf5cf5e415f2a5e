// Stand-in for the WINDEV Mobile runtime: a scheduler (agenda) control holding appointments.
package fr.pcsoft.wdjava.ui.champs.time.scheduler;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampAgenda extends WDChamp {
	protected String procSelection;
	private final java.util.List<WDObjet> rendezVous = new java.util.ArrayList<>();

	/** An agenda shows the current period until it is moved (its value: the first day shown). */
	public WDChampAgenda() {
		valeur = fr.pcsoft.wdjava.api.WDAPIDate.dateSys().getString();
	}

	/** No user action creates or moves an appointment here: these procedures are never called. */
	public void setCallbackPCodeCreationRendezVous(String nom) {
	}

	public void setCallbackPCodeSelectionRendezVous(String nom) {
		procSelection = nom;
	}

	public void setCallbackPCodeDeplacementRendezVous(String nom) {
	}

	public void ajouterRendezVous(WDObjet rdv) {
		rendezVous.add(rdv);
		if (vue != null) afficher();
	}

	public void supprimerTout() {
		rendezVous.clear();
		if (vue != null) afficher();
	}

	@Override
	protected android.view.View creerVue(android.content.Context context) {
		android.widget.ListView l = new android.widget.ListView(context);
		l.setOnItemClickListener((parent, v, position, id) -> selectionner(rendezVous.get(position)));
		return l;
	}

	/** Lists the appointments: start, title, content. */
	@Override
	protected void afficher() {
		((android.widget.ListView) vue).setAdapter(new android.widget.ArrayAdapter<>(vue.getContext(), android.R.layout.simple_list_item_1, getLignes()));
	}

	/** The appointments as the list shows them, one a line: start, title, content. */
	public java.util.List<String> getLignes() {
		java.util.List<String> lignes = new java.util.ArrayList<>();
		for (WDObjet r : rendezVous)
			lignes.add(r.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_DATEDEBUT).getString() + " "
					+ r.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_TITRE).getString().trim() + " "
					+ r.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_CONTENU).getString());
		return lignes;
	}

	/** The user selects an appointment: the procedure the agenda registered gets it. */
	public void selectionner(WDObjet rdv) {
		if (procSelection == null) selectionRendezVous();
		if (procSelection != null)
			fr.pcsoft.wdjava.core.context.WDContexte.executer(this, () -> appelerCallback(procSelection, rdv));
	}

	/** The user moves the agenda to the period of a day ("AAAAMMJJ"): its period-change code runs. */
	public void changerPeriode(String jour) {
		valeur = jour;
		fr.pcsoft.wdjava.core.context.WDContexte.executer(this, this::changementPeriode);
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
