// Stand-in for the WINDEV Mobile runtime: a window. It shows through its nested WDActiviteFenetre
// activity: opening starts that activity, which creates the controls, takes the parameters, lays
// each control's view out at its initial position and size and runs the init code; closing
// finishes it and tells the window that opened it. The values of persistent controls are kept
// on the device (the app's preferences) when the window closes, and given back when it opens.
// Its system timers end when it closes.
package fr.pcsoft.wdjava.ui.champs.fenetre;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsoluteLayout;

import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

@SuppressWarnings("deprecation")
public abstract class WDFenetre extends WDChamp {
	private static final List<WDFenetre> ouvertes = new ArrayList<>();

	private String nomEnregistre;
	private String titre = "";
	private String imageFond = "";
	private final Map<String, WDChamp> champs = new LinkedHashMap<>();
	private final Map<String, WDObjet> variables = new LinkedHashMap<>();
	private WDObjet[] parametres;
	private WDFenetre ouvreur;
	private WDActivite activite;
	private boolean ouverte;
	private boolean enOuverture;

	// ---- open windows -----------------------------------------------------------------
	/** The windows shown, oldest first. */
	public static List<WDFenetre> getFenetresOuvertes() {
		return new ArrayList<>(ouvertes);
	}

	/** The window shown on top (the one in use), or null. */
	public static WDFenetre getFenetreEnCours() {
		return ouvertes.isEmpty() ? null : ouvertes.get(ouvertes.size() - 1);
	}

	/** The activity of the window on top, or null. */
	public static Activity getActiviteEnCours() {
		for (int i = ouvertes.size() - 1; i >= 0; i--)
			if (ouvertes.get(i).activite != null) return ouvertes.get(i).activite;
		return null;
	}

	public void setNomEnregistre(String nom) {
		nomEnregistre = nom;
	}

	/** The name the project registered the window under (e.g. "FEN_HR1Login"). */
	public String getNomFenetre() {
		return nomEnregistre != null ? nomEnregistre : nom;
	}

	public boolean isOuverte() {
		return ouverte || enOuverture;
	}

	public WDActivite getActivite() {
		return activite;
	}

	/** A control of the window by name (e.g. "BTN_Login"), matched without case. */
	public WDChamp getChamp(String nomChamp) {
		return champs.get(nomChamp.toLowerCase(Locale.ROOT));
	}

	/** The controls, in the order the window added them. */
	public List<WDChamp> getChamps() {
		return new ArrayList<>(champs.values());
	}

