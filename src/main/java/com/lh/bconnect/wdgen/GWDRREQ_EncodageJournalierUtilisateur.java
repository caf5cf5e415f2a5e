/*
 * Describes a query that joins each Prestations_Login_Serveur row to its HRRPrestations_Serveur
 * rows for one login date. It returns nineteen columns ordered by Heuresysteme descending.
 * initArbre builds the query as a tree of Select, From, Where and OrderBy clause objects, and
 * getCodeSQLOriginal returns the same query as SQL text, so the two must be kept in step column
 * for column. getAliasFichier and getNomFichier map indices 0 and 1 to the two tables in FROM
 * order. getIdWDR and getNomFichierWDR point at the raw resource
 * req_encodagejournalierutilisateur, and the caller must supply ParamloginDate, the only
 * parameter.
 */
package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_EncodageJournalierUtilisateur extends WDDescRequeteWDR
{
	/**
	 * Builds the tree in clause order: the select list first, then FROM, then the WHERE
	 * expression, then ORDER BY. Each clause is added to the Requete with ajouterClause only once
	 * it is filled in. Every Rubrique carries a column name, its output alias, and the table name
	 * and table alias, which are equal here because no table is renamed.
	 */
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		WDDescRequeteWDR.Select select_3;
		WDDescRequeteWDR.Rubrique rubrique_4;
		WDDescRequeteWDR.Fichier fichier_5;
		WDDescRequeteWDR.Rubrique rubrique_6;
		WDDescRequeteWDR.Rubrique rubrique_7;
		WDDescRequeteWDR.Rubrique rubrique_8;
		WDDescRequeteWDR.Rubrique rubrique_9;
		WDDescRequeteWDR.Rubrique rubrique_10;
		WDDescRequeteWDR.Rubrique rubrique_11;
		WDDescRequeteWDR.Rubrique rubrique_12;
		WDDescRequeteWDR.Rubrique rubrique_13;
		WDDescRequeteWDR.Rubrique rubrique_14;
		WDDescRequeteWDR.Rubrique rubrique_15;
		WDDescRequeteWDR.Rubrique rubrique_16;
		WDDescRequeteWDR.Rubrique rubrique_17;
		WDDescRequeteWDR.Rubrique rubrique_18;
		WDDescRequeteWDR.Rubrique rubrique_19;
		WDDescRequeteWDR.Rubrique rubrique_20;
		WDDescRequeteWDR.From from_21;
		WDDescRequeteWDR.Fichier fichier_22;
		WDDescRequeteWDR.Requete Requette_1;
		WDDescRequeteWDR.Expression expression_24;
		WDDescRequeteWDR.Expression expression_25;
		WDDescRequeteWDR.Rubrique rubrique_26;
		WDDescRequeteWDR.Rubrique rubrique_27;
		WDDescRequeteWDR.Expression expression_28;
		WDDescRequeteWDR.Rubrique rubrique_29;
		WDDescRequeteWDR.Parametre paramtre_30;
		WDDescRequeteWDR.Where where_31;
		WDDescRequeteWDR.OrderBy orderBy_32;
		WDDescRequeteWDR.Rubrique rubrique_33;
		// Columns are added in output order, and that order matters because the ORDER BY entry
		// below refers to a column by its position in this list.
		select_3=new WDDescRequeteWDR.Select();
		select_3.setType(1);
		// Both tables have IDPrestations_Login_Serveur, Heurefin and State columns. The
		// Prestations_Login_Serveur copies get a _Pr alias so each result column name stays
		// distinct, for example IDPrestations_Login_Serveur_Pr here versus
		// IDPrestations_Login_Serveur from HRRPrestations_Serveur further down.
		rubrique_4=new WDDescRequeteWDR.Rubrique();
		rubrique_4.setNom("IDPrestations_Login_Serveur");
		rubrique_4.setAlias("IDPrestations_Login_Serveur_Pr");
		rubrique_4.setNomFichier("Prestations_Login_Serveur");
		rubrique_4.setAliasFichier("Prestations_Login_Serveur");
		select_3.ajouterElement(rubrique_4);
		rubrique_6=new WDDescRequeteWDR.Rubrique();
		rubrique_6.setNom("loginDate");
		rubrique_6.setAlias("loginDate");
		rubrique_6.setNomFichier("Prestations_Login_Serveur");
		rubrique_6.setAliasFichier("Prestations_Login_Serveur");
		select_3.ajouterElement(rubrique_6);
		rubrique_7=new WDDescRequeteWDR.Rubrique();
		rubrique_7.setNom("Login");
		rubrique_7.setAlias("Login");
		rubrique_7.setNomFichier("Prestations_Login_Serveur");
		rubrique_7.setAliasFichier("Prestations_Login_Serveur");
		select_3.ajouterElement(rubrique_7);
		rubrique_8=new WDDescRequeteWDR.Rubrique();
		rubrique_8.setNom("DATE");
		rubrique_8.setAlias("DATE");
		rubrique_8.setNomFichier("Prestations_Login_Serveur");
		rubrique_8.setAliasFichier("Prestations_Login_Serveur");
		select_3.ajouterElement(rubrique_8);
		rubrique_9=new WDDescRequeteWDR.Rubrique();
		rubrique_9.setNom("Heure");
		rubrique_9.setAlias("Heure");
		rubrique_9.setNomFichier("Prestations_Login_Serveur");
		rubrique_9.setAliasFichier("Prestations_Login_Serveur");
		select_3.ajouterElement(rubrique_9);
		rubrique_10=new WDDescRequeteWDR.Rubrique();
		rubrique_10.setNom("No_Pause");
		rubrique_10.setAlias("No_Pause");
		rubrique_10.setNomFichier("Prestations_Login_Serveur");
		rubrique_10.setAliasFichier("Prestations_Login_Serveur");
		select_3.ajouterElement(rubrique_10);
		rubrique_11=new WDDescRequeteWDR.Rubrique();
		rubrique_11.setNom("RemarquePause");
		rubrique_11.setAlias("RemarquePause");
		rubrique_11.setNomFichier("Prestations_Login_Serveur");
		rubrique_11.setAliasFichier("Prestations_Login_Serveur");
		select_3.ajouterElement(rubrique_11);
		rubrique_12=new WDDescRequeteWDR.Rubrique();
		rubrique_12.setNom("Lastline");
		rubrique_12.setAlias("Lastline");
		rubrique_12.setNomFichier("Prestations_Login_Serveur");
		rubrique_12.setAliasFichier("Prestations_Login_Serveur");
		select_3.ajouterElement(rubrique_12);
		// Aliased Heurefin_Pr so it does not clash with HRRPrestations_Serveur.Heurefin, which
		// keeps the plain name Heurefin in the result.
		rubrique_13=new WDDescRequeteWDR.Rubrique();
		rubrique_13.setNom("Heurefin");
		rubrique_13.setAlias("Heurefin_Pr");
		rubrique_13.setNomFichier("Prestations_Login_Serveur");
		rubrique_13.setAliasFichier("Prestations_Login_Serveur");
		select_3.ajouterElement(rubrique_13);
		rubrique_14=new WDDescRequeteWDR.Rubrique();
		rubrique_14.setNom("State");
		rubrique_14.setAlias("State_Pr");
		rubrique_14.setNomFichier("Prestations_Login_Serveur");
		rubrique_14.setAliasFichier("Prestations_Login_Serveur");
		select_3.ajouterElement(rubrique_14);
		// From here on the columns come from the second table, HRRPrestations_Serveur, so
		// setNomFichier and setAliasFichier change accordingly.
		rubrique_15=new WDDescRequeteWDR.Rubrique();
		rubrique_15.setNom("IDHRRPrestations_Serveur");
		rubrique_15.setAlias("IDHRRPrestations_Serveur");
		rubrique_15.setNomFichier("HRRPrestations_Serveur");
		rubrique_15.setAliasFichier("HRRPrestations_Serveur");
		select_3.ajouterElement(rubrique_15);
		rubrique_16=new WDDescRequeteWDR.Rubrique();
		rubrique_16.setNom("HeureDébut");
		rubrique_16.setAlias("HeureDébut");
		rubrique_16.setNomFichier("HRRPrestations_Serveur");
		rubrique_16.setAliasFichier("HRRPrestations_Serveur");
		select_3.ajouterElement(rubrique_16);
		rubrique_17=new WDDescRequeteWDR.Rubrique();
		rubrique_17.setNom("Heurefin");
		rubrique_17.setAlias("Heurefin");
		rubrique_17.setNomFichier("HRRPrestations_Serveur");
		rubrique_17.setAliasFichier("HRRPrestations_Serveur");
		select_3.ajouterElement(rubrique_17);
		rubrique_18=new WDDescRequeteWDR.Rubrique();
		rubrique_18.setNom("FonctionUtilisateur");
		rubrique_18.setAlias("FonctionUtilisateur");
		rubrique_18.setNomFichier("HRRPrestations_Serveur");
		rubrique_18.setAliasFichier("HRRPrestations_Serveur");
		select_3.ajouterElement(rubrique_18);
		rubrique_19=new WDDescRequeteWDR.Rubrique();
		rubrique_19.setNom("DuréePrestation");
		rubrique_19.setAlias("DuréePrestation");
		rubrique_19.setNomFichier("HRRPrestations_Serveur");
		rubrique_19.setAliasFichier("HRRPrestations_Serveur");
		select_3.ajouterElement(rubrique_19);
		rubrique_20=new WDDescRequeteWDR.Rubrique();
		rubrique_20.setNom("SITE");
		rubrique_20.setAlias("SITE");
		rubrique_20.setNomFichier("HRRPrestations_Serveur");
		rubrique_20.setAliasFichier("HRRPrestations_Serveur");
		select_3.ajouterElement(rubrique_20);
		// rubrique_6 is bound to a new object here, but the loginDate column object was already
		// passed to ajouterElement, so this only changes the local variable. The same holds when
		// rubrique_16 and rubrique_17 are reused just below.
		rubrique_6=new WDDescRequeteWDR.Rubrique();
		rubrique_6.setNom("IDPrestations_Login_Serveur");
		rubrique_6.setAlias("IDPrestations_Login_Serveur");
		rubrique_6.setNomFichier("HRRPrestations_Serveur");
		rubrique_6.setAliasFichier("HRRPrestations_Serveur");
		select_3.ajouterElement(rubrique_6);
		rubrique_16=new WDDescRequeteWDR.Rubrique();
		rubrique_16.setNom("State");
		rubrique_16.setAlias("State");
		rubrique_16.setNomFichier("HRRPrestations_Serveur");
		rubrique_16.setAliasFichier("HRRPrestations_Serveur");
		select_3.ajouterElement(rubrique_16);
		rubrique_17=new WDDescRequeteWDR.Rubrique();
		rubrique_17.setNom("Heuresysteme");
		rubrique_17.setAlias("Heuresysteme");
		rubrique_17.setNomFichier("HRRPrestations_Serveur");
		rubrique_17.setAliasFichier("HRRPrestations_Serveur");
		select_3.ajouterElement(rubrique_17);
		// FROM lists both tables with no JOIN keyword, so the join condition sits in the WHERE
		// clause. Without that condition, every row of one table would pair with every row of the
		// other.
		from_21=new WDDescRequeteWDR.From();
		fichier_22=new WDDescRequeteWDR.Fichier();
		fichier_22.setNom("Prestations_Login_Serveur");
		fichier_22.setAlias("Prestations_Login_Serveur");
		from_21.ajouterElement(fichier_22);
		fichier_5=new WDDescRequeteWDR.Fichier();
		fichier_5.setNom("HRRPrestations_Serveur");
		fichier_5.setAlias("HRRPrestations_Serveur");
		from_21.ajouterElement(fichier_5);
		Requette_1=new WDDescRequeteWDR.Requete(1);
		Requette_1.ajouterClause(select_3);
		Requette_1.ajouterClause(from_21);
		// The WHERE root is an AND node whose text covers both conditions. Its two children, added
		// below in this order, are the key equality and the loginDate test, and the text must
		// agree with them.
		expression_24=new WDDescRequeteWDR.Expression(24,"AND","Prestations_Login_Serveur.IDPrestations_Login_Serveur = HRRPrestations_Serveur.IDPrestations_Login_Serveur\r\n\tAND\r\n\t(\r\n\t\tPrestations_Login_Serveur.loginDate = {ParamloginDate}\r\n\t)");
		// Join condition: it pairs each HRRPrestations_Serveur row with the
		// Prestations_Login_Serveur row sharing its IDPrestations_Login_Serveur. Its two operands
		// use table-qualified names, unlike the bare names in the select list.
		expression_25=new WDDescRequeteWDR.Expression(9,"=","Prestations_Login_Serveur.IDPrestations_Login_Serveur = HRRPrestations_Serveur.IDPrestations_Login_Serveur");
		rubrique_26=new WDDescRequeteWDR.Rubrique();
		rubrique_26.setNom("Prestations_Login_Serveur.IDPrestations_Login_Serveur");
		rubrique_26.setAlias("IDPrestations_Login_Serveur");
		rubrique_26.setNomFichier("Prestations_Login_Serveur");
		rubrique_26.setAliasFichier("Prestations_Login_Serveur");
		expression_25.ajouterElement(rubrique_26);
		rubrique_27=new WDDescRequeteWDR.Rubrique();
		rubrique_27.setNom("HRRPrestations_Serveur.IDPrestations_Login_Serveur");
		rubrique_27.setAlias("IDPrestations_Login_Serveur");
		rubrique_27.setNomFichier("HRRPrestations_Serveur");
		rubrique_27.setAliasFichier("HRRPrestations_Serveur");
		expression_25.ajouterElement(rubrique_27);
		expression_24.ajouterElement(expression_25);
		// Restricts the result to one login date. The right operand is a Parametre named
		// ParamloginDate, written {ParamloginDate#0} in the SQL text, so a value must be bound
		// before the query runs.
		expression_28=new WDDescRequeteWDR.Expression(9,"=","Prestations_Login_Serveur.loginDate = {ParamloginDate}");
		rubrique_29=new WDDescRequeteWDR.Rubrique();
		rubrique_29.setNom("Prestations_Login_Serveur.loginDate");
		rubrique_29.setAlias("loginDate");
		rubrique_29.setNomFichier("Prestations_Login_Serveur");
		rubrique_29.setAliasFichier("Prestations_Login_Serveur");
		expression_28.ajouterElement(rubrique_29);
		paramtre_30=new WDDescRequeteWDR.Parametre();
		paramtre_30.setNom("ParamloginDate");
		expression_28.ajouterElement(paramtre_30);
		expression_24.ajouterElement(expression_28);
		where_31=new WDDescRequeteWDR.Where();
		where_31.ajouterElement(expression_24);
		Requette_1.ajouterClause(where_31);
		// Sorts on Heuresysteme. INDEX_RUB 18 is its zero-based position in the select list:
		// counting the nineteen columns added above, Heuresysteme is the last, at index 18.
		// Adding, removing or reordering select columns before it shifts that index. The SQL text
		// sorts DESC, so the highest Heuresysteme values come first.
		orderBy_32=new WDDescRequeteWDR.OrderBy();
		rubrique_33=new WDDescRequeteWDR.Rubrique();
		rubrique_33.setNom("Heuresysteme");
		rubrique_33.setAlias("Heuresysteme");
		rubrique_33.setNomFichier("HRRPrestations_Serveur");
		rubrique_33.setAliasFichier("HRRPrestations_Serveur");
		rubrique_33.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.TRI,"1");
		rubrique_33.ajouterOption(fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete.INDEX_RUB,"18");
		orderBy_32.ajouterElement(rubrique_33);
		Requette_1.ajouterClause(orderBy_32);
		return Requette_1;
	}
	
	/**
	 * Returns the query as one SQL string, with the parameter written as {ParamloginDate#0}. Any
	 * change to the tree in initArbre needs the matching change here.
	 */
	public String getCodeSQLOriginal()
	{
		return " SELECT  Prestations_Login_Serveur.IDPrestations_Login_Serveur AS IDPrestations_Login_Serveur_Pr,	 Prestations_Login_Serveur.loginDate AS loginDate,	 Prestations_Login_Serveur.Login AS Login,	 Prestations_Login_Serveur.Date AS Date,	 Prestations_Login_Serveur.Heure AS Heure,	 Prestations_Login_Serveur.No_Pause AS No_Pause,	 Prestations_Login_Serveur.RemarquePause AS RemarquePause,	 Prestations_Login_Serveur.Lastline AS Lastline,	 Prestations_Login_Serveur.Heurefin AS Heurefin_Pr,	 Prestations_Login_Serveur.State AS State_Pr,	 HRRPrestations_Serveur.IDHRRPrestations_Serveur AS IDHRRPrestations_Serveur,	 HRRPrestations_Serveur.HeureDébut AS HeureDébut,	 HRRPrestations_Serveur.Heurefin AS Heurefin,	 HRRPrestations_Serveur.FonctionUtilisateur AS FonctionUtilisateur,	 HRRPrestations_Serveur.DuréePrestation AS DuréePrestation,	 HRRPrestations_Serveur.SITE AS SITE,	 HRRPrestations_Serveur.IDPrestations_Login_Serveur AS IDPrestations_Login_Serveur,	 HRRPrestations_Serveur.State AS State,	 HRRPrestations_Serveur.Heuresysteme AS Heuresysteme  FROM  Prestations_Login_Serveur,	 HRRPrestations_Serveur  WHERE   Prestations_Login_Serveur.IDPrestations_Login_Serveur = HRRPrestations_Serveur.IDPrestations_Login_Serveur  AND  ( Prestations_Login_Serveur.loginDate = {ParamloginDate#0} )  ORDER BY  Heuresysteme DESC";
	}
	
	public String getNomLogique()
	{
		return "REQ_EncodageJournalierUtilisateur";
	}
	
	/**
	 * Indices 0 and 1 follow the FROM order; any other index, negative ones included, falls
	 * through the switch and returns null.
	 */
	public String getAliasFichier(int nIndice)
	{
		switch(nIndice)
		{
			case 0: return "Prestations_Login_Serveur";
			case 1: return "HRRPrestations_Serveur";
		}
		return null;
	}
	
	/**
	 * Gives the same answers as getAliasFichier, since each table's alias equals its name.
	 */
	public String getNomFichier(int nIndice)
	{
		switch(nIndice)
		{
			case 0: return "Prestations_Login_Serveur";
			case 1: return "HRRPrestations_Serveur";
		}
		return null;
	}
	
	/**
	 * Android raw resource id of the query file. getNomFichierWDR returns the same resource's
	 * name, which matches the R.raw field name.
	 */
	public int getIdWDR()
	{
		return com.lh.bconnect.R.raw.req_encodagejournalierutilisateur;
	}
	
	public String getNomFichierWDR()
	{
		return "req_encodagejournalierutilisateur";
	}
		
	
}
