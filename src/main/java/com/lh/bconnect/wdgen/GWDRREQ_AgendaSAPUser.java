package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

/**
 * Description de la requête WDR "REQ_AgendaSAPUser".
 *
 */
public class GWDRREQ_AgendaSAPUser extends WDDescRequeteWDR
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
		// The column order here must follow the SQL text. The ORDER BY clause refers to DateDebut
		// by its position in this list, so adding a column before it changes that position.
		Select s0 = new Select();
		s0.setType(1);
		Rubrique r1 = new Rubrique();
		r1.setNom("IDAgendatemporaire");
		r1.setAlias("IDAgendatemporaire");
		r1.setNomFichier("Agendatemporaire");
		r1.setAliasFichier("Agendatemporaire");
		s0.ajouterElement(r1);
		Rubrique r2 = new Rubrique();
		r2.setNom("Dareference");
		r2.setAlias("Dareference");
		r2.setNomFichier("Agendatemporaire");
		r2.setAliasFichier("Agendatemporaire");
		s0.ajouterElement(r2);
		Rubrique r3 = new Rubrique();
		r3.setNom("Codetemporaire");
		r3.setAlias("Codetemporaire");
		r3.setNomFichier("Agendatemporaire");
		r3.setAliasFichier("Agendatemporaire");
		s0.ajouterElement(r3);
		Rubrique r4 = new Rubrique();
		r4.setNom("DateDebut");
		r4.setAlias("DateDebut");
		r4.setNomFichier("Agendatemporaire");
		r4.setAliasFichier("Agendatemporaire");
		s0.ajouterElement(r4);
		Rubrique r5 = new Rubrique();
		r5.setNom("Datefin");
		r5.setAlias("Datefin");
		r5.setNomFichier("Agendatemporaire");
		r5.setAliasFichier("Agendatemporaire");
		s0.ajouterElement(r5);
		Rubrique r6 = new Rubrique();
		r6.setNom("Titre");
		r6.setAlias("Titre");
		r6.setNomFichier("Agendatemporaire");
		r6.setAliasFichier("Agendatemporaire");
		s0.ajouterElement(r6);
		Rubrique r7 = new Rubrique();
		r7.setNom("Contenu");
		r7.setAlias("Contenu");
		r7.setNomFichier("Agendatemporaire");
		r7.setAliasFichier("Agendatemporaire");
		s0.ajouterElement(r7);
		Rubrique r8 = new Rubrique();
		r8.setNom("Categorie");
		r8.setAlias("Categorie");
		r8.setNomFichier("Agendatemporaire");
		r8.setAliasFichier("Agendatemporaire");
		s0.ajouterElement(r8);
		Rubrique r9 = new Rubrique();
		r9.setNom("Utilisateur");
		r9.setAlias("Utilisateur");
		r9.setNomFichier("Agendatemporaire");
		r9.setAliasFichier("Agendatemporaire");
		s0.ajouterElement(r9);
		Rubrique r10 = new Rubrique();
		r10.setNom("INFO_ID_AGENDALOCAL");
		r10.setAlias("INFO_ID_AGENDALOCAL");
		r10.setNomFichier("Agendatemporaire");
		r10.setAliasFichier("Agendatemporaire");
		s0.ajouterElement(r10);
		Rubrique r11 = new Rubrique();
		r11.setNom("Modify");
		r11.setAlias("Modify");
		r11.setNomFichier("Agendatemporaire");
		r11.setAliasFichier("Agendatemporaire");
		s0.ajouterElement(r11);
		Rubrique r12 = new Rubrique();
		r12.setNom("CouleurFond");
		r12.setAlias("CouleurFond");
		r12.setNomFichier("Agendatemporaire");
		r12.setAliasFichier("Agendatemporaire");
		s0.ajouterElement(r12);
		Rubrique r13 = new Rubrique();
		r13.setNom("InfoBulle");
		r13.setAlias("InfoBulle");
		r13.setNomFichier("Agendatemporaire");
		r13.setAliasFichier("Agendatemporaire");
		s0.ajouterElement(r13);
		Rubrique r14 = new Rubrique();
		r14.setNom("codelien");
		r14.setAlias("codelien");
		r14.setNomFichier("Agendatemporaire");
		r14.setAliasFichier("Agendatemporaire");
		s0.ajouterElement(r14);

		From f1 = new From();
		{
			Fichier fic = new Fichier();
			fic.setNom("Agendatemporaire");
			fic.setAlias("Agendatemporaire");
			f1.ajouterElement(fic);
		}

		// Clauses are added in the order SELECT, FROM, WHERE, ORDER BY, LIMIT, as they appear in
		// the SQL text.
		Requete r = new Requete(1);
		r.ajouterClause(s0);
		r.ajouterClause(f1);

		Expression _expEgal = new Expression(9, "=", "Agendatemporaire.Utilisateur = {ParamUtilisateur}");
		{
			Rubrique r15 = new Rubrique();
			// Inside the condition the column is named with its file prefix, while the alias stays
			// bare as in the SELECT list.
			r15.setNom("Agendatemporaire.Utilisateur");
			r15.setAlias("Utilisateur");
			r15.setNomFichier("Agendatemporaire");
			r15.setAliasFichier("Agendatemporaire");
			_expEgal.ajouterElement(r15);
		}
		Parametre p1 = new Parametre();
		p1.setNom("ParamUtilisateur");
		_expEgal.ajouterElement(p1);
		Where w1 = new Where();
		w1.ajouterElement(_expEgal);
		r.ajouterClause(w1);

		OrderBy oby = new OrderBy();
		{
			Rubrique r16 = new Rubrique();
			r16.setNom("DateDebut");
			r16.setAlias("DateDebut");
			r16.setNomFichier("Agendatemporaire");
			r16.setAliasFichier("Agendatemporaire");
			// The SQL text sorts on this column DESC, so this option and the text must agree.
			r16.ajouterOption(EWDOptionRequete.TRI, "1");
			// DateDebut is the fourth selected column (r4), so its zero-based index is 3.
			// Inserting or removing a column before it shifts this value.
			r16.ajouterOption(EWDOptionRequete.INDEX_RUB, "3");
			oby.ajouterElement(r16);
		}
		r.ajouterClause(oby);

		// Keeps at most 900 rows, starting at the first row (offset 0). This is the same count as
		// TOP 900 in the SQL text, so change both together.
		Limit l = new Limit();
		l.setType(1);
		l.setNbEnregs(900);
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
		// The tree built by initArbre must describe exactly this statement: the fourteen columns,
		// the {ParamUtilisateur} filter, the DESC order and TOP 900.
		return " SELECT TOP 900  Agendatemporaire.IDAgendatemporaire AS IDAgendatemporaire,\t Agendatemporaire.Dareference AS Dareference,\t Agendatemporaire.Codetemporaire AS Codetemporaire,\t Agendatemporaire.DateDebut AS DateDebut,\t Agendatemporaire.Datefin AS Datefin,\t Agendatemporaire.Titre AS Titre,\t Agendatemporaire.Contenu AS Contenu,\t Agendatemporaire.Categorie AS Categorie,\t Agendatemporaire.Utilisateur AS Utilisateur,\t Agendatemporaire.INFO_ID_AGENDALOCAL AS INFO_ID_AGENDALOCAL,\t Agendatemporaire.Modify AS Modify,\t Agendatemporaire.CouleurFond AS CouleurFond,\t Agendatemporaire.InfoBulle AS InfoBulle,\t Agendatemporaire.codelien AS codelien  FROM  Agendatemporaire  WHERE   Agendatemporaire.Utilisateur = {ParamUtilisateur#0}  ORDER BY  DateDebut DESC";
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
			case 0:	return "Agendatemporaire";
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
			case 0:	return "Agendatemporaire";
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
		return "REQ_AgendaSAPUser";
	}

	/**
	 * Retourne l'identifiant de la ressource contenant le fichier WDR.
	 * 
	 * @return L'identifiant du fichier WDR.
	 */
	@Override
	public int getIdWDR()
	{
		// This points to the same raw resource that getNomFichierWDR names. Android requires
		// lowercase resource names, which is why the name is lowercase.
		return com.lh.bconnect.R.raw.req_agendasapuser;
	}

	/**
	 * Retourne le nom du fichier WDR contenant la requête.
	 * 
	 * @return Le nom du fichier WDR.
	 */
	@Override
	public String getNomFichierWDR()
	{
		return "req_agendasapuser";
	}

}
