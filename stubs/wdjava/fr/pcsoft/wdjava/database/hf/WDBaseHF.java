// Stand-in for the WINDEV Mobile runtime: the HF database of the project's analysis, kept in one
// Android SQLite database. Its data files are tables (the server's files live there too); the
// analysis ships as a plain SQL resource named after it (res/raw/<analysis>.sql), run when the
// project creates missing data files. Files, fields and queries are found by name without case
// or accents; HF errors go to the procedure that hSurErreur registered.
package fr.pcsoft.wdjava.database.hf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

public final class WDBaseHF {
	private static SQLiteDatabase base;
	/** Data files and queries already used, by name without case or accents (their buffers persist). */
	private static final Map<String, WDSourceHF> sources = new HashMap<>();
	/** Error procedures by file name without case or accents ("*": every file). */
	private static final Map<String, String> procErreur = new HashMap<>();
	private static WDSourceHF dernier;
	private static boolean dansProcErreur;
	/** The project the state above belongs to; a new project starts afresh. */
	private static WDProjet projetBase;
	/** Scripts for the next project started (not for projetAvantAttente): run when its database opens. */
	private static final List<String> scriptsEnAttente = new ArrayList<>();
	private static WDProjet projetAvantAttente;

	private WDBaseHF() {
	}

	/** A name without case or accents ("DuréePrestation" is "dureeprestation"). */
	public static String normaliser(String nom) {
		return Normalizer.normalize(nom == null ? "" : nom.trim(), Normalizer.Form.NFD).replaceAll("\\p{M}", "")
				.toLowerCase(Locale.ROOT);
	}

	/** The analysis database, opened on first use (the missing data files then created). */
	public static synchronized SQLiteDatabase getBase() {
		verifierProjet();
		if (base == null || !base.isOpen()) ouvrir();
		return base;
	}

	/** A new project (a new run of the app) starts with no file state and no error procedure. */
	private static void verifierProjet() {
		WDProjet p = WDProjet.getProjet();
		if (p == projetBase) return;
		fermer();
		sources.clear();
		procErreur.clear();
		dernier = null;
		projetBase = p;
	}

	private static void ouvrir() {
		WDProjet p = WDProjet.getProjet();
		Context c = WDProjet.getContexteAndroid();
		if (p == null || c == null) throw new WDErreurNonFatale("Aucun projet en cours : pas d'analyse HF");
		String analyse = normaliser(p.getNomAnalyse());
		base = c.openOrCreateDatabase(analyse + ".db", Context.MODE_PRIVATE, null);
		if (!p.isCreationAutoFichierDonnees()) return;
		int id = c.getResources().getIdentifier(analyse, "raw", c.getPackageName());
		if (id == 0) throw new WDErreurNonFatale("Analyse " + analyse + " introuvable dans les ressources");
		try (InputStream in = c.getResources().openRawResource(id)) {
			ByteArrayOutputStream b = new ByteArrayOutputStream();
			in.transferTo(b);
			executer(b.toString(StandardCharsets.UTF_8.name()));
		} catch (IOException e) {
			throw new WDErreurNonFatale("Analyse " + analyse + " illisible", e);
		}
		if (p == projetAvantAttente) return;
		for (String script : scriptsEnAttente) executer(script);
		scriptsEnAttente.clear();
	}

	/** Closes the database; the next access opens it again. */
	public static synchronized void fermer() {
		if (base != null) base.close();
		base = null;
	}

	/**
	 * Runs SQL statements separated by ";" on the running project's analysis database: how a
	 * host or test fills files (the server's too).
	 */
	public static synchronized void executerScript(String script) {
		getBase();
		executer(script);
	}

	/** The same, for the next project started: the script runs when its database opens. */
	public static synchronized void executerScriptAuDemarrage(String script) {
		if (scriptsEnAttente.isEmpty()) projetAvantAttente = WDProjet.getProjet();
		scriptsEnAttente.add(script);
	}

