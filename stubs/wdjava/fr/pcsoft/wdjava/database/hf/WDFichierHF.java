// Stand-in for the WINDEV Mobile runtime: a data file of the analysis, an SQLite table. Reads
// walk the table in the order of a key (then of the record number, the rowid) from the position
// of the current record, so that deleting the current record and reading the next one goes on
// with the records after it. Adding writes the buffer as a new record (the automatic identifier
// is given by SQLite and is put back in the buffer); modifying writes the buffer over the
// current record.
package fr.pcsoft.wdjava.database.hf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteStatement;

import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;

public class WDFichierHF extends WDSourceHF {
	private final List<String> colonnes = new ArrayList<>();
	private final Map<String, String> types = new HashMap<>();
	/** The automatic identifier (INTEGER PRIMARY KEY, the rowid), or null. */
	private String idAuto;

	private String cleParcours;
	private boolean recherche;
	private String valeurRecherche;
	private long numero = -1;
	private String valeurCle;

	/** @param info the rows of PRAGMA table_info for the table */
	WDFichierHF(String cle, Cursor info) {
		super(cle);
		while (info.moveToNext()) {
			String nom = info.getString(info.getColumnIndexOrThrow("name"));
			String type = info.getString(info.getColumnIndexOrThrow("type"));
			String n = WDBaseHF.normaliser(nom);
			colonnes.add(n);
			types.put(n, type == null ? "" : type.toUpperCase(Locale.ROOT));
			rubriques.put(n, new WDRubriqueHF(nom, type));
			if (info.getInt(info.getColumnIndexOrThrow("pk")) > 0 && "INTEGER".equalsIgnoreCase(type)) idAuto = n;
		}
	}

	String getType(String rubrique) {
		String t = types.get(rubrique);
		return t == null ? "" : t;
	}

	/** A key's column; an unknown key is an error of the calling code. */
	String colonne(String cle) {
		if (cle == null) return null;
		String n = WDBaseHF.normaliser(cle);
		if (!types.containsKey(n)) throw new WDErreurNonFatale("<" + cle + "> n'est pas une rubrique de " + getCle());
		return n;
	}

	private static String q(String nom) {
		return "\"" + nom + "\"";
	}

	private String ordre(String sens) {
		return cleParcours == null ? "rowid" + sens : q(cleParcours) + sens + ", rowid" + sens;
	}

	/** Reads the first record that matches, in the given order, into the buffer. */
	private void lire(String condition, String[] valeurs, String ordre) {
		try (Cursor c = WDBaseHF.getBase().rawQuery("SELECT rowid, * FROM " + q(getCle())
				+ (condition == null ? "" : " WHERE " + condition) + " ORDER BY " + ordre + " LIMIT 1", valeurs)) {
			trouve = c.moveToFirst();
			if (!trouve) return;
			numero = c.getLong(0);
			for (int i = 0; i < colonnes.size(); i++) rubriques.get(colonnes.get(i)).setValeurBase(c.getString(i + 1));
			valeurCle = cleParcours == null ? null : c.getString(1 + colonnes.indexOf(cleParcours));
			if (valeurCle == null) valeurCle = "";
		} catch (SQLException e) {
			trouve = false;
			WDBaseHF.erreur(this, e);
		}
	}

	@Override
	public void lirePremier(String cle) {
		cleParcours = colonne(cle);
		recherche = false;
		numero = -1;
		lire(null, null, ordre(""));
	}

	@Override
	public void lireDernier(String cle) {
		cleParcours = colonne(cle);
		recherche = false;
		numero = -1;
		lire(null, null, ordre(" DESC"));
	}

	@Override
	public void lireRecherche(String cle, String valeur) {
		cleParcours = colonne(cle);
		recherche = true;
		valeurRecherche = valeur;
		numero = -1;
		lire(q(cleParcours) + " = ?", new String[] {valeur}, ordre(""));
	}

