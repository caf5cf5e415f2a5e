// Stand-in for the WINDEV Mobile runtime: a button, shown as an Android Button with its caption.
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDBouton extends WDChamp {
	public WDBouton() {
	}

	@Override
	protected View creerVue(Context context) {
		return new Button(context);
	}

	@Override
	protected void afficher() {
		((Button) vue).setText(libelle);
	}

	/** A button's value is its caption. */
	@Override
	public String getString() {
		return libelle;
	}

	@Override
	public void setValeur(String v) {
		libelle = v == null ? "" : v;
		if (vue != null) afficher();
	}
}
