package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Description de la requête WDR de la fenêtre "FEN_HR2My_Account".
 *
 */
public class GWDRFEN_HR2My_Account_1SRequete extends WDDescRequeteWDR
{
	/**
	 * Retourne l'arbre de description de l'expression de requête. Cette arbre décrit l'ensemble des clauses de la requête et la liste des fichiers/rubriques utilisés.
	 * 
	 * @return L'arbre de description des clauses de la requête.
	 * @throws fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException Le requête ne comporte aucune instruction ou déclare une fonction inconnue.
	 */
	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		Select s0 = new Select();
		s0.setType(1);
		Rubrique r1 = new Rubrique();
		r1.setNom("Langue");
		r1.setAlias("Langue");
		r1.setNomFichier("Langue");
		r1.setAliasFichier("Langue");
		s0.ajouterElement(r1);

		From f1 = new From();
		{
			Fichier fic = new Fichier();
			fic.setNom("Langue");
			fic.setAlias("Langue");
			f1.ajouterElement(fic);
		}

		Requete r = new Requete(1);
		r.ajouterClause(s0);
		r.ajouterClause(f1);

		// The expression text must stay identical to the WHERE part of getCodeSQLOriginal. Its
		// operands are added below in the order they appear around "=": the column first, then the
		// parameter.
		Expression _expEgal = new Expression(9, "=", "Langue.Langue = {ParamLangue}");
		{
			Rubrique r2 = new Rubrique();
			r2.setNom("Langue.Langue");
			r2.setAlias("Langue");
			r2.setNomFichier("Langue");
			r2.setAliasFichier("Langue");
			_expEgal.ajouterElement(r2);
		}
		Parametre p1 = new Parametre();
		// This name must match the {ParamLangue} placeholder in the expression and in the SQL
		// text.
		p1.setNom("ParamLangue");
		_expEgal.ajouterElement(p1);
		Where w1 = new Where();
		w1.ajouterElement(_expEgal);
		r.ajouterClause(w1);

		return r;
	}

	/**
	 * Retourne le code SQL original de la requête.
	 * 
	 * @return Le code sql original de la requête.
	 */
	@Override
	public String getCodeSQLOriginal()
	{
		return " SELECT  Langue.Langue AS Langue  FROM  Langue  WHERE   Langue.Langue = {ParamLangue#0}";
	}

	/**
	 * Retourne le nom d'un fichier utilisé par la requête.
	 * 
	 * @param indice L'indice du fichier utilisé par la requête.
	 * @return Le nom du fichier.
	 */
	@Override
	public String getNomFichier(int indice)
	{
		// The query reads a single file, so only index 0 has a name. Any other index returns null.
		switch(indice){
			case 0:	return "Langue";
		}
		return null;
	}

	/**
	 * Retourne l'alias d'un fichier utilisé par la requête.
	 * 
	 * @param indice L'indice du fichier utilisé par la requête.
	 * @return L'alias du fichier.
	 */
	@Override
	public String getAliasFichier(int indice)
	{
		switch(indice){
			case 0:	return "Langue";
		}
		return null;
	}

	/**
	 * Retourne le nom logique de la requête.
	 * 
	 * @return Le nom logique de la requête
	 */
	@Override
	public String getNomLogique() 
	{
		// (char)233 is "é", so the logical name ends in "Requête" while the source text stays
		// ASCII.
		return "FEN_HR2My_Account_1$Requ"+(char)233+"te";
	}

}
