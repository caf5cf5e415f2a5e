// Stand-in for the WINDEV Mobile runtime: a button, shown as an Android Button with its caption
// and its picture.
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDBouton extends WDChamp {
	private String image = "";

	public WDBouton() {
	}

	/** The button's picture (a bundled file; none when the project bundles no such file). */
	@Override
	public void setImage(String image, int p1, int p2, int p3, WDObjet p4, WDObjet p5, WDObjet p6) {
		this.image = image == null ? "" : image;
	}

	public int getIdImage() {
		WDProjet p = WDProjet.getProjet();
		return p == null ? 0 : p.getIdFichierAssocie(image);
	}

	@Override
	protected View creerVue(Context context) {
		return new Button(context);
	}

	@Override
	protected void afficher() {
		((Button) vue).setText(libelle);
		((Button) vue).setCompoundDrawablesWithIntrinsicBounds(getIdImage(), 0, 0, 0);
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