	@Override
	public void lireSuivant(String cle) {
		String c = colonne(cle);
		if (c != null && !c.equals(cleParcours)) {
			cleParcours = c;
			recherche = false;
			numero = -1;
		}
		if (numero < 0) {
			lirePremier(cleParcours);
			return;
		}
		String n = Long.toString(numero);
		if (cleParcours == null) {
			lire("rowid > ?", new String[] {n}, ordre(""));
			return;
		}
		String k = q(cleParcours);
		String apres = "(" + k + " > ? OR (" + k + " = ? AND rowid > ?))";
		if (recherche) lire(k + " = ? AND " + apres, new String[] {valeurRecherche, valeurCle, valeurCle, n}, ordre(""));
		else lire(apres, new String[] {valeurCle, valeurCle, n}, ordre(""));
	}

	@Override
	public long nbEnr() {
		try (Cursor c = WDBaseHF.getBase().rawQuery("SELECT COUNT(*) FROM " + q(getCle()), null)) {
			return c.moveToFirst() ? c.getLong(0) : 0;
		} catch (SQLException e) {
			WDBaseHF.erreur(this, e);
			return 0;
		}
	}

	/** The fields written from the buffer: all but the automatic identifier. */
	private List<String> ecrites() {
		List<String> l = new ArrayList<>(colonnes);
		l.remove(idAuto);
		return l;
	}

	@Override
	public boolean ajoute() {
		List<String> l = ecrites();
		StringBuilder sql = new StringBuilder("INSERT INTO " + q(getCle()));
		if (l.isEmpty()) {
			sql.append(" DEFAULT VALUES");
		} else {
			StringBuilder v = new StringBuilder();
			for (String c : l) {
				sql.append(v.length() == 0 ? " (" : ", ").append(q(c));
				v.append(v.length() == 0 ? "?" : ", ?");
			}
			sql.append(") VALUES (").append(v).append(')');
		}
		try (SQLiteStatement st = WDBaseHF.getBase().compileStatement(sql.toString())) {
			for (int i = 0; i < l.size(); i++) st.bindString(i + 1, rubriques.get(l.get(i)).getString());
			numero = st.executeInsert();
			if (numero < 0) throw new SQLException("ajout refuse");
			if (idAuto != null) rubriques.get(idAuto).setValeur(numero);
			valeurCle = cleParcours == null ? null : rubriques.get(cleParcours).getString();
			return true;
		} catch (SQLException e) {
			WDBaseHF.erreur(this, e);
			return false;
		}
	}

	@Override
	public boolean modifie(long n) {
		long id = n != 0 ? n : numero;
		List<String> l = ecrites();
		StringBuilder sql = new StringBuilder("UPDATE " + q(getCle()) + " SET ");
		for (int i = 0; i < l.size(); i++) sql.append(i == 0 ? "" : ", ").append(q(l.get(i))).append(" = ?");
		sql.append(" WHERE rowid = ?");
		try (SQLiteStatement st = WDBaseHF.getBase().compileStatement(sql.toString())) {
			if (id < 0 || l.isEmpty()) throw new SQLException("aucun enregistrement en cours");
			for (int i = 0; i < l.size(); i++) st.bindString(i + 1, rubriques.get(l.get(i)).getString());
			st.bindLong(l.size() + 1, id);
			if (st.executeUpdateDelete() == 0) throw new SQLException("enregistrement " + id + " introuvable");
			return true;
		} catch (SQLException e) {
			WDBaseHF.erreur(this, e);
			return false;
		}
	}

	@Override
	public boolean supprime(long n) {
		long id = n != 0 ? n : numero;
		try (SQLiteStatement st = WDBaseHF.getBase().compileStatement("DELETE FROM " + q(getCle()) + " WHERE rowid = ?")) {
			if (id < 0) throw new SQLException("aucun enregistrement en cours");
			st.bindLong(1, id);
			if (st.executeUpdateDelete() == 0) throw new SQLException("enregistrement " + id + " introuvable");
			return true;
		} catch (SQLException e) {
			WDBaseHF.erreur(this, e);
			return false;
		}
	}
}
