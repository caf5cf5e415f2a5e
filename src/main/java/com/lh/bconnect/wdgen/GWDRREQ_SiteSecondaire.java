/*
 * Describes a parameterised query that joins Prestations_Login_Serveur to HRRPrestations_Serveur
 * on their shared IDPrestations_Login_Serveur column and keeps rows whose loginDate equals
 * ParamloginDate, sorted on Heuresysteme. The description exists twice: as SQL text in
 * getCodeSQLOriginal and as a clause tree in initArbre, and the two must be kept in agreement when
 * either is edited. getNomFichier and getAliasFichier give the two tables by position, and the
 * remaining getters name the query and its Android raw resource.
 */
package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.EWDOptionRequete;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

public class GWDRREQ_SiteSecondaire extends WDDescRequeteWDR {

  /**
   * The tabs and double spaces belong to the stored text. The "#0" suffix numbers the placeholder,
   * while the tree built in initArbre refers to the same parameter by its bare name.
   */
  public String getCodeSQLOriginal() {
    return " SELECT  Prestations_Login_Serveur.loginDate AS loginDate,\t"+
           " HRRPrestations_Serveur.SITE AS SITE,\t"+
           " HRRPrestations_Serveur.Heuresysteme AS Heuresysteme  FROM  Prestations_Login_Serveur "+
           "INNER JOIN HRRPrestations_Serveur ON Prestations_Login_Serveur.IDPrestations_Login_Serveur "+
           "= HRRPrestations_Serveur.IDPrestations_Login_Serveur  WHERE   ( "+
           "Prestations_Login_Serveur.loginDate = {ParamloginDate#0} )  ORDER BY  Heuresysteme DESC";
  }

