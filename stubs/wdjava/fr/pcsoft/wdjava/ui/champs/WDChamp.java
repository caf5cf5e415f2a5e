// Stand-in for the WINDEV Mobile runtime: what every control (and window) shares. A control is a
// value (WDObjet) shown by one plain Android view, placed at its initial position and size in
// its window. Its value, caption, visibility and background go through the view once it exists.
// Initialisation setters that only style the control are no-ops.
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

public abstract class WDChamp extends WDObjet {
	protected String nom = "";
	protected String libelle = "";
	protected String valeur = "";
	protected int x, y, largeur, hauteur;
	protected boolean visible = true;
	protected int etat;
	protected boolean ecouteClic;
	protected boolean persistant;
	protected Integer couleurFond;
	protected View vue;

	public String getNom() {
		return nom;
	}

	/** The Android view showing this control (null until its window is shown). */
	public View getVue() {
		return vue;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getLargeur() {
		return largeur;
	}

	public int getHauteur() {
		return hauteur;
	}

	// ---- the view ---------------------------------------------------------------------
	/** Makes the control's view (a plain text view unless the control type says otherwise). */
	protected View creerVue(Context context) {
		return new TextView(context);
	}

	/** Shows the control's current state in its view. */
	protected void afficher() {
		if (vue instanceof TextView) ((TextView) vue).setText(getString());
	}

	/** Creates the view and shows the initial state; a tap runs the control's click code. */
	public View construireVue(Context context) {
		vue = creerVue(context);
		if (vue == null) return null;
		afficher();
		vue.setVisibility(visible ? View.VISIBLE : View.GONE);
		vue.setEnabled(etat == 0);
		if (couleurFond != null) vue.setBackgroundColor(couleurFond);
		if (ecouteClic) vue.setOnClickListener(v -> executerClic());
		return vue;
	}

	/** Runs the click code of the control, as a tap does. */
	public void executerClic() {
		WDContexte.executer(this, this::clicSurBoutonGauche);
	}

	/** Runs the control's initialisation code. */
	public void executerInit() {
		WDContexte.executer(this, this::init);
	}

	/** The window closes: the view's last value stays the control's value. */
	public void detacherVue() {
		getString();
		vue = null;
	}

	/** Calls the control's own procedure registered by name (e.g. "fWD_decodageCodeBarres"). */
	protected void appelerCallback(String nomProc, WDObjet... parametres) {
		for (java.lang.reflect.Method m : getClass().getMethods()) {
			if (m.getName().equals(nomProc) && m.getParameterCount() == parametres.length) {
				fr.pcsoft.wdjava.core.application.WDProjet.appeler(m, this, parametres);
				return;
			}
		}
		throw new fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale("Procedure inconnue : " + nomProc);
	}

	// ---- value and properties -----------------------------------------------------------
	@Override
	public String getString() {
		return valeur;
	}

	@Override
	public void setValeur(String v) {
		valeur = v == null ? "" : v;
		if (vue != null) afficher();
	}

	public String getLibelle() {
		return libelle;
	}

	@Override
	public WDObjet getProp(EWDPropriete p) {
		switch (p) {
		case PROP_LIBELLE: return new WDChaineU(getLibelle());
		case PROP_VALEUR: return new WDChaineU(getString());
		case PROP_VISIBLE: {
			WDBooleen b = new WDBooleen();
			b.setValeur(visible);
			return b;
		}
		default: return super.getProp(p);
		}
	}

	@Override
	public void setProp(EWDPropriete p, WDObjet v) {
		switch (p) {
		case PROP_LIBELLE:
			setLibelle(v.getString());
			if (vue != null) afficher();
			break;
		case PROP_VALEUR:
			setValeur(v);
			break;
		case PROP_VISIBLE:
			visible = v.getBoolean();
			if (vue != null) vue.setVisibility(visible ? View.VISIBLE : View.GONE);
			break;
		case PROP_COULEURFOND:
			couleurFond = 0xFF000000 | (int) v.getLong();
			if (vue != null) vue.setBackgroundColor(couleurFond);
			super.setProp(p, v);
			break;
		default:
			super.setProp(p, v);
		}
	}

	public boolean isVisible() {
		return visible;
	}

	// ---- events (overridden by the generated control classes) ---------------------------
	public void initialiserObjet() {
	}

	public void activerEcoute() {
	}

	public void activerEcouteurClic() {
		ecouteClic = true;
	}

	public void clicSurBoutonGauche() {
	}

	public void init() {
	}

	public void terminerInitialisation() {
	}

	// ---- initialisation setters that matter -------------------------------------------
	public void setNom(String nom) {
		this.nom = nom;
	}

	public void setLibelle(String libelle) {
		this.libelle = libelle;
	}

	public void setPositionInitiale(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void setTailleInitiale(int largeur, int hauteur) {
		this.largeur = largeur;
		this.hauteur = hauteur;
	}

	public void setVisibleInitial(boolean visible) {
		this.visible = visible;
	}

	/** 0: usable; any other state: shown but not usable. */
	public void setEtatInitial(int etat) {
		this.etat = etat;
	}

	public void setValeurInitiale(String valeur) {
		this.valeur = valeur == null ? "" : valeur;
	}

	/** The window a control belongs to: it holds the control (WDFenetre.ajouter), nothing is kept here. */
	public void setFenetre(WDObjet fenetre) {
	}

	public void setCouleurFond(int couleur) {
		couleurFond = 0xFF000000 | couleur;
	}

	/** A persistent control gets back its last value when its window opens again, also at the app's next start. */
	public void setPersistant(boolean persistant) {
		this.persistant = persistant;
	}

	public boolean isPersistant() {
		return persistant;
	}

	// ---- initialisation setters that only style or describe the control: no-ops ----------
	public WDObjet creerPolice_GEN(String nom, float taille, int p2, int p3, float p4, float p5) {
		return null;
	}

	public WDObjet creerPolice_GEN(String nom, float taille, int p2, int p3, float p4, float p5, int p6) {
		return null;
	}

	public void setQuid(long quid) { }
	public void setChecksum(String checksum) { }
	public void setNote(String p0, String p1) { }
	public void setBulle(String p0) { }
	public void setType(int p0) { }
	public void setLettreAppel(int p0) { }
	public void setImage(String p0) { }
	public void setImage(String p0, int p1, int p2, int p3, WDObjet p4, WDObjet p5, WDObjet p6) { }
	public void setImageFond(String p0) { }
	public void setImageFond(String p0, int p1, int p2, int p3) { }
	public void setImageFond(String p0, int p1, int p2, int p3, int p4) { }
	public void setAltitude(int p0) { }
	public void setAncrageInitial(int p0, int p1, int p2, int p3, int p4, int p5, boolean p6) { }
	public void setAnimationFenetre(int p0) { }
	public void setAnimationInitiale(boolean p0) { }
	public void setBorneMax(String p0) { }
	public void setBorneMin(String p0) { }
	public void setBoutonOnOff(boolean p0) { }
	public void setBoutonSuppression(int p0) { }
	public void setCadrageHorizontal(int p0) { }
	public void setCadrageVertical(int p0) { }
	public void setCadreEnfonce(WDObjet p0) { }
	public void setCadreExterieur(WDObjet p0, int p1, int p2, int p3, int p4) { }
	public void setCadreGrise(WDObjet p0) { }
	public void setCadreInterne(WDObjet p0) { }
	public void setCadreInterne(WDObjet p0, int p1, int p2, int p3, int p4) { }
	public void setCadreRepos(WDObjet p0) { }
	public void setCadreSurvol(WDObjet p0) { }
	public void setChargementEnTacheDeFond(boolean p0) { }
	public void setClavierEnSaisie(boolean p0) { }
	public void setCopieEcranAutorisee(boolean p0) { }
	public void setCouleur(int p0) { }
	public void setCouleurBarreSysteme(int p0) { }
	public void setCouleurTexteAutomatique(int p0) { }
	public void setCurseurSouris(int p0) { }
	public void setDateDebut(String p0) { }
	public void setDateFin(String p0) { }
	public void setEffacementAutomatique(boolean p0) { }
	public void setEllipse(int p0) { }
	public void setFenetreInterneRDV(String p0, boolean p1) { }
	public void setFinSaisieAutomatique(boolean p0) { }
	public void setFormatAffichageMois(String p0) { }
	public void setFormatMemorise(String p0) { }
	public void setGFI(boolean p0) { }
	public void setHauteurBarre(int p0) { }
	public void setImageEtat(int p0) { }
	public void setImageFond9Images(int[] p0, int p1, int p2, int p3, int p4) { }
	public void setImageFondEtat(int p0) { }
	public void setIndication(String p0) { }
	public void setLibelleHAlign(int p0) { }
	public void setLibelleVAlign(int p0) { }
	public void setMarges(int p0, int p1, int p2) { }
	public void setMasqueAffichage(WDObjet p0) { }
	public void setMasqueSaisie(WDObjet p0) { }
	public void setMasquesAffichage(String p0, String p1, WDObjet p2, boolean p3, boolean p4) { }
	public void setMenuContextuelSysteme() { }
	public void setMiseABlancSiZero(boolean p0) { }
	public void setModeAscenseur(int p0, int p1) { }
	public void setModeSelection(int p0) { }
	public void setMultiselection(boolean p0) { }
	public void setNavigable(boolean p0) { }
	public void setNumTab(int p0) { }
	public void setOpacite(int p0) { }
	public void setOrientationExif(boolean p0) { }
	public void setPCodeMultitouch(boolean p0) { }
	public void setParamAffichageRDV(int p0, int p1, int p2, boolean p3) { }
	public void setParamAnimation(int p0, int p1, boolean p2, int p3, boolean p4, boolean p5) { }
	public void setParamAnimationChamp(int p0, int p1, int p2) { }
	public void setParamBoutonDroit(boolean p0, int p1, String p2, String p3) { }
	public void setParamBoutonGauche(boolean p0, int p1, String p2, String p3) { }
	public void setParamBtnActionClavier(int p0, String p1) { }
	public void setParamBtnAjourdhui(boolean p0, String p1) { }
	public void setParamDecodageCodeBarres(int p0, int p1, int p2) { }
	public void setParamEditionRDV(boolean p0, boolean p1, boolean p2, boolean p3) { }
	public void setParamErreurSaisieInvalide(String p0, boolean p1, boolean p2, boolean p3) { }
	public void setParamErreurSaisieObligatoire(String p0, boolean p1, boolean p2, boolean p3) { }
	public void setParamImage(int p0, int p1, boolean p2, int p3) { }
	public void setParamIndicationSaisieObligatoire(boolean p0, boolean p1, boolean p2) { }
	public void setParamJourHorsMois(boolean p0, boolean p1, boolean p2) { }
	public void setParamPlageHoraire(int p0, boolean p1) { }
	public void setParamSaisieObligatoire(boolean p0) { }
	public void setParamSaisieObligatoire(boolean p0, boolean p1) { }
	public void setPeriodeInitiale(int p0, int p1) { }
	public void setPlageHoraireOuvrable(String p0, String p1) { }
	public void setPlageHoraireVisible(String p0, String p1) { }
	public void setPlan(int p0) { }
	public void setPositionFenetre(int p0) { }
	public void setPremierJourSemaine(int p0) { }
	public void setPresenceLibelle(boolean p0) { }
	public void setRectCompPrincipal(int p0, int p1, int p2, int p3) { }
	public void setRectLibelle(int p0, int p1, int p2, int p3) { }
	public void setRetourneValeurProgrammation(boolean p0) { }
	public void setSelectionEnAffichage(boolean p0) { }
	public void setStyleActionBar(int p0, int p1, boolean p2, boolean p3) { }
	public void setStyleAjourdhui(WDObjet p0, int p1, int p2, WDObjet p3) { }
	public void setStyleAujourdhui(WDObjet p0, int p1, int p2, WDObjet p3) { }
	public void setStyleBarreNavigation(int p0, int p1) { }
	public void setStyleBouton(WDObjet p0, int p1) { }
	public void setStyleBtnAjourdhui(WDObjet p0, int p1, int p2, WDObjet p3) { }
	public void setStyleBtnSuivPrec(WDObjet p0, int p1, int p2, String p3, String p4) { }
	public void setStyleCadreCalendrier(WDObjet p0, int p1, int p2, WDObjet p3, int p4) { }
	public void setStyleChampErreurSaisieInvalide(WDObjet p0, WDObjet p1, int p2, int p3) { }
	public void setStyleChampErreurSaisieObligatoire(WDObjet p0, WDObjet p1, int p2, int p3) { }
	public void setStyleChampIndicationSaisieObligatoire(WDObjet p0, WDObjet p1, int p2, int p3) { }
	public void setStyleDefaut(WDObjet p0, int p1, int p2, WDObjet p3) { }
	public void setStyleDimanche(WDObjet p0, int p1, int p2, WDObjet p3) { }
	public void setStyleDimanche(int p0, int p1, WDObjet p2) { }
	public void setStyleElement(int p0, int p1, WDObjet p2, int p3) { }
	public void setStyleEnteteJourSemaine(WDObjet p0, int p1, int p2, WDObjet p3, int p4, int p5) { }
	public void setStyleEnteteNumSemaine(WDObjet p0, int p1, int p2, WDObjet p3, int p4) { }
	public void setStyleHoraireNonOuvrable(int p0, int p1, WDObjet p2) { }
	public void setStyleHoraireOuvrable(int p0, int p1, WDObjet p2) { }
	public void setStyleHoraireSelectionne(int p0, int p1, WDObjet p2) { }
	public void setStyleJeton(WDObjet p0, int p1, int p2, String p3, int p4) { }
	public void setStyleJourFerie(WDObjet p0, int p1, int p2, WDObjet p3) { }
	public void setStyleJourFerie(int p0, int p1, WDObjet p2) { }
	public void setStyleJourHorsBorne(WDObjet p0, int p1, int p2, WDObjet p3) { }
	public void setStyleJourHorsMois(WDObjet p0, int p1, int p2, WDObjet p3) { }
	public void setStyleJourHorsMois(int p0, int p1, WDObjet p2) { }
	public void setStyleJourSelectionne(WDObjet p0, int p1, int p2, WDObjet p3) { }
	public void setStyleLibJourSemaine(WDObjet p0, int p1, int p2, WDObjet p3) { }
	public void setStyleLibMois(WDObjet p0, int p1, int p2, WDObjet p3) { }
	public void setStyleLibelle(int p0, WDObjet p1, int p2, int p3, int p4) { }
	public void setStyleLibelle(int p0, int p1, WDObjet p2, int p3, int p4, int p5, int p6) { }
	public void setStyleLibelleEnfonce(int p0, WDObjet p1, int p2, int p3) { }
	public void setStyleLibelleErreurSaisieInvalide(int p0, WDObjet p1) { }
	public void setStyleLibelleErreurSaisieObligatoire(int p0, WDObjet p1) { }
	public void setStyleLibelleIndicationSaisieObligatoire(int p0, WDObjet p1) { }
	public void setStyleLibelleJourEnModeMois(int p0, int p1) { }
	public void setStyleLibelleRepos(int p0, WDObjet p1, int p2, int p3) { }
	public void setStyleLibelleSurvol(int p0, WDObjet p1, int p2, int p3) { }
	public void setStyleLigneImpaire(WDObjet p0, int p1, int p2, WDObjet p3) { }
	public void setStyleLigneImpaire(int p0, int p1, WDObjet p2) { }
	public void setStyleLignePaire(WDObjet p0, int p1, int p2, WDObjet p3) { }
	public void setStyleLignePaire(int p0, int p1, WDObjet p2) { }
	public void setStylePictoErreurSaisieInvalide(int p0, int p1) { }
	public void setStylePictoErreurSaisieObligatoire(int p0, int p1) { }
	public void setStylePictoIndicationSaisieObligatoire(int p0, int p1) { }
	public void setStylePlageHoraire(WDObjet p0, int p1, int p2, WDObjet p3) { }
	public void setStyleRendezVous(WDObjet p0, int p1, WDObjet p2, int p3, boolean p4, int[] p5) { }
	public void setStyleRendezVousSelectionne(WDObjet p0, int p1, WDObjet p2) { }
	public void setStyleSaisie(int p0, WDObjet p1) { }
	public void setStyleSamedi(WDObjet p0, int p1, int p2, WDObjet p3) { }
	public void setStyleSamedi(int p0, int p1, WDObjet p2) { }
	public void setStyleSelection(int p0, int p1, WDObjet p2) { }
	public void setSymetrie(int p0) { }
	public void setTaille(int p0) { }
	public void setTailleMax(int p0, int p1) { }
	public void setTailleMin(int p0, int p1) { }
	public void setTauxParallaxe(int p0, int p1, boolean p2) { }
	public void setTransparence(int p0) { }
	public void setTriee(boolean p0) { }
	public void setTypeActionPredefinie(int p0) { }
	public void setTypeBouton(int p0) { }
	public void setTypeSaisie(int p0) { }
	public void setVerifieOrthographe(boolean p0) { }
	public void setVisualisationMarkdown(boolean p0) { }
	public void setZoneClicage(boolean p0) { }
}
