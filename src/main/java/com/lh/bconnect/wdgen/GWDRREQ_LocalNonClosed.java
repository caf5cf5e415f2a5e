/*
 * Describes a stored query that reads the Mouvement2 file and returns seven columns for every row
 * whose LastStatus is not CLOSED. The name and file accessors identify the query and its one
 * source file, and getIdWDR points to the compiled query resource. initArbre builds the SELECT,
 * FROM and WHERE clauses as an object tree, and getCodeSQLOriginal returns the same query as SQL
 * text. The tree and the text describe one query, so a change to a column or to the condition has
 * to be made in both.
 */
package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_LocalNonClosed extends WDDescRequeteWDR
{

	@Override
	public String getNomLogique()
	{
		return "REQ_LocalNonClosed";
	}

	@Override
	public String getAliasFichier(int p_nModeCode)
	{
		// Only mode code 0 is mapped because the query reads a single file; any other code falls
		// through to null.
		switch (p_nModeCode)
		{
			case 0:
			{
				return "Mouvement2";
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
				return "Mouvement2";
			}
		}
		return null;
	}

	@Override
	public String getNomFichierWDR()
	{
		return "req_localnonclosed";
	}

	@Override
	public int getIdWDR()
	{
		// The raw resource field has the same name that getNomFichierWDR returns, so renaming the
		// resource means changing both.
		return com.lh.bconnect.R.raw.req_localnonclosed;
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// SELECT
		// La clause SELECT.
		Select select = new Select();
		select.setType(1);
		{
			// Each block gives the column name, the alias it is returned under, and the file and
			// file alias it belongs to. The order of the ajouterElement calls sets the column
			// order, which matches the list in getCodeSQLOriginal.
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("IDChauffeur");
			rubFichier.setAlias("IDChauffeur");
			rubFichier.setNomFichier("Mouvement2");
			rubFichier.setAliasFichier("Mouvement2");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("Plaque");
			rubFichier.setAlias("Plaque");
			rubFichier.setNomFichier("Mouvement2");
			rubFichier.setAliasFichier("Mouvement2");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("BL");
			rubFichier.setAlias("BL");
			rubFichier.setNomFichier("Mouvement2");
			rubFichier.setAliasFichier("Mouvement2");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("IFO_ID_MVT_SERVEUR");
			rubFichier.setAlias("IFO_ID_MVT_SERVEUR");
			rubFichier.setNomFichier("Mouvement2");
			rubFichier.setAliasFichier("Mouvement2");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("LastStatus");
			rubFichier.setAlias("LastStatus");
			rubFichier.setNomFichier("Mouvement2");
			rubFichier.setAliasFichier("Mouvement2");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("SITEPRODUCTION");
			rubFichier.setAlias("SITEPRODUCTION");
			rubFichier.setNomFichier("Mouvement2");
			rubFichier.setAliasFichier("Mouvement2");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("SiteTemporaire");
			rubFichier.setAlias("SiteTemporaire");
			rubFichier.setNomFichier("Mouvement2");
			rubFichier.setAliasFichier("Mouvement2");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}

		// FROM
		// La clause FROM.
		From from = new From();
		// This file alias must equal the setAliasFichier value on every column above and
		// getAliasFichier's result for mode 0, so keep all three in step when renaming.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic= new Fichier();
		fic.setNom("Mouvement2");
		fic.setAlias("Mouvement2");
		// Ajout de l'element dans la clause
		from.ajouterElement(fic);

		// Construction de la requete
		Requete ret= new Requete(1);
		
		// Ajout des clauses principales
		ret.ajouterClause(select);
		ret.ajouterClause(from);
		{
			// WHERE
			Expression exprWhere= new Expression(10,"<>","Mouvement2.LastStatus <> 'CLOSED'");
			{
				Rubrique rubFichier= new Rubrique();
				// Unlike the select columns, this name is qualified with the file name while the
				// alias stays bare.
				rubFichier.setNom("Mouvement2.LastStatus");
				rubFichier.setAlias("LastStatus");
				rubFichier.setNomFichier("Mouvement2");
				rubFichier.setAliasFichier("Mouvement2");
				exprWhere.ajouterElement(rubFichier);
			}
			{
				Literal littOpRel= new Literal();
				// The value is the plain word CLOSED, without the quotes that appear in the SQL
				// text. A row with LastStatus CLOSED is dropped, and a row with any other status
				// such as OPEN is kept.
				littOpRel.setValeur("CLOSED");
				littOpRel.setTypeWL(19);
				exprWhere.ajouterElement(littOpRel);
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
		// This is the text form of the tree built in initArbre, with the columns separated by
		// tabs; it has to stay consistent with that tree.
		return " SELECT  Mouvement2.IDChauffeur AS IDChauffeur,\t Mouvement2.Plaque AS Plaque,\t Mouvement2.BL AS BL,\t Mouvement2.IFO_ID_MVT_SERVEUR AS IFO_ID_MVT_SERVEUR,\t Mouvement2.LastStatus AS LastStatus,\t Mouvement2.SITEPRODUCTION AS SITEPRODUCTION,\t Mouvement2.SiteTemporaire AS SiteTemporaire  FROM  Mouvement2  WHERE   Mouvement2.LastStatus <> 'CLOSED'";
	}
}
