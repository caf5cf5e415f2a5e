// Stand-in for the WINDEV Mobile runtime: the launcher activity. It starts the project (creation,
// resources, procedure collections, initialisation code), shows the project's splash screen, then
// opens the first window, whose name the application states in its manifest:
// <meta-data android:name="fr.pcsoft.wdjava.PREMIERE_FENETRE" android:value="FEN_..."/>.
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class WDAbstractLanceur extends Activity {
	public static final String META_PREMIERE_FENETRE = "fr.pcsoft.wdjava.PREMIERE_FENETRE";

	public abstract Class<? extends WDProjet> getClasseProjet();

	@Override
	protected void onCreate(Bundle etat) {
		super.onCreate(etat);
		afficherSplash();
		if (!WDFenetre.getFenetresOuvertes().isEmpty()) {
			// the project already runs and shows its windows
			finish();
			return;
		}
		WDProjet projet = WDProjet.demarrer(getClasseProjet(), this);
		String premiere = premiereFenetre();
		WDFenetre f = premiere == null ? null : projet.getFenetre(premiere);
		if (f == null) throw new IllegalStateException("premiere fenetre introuvable : " + premiere);
		WDAPIFenetre.ouvrir(this, f, null, null);
		finish();
	}

	private String premiereFenetre() {
		try {
			ApplicationInfo ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			return ai.metaData == null ? null : ai.metaData.getString(META_PREMIERE_FENETRE);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** Shows the splash screen the project ships (class WDSplashScreenGen beside the project class). */
	private void afficherSplash() {
		IWDSplashScreen s;
		try {
			String nom = getClasseProjet().getPackage().getName() + ".WDSplashScreenGen";
			s = (IWDSplashScreen) Class.forName(nom).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException | ClassCastException e) {
			return;
		}
		LinearLayout l = new LinearLayout(this);
		l.setOrientation(LinearLayout.VERTICAL);
		l.setGravity(Gravity.CENTER);
		l.setBackgroundColor(0xFF000000 | s.getCouleurFond());
		if (s.getIdImageFond() != 0) l.setBackgroundResource(s.getIdImageFond());
		if (s.getIdLogo() != 0) {
			ImageView logo = new ImageView(this);
			logo.setImageResource(s.getIdLogo());
			l.addView(logo);
		}
		for (int id : new int[] {s.getIdNomApplication(), s.getIdInfoVersion(), s.getIdMessageChargement()}) {
			if (id == 0) continue;
			TextView t = new TextView(this);
			t.setText(id);
			t.setTextColor(0xFF000000 | s.getCouleurLibelle());
			l.addView(t);
		}
		setContentView(l);
	}
}
