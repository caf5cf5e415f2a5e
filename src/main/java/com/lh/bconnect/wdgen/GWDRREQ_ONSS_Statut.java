/*
 * Describes a stored query on WS_TRANSFERT that returns fifteen columns of the most recently
 * written record whose BL contains the caller's ParamBL value. initArbre builds the tree in this
 * order: the select list, the single file, a LIKE filter on BL bound to ParamBL, a sort on
 * Date_Write then Heure_Write (both descending), and a limit of one row. The sort keys refer to
 * select columns by their position, so the select order and the ORDER BY indexes depend on each
 * other. getCodeSQLOriginal gives the same query as text with TOP 1, and the other accessors name
 * the query, the file and the resource.
 */
package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_ONSS_Statut extends WDDescRequeteWDR
{

	@Override
	public String getNomLogique()
	{
		return "REQ_ONSS_Statut";
	}

	@Override
	public String getAliasFichier(int p_nModeCode)
	{
		// Only mode code 0 maps to the single source file; any other code returns null.
		switch (p_nModeCode)
		{
			case 0:
			{
				return "WS_TRANSFERT";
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
				return "WS_TRANSFERT";
			}
		}
		return null;
	}

	@Override
	public String getNomFichierWDR()
	{
		return "req_onss_statut";
	}

	@Override
	public int getIdWDR()
	{
		// The resource field name matches the value returned by getNomFichierWDR.
		return com.lh.bconnect.R.raw.req_onss_statut;
	}

	@Override
	public Requete initArbre() throws WDInvalidSQLException
	{
		// SELECT
		// La clause SELECT.
		Select select = new Select();
		select.setType(1);
		{
			// This is the first select column, at zero-based position 0. The positions matter
			// because the ORDER BY below refers to columns by index.
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("IDWS_TRANSFERT");
			rubFichier.setAlias("IDWS_TRANSFERT");
			rubFichier.setNomFichier("WS_TRANSFERT");
			rubFichier.setAliasFichier("WS_TRANSFERT");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("BL");
			rubFichier.setAlias("BL");
			rubFichier.setNomFichier("WS_TRANSFERT");
			rubFichier.setAliasFichier("WS_TRANSFERT");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("Shipto");
			rubFichier.setAlias("Shipto");
			rubFichier.setNomFichier("WS_TRANSFERT");
			rubFichier.setAliasFichier("WS_TRANSFERT");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("ONSS");
			rubFichier.setAlias("ONSS");
			rubFichier.setNomFichier("WS_TRANSFERT");
			rubFichier.setAliasFichier("WS_TRANSFERT");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("TVA");
			rubFichier.setAlias("TVA");
			rubFichier.setNomFichier("WS_TRANSFERT");
			rubFichier.setAliasFichier("WS_TRANSFERT");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("ETAT");
			rubFichier.setAlias("ETAT");
			rubFichier.setNomFichier("WS_TRANSFERT");
			rubFichier.setAliasFichier("WS_TRANSFERT");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("ID_Nat_Number");
			rubFichier.setAlias("ID_Nat_Number");
			rubFichier.setNomFichier("WS_TRANSFERT");
			rubFichier.setAliasFichier("WS_TRANSFERT");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			// Heure_Write is the eighth column added, so its zero-based position is 7, the
			// INDEX_RUB value used for it in the ORDER BY.
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("Heure_Write");
			rubFichier.setAlias("Heure_Write");
			rubFichier.setNomFichier("WS_TRANSFERT");
			rubFichier.setAliasFichier("WS_TRANSFERT");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			// Date_Write follows at position 8, the INDEX_RUB value used for the first sort key.
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("Date_Write");
			rubFichier.setAlias("Date_Write");
			rubFichier.setNomFichier("WS_TRANSFERT");
			rubFichier.setAliasFichier("WS_TRANSFERT");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("Heure_Send");
			rubFichier.setAlias("Heure_Send");
			rubFichier.setNomFichier("WS_TRANSFERT");
			rubFichier.setAliasFichier("WS_TRANSFERT");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("Date_Send");
			rubFichier.setAlias("Date_Send");
			rubFichier.setNomFichier("WS_TRANSFERT");
			rubFichier.setAliasFichier("WS_TRANSFERT");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("Date_Received");
			rubFichier.setAlias("Date_Received");
			rubFichier.setNomFichier("WS_TRANSFERT");
			rubFichier.setAliasFichier("WS_TRANSFERT");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("Heure_Received");
			rubFichier.setAlias("Heure_Received");
			rubFichier.setNomFichier("WS_TRANSFERT");
			rubFichier.setAliasFichier("WS_TRANSFERT");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("Ref_ONSS");
			rubFichier.setAlias("Ref_ONSS");
			rubFichier.setNomFichier("WS_TRANSFERT");
			rubFichier.setAliasFichier("WS_TRANSFERT");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}
		{
			Rubrique rubFichier = new Rubrique();
			rubFichier.setNom("Commentaire");
			rubFichier.setAlias("Commentaire");
			rubFichier.setNomFichier("WS_TRANSFERT");
			rubFichier.setAliasFichier("WS_TRANSFERT");
			// Ajout de l'element dans la clause
			select.ajouterElement(rubFichier);
		}

		// FROM
		// La clause FROM.
		From from = new From();
		// This alias is the same WS_TRANSFERT used as the file alias on every column and returned
		// by getAliasFichier for mode 0.
		fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR.Fichier fic= new Fichier();
		fic.setNom("WS_TRANSFERT");
		fic.setAlias("WS_TRANSFERT");
		// Ajout de l'element dans la clause
		from.ajouterElement(fic);

		// Construction de la requete
		Requete ret= new Requete(1);
		
		// Ajout des clauses principales
		ret.ajouterClause(select);
		ret.ajouterClause(from);
		{
			// WHERE
			Expression exprWhere= new Expression(32,"LIKE","WS_TRANSFERT.BL LIKE %{ParamBL}%");
			// Of the LIKE flags, only the contains flag is set to "1"; case sensitivity,
			// starts-with, ends-with and NOT LIKE are all "0". This fits the percent signs on both
			// sides of the parameter in the SQL text.
			exprWhere.ajouterOption(EWDOptionRequete.LIKE_CASE_SENSITIVE,"0");
			exprWhere.ajouterOption(EWDOptionRequete.LIKE_COMMENCE_PAR,"0");
			exprWhere.ajouterOption(EWDOptionRequete.LIKE_CONTIENT,"1");
			exprWhere.ajouterOption(EWDOptionRequete.LIKE_FINI_PAR,"0");
			exprWhere.ajouterOption(EWDOptionRequete.NOT_LIKE,"0");
			// The escape-character option is passed as a numeric string rather than as the
			// character itself.
			exprWhere.ajouterOption(EWDOptionRequete.LIKE_CARACT_ECHAP,"92");
			{
				Rubrique rubFichier= new Rubrique();
				// The filter column name is qualified with the file, while its alias stays bare as
				// in the select list.
				rubFichier.setNom("WS_TRANSFERT.BL");
				rubFichier.setAlias("BL");
				rubFichier.setNomFichier("WS_TRANSFERT");
				rubFichier.setAliasFichier("WS_TRANSFERT");
				exprWhere.ajouterElement(rubFichier);
			}
			{
				// Only the name ParamBL is set here and no value is given. The text forms refer to
				// it as {ParamBL} in the expression and as {ParamBL#0} in getCodeSQLOriginal.
				Parametre param= new Parametre();
				param.setNom("ParamBL");
				exprWhere.ajouterElement(param);
			}
			Where where= new Where();
			where.ajouterElement(exprWhere);
			ret.ajouterClause(where);
		}
		{
			// Date_Write is added first and Heure_Write second, so records written on the same
			// date are then ordered by time.
			OrderBy orderBy= new OrderBy();
			{
				Rubrique rubFichier= new Rubrique();
				rubFichier.setNom("Date_Write");
				rubFichier.setAlias("Date_Write");
				rubFichier.setNomFichier("WS_TRANSFERT");
				rubFichier.setAliasFichier("WS_TRANSFERT");
				// TRI "1" on both sort keys corresponds to the DESC shown for each in
				// getCodeSQLOriginal.
				rubFichier.ajouterOption(EWDOptionRequete.TRI,"1");
				// The value 8 is Date_Write's zero-based position in the select list
				// (IDWS_TRANSFERT is 0, BL is 1, and so on up to Date_Write at 8). Adding,
				// removing or reordering select columns requires updating this value and the 7
				// used for Heure_Write.
				rubFichier.ajouterOption(EWDOptionRequete.INDEX_RUB,"8");
				orderBy.ajouterElement(rubFichier);
			}
			{
				Rubrique rubFichier= new Rubrique();
				rubFichier.setNom("Heure_Write");
				rubFichier.setAlias("Heure_Write");
				rubFichier.setNomFichier("WS_TRANSFERT");
				rubFichier.setAliasFichier("WS_TRANSFERT");
				rubFichier.ajouterOption(EWDOptionRequete.TRI,"1");
				rubFichier.ajouterOption(EWDOptionRequete.INDEX_RUB,"7");
				orderBy.ajouterElement(rubFichier);
			}
			ret.ajouterClause(orderBy);
		}
		{
			// Keeping one record from offset 0 matches TOP 1 in the SQL text. Because of the
			// descending sort, if two matches were written on the same date at 09:00 and at 14:00,
			// only the 14:00 record is returned.
			Limit limit= new Limit();
			limit.setType(1);
			limit.setNbEnregs(1);
			limit.setOffset(0);
			ret.ajouterClause(limit);
		}
		// la requête
		return ret;
	}

	@Override
	public String getCodeSQLOriginal()
	{
		// This is the text form of the tree, including TOP 1 and the descending sort; it has to
		// change together with initArbre.
		return " SELECT TOP 1  WS_TRANSFERT.IDWS_TRANSFERT AS IDWS_TRANSFERT,\t WS_TRANSFERT.BL AS BL,\t WS_TRANSFERT.Shipto AS Shipto,\t WS_TRANSFERT.ONSS AS ONSS,\t WS_TRANSFERT.TVA AS TVA,\t WS_TRANSFERT.ETAT AS ETAT,\t WS_TRANSFERT.ID_Nat_Number AS ID_Nat_Number,\t WS_TRANSFERT.Heure_Write AS Heure_Write,\t WS_TRANSFERT.Date_Write AS Date_Write,\t WS_TRANSFERT.Heure_Send AS Heure_Send,\t WS_TRANSFERT.Date_Send AS Date_Send,\t WS_TRANSFERT.Date_Received AS Date_Received,\t WS_TRANSFERT.Heure_Received AS Heure_Received,\t WS_TRANSFERT.Ref_ONSS AS Ref_ONSS,\t WS_TRANSFERT.Commentaire AS Commentaire  FROM  WS_TRANSFERT  WHERE   WS_TRANSFERT.BL LIKE %{ParamBL#0}%  ORDER BY  Date_Write DESC,\t Heure_Write DESC";
	}
}
