/*
 * Describes a stored query on MouvementServeur that returns five columns for rows that are not
 * CLOSED and whose Plaque equals the ParamPlaque parameter. initArbre builds the select list and
 * the file, then builds the WHERE as one AND expression holding two child comparisons.
 * getCodeSQLOriginal gives the same query as text, and the other accessors name the query, its
 * single file and its raw resource.
 */
package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_PlaqueEnCours extends WDDescRequeteWDR
{

	@Override
	public String getNomLogique()
	{
		return "REQ_PlaqueEnCours";
	}

	@Override
	public String getAliasFichier(int p_nModeCode)
	{
		// Only mode code 0 is mapped to the single file; any other code returns null.
		switch (p_nModeCode)
		{
			case 0:
			{
				return "MouvementServeur";
			}
		}
		return null;
	}

	@Override
	public String getNomFichier(int p_nModeCode)
	{
		switch (p_nModeCode)
		{
			case 0:
			{
				return "MouvementServeur";
			}
		}
		return null;
	}

	@Override
	public String getNomFichierWDR()
	{
		return "req_plaqueencours";
	}

	@Override
	public int getIdWDR()
	{
		// The resource field name matches the value returned by getNomFichierWDR.
		return com.lh.bconnect.R.raw.req_plaqueencours;
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// SELECT
		// La clause SELECT.
		Select select = new Select();
		select.setType(1);
		{
			// The columns are added in the same order as they are listed in getCodeSQLOriginal,
			// starting with the identifier.
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("IDMouvementServeur");
			rubFichier.setAlias("IDMouvementServeur");
			rubFichier.setNomFichier("MouvementServeur");
			rubFichier.setAliasFichier("MouvementServeur");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("IDChauffeur");
			rubFichier.setAlias("IDChauffeur");
			rubFichier.setNomFichier("MouvementServeur");
			rubFichier.setAliasFichier("MouvementServeur");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("Plaque");
			rubFichier.setAlias("Plaque");
			rubFichier.setNomFichier("MouvementServeur");
			rubFichier.setAliasFichier("MouvementServeur");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("BL");
			rubFichier.setAlias("BL");
			rubFichier.setNomFichier("MouvementServeur");
			rubFichier.setAliasFichier("MouvementServeur");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("LastStatus");
			rubFichier.setAlias("LastStatus");
			rubFichier.setNomFichier("MouvementServeur");
			rubFichier.setAliasFichier("MouvementServeur");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}

		// FROM
		// La clause FROM.
		From from = new From();
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic= new Fichier();
		fic.setNom("MouvementServeur");
		fic.setAlias("MouvementServeur");
		// Ajout de l'element dans la clause
		from.ajouterElement(fic);

		// Construction de la requete
		Requete ret= new Requete(1);
		
		// Ajout des clauses principales
		ret.ajouterClause(select);
		ret.ajouterClause(from);
		{
			// WHERE
			Expression exprWhere= new Expression(24,"AND","MouvementServeur.LastStatus <> 'CLOSED'\r\n\tAND\tMouvementServeur.Plaque = {ParamPlaque}");
			{
				// The first child compares the qualified LastStatus column with a literal, adding
				// the column first and the value second.
				Expression exprEnfant= new Expression(10,"<>","MouvementServeur.LastStatus <> 'CLOSED'");
				{
					Rubrique rubFichier= new Rubrique();
					rubFichier.setNom("MouvementServeur.LastStatus");
					rubFichier.setAlias("LastStatus");
					rubFichier.setNomFichier("MouvementServeur");
					rubFichier.setAliasFichier("MouvementServeur");
					exprEnfant.ajouterElement(rubFichier);
				}
				{
					Literal littOpRel= new Literal();
					// The literal holds CLOSED without quotes, even though the quotes appear in
					// the text forms.
					littOpRel.setValeur("CLOSED");
					littOpRel.setTypeWL(19);
					exprEnfant.ajouterElement(littOpRel);
				}
				exprWhere.ajouterElement(exprEnfant);
			}
			{
				// The second child compares Plaque with a parameter that is only named here; no
				// value is set in this method.
				Expression exprEnfant= new Expression(9,"=","MouvementServeur.Plaque = {ParamPlaque}");
				{
					Rubrique rubFichier= new Rubrique();
					rubFichier.setNom("MouvementServeur.Plaque");
					rubFichier.setAlias("Plaque");
					rubFichier.setNomFichier("MouvementServeur");
					rubFichier.setAliasFichier("MouvementServeur");
					exprEnfant.ajouterElement(rubFichier);
				}
				{
					Parametre param= new Parametre();
					param.setNom("ParamPlaque");
					exprEnfant.ajouterElement(param);
				}
				// The children are added in the same order as the conditions appear in the AND
				// text.
				exprWhere.ajouterElement(exprEnfant);
			}
			Where where= new Where();
			where.ajouterElement(exprWhere);
			ret.ajouterClause(where);
		}
		// la requête
		return ret;
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// This is the text form of the tree; it writes the AND on one line and the parameter as
		// {ParamPlaque#0}, and it has to change together with initArbre.
		return " SELECT  MouvementServeur.IDMouvementServeur AS IDMouvementServeur,\t MouvementServeur.IDChauffeur AS IDChauffeur,\t MouvementServeur.Plaque AS Plaque,\t MouvementServeur.BL AS BL,\t MouvementServeur.LastStatus AS LastStatus  FROM  MouvementServeur  WHERE   MouvementServeur.LastStatus <> 'CLOSED' AND\tMouvementServeur.Plaque = {ParamPlaque#0}";
	}
}
