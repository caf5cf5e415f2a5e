/*
 * Describes a query on the Langue file that selects the Langue item and filters on Langue.Langue
 * equal to the parameter ParamLangue. The file-lookup methods accept only index 0, because the
 * query uses a single file. initArbre builds the same query as the text in getCodeSQLOriginal, as
 * a tree of Select, From and Where clauses attached to one Requete.
 */
package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.database.hf.requete.parsing.WDDescRequeteWDR;
import fr.pcsoft.wdjava.database.hf.requete.parsing.WDInvalidSQLException;

////////////////////////////////////////////////////////////////////////////
// Requête des fichiers HF dans le projet
public class GWDRFEN_HR2Connect_Modif_1SRequete extends WDDescRequeteWDR
{

  ////////////////////////////////////////////////////////////////////////////
  // Description des fichiers de la requête
  // Retourne le nom d'un fichier à partir de son indice (0 pour le premier fichier)
  @Override
  public String getNomFichier(int numFichier){
    // Only index 0 maps to a file; any other index, such as 1 or -1, falls through the switch and
    // returns null.
    String retour=null;
      switch(numFichier){
              case 0 : 
          retour="Langue";
        break;
      }


    return retour;
  }

  // Retourne l'alias d'un fichier à partir de son indice (0 pour le premier fichier)
  @Override
  public String getAliasFichier(int numFichier){
    // The alias is the same as the file name, so both lookups give "Langue" for index 0 and null
    // otherwise.
    String retour=null;

      switch(numFichier){
          case 0 : 
            retour="Langue";
            break;
        }


    return retour;
  }


  ////////////////////////////////////////////////////////////////////////////
  // Construction de l'arbre de la requête
  @Override
  public Requete initArbre() throws WDInvalidSQLException {
    Select select=null;
    Rubrique rubrique=null;
    From from=null;
    Fichier fichier=null;
    Where where=null;
    Expression expression=null;
    Parametre parametre=null;
    Requete requete=new Requete(1);
    select=new Select() ;
    // The same rubrique variable is reused for the WHERE side below, so this Rubrique must be
    // added to the select clause before it is replaced.
    select.setType(1);
    rubrique=new Rubrique() ;
    rubrique.setNom("Langue");
    rubrique.setAlias("Langue");
    rubrique.setNomFichier("Langue");
    rubrique.setAliasFichier("Langue");
    select.ajouterElement(rubrique);
    requete.ajouterClause(select);
    from=new From() ;
    fichier=new Fichier() ;
    fichier.setNom("Langue");
    fichier.setAlias("Langue");
    from.ajouterElement(fichier);
    requete.ajouterClause(from);
    where=new Where() ;
    // The expression keeps its operator "=" and its source text, and the column and parameter it
    // compares are attached as child elements afterwards.
    expression=new Expression(9,"=","Langue.Langue = {ParamLangue}");
    rubrique=new Rubrique() ;
    // The WHERE column uses the qualified name "Langue.Langue", whereas the selected column uses
    // the bare name "Langue".
    rubrique.setNom("Langue.Langue");
    rubrique.setAlias("Langue");
    rubrique.setNomFichier("Langue");
    rubrique.setAliasFichier("Langue");
    expression.ajouterElement(rubrique);
    parametre=new Parametre() ;
    // The parameter is named without braces; in the SQL text returned by getCodeSQLOriginal it
    // appears as {ParamLangue#0}.
    parametre.setNom("ParamLangue");
    expression.ajouterElement(parametre);
    where.ajouterElement(expression);
    requete.ajouterClause(where);
    return requete;
  }

  @Override
  public String getCodeSQLOriginal(){
    String retour=" SELECT  Langue.Langue AS Langue  FROM  Langue  WHERE   Langue.Langue = {ParamLangue#0}";

    return retour;
  }


  ////////////////////////////////////////////////////////////////////////////
  // Autres
  // Retourne le nom logique de l'élément
  @Override
  public String getNomLogique(){
    // The logical name ties this query to the FEN_HR2Connect_Modif_1 window, with the escaped
    // character forming "Requête".
    String retour="FEN_HR2Connect_Modif_1$Requ\u00eate";
    return retour;
  }

}
