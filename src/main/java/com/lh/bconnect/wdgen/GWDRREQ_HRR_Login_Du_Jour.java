/*
 * Describes a query that reads every Prestations_Login_Serveur row whose loginDate equals the
 * ParamloginDate parameter, returning ten columns. initArbre builds it as a tree of Select, From
 * and Where clauses, and getCodeSQLOriginal returns the same query as SQL text, so both must
 * change together. The table lookups answer only index 0, and the resource methods point at
 * req_hrr_login_du_jour.
 */
package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_HRR_Login_Du_Jour extends WDDescRequeteWDR
{
	/**
	 * Builds the select list, then a single-table FROM, then a WHERE with one equality. No ORDER
	 * BY clause is added, so this query does not fix the order of rows.
	 */
	public WDDescRequeteWDR.Requete initArbre() throws WDInvalidSQLException
	{
		WDDescRequeteWDR.Select select_3;
		WDDescRequeteWDR.Rubrique rubrique_4;
		WDDescRequeteWDR.Rubrique rubrique_6;
		WDDescRequeteWDR.Rubrique rubrique_7;
		WDDescRequeteWDR.Rubrique rubrique_8;
		WDDescRequeteWDR.Rubrique rubrique_9;
		WDDescRequeteWDR.Rubrique rubrique_10;
		WDDescRequeteWDR.Rubrique rubrique_11;
		WDDescRequeteWDR.Rubrique rubrique_12;
		WDDescRequeteWDR.Rubrique rubrique_13;
		WDDescRequeteWDR.Rubrique rubrique_14;
		WDDescRequeteWDR.From from_15;
		WDDescRequeteWDR.Fichier fichier_16;
		WDDescRequeteWDR.Requete Requette_1;
		WDDescRequeteWDR.Expression expression_17;
		WDDescRequeteWDR.Rubrique rubrique_18;
		WDDescRequeteWDR.Parametre paramtre_19;
		WDDescRequeteWDR.Where where_20;
		select_3=new WDDescRequeteWDR.Select();
		select_3.setType(1);
		rubrique_4=new WDDescRequeteWDR.Rubrique();
		rubrique_4.setNom("IDPrestations_Login_Serveur");
		rubrique_4.setAlias("IDPrestations_Login_Serveur");
		rubrique_4.setNomFichier("Prestations_Login_Serveur");
		rubrique_4.setAliasFichier("Prestations_Login_Serveur");
		select_3.ajouterElement(rubrique_4);
		// Several columns get a _Pr alias (loginDate_Pr, Login_Pr, Heure_Pr, Lastline_Pr,
		// Heurefin_Pr, State_Pr) while others keep their names. Code reading the result must use
		// these alias names, which differ from REQ_EncodageJournalierUtilisateur: for example,
		// loginDate there is loginDate_Pr here.
		rubrique_6=new WDDescRequeteWDR.Rubrique();
		rubrique_6.setNom("loginDate");
		rubrique_6.setAlias("loginDate_Pr");
		rubrique_6.setNomFichier("Prestations_Login_Serveur");
		rubrique_6.setAliasFichier("Prestations_Login_Serveur");
		select_3.ajouterElement(rubrique_6);
		rubrique_7=new WDDescRequeteWDR.Rubrique();
		rubrique_7.setNom("Login");
		rubrique_7.setAlias("Login_Pr");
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
		rubrique_9.setAlias("Heure_Pr");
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
		rubrique_12.setAlias("Lastline_Pr");
		rubrique_12.setNomFichier("Prestations_Login_Serveur");
		rubrique_12.setAliasFichier("Prestations_Login_Serveur");
		select_3.ajouterElement(rubrique_12);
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
		from_15=new WDDescRequeteWDR.From();
		fichier_16=new WDDescRequeteWDR.Fichier();
		fichier_16.setNom("Prestations_Login_Serveur");
		fichier_16.setAlias("Prestations_Login_Serveur");
		from_15.ajouterElement(fichier_16);
		Requette_1=new WDDescRequeteWDR.Requete(1);
		Requette_1.ajouterClause(select_3);
		Requette_1.ajouterClause(from_15);
		// The only condition. Its right operand is a Parametre named ParamloginDate, written
		// {ParamloginDate#0} in the SQL text. With no join, each matching login row appears once
		// in the result.
		expression_17=new WDDescRequeteWDR.Expression(9,"=","Prestations_Login_Serveur.loginDate = {ParamloginDate}");
		rubrique_18=new WDDescRequeteWDR.Rubrique();
		rubrique_18.setNom("Prestations_Login_Serveur.loginDate");
		rubrique_18.setAlias("loginDate");
		rubrique_18.setNomFichier("Prestations_Login_Serveur");
		rubrique_18.setAliasFichier("Prestations_Login_Serveur");
		expression_17.ajouterElement(rubrique_18);
		paramtre_19=new WDDescRequeteWDR.Parametre();
		paramtre_19.setNom("ParamloginDate");
		expression_17.ajouterElement(paramtre_19);
		where_20=new WDDescRequeteWDR.Where();
		where_20.ajouterElement(expression_17);
		Requette_1.ajouterClause(where_20);
		return Requette_1;
	}
	
	public String getCodeSQLOriginal()
	{
		return " SELECT  Prestations_Login_Serveur.IDPrestations_Login_Serveur AS IDPrestations_Login_Serveur,	 Prestations_Login_Serveur.loginDate AS loginDate_Pr,	 Prestations_Login_Serveur.Login AS Login_Pr,	 Prestations_Login_Serveur.Date AS Date,	 Prestations_Login_Serveur.Heure AS Heure_Pr,	 Prestations_Login_Serveur.No_Pause AS No_Pause,	 Prestations_Login_Serveur.RemarquePause AS RemarquePause,	 Prestations_Login_Serveur.Lastline AS Lastline_Pr,	 Prestations_Login_Serveur.Heurefin AS Heurefin_Pr,	 Prestations_Login_Serveur.State AS State_Pr  FROM  Prestations_Login_Serveur  WHERE   Prestations_Login_Serveur.loginDate = {ParamloginDate#0}";
	}
	
	public String getNomLogique()
	{
		return "REQ_HRR_Login_Du_Jour";
	}
	
	/**
	 * Only index 0, the one table in FROM, is defined; any other index returns null.
	 */
	public String getAliasFichier(int nIndice)
	{
		switch(nIndice)
		{
			case 0: return "Prestations_Login_Serveur";
		}
		return null;
	}
	
	/**
	 * Same single mapping as getAliasFichier, because the table alias equals the table name.
	 */
	public String getNomFichier(int nIndice)
	{
		switch(nIndice)
		{
			case 0: return "Prestations_Login_Serveur";
		}
		return null;
	}
	
	/**
	 * Raw resource id of this query's file. Its resource name matches the string returned by
	 * getNomFichierWDR.
	 */
	public int getIdWDR()
	{
		return com.lh.bconnect.R.raw.req_hrr_login_du_jour;
	}
	
	public String getNomFichierWDR()
	{
		return "req_hrr_login_du_jour";
	}
		
	
}
