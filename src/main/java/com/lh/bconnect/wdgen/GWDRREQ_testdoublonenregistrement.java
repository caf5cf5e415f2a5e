/*
 * Describes a query on the single table Statuts that returns five columns for rows matching both a
 * given STATUT and a given IDMouvement2. The description is held as SQL text in getCodeSQLOriginal
 * and rebuilt as a clause tree in initArbre. The two forms must stay consistent, including
 * parameter names and order.
 */
package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_testdoublonenregistrement extends WDDescRequeteWDR {

  public String getCodeSQLOriginal() {
    // Placeholders are numbered "#0" and "#1" in the order they appear in the text, and the tree
    // uses their bare names.
    return " SELECT  Statuts.IDStatuts AS IDStatuts,\t "+
           "Statuts.datechauffeur AS datechauffeur,\t "+
           "Statuts.heurechauffeur AS heurechauffeur,\t "+
           "Statuts.STATUT AS STATUT,\t "+
           "Statuts.IDMouvement2 AS IDMouvement2  FROM  Statuts  WHERE   Statuts.STATUT = "+
           "{ParamSTATUT#0} AND\tStatuts.IDMouvement2 = {ParamIDMouvement2#1}";
  }

  public Requete initArbre() throws WDInvalidSQLException {
    Requete requete;
    Select select;
    From from;
    Fichier fichier;
    Expression expression;
    Rubrique rubrique;
    Parametre var_parametre;
    Where where;

    // Only SELECT, FROM and WHERE are added because the text has no ORDER BY.
    requete = new Requete(1);
    select = new Select();
    select.setType(1);
    rubrique = new Rubrique();
    rubrique.setNom("IDStatuts");
    rubrique.setAlias("IDStatuts");
    rubrique.setNomFichier("Statuts");
    rubrique.setAliasFichier("Statuts");
    select.ajouterElement(rubrique);
    rubrique = new Rubrique();
    rubrique.setNom("datechauffeur");
    rubrique.setAlias("datechauffeur");
    rubrique.setNomFichier("Statuts");
    rubrique.setAliasFichier("Statuts");
    select.ajouterElement(rubrique);
    rubrique = new Rubrique();
    rubrique.setNom("heurechauffeur");
    rubrique.setAlias("heurechauffeur");
    rubrique.setNomFichier("Statuts");
    rubrique.setAliasFichier("Statuts");
    select.ajouterElement(rubrique);
    rubrique = new Rubrique();
    rubrique.setNom("STATUT");
    rubrique.setAlias("STATUT");
    rubrique.setNomFichier("Statuts");
    rubrique.setAliasFichier("Statuts");
    select.ajouterElement(rubrique);
    rubrique = new Rubrique();
    rubrique.setNom("IDMouvement2");
    rubrique.setAlias("IDMouvement2");
    rubrique.setNomFichier("Statuts");
    rubrique.setAliasFichier("Statuts");
    select.ajouterElement(rubrique);
    requete.ajouterClause(select);
    // FROM holds one Fichier and no join, which is why getNomFichier and getAliasFichier answer
    // only index 0.
    from = new From();
    fichier = new Fichier();
    fichier.setNom("Statuts");
    fichier.setAlias("Statuts");
    from.ajouterElement(fichier);
    requete.ajouterClause(from);
    where = new Where();
    // The WHERE holds one compound expression whose text, including its line break and tab, is
    // copied from the condition. Its two equality conditions are added below as its children, in
    // the order they appear.
    expression = new Expression(24, "AND", "Statuts.STATUT = {ParamSTATUT}\r\n\t"+
                                "AND\tStatuts.IDMouvement2 = {ParamIDMouvement2}");
    // expression2 is reassigned for the second condition only after the first has been added to
    // the compound expression.
    Expression expression2 = new Expression(9, "=",
    "Statuts.STATUT = {ParamSTATUT}");
    rubrique = new Rubrique();
    rubrique.setNom("Statuts.STATUT");
    rubrique.setAlias("STATUT");
    rubrique.setNomFichier("Statuts");
    rubrique.setAliasFichier("Statuts");
    expression2.ajouterElement(rubrique);
    // Each equality condition has the column first and the Parametre second, mirroring the "column
    // = {parameter}" text.
    var_parametre = new Parametre();
    var_parametre.setNom("ParamSTATUT");
    expression2.ajouterElement(var_parametre);
    expression.ajouterElement(expression2);
    expression2 = new Expression(9, "=",
                                 "Statuts.IDMouvement2 = {ParamIDMouvement2}");
    rubrique = new Rubrique();
    rubrique.setNom("Statuts.IDMouvement2");
    rubrique.setAlias("IDMouvement2");
    rubrique.setNomFichier("Statuts");
    rubrique.setAliasFichier("Statuts");
    expression2.ajouterElement(rubrique);
    var_parametre = new Parametre();
    var_parametre.setNom("ParamIDMouvement2");
    expression2.ajouterElement(var_parametre);
    expression.ajouterElement(expression2);
    where.ajouterElement(expression);
    requete.ajouterClause(where);
    return requete;
  }

  /**
   * Any index other than 0 returns null.
   */
  public String getNomFichier(int index) {
    switch (index)
    {
      case 0 :
        return "Statuts";
    }
    return null;
  }

  public String getAliasFichier(int index) {
    switch (index)
    {
      case 0 :
        return "Statuts";
    }
    return null;
  }

  public String getNomLogique()
  {
    return  "REQ_testdoublonenregistrement";
  }

  public String getNomFichierWDR()
  {
    // Matches the raw resource name returned by getIdWDR.
    return  "req_testdoublonenregistrement";
  }

  public int getIdWDR()
  {
    return  com.lh.bconnect.R.raw.req_testdoublonenregistrement;
  }

}
