// Stand-in for the WINDEV Mobile runtime: the description of a stored query, which a generated
// query class extends. The runtime runs the query from its SQL text (getCodeSQLOriginal); the tree
// that initArbre builds gives the file and field behind each result column, hence its type (only
// the SELECT clause's fields are read: joins, expressions and literals keep nothing).
package fr.pcsoft.wdjava.database.hf.requete.parsing;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class WDDescRequeteWDR {
	public abstract Requete initArbre() throws WDInvalidSQLException;

	public abstract String getCodeSQLOriginal();

	public abstract String getNomLogique();

	public abstract String getAliasFichier(int indice);

	public abstract String getNomFichier(int indice);

	public int getIdWDR() {
		return 0;
	}

	public String getNomFichierWDR() {
		return "";
	}

	/** Each result column of the SELECT clause by its name in the result: {file, field}. */
	public Map<String, String[]> getRubriquesResultat() {
		Map<String, String[]> m = new LinkedHashMap<>();
		try {
			Requete r = initArbre();
			for (Element c : r == null ? new ArrayList<Element>() : r.elements)
				if (c instanceof Select)
					for (Element e : c.elements)
						if (e instanceof Rubrique) {
							Rubrique rub = (Rubrique) e;
							m.put(rub.alias != null ? rub.alias : rub.nom, new String[] {rub.nomFichier, rub.nom});
						}
		} catch (WDInvalidSQLException e) {
			// without a tree, the columns keep the type SQLite gives them
		}
		return m;
	}

	/** A node of the query tree, with the nodes it holds. */
	public static class Element {
		final List<Element> elements = new ArrayList<>();
		String nom;
		String alias;

		public void ajouterElement(Element e) {
			elements.add(e);
		}

		public void setNom(String nom) {
			this.nom = nom;
		}

		public void setAlias(String alias) {
			this.alias = alias;
		}

		/** Options (sort, LIKE flags) are written into the SQL text as well; the runtime reads them there. */
		public void ajouterOption(EWDOptionRequete option, String valeur) {
		}

		public void setType(int type) {
		}
	}

	public static class Requete extends Element {
		public Requete(int type) {
		}

		public void ajouterClause(Element clause) {
			ajouterElement(clause);
		}
	}

	public static class Select extends Element {
	}

	public static class From extends Element {
	}

	public static class Where extends Element {
	}

	public static class OrderBy extends Element {
	}

	public static class Limit extends Element {
		public void setNbEnregs(int n) {
		}

		public void setOffset(int n) {
		}
	}

	public static class Fichier extends Element {
	}

	public static class Jointure extends Element {
		public void setConditionON(Expression condition) {
		}

		public void setPartieGauche(Fichier fichier, boolean externe) {
		}

		public void setPartieDroite(Fichier fichier, boolean externe) {
		}
	}

	public static class Expression extends Element {
		public Expression(int type, String operateur, String texte) {
		}
	}

	public static class Rubrique extends Element {
		String nomFichier;

		public void setNomFichier(String nomFichier) {
			this.nomFichier = nomFichier;
		}

		public void setAliasFichier(String alias) {
		}
	}

	public static class Parametre extends Element {
	}

	public static class Literal extends Element {
		public void setTypeWL(int type) {
		}

		public void setValeur(String valeur) {
		}
	}
}
