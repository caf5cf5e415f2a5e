// Stand-in for the WINDEV Mobile runtime: a window's action bar; it shows nothing of its own (the
// window's title shows in the activity's title).
package fr.pcsoft.wdjava.ui.actionbar;

import android.content.Context;
import android.view.View;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDActionBar extends WDChamp {
	public WDActionBar() {
	}

	public boolean isBarrePersonnalisee() {
		return false;
	}

	@Override
	protected View creerVue(Context context) {
		return null;
	}
}
