// Stand-in for the WINDEV Mobile runtime: the project (the application object). It holds the
// windows, stored queries, global variables and bundled files the generated project class
// registers, starts the project, and calls procedures that the code names as text.
package fr.pcsoft.wdjava.core.application;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import android.content.Context;

import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class WDProjet implements IWDEnsembleElement {
	private static WDProjet projet;
	private static Context contexte;

	private final Map<String, WDFenetre> fenetres = new LinkedHashMap<>();
	private final Map<String, Integer> fichiersAssocies = new HashMap<>();
	private final Map<String, WDObjet> variablesGlobales = new LinkedHashMap<>();
	private final List<Object> collections = new ArrayList<>();
	private final List<WDDescRequeteWDR> requetes = new ArrayList<>();

	protected WDProjet() {
		projet = this;
	}

	/** The running project (null before one is created). */
	public static WDProjet getProjet() {
		return projet;
	}

	/** The Android application context the project runs in (set when the launcher starts it). */
	public static Context getContexteAndroid() {
		return contexte;
	}

	/**
	 * Starts a project: creates it, then runs its declared start in order: resources,
	 * procedure collections, project initialisation code.
	 */
	public static WDProjet demarrer(Class<? extends WDProjet> classe, Context context) {
		contexte = context.getApplicationContext();
		WDProjet p;
		try {
			p = classe.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("projet " + classe.getName(), e);
		}
		projet = p;
		p.declarerRessources();
		p.initCollections();
		p.trtInitProjet();
		return p;
	}

	/** Ends the project (after its last window closed). */
	public void terminer() {
		WDAPITimer.finTimersSys(null);
		terminaisonCollections();
	}

	// ---- what the generated project class registers ------------------------------------
	public void ajouterFenetre(String nom, WDFenetre fenetre) {
		fenetres.put(nom.toLowerCase(Locale.ROOT), fenetre);
		fenetre.setNomEnregistre(nom);
	}

	public WDFenetre getFenetre(String nom) {
		return fenetres.get(nom.toLowerCase(Locale.ROOT));
	}

	public void ajouterCollectionProcedures(Object collection) {
		collections.add(collection);
	}

	public void ajouterRequeteWDR(WDDescRequeteWDR requete) {
		requetes.add(requete);
	}

	/** The stored queries, in registration order. */
	public List<WDDescRequeteWDR> getRequetesWDR() {
		return requetes;
	}

	public void ajouterVariableGlobale(String nom, WDObjet variable) {
		variablesGlobales.put(nom, variable);
	}

	public WDObjet getVariableGlobale(String nom) {
		return variablesGlobales.get(nom);
	}

	/** A bundled file; the key is matched without case and without any "@dpiNNN" suffix. */
	public void ajouterFichierAssocie(String fichier, int idRessource, String options) {
		fichiersAssocies.put(cleFichier(fichier), idRessource);
	}

	/** The resource id of a bundled file, or 0 when the project bundles no such file. */
	public int getIdFichierAssocie(String fichier) {
		if (fichier == null || fichier.isEmpty()) return 0;
		Integer id = fichiersAssocies.get(cleFichier(fichier));
		if (id == null) {
			// a bare name matches a file registered with a path
			String nom = cleFichier(fichier);
			nom = nom.substring(nom.lastIndexOf('\\') + 1);
			for (Map.Entry<String, Integer> e : fichiersAssocies.entrySet())
				if (e.getKey().endsWith("\\" + nom) || e.getKey().equals(nom)) return e.getValue();
		}
		return id == null ? 0 : id;
	}

	private static String cleFichier(String f) {
		return f.replaceAll("(?i)@dpi\\d+", "").toLowerCase(Locale.ROOT);
	}

	public void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut, boolean p4) {
	}

	public void setPaletteCouleurGabarit(int[] couleurs) {
	}

	// ---- procedures named as text ("FEN_X.Proc", "COL_Y.Proc", "Proc") ---------------------
	/**
	 * Calls a procedure by its name: "FEN_X.Proc" is window FEN_X's local procedure, any other
	 * prefix a global procedure of the project's collections. The Java method is "fWD_" followed
	 * by the name with its first letter in lower case (matched without case).
	 */
	public WDObjet appelerProcedure(String nom, WDObjet... parametres) {
		String proc = nom, prefixe = null;
		int point = nom.lastIndexOf('.');
		if (point >= 0) {
			prefixe = nom.substring(0, point);
			proc = nom.substring(point + 1);
		}
		String methode = proc.startsWith("fWD_") ? proc : "fWD_" + proc;
		List<Object> cibles = new ArrayList<>();
		WDFenetre f = prefixe == null ? null : getFenetre(prefixe);
		if (f != null) cibles.add(f);
		else cibles.addAll(collections);
		for (Object cible : cibles) {
			Class<?> c = cible instanceof Class ? (Class<?>) cible : cible.getClass();
			for (Method m : c.getMethods()) {
				if (m.getName().equalsIgnoreCase(methode) && m.getParameterCount() == parametres.length) {
					Object r = appeler(m, Modifier.isStatic(m.getModifiers()) ? null : cible, parametres);
					return r instanceof WDObjet ? (WDObjet) r : null;
				}
			}
		}
		throw new WDErreurNonFatale("Procedure inconnue : " + nom);
	}

	/** Calls a procedure's Java method; an error it raises goes on as it is. */
	public static Object appeler(Method m, Object cible, WDObjet... parametres) {
		try {
			m.setAccessible(true);
			return m.invoke(cible, (Object[]) parametres);
		} catch (ReflectiveOperationException e) {
			Throwable t = e.getCause() != null ? e.getCause() : e;
			if (t instanceof RuntimeException) throw (RuntimeException) t;
			throw new WDErreurNonFatale("procedure " + m.getName(), t);
		}
	}

	// ---- what the generated project class declares or answers --------------------------
	protected void declarerRessources() {
	}

	public void initCollections() {
	}

	public void trtInitProjet() {
	}

	public void terminaisonCollections() {
	}

	public int getInfoPlateforme(EWDInfoPlateforme info) {
		return 0;
	}

	public boolean isCreationAutoFichierDonnees() {
		return false;
	}

	public String getVersionApplication() {
		return "";
	}

	public boolean isActiveThemeMaterialDesign() {
		return false;
	}

	public boolean isAssistanceAutoHFActive() {
		return false;
	}

	public boolean isIgnoreErreurCertificatHTTPS() {
		return false;
	}

	public boolean isModeAnsi() {
		return false;
	}

	public boolean isModeGestionFichierMultiUtilisateur() {
		return false;
	}

	public String getFichierWDM() {
		return null;
	}

	public String getNomAPK() {
		return "";
	}

	public String getNomSociete() {
		return "";
	}

	public boolean isUniteAffichageLogique() {
		return false;
	}

	public String getNomAnalyse() {
		return "";
	}

	public String getAdresseEmail() {
		return "";
	}

	public String getNomFichierProperties(int indice) {
		return "";
	}

	public String getMotDePasseAnalyse() {
		return "";
	}

	public int getIdIconeApplication() {
		return 0;
	}

	public int getIdNomApplication() {
		return 0;
	}

	public String getPackageRacine() {
		return "";
	}

	public String getNomProjet() {
		return "";
	}

	public String getNomConfiguration() {
		return "";
	}
}