  public Requete initArbre() throws WDInvalidSQLException {
    Requete requete;
    Select select;
    From from;
    Jointure jointure;
    Fichier fichier;
    Expression expression;
    Rubrique rubrique;
    Parametre var_parametre;
    Where where;
    OrderBy orderby;

    // Clauses are added in SQL order (SELECT, FROM, WHERE, ORDER BY), so the tree reads the same
    // way as the text in getCodeSQLOriginal.
    requete = new Requete(1);
    select = new Select();
    select.setType(1);
    // Each selected column carries its own name and alias plus the name and alias of its owning
    // table. A new Rubrique is built for every column rather than reusing the one just added.
    rubrique = new Rubrique();
    rubrique.setNom("loginDate");
    rubrique.setAlias("loginDate");
    rubrique.setNomFichier("Prestations_Login_Serveur");
    rubrique.setAliasFichier("Prestations_Login_Serveur");
    select.ajouterElement(rubrique);
    rubrique = new Rubrique();
    rubrique.setNom("SITE");
    rubrique.setAlias("SITE");
    rubrique.setNomFichier("HRRPrestations_Serveur");
    rubrique.setAliasFichier("HRRPrestations_Serveur");
    select.ajouterElement(rubrique);
    rubrique = new Rubrique();
    rubrique.setNom("Heuresysteme");
    rubrique.setAlias("Heuresysteme");
    rubrique.setNomFichier("HRRPrestations_Serveur");
    rubrique.setAliasFichier("HRRPrestations_Serveur");
    select.ajouterElement(rubrique);
    requete.ajouterClause(select);
    from = new From();
    
    // FROM holds a single join element that pairs the two tables, not two separate Fichier
    // entries. Left is Prestations_Login_Serveur and right is HRRPrestations_Serveur, the same
    // order as getNomFichier indexes 0 and 1.
    jointure = new Jointure();
    jointure.setType(0);
    fichier = new Fichier();
    fichier.setNom("Prestations_Login_Serveur");
    fichier.setAlias("Prestations_Login_Serveur");
    Fichier fichier2 = new Fichier();
    fichier2.setNom("HRRPrestations_Serveur");
    fichier2.setAlias("HRRPrestations_Serveur");
    jointure.setPartieGauche(fichier, true);
    jointure.setPartieDroite(fichier2, true);
    // The expression keeps the ON condition's text, and its two operands are added below as
    // children, left side first. Both operands share the alias IDPrestations_Login_Serveur, so
    // only their file name and alias tell them apart.
    expression = new Expression(9, "=", "Prestations_Login_Serveur.IDPrestations_Login_Serveur = HRRPrestations_Serveur.IDPrestations_Login_Serveur");
    rubrique = new Rubrique();
    rubrique.setNom("Prestations_Login_Serveur.IDPrestations_Login_Serveur");
    rubrique.setAlias("IDPrestations_Login_Serveur");
    rubrique.setNomFichier("Prestations_Login_Serveur");
    rubrique.setAliasFichier("Prestations_Login_Serveur");
    expression.ajouterElement(rubrique);
    rubrique = new Rubrique();
    rubrique.setNom("HRRPrestations_Serveur.IDPrestations_Login_Serveur");
    rubrique.setAlias("IDPrestations_Login_Serveur");
    rubrique.setNomFichier("HRRPrestations_Serveur");
    rubrique.setAliasFichier("HRRPrestations_Serveur");
    expression.ajouterElement(rubrique);
    jointure.setConditionON(expression);
    from.ajouterElement(jointure);
    requete.ajouterClause(from);
    where = new Where();
    
    // The WHERE expression has the loginDate column as its first child and the Parametre as its
    // second. The parameter name must match the placeholder in this text, which carries no "#0"
    // suffix.
    expression = new Expression(9, "=", "Prestations_Login_Serveur.loginDate = {ParamloginDate}");
    rubrique = new Rubrique();
    rubrique.setNom("Prestations_Login_Serveur.loginDate");
    rubrique.setAlias("loginDate");
    rubrique.setNomFichier("Prestations_Login_Serveur");
    rubrique.setAliasFichier("Prestations_Login_Serveur");
    expression.ajouterElement(rubrique);
    var_parametre = new Parametre();
    var_parametre.setNom("ParamloginDate");
    expression.ajouterElement(var_parametre);
    where.ajouterElement(expression);
    requete.ajouterClause(where);
    // The ORDER BY item repeats the third SELECT column's name, alias and table, so it refers to
    // that same column.
    orderby = new OrderBy();
    rubrique = new Rubrique();
    rubrique.setNom("Heuresysteme");
    rubrique.setAlias("Heuresysteme");
    rubrique.setNomFichier("HRRPrestations_Serveur");
    rubrique.setAliasFichier("HRRPrestations_Serveur");
    // Sort and column-index options are attached to the ORDER BY item as string values.
    rubrique.ajouterOption(EWDOptionRequete.TRI,"1");
    rubrique.ajouterOption(EWDOptionRequete.INDEX_RUB,"2");
    orderby.ajouterElement(rubrique);
    requete.ajouterClause(orderby);
    return requete;
  }

  /**
   * Index 0 and 1 follow the join's left and right sides, and any other index returns null.
   */
  public String getNomFichier(int index) {
    switch (index)
    {
      case 0 :
        return "Prestations_Login_Serveur";
      case 1 :
        return "HRRPrestations_Serveur";
    }
    return null;
  }

  /**
   * Aliases equal the table names because the SQL text gives the tables no aliases.
   */
  public String getAliasFichier(int index) {
    switch (index)
    {
      case 0 :
        return "Prestations_Login_Serveur";
      case 1 :
        return "HRRPrestations_Serveur";
    }
    return null;
  }

  public String getNomLogique()
  {
    return  "REQ_SiteSecondaire";
  }

  public String getNomFichierWDR()
  {
    // This lowercase name is the same as the raw resource name used by getIdWDR.
    return  "req_sitesecondaire";
  }

  public int getIdWDR()
  {
    // Android resource id from the app's R class, pointing at the raw resource req_sitesecondaire.
    return  com.lh.bconnect.R.raw.req_sitesecondaire;
  }

}
