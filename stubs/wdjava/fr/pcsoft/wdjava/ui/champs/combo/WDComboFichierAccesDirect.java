// Stand-in for the WINDEV Mobile runtime: a combo box filled from a data file, shown as an
// Android Spinner. It lists the displayed field of each record (browsed by the given key) and
// its value is the stored field of the selected record.
package fr.pcsoft.wdjava.ui.champs.combo;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurGenerale;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDComboFichierAccesDirect extends WDChamp {
	private String fichier, cle, rubAffichee, rubMemorisee;
	private final List<String> affiches = new ArrayList<>();
	private final List<String> memorises = new ArrayList<>();
	private int selection = -1;
	/** The position the Spinner shows without the user's doing (its first element, or the selection shown). */
	private int affichee;

	public WDComboFichierAccesDirect() {
	}

	public void setSourceRemplissage(String fichier, String cle, String rubAffichee, String rubMemorisee, boolean p4, String p5) {
		this.fichier = fichier;
		this.cle = cle;
		this.rubAffichee = rubAffichee;
		this.rubMemorisee = rubMemorisee;
	}

	/** Initial content given as text, one element a line. */
	public void setContenuInitial(String contenu) {
		if (contenu == null || contenu.isEmpty()) return;
		for (String l : contenu.split("\r?\n")) {
			affiches.add(l);
			memorises.add(l);
		}
	}

	/** Reads the elements from the data file (first to last by the key). */
	public void remplir() {
		if (fichier == null) return;
		affiches.clear();
		memorises.clear();
		try {
			WDObjet f = WDAPIHF.getFichierSansCasseNiAccent(fichier);
			WDAPIHF.hLitPremier(f, WDAPIHF.getRubriqueSansCasseNiAccent(cle));
			while (WDAPIHF.hTrouve(f).getBoolean()) {
				affiches.add(f.getRubriqueSansCasseNiAccent(rubAffichee).getString());
				memorises.add(f.getRubriqueSansCasseNiAccent(rubMemorisee).getString());
				WDAPIHF.hLitSuivant(f, WDAPIHF.getRubriqueSansCasseNiAccent(cle));
			}
		} catch (WDErreurGenerale e) {
			// the file cannot be read: the combo stays empty and the error is reported
			e.catch_GEN();
		}
		if (selection >= affiches.size()) selection = -1;
	}

	public List<String> getElements() {
		return new ArrayList<>(affiches);
	}

	@Override
	protected View creerVue(Context context) {
		remplir();
		Spinner s = new Spinner(context, Spinner.MODE_DROPDOWN);
		s.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, affiches));
		s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// the user picked another element; a combo with none selected stays so
				if (position != affichee) selection = affichee = position;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		return s;
	}

	@Override
	protected void afficher() {
		((Spinner) vue).setPrompt(libelle);
		if (selection >= 0) ((Spinner) vue).setSelection(affichee = selection);
	}

	/** Selects the element shown at a position (0-based), as the user does. */
	public void selectionner(int position) {
		selection = position;
		if (vue != null) afficher();
	}

	@Override
	public String getString() {
		return selection >= 0 && selection < memorises.size() ? memorises.get(selection) : "";
	}

	/** Selects the element whose stored (else displayed) value is the one given. */
	@Override
	public void setValeur(String v) {
		int i = memorises.indexOf(v);
		if (i < 0) i = affiches.indexOf(v);
		selection = i;
		if (vue != null && i >= 0) afficher();
	}

	@Override
	public WDObjet getProp(EWDPropriete p) {
		if (p == EWDPropriete.PROP_VALEURMEMORISEE) return new WDChaineU(getString());
		return super.getProp(p);
	}
}