	/** Statements separated by ";" (text in quotes and "--" comments may hold one), in one transaction. */
	private static void executer(String script) {
		SQLiteDatabase db = base;
		db.beginTransaction();
		try {
			StringBuilder s = new StringBuilder();
			boolean texte = false;
			for (int i = 0; i < script.length(); i++) {
				char ch = script.charAt(i);
				if (!texte && ch == '-' && i + 1 < script.length() && script.charAt(i + 1) == '-') {
					while (i < script.length() && script.charAt(i) != '\n') i++;
					continue;
				}
				if (ch == '\'') texte = !texte;
				if (ch == ';' && !texte) {
					if (s.toString().trim().length() > 0) db.execSQL(s.toString());
					s.setLength(0);
				} else {
					s.append(ch);
				}
			}
			if (s.toString().trim().length() > 0) db.execSQL(s.toString());
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
	}

	/** A data file of the analysis, or else a stored query, by its name without case or accents. */
	public static WDSourceHF getFichier(String nom) {
		verifierProjet();
		String cle = normaliser(nom);
		WDSourceHF s = sources.get(cle);
		if (s != null) return s;
		try (Cursor c = getBase().rawQuery("PRAGMA table_info(\"" + cle + "\")", null)) {
			if (c.getCount() > 0) {
				s = new WDFichierHF(cle, c);
				sources.put(cle, s);
				return s;
			}
		}
		return getRequete(nom);
	}

	/** A stored query the project registered, by its logical name without case or accents. */
	public static WDSourceHF getRequete(String nom) {
		verifierProjet();
		String cle = normaliser(nom);
		WDSourceHF s = sources.get(cle);
		if (s instanceof WDRequeteHF) return s;
		if (getDescription(cle) == null) throw new WDErreurNonFatale("<" + nom + "> n'est ni un fichier ni une requete de l'analyse");
		s = new WDRequeteHF(cle);
		sources.put(cle, s);
		return s;
	}

	/** The description of a stored query the running project registered (the latest one wins). */
	static WDDescRequeteWDR getDescription(String cle) {
		WDProjet p = WDProjet.getProjet();
		if (p == null) return null;
		List<WDDescRequeteWDR> l = p.getRequetesWDR();
		for (int i = l.size() - 1; i >= 0; i--)
			if (normaliser(l.get(i).getNomLogique()).equals(cle)) return l.get(i);
		return null;
	}

	/** The declared type of a field of a data file ("" if there is no such field). */
	static String getType(String fichier, String rubrique) {
		if (fichier == null || rubrique == null) return "";
		try {
			WDSourceHF s = getFichier(fichier);
			return s instanceof WDFichierHF ? ((WDFichierHF) s).getType(normaliser(rubrique)) : "";
		} catch (WDErreurNonFatale e) {
			return "";
		}
	}

	public static void setDernier(WDSourceHF s) {
		dernier = s;
	}

	/** The file or query the last HF function worked on (null if none). */
	public static WDSourceHF getDernier() {
		verifierProjet();
		return dernier;
	}

	/**
	 * Registers the procedure called on an error on a file ("*": on every file); an empty name
	 * removes it. The mask of error kinds is not kept: every error of this database goes to it.
	 */
	public static void setProcedureErreur(String fichier, String procedure) {
		verifierProjet();
		String cle = "*".equals(fichier.trim()) ? "*" : normaliser(fichier);
		if (procedure == null || procedure.isEmpty()) procErreur.remove(cle);
		else procErreur.put(cle, procedure);
	}

	/**
	 * An error on a file: ErreurDetectee becomes true, the error is logged and the registered
	 * procedure (if any) runs; the HF function then returns false.
	 */
	static void erreur(WDSourceHF s, RuntimeException e) {
		WDObjet.ErreurDetectee.setValeur(true);
		String proc = s == null ? null : procErreur.get(s.getCle());
		if (proc == null) proc = procErreur.get("*");
		Log.w("WDJava", "Erreur HF sur " + (s == null ? "?" : s.getCle()) + " : " + e.getMessage(), e);
		// an error inside the procedure itself does not call it again
		if (proc == null || WDProjet.getProjet() == null || dansProcErreur) return;
		dansProcErreur = true;
		try {
			WDProjet.getProjet().appelerProcedure(proc);
		} catch (RuntimeException e2) {
			Log.w("WDJava", "procedure d'erreur HF " + proc, e2);
		} finally {
			dansProcErreur = false;
		}
	}
}
