// Stand-in for the WINDEV Mobile runtime: a stored query the project registered, run on the
// analysis database from its SQL text. HF's SQL is turned into SQLite's: "TOP n" becomes
// "LIMIT n", accents are dropped from names, and each parameter "{Name#i}" becomes an SQL
// parameter bound to the i-th value given ("%{Name#i}%" binds '%' || value || '%'). The result
// is kept and browsed like a file; each column takes the type of the field it comes from.
package fr.pcsoft.wdjava.database.hf;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import android.database.Cursor;
import android.database.SQLException;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;

public class WDRequeteHF extends WDSourceHF {
	private static final Pattern TOP = Pattern.compile("(?i)^\\s*SELECT\\s+TOP\\s+(\\d+)");
	private static final Pattern PARAMETRE = Pattern.compile("(%?)\\{[^{}#]*(?:#(\\d+))?\\}(%?)");

	private final List<String[]> lignes = new ArrayList<>();
	private int courant = -1;

	WDRequeteHF(String cle) {
		super(cle);
	}

	/** The SQLite text of an HF query; the parameter indexes, in the order of the "?", go to ordre. */
	static String traduire(String sql, List<Integer> ordre) {
		StringBuilder s = new StringBuilder();
		// accents are dropped outside the text literals
		String[] parties = sql.split("'", -1);
		for (int i = 0; i < parties.length; i++) {
			if (i > 0) s.append('\'');
			s.append(i % 2 == 1 ? parties[i] : Normalizer.normalize(parties[i], Normalizer.Form.NFD).replaceAll("\\p{M}", ""));
		}
		String limite = "";
		Matcher m = TOP.matcher(s);
		if (m.find()) {
			limite = " LIMIT " + m.group(1);
			s.replace(m.start(), m.end(), "SELECT");
		}
		m = PARAMETRE.matcher(s.toString());
		StringBuffer r = new StringBuffer();
		while (m.find()) {
			ordre.add(m.group(2) == null ? ordre.size() : Integer.parseInt(m.group(2)));
			String p = m.group(1).isEmpty() ? "?" : "'%' || ?";
			if (!m.group(3).isEmpty()) p += " || '%'";
			m.appendReplacement(r, Matcher.quoteReplacement(p.equals("?") ? p : "(" + p + ")"));
		}
		m.appendTail(r);
		return r + limite;
	}

	/** Runs the query with its parameters; the result is then read from before its first row. */
	public boolean executer(WDObjet[] parametres) {
		WDDescRequeteWDR d = WDBaseHF.getDescription(getCle());
		if (d == null) throw new WDErreurNonFatale("Requete inconnue : " + getCle());
		List<Integer> ordre = new ArrayList<>();
		String sql = traduire(d.getCodeSQLOriginal(), ordre);
		String[] valeurs = new String[ordre.size()];
		for (int i = 0; i < valeurs.length; i++) {
			int n = ordre.get(i);
			WDObjet v = parametres != null && n < parametres.length ? parametres[n] : null;
			valeurs[i] = v == null ? "" : v.getString();
		}
		lignes.clear();
		rubriques.clear();
		courant = -1;
		trouve = false;
		try (Cursor c = WDBaseHF.getBase().rawQuery(sql, valeurs)) {
			Map<String, String[]> origines = d.getRubriquesResultat();
			for (String nom : c.getColumnNames()) {
				String[] o = null;
				for (Map.Entry<String, String[]> e : origines.entrySet())
					if (WDBaseHF.normaliser(e.getKey()).equals(WDBaseHF.normaliser(nom))) o = e.getValue();
				rubriques.put(WDBaseHF.normaliser(nom), new WDRubriqueHF(nom, o == null ? "" : WDBaseHF.getType(o[0], o[1])));
			}
			while (c.moveToNext()) {
				String[] l = new String[c.getColumnCount()];
				for (int i = 0; i < l.length; i++) l[i] = c.getString(i);
				lignes.add(l);
			}
			return true;
		} catch (SQLException e) {
			WDBaseHF.erreur(this, e);
			return false;
		}
	}

	private void aller(int i) {
		trouve = i >= 0 && i < lignes.size();
		courant = i < 0 ? -1 : Math.min(i, lignes.size());
		if (!trouve) return;
		int j = 0;
		for (WDRubriqueHF r : rubriques.values()) r.setValeurBase(lignes.get(i)[j++]);
	}

	@Override
	public void lirePremier(String cleParcours) {
		aller(0);
	}

	@Override
	public void lireDernier(String cleParcours) {
		aller(lignes.size() - 1);
	}

	@Override
	public void lireSuivant(String cleParcours) {
		aller(courant + 1);
	}

	@Override
	public long nbEnr() {
		return lignes.size();
	}
}
