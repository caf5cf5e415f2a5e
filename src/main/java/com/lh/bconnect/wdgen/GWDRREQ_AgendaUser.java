package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Description de la requête WDR "REQ_AgendaUser".
 *
 */
public class GWDRREQ_AgendaUser extends WDDescRequeteWDR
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
		// The column order here must follow the SQL text. The ORDER BY index of DateDebut depends
		// on its position in this list.
		Select s0 = new Select();
		s0.setType(1);
		Rubrique r1 = new Rubrique();
		r1.setNom("IDAgendaServer");
		r1.setAlias("IDAgendaServer");
		r1.setNomFichier("AgendaServer");
		r1.setAliasFichier("AgendaServer");
		s0.ajouterElement(r1);
		Rubrique r2 = new Rubrique();
		r2.setNom("DateDebut");
		r2.setAlias("DateDebut");
		r2.setNomFichier("AgendaServer");
		r2.setAliasFichier("AgendaServer");
		s0.ajouterElement(r2);
		Rubrique r3 = new Rubrique();
		r3.setNom("Datefin");
		r3.setAlias("Datefin");
		r3.setNomFichier("AgendaServer");
		r3.setAliasFichier("AgendaServer");
		s0.ajouterElement(r3);
		Rubrique r4 = new Rubrique();
		r4.setNom("Titre");
		r4.setAlias("Titre");
		r4.setNomFichier("AgendaServer");
		r4.setAliasFichier("AgendaServer");
		s0.ajouterElement(r4);
		Rubrique r5 = new Rubrique();
		r5.setNom("Contenu");
		r5.setAlias("Contenu");
		r5.setNomFichier("AgendaServer");
		r5.setAliasFichier("AgendaServer");
		s0.ajouterElement(r5);
		Rubrique r6 = new Rubrique();
		r6.setNom("Categorie");
		r6.setAlias("Categorie");
		r6.setNomFichier("AgendaServer");
		r6.setAliasFichier("AgendaServer");
		s0.ajouterElement(r6);
		Rubrique r7 = new Rubrique();
		r7.setNom("Utilisateur");
		r7.setAlias("Utilisateur");
		r7.setNomFichier("AgendaServer");
		r7.setAliasFichier("AgendaServer");
		s0.ajouterElement(r7);
		Rubrique r8 = new Rubrique();
		r8.setNom("INFO_ID_AGENDALOCAL");
		r8.setAlias("INFO_ID_AGENDALOCAL");
		r8.setNomFichier("AgendaServer");
		r8.setAliasFichier("AgendaServer");
		s0.ajouterElement(r8);
		Rubrique r9 = new Rubrique();
		r9.setNom("Modify");
		r9.setAlias("Modify");
		r9.setNomFichier("AgendaServer");
		r9.setAliasFichier("AgendaServer");
		s0.ajouterElement(r9);

		From f1 = new From();
		{
			Fichier fic = new Fichier();
			fic.setNom("AgendaServer");
			fic.setAlias("AgendaServer");
			f1.ajouterElement(fic);
		}

		// Clauses are added in the same order as in the SQL text.
		Requete r = new Requete(1);
		r.ajouterClause(s0);
		r.ajouterClause(f1);

		Expression _expEgal = new Expression(9, "=", "AgendaServer.Utilisateur = {ParamUtilisateur}");
		{
			Rubrique r10 = new Rubrique();
			// The condition names the column with its file prefix, while the alias stays bare.
			r10.setNom("AgendaServer.Utilisateur");
			r10.setAlias("Utilisateur");
			r10.setNomFichier("AgendaServer");
			r10.setAliasFichier("AgendaServer");
			_expEgal.ajouterElement(r10);
		}
		Parametre p1 = new Parametre();
		p1.setNom("ParamUtilisateur");
		_expEgal.ajouterElement(p1);
		Where w1 = new Where();
		w1.ajouterElement(_expEgal);
		r.ajouterClause(w1);

		OrderBy oby = new OrderBy();
		{
			Rubrique r11 = new Rubrique();
			r11.setNom("DateDebut");
			r11.setAlias("DateDebut");
			r11.setNomFichier("AgendaServer");
			r11.setAliasFichier("AgendaServer");
			// The SQL text sorts on this column DESC, so keep this option and the text in
			// agreement.
			r11.ajouterOption(EWDOptionRequete.TRI, "1");
			// DateDebut is the second selected column (r2), so its zero-based index is 1. In
			// REQ_AgendaSAPUser the same column comes fourth and its index is 3.
			r11.ajouterOption(EWDOptionRequete.INDEX_RUB, "1");
			oby.ajouterElement(r11);
		}
		r.ajouterClause(oby);

		// Keeps at most 365 rows from offset 0, the same count as TOP 365 in the SQL text. Because
		// of the descending sort, these are the rows with the latest DateDebut.
		Limit l = new Limit();
		l.setType(1);
		l.setNbEnregs(365);
		l.setOffset(0);
		r.ajouterClause(l);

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
		// initArbre must describe exactly this statement: nine columns, the {ParamUtilisateur}
		// filter, the DESC order and TOP 365.
		return " SELECT TOP 365  AgendaServer.IDAgendaServer AS IDAgendaServer,\t AgendaServer.DateDebut AS DateDebut,\t AgendaServer.Datefin AS Datefin,\t AgendaServer.Titre AS Titre,\t AgendaServer.Contenu AS Contenu,\t AgendaServer.Categorie AS Categorie,\t AgendaServer.Utilisateur AS Utilisateur,\t AgendaServer.INFO_ID_AGENDALOCAL AS INFO_ID_AGENDALOCAL,\t AgendaServer.Modify AS Modify  FROM  AgendaServer  WHERE   AgendaServer.Utilisateur = {ParamUtilisateur#0}  ORDER BY  DateDebut DESC";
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
		// Only index 0 exists, for the single file in FROM. Other indices return null.
		switch(indice){
			case 0:	return "AgendaServer";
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
			case 0:	return "AgendaServer";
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
		return "REQ_AgendaUser";
	}

	/**
	 * Retourne l'identifiant de la ressource contenant le fichier WDR.
	 * 
	 * @return L'identifiant du fichier WDR.
	 */
	@Override
	public int getIdWDR()
	{
		// This points to the same raw resource that getNomFichierWDR names, in lowercase form.
		return com.lh.bconnect.R.raw.req_agendauser;
	}

	/**
	 * Retourne le nom du fichier WDR contenant la requête.
	 * 
	 * @return Le nom du fichier WDR.
	 */
	@Override
	public String getNomFichierWDR()
	{
		return "req_agendauser";
	}

}
