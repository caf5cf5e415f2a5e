// Stand-in for the WINDEV Mobile runtime: an edit control, shown as an Android EditText (its
// caption as the hint); its value is the text typed in the view.
package fr.pcsoft.wdjava.ui.champs.saisie;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampSaisieSimple extends WDChamp {
	private boolean motDePasse;

	public WDChampSaisieSimple() {
	}

	public void setMotDePasse(boolean motDePasse) {
		this.motDePasse = motDePasse;
	}

	@Override
	protected View creerVue(Context context) {
		EditText e = new EditText(context);
		e.setSingleLine(true);
		if (motDePasse) e.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		return e;
	}

	@Override
	protected void afficher() {
		EditText e = (EditText) vue;
		e.setHint(libelle);
		if (!e.getText().toString().equals(valeur)) e.setText(valeur);
	}

	@Override
	public String getString() {
		if (vue != null) valeur = ((EditText) vue).getText().toString();
		return valeur;
	}
}