	/**
	 * Opens the window: starts its activity, which then shows it. The parameters are copied as
	 * they are at this moment; the opener is told when this window closes.
	 */
	public void ouvrir(Context depuis, WDFenetre ouvreur, WDObjet[] parametres) {
		this.ouvreur = ouvreur;
		this.parametres = parametres;
		enOuverture = true;
		Class<?> classe;
		try {
			classe = Class.forName(getClass().getName() + "$WDActiviteFenetre");
		} catch (ClassNotFoundException e) {
			enOuverture = false;
			throw new fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale("Fenetre sans activite : " + getNomFenetre(), e);
		}
		Intent intent = new Intent(depuis, classe);
		if (!(depuis instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		WDActivite.getDemarreur().demarrer(depuis, intent);
	}

	/** Called by the window's activity when it is created: builds and shows the window. */
	public View afficherDans(WDActivite activite) {
		this.activite = activite;
		enOuverture = false;
		ouverte = true;
		ouvertes.remove(this);
		ouvertes.add(this);
		champs.clear();
		variables.clear();
		creerChamps();
		initialiserObjet();
		declarerGlobale(parametres);
		SharedPreferences persistance = persistance(activite);
		for (WDChamp c : champs.values())
			if (c.isPersistant() && persistance.contains(cle(c))) c.setValeur(persistance.getString(cle(c), ""));
		AbsoluteLayout racine = new AbsoluteLayout(activite);
		if (couleurFond != null) racine.setBackgroundColor(couleurFond);
		int fond = getProjet() == null ? 0 : getProjet().getIdFichierAssocie(imageFond);
		if (fond != 0) racine.setBackgroundResource(fond);
		DisplayMetrics dm = activite.getResources().getDisplayMetrics();
		float d = dm.density;
		for (WDChamp c : champs.values()) {
			View v = c.construireVue(activite);
			if (v == null) continue;
			racine.addView(v, new AbsoluteLayout.LayoutParams(Math.round(c.getLargeur() * d), Math.round(c.getHauteur() * d),
					Math.round(c.getX() * d), Math.round(c.getY() * d)));
		}
		activite.setTitle(titre);
		return racine;
	}

	/** Runs the init code of the controls, then the window's. */
	public void executerInits() {
		for (WDChamp c : getChamps()) {
			if (!ouverte) return;
			c.executerInit();
		}
		if (ouverte) WDContexte.executer(this, this::init);
	}

	/** Closes the window: finishes its activity, runs its closing code and tells its opener. */
	public void fermer() {
		if (!ouverte && !enOuverture) return;
		ouverte = false;
		enOuverture = false;
		ouvertes.remove(this);
		WDActivite a = activite;
		activite = null;
		try {
			WDContexte.executer(this, this::fermetureFenetre);
		} finally {
			if (a != null && !a.isFinishing()) a.finish();
			for (WDChamp c : champs.values()) c.detacherVue();
			WDAPITimer.finTimersSys(getNomFenetre());
			if (a != null) {
				SharedPreferences.Editor persistance = persistance(a).edit();
				for (WDChamp c : champs.values()) if (c.isPersistant()) persistance.putString(cle(c), c.getString());
				persistance.apply();
			}
			WDFenetre o = ouvreur;
			ouvreur = null;
			if (o != null && o.ouverte) WDContexte.executer(o, o::fermetureFenetreFille);
			if (ouvertes.isEmpty() && WDProjet.getProjet() != null) WDProjet.getProjet().terminer();
		}
	}

	private static SharedPreferences persistance(Context context) {
		return context.getSharedPreferences("wdjava.persistance", Context.MODE_PRIVATE);
	}

	private String cle(WDChamp c) {
		return getNomFenetre() + "." + c.getNom();
	}

	// ---- what the generated window class calls --------------------------------------------
	public WDFenetre getWDFenetreThis() {
		return this;
	}

	public void ajouter(String nomChamp, WDChamp champ) {
		champs.put(nomChamp.toLowerCase(Locale.ROOT), champ);
		if (champ.getNom().isEmpty()) champ.setNom(nomChamp);
	}

	public void ajouterActionBar(WDActionBar barre) {
	}

	public void ajouterVariableGlobale(String nomVariable, WDObjet variable) {
		variables.put(nomVariable, variable);
	}

	public WDObjet getVariableGlobale(String nomVariable) {
		return variables.get(nomVariable);
	}

	/** The window's variables (its parameters) by name, in the order it declared them. */
	public Map<String, WDObjet> getVariablesGlobales() {
		return new LinkedHashMap<>(variables);
	}

	/** Called before another window uses this window's controls: nothing to do, they exist once it has been opened. */
	public void checkOuverture() {
	}

	public void declarerGlobale(WDObjet[] parametres) {
		declarerGlobale(parametres, 0, 0);
	}

	public void declarerGlobale(WDObjet[] parametres, int nbObligatoires, int nbMax) {
	}

	public void initExecProcLocale(String nomProcedure) {
		WDAppelContexte.getContexte().debutProcedure();
	}

	public void finExecProcLocale() {
		WDAppelContexte.getContexte().finProcedure();
	}

	/** The window's background image (a bundled file; none when the project bundles no such file). */
	@Override
	public void setImageFond(String image, int p1, int p2, int p3) {
		imageFond = image == null ? "" : image;
	}

	public void setTitre(String titre) {
		this.titre = titre;
	}

	@Override
	protected View creerVue(Context context) {
		return null;
	}

	// ---- events and settings of the generated window class ----------------------------
	protected abstract void creerChamps();

	public void fermetureFenetre() {
	}

	public void fermetureFenetreFille() {
	}

	public abstract WDProjet getProjet();

	public IWDEnsembleElement getEnsemble() {
		return getProjet();
	}

	public int getModeContexteHF() {
		return 0;
	}

	public int getModeActionBar() {
		return 0;
	}

	public int getModeBarreSysteme() {
		return 0;
	}

	public String getNomGabarit() {
		return "";
	}

	public boolean isAvecBarreDeTitre() {
		return false;
	}

	public boolean isAvecAscenseurAuto() {
		return false;
	}

	public boolean isGabaritSombre() {
		return false;
	}

	public boolean isIgnoreModeNuit() {
		return false;
	}

	public boolean isMasquageAutomatiqueActionBar() {
		return false;
	}

	public boolean isMaximisee() {
		return false;
	}

	public boolean isUniteAffichageLogique() {
		return false;
	}
}
