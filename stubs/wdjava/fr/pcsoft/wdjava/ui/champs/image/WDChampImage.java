// Stand-in for the WINDEV Mobile runtime: an image control, shown as an Android ImageView. Its
// value is an image file name, resolved through the files the project bundles (ignored when the
// project bundles no such file).
package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampImage extends WDChamp {
	public WDChampImage() {
	}

	@Override
	protected View creerVue(Context context) {
		ImageView i = new ImageView(context);
		i.setScaleType(ImageView.ScaleType.FIT_CENTER);
		return i;
	}

	/** The resource id of the shown image (0: none). */
	public int getIdImage() {
		WDProjet p = WDProjet.getProjet();
		return p == null ? 0 : p.getIdFichierAssocie(valeur);
	}

	@Override
	protected void afficher() {
		int id = getIdImage();
		if (id != 0) ((ImageView) vue).setImageResource(id);
		else ((ImageView) vue).setImageDrawable(null);
	}
}
