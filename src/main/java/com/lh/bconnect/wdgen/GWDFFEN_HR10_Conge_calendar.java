/*
 * Defines a window that holds two images, a calendar and an action bar, and is used to pick one
 * date for another window. declarerGlobale stores the first parameter in vWD_Fromto. When the user
 * picks a day, selectionJour writes the picked date into the mWD_SAI_Date_from or mWD_SAI_Date_to
 * field of the window returned by getFEN_HR10_conge_request(), then closes this window.
 * creerChamps must run before initialiserObjet, which initialises and registers each control. init
 * reads the language from the langue file into the project-wide vWD_LangueUtilisateur, with "EN"
 * when no record is found.
 */
package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.api.WDAPICalendrier;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.actionbar.WDActionBar;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.time.calendar.WDCalendrier;

public class GWDFFEN_HR10_Conge_calendar
    extends WDFenetre
{
	/**
	 * Picks the target field in selectionJour: 1 fills the "from" date and 2 fills the "to" date.
	 * Any other value fills neither field, but the window still closes. It holds
	 * WDVarNonAllouee.ref until declarerGlobale replaces it.
	 */
	public WDObjet vWD_Fromto=WDVarNonAllouee.ref;

  ////////////////////////////////////////////////////////////////////////////
  // Description des champs
  class GWDIMG_SansNom1 extends WDChampImage
  {
    @Override
    public void activerEcoute(){
    }

    @Override
    public void initialiserObjet() {
      super.initialiserObjet();
      // Binds this control to the enclosing window instance through the outer-class reference; the
      // calendar and the second image do the same.
      setFenetre(GWDFFEN_HR10_Conge_calendar.this.getWDFenetreThis());
      setQuid(3245761606636036347L);
      setChecksum("841986615");
      setNom("IMG_SansNom1");
      setType(30001);
      setBulle("");
      setLibelle("");
      setMenuContextuelSysteme();
      setNote("","");
      setCurseurSouris(0);
      setNavigable(false);
      setEtatInitial(0);
      setPositionInitiale(200,36);
      setTailleInitiale(104,37);
      setValeurInitiale("D:\\Mes Projets\\B@Connect_Andoid\\HMemberOf.png");
      setPlan(0);
      setTailleMin(0,0);
      setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(1);
      setAncrageInitial(4,1000,1000,1000,1000,0,false);
      setTransparence(1);
      setParamImage(2097158,0,true,100);
      setSymetrie(0);
      setZoneClicage(true);
      setPCodeMultitouch(false);
      setChargementEnTacheDeFond(false);
      setOrientationExif(false);
      setParamAnimation(1,1,false,300,true,false);
      setAnimationInitiale(false);
      setTauxParallaxe(0,0,false);
      setPresenceLibelle(false);
      setOpacite(100);
      setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F),-1,0,2236962);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0d,2.0d,0,1,0,null),0,0,0,0);
      setParamAnimationChamp(42,1,200);
      // activerEcoute is empty, so nothing is hooked here; terminerInitialisation comes last,
      // after every property has been set.
      activerEcoute();
      terminerInitialisation();
    }

  }

  public GWDIMG_SansNom1 mWD_IMG_SansNom1;
  class GWDIMG_SansNom2 extends WDChampImage
  {
    @Override
    public void activerEcoute(){
    }

    @Override
    public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(GWDFFEN_HR10_Conge_calendar.this.getWDFenetreThis());
      setQuid(3245761606636101883L);
      setChecksum("842052151");
      setNom("IMG_SansNom2");
      setType(30001);
      setBulle("");
      setLibelle("");
      setMenuContextuelSysteme();
      setNote("","");
      setCurseurSouris(0);
      setNavigable(false);
      setEtatInitial(0);
      setPositionInitiale(6,8);
      setTailleInitiale(135,61);
      setValeurInitiale("D:\\Mes Projets\\B@Connect_Andoid\\Logo_Holcim.svg.png");
      setPlan(0);
      setTailleMin(0,0);
      setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
      setVisibleInitial(true);
      setAltitude(2);
      setAncrageInitial(0,1000,1000,500,1000,0,false);
      setTransparence(1);
      setParamImage(2097158,0,true,100);
      setSymetrie(0);
      setZoneClicage(true);
      setPCodeMultitouch(false);
      setChargementEnTacheDeFond(false);
      setOrientationExif(false);
      setParamAnimation(1,1,false,300,true,false);
      setAnimationInitiale(false);
      setTauxParallaxe(0,0,false);
      setPresenceLibelle(false);
      setOpacite(100);
      setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F),-1,0,2236962);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0d,2.0d,0,1,0,null),0,0,0,0);
      setParamAnimationChamp(42,1,200);
      activerEcoute();
      terminerInitialisation();
    }

  }

  public GWDIMG_SansNom2 mWD_IMG_SansNom2;
  class GWDCAL_SansNom1 extends WDCalendrier
  {
    @Override
    public void selectionJour(){
      // The inherited day-selection handling runs before the custom code below.
      super.selectionJour();
      try {
        // The two checks are separate ifs, but a single Fromto value can match only one of them.
        // For example, a window opened with Fromto 2 writes the picked date into mWD_SAI_Date_to
        // and leaves mWD_SAI_Date_from unchanged.
        if (vWD_Fromto.opEgal(1,0)) {
          GWDPTestComHolcimDDNS.getInstance().getFEN_HR10_conge_request().mWD_SAI_Date_from.setValeur(WDAPICalendrier.calendrierSelect(this));
        }
        if (vWD_Fromto.opEgal(2,0)) {
          GWDPTestComHolcimDDNS.getInstance().getFEN_HR10_conge_request().mWD_SAI_Date_to.setValeur(WDAPICalendrier.calendrierSelect(this));
        }
        // Closes the instance held by the project singleton, which is the same object that
        // WDActiviteFenetre.getFenetre returns. This runs whichever branch matched, including
        // none.
        WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR10_Conge_calendar);
      }
      catch(final WDErreurNonFatale e_tradint) {
        // Framework errors raised while setting the fields or closing the window go to catch_GEN
        // instead of leaving the selection handler.
        e_tradint.catch_GEN();
      }
      catch(final WDException e_tradint) {
        e_tradint.catch_GEN();
      }
  }

    @Override
    public void activerEcoute(){
    }

    @Override
    public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(GWDFFEN_HR10_Conge_calendar.this.getWDFenetreThis());
      setQuid(3245761606636167419L);
      setChecksum("842135481");
      setNom("CAL_SansNom1");
      setType(47);
      setBulle("");
      setLibelle("Calendar");
      setMenuContextuelSysteme();
      setCurseurSouris(0);
      setNote("","");
      setCouleur(2171169);
      setCouleurFond(-1);
      setNavigable(true);
      setEtatInitial(0);
      setPositionInitiale(8,81);
      setTailleInitiale(304,343);
      setPlan(0);
      setImage("");
      setBorneMin("");
      setBorneMax("");
      setTailleMin(0,0);
      setTailleMax(java.lang.Integer.MAX_VALUE,java.lang.Integer.MAX_VALUE);
      setVisibleInitial(true);
      // The stored value uses the "AAAAMMJJ" format, while the month header uses "Mmmm AAAA" for
      // display only.
      setFormatMemorise("AAAAMMJJ");
      setAltitude(3);
      setAncrageInitial(10,1000,1000,1000,1000,0,false);
      // Multiselection is off, so calendrierSelect in selectionJour deals with a single selected
      // day.
      setMultiselection(false);
      setDateDebut("");
      setDateFin("");
      setNumTab(1);
      setModeSelection(0);
      setPremierJourSemaine(1);
      setParamJourHorsMois(true,true,true);
      setFormatAffichageMois("Mmmm AAAA");
      // Shows a "today" button that jumps the calendar to the current day.
      setParamBtnAjourdhui(true,"today");
      setTauxParallaxe(0,0,false);
      setPresenceLibelle(false);
      setOpacite(100);
      setStyleCadreCalendrier(WDCadreFactory.creerCadre_GEN(1,-1,-1,16777215,2.0d,2.0d,0,1,0,null),16777215,2171169,creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F),-1);
      setStyleDefaut(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0d,2.0d,0,1,0,null),-1,2171169,creerPolice_GEN("Roboto",-8.0F,2,0,1.0F,0.0F));
      setStyleLignePaire(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0d,2.0d,0,1,0,null),-1,2171169,creerPolice_GEN("Roboto",-11.0F,2,0,1.0F,0.0F,1));
      setStyleLigneImpaire(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0d,2.0d,0,1,0,null),-1,2171169,creerPolice_GEN("Roboto",-11.0F,2,0,1.0F,0.0F,1));
      setStyleSamedi(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0d,2.0d,0,1,0,null),-1,-1,creerPolice_GEN("Roboto",-11.0F,2,0,1.0F,0.0F,1));
      setStyleDimanche(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0d,2.0d,0,1,0,null),-1,-1,creerPolice_GEN("Roboto",-11.0F,2,0,1.0F,0.0F,1));
      setStyleJourFerie(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0d,2.0d,0,1,0,null),-1,4276729,creerPolice_GEN("Roboto",-11.0F,2,0,1.0F,0.0F,1));
      setStyleJourHorsBorne(WDCadreFactory.creerCadre_GEN(1,-1,-1,16777215,2.0d,2.0d,0,1,0,null),16777215,13224393,creerPolice_GEN("Roboto",-11.0F,2,2,1.0F,0.0F,5));
      setStyleJourHorsMois(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0d,2.0d,0,1,0,null),-1,13224393,creerPolice_GEN("Roboto",-11.0F,2,0,1.0F,0.0F,1));
      setStyleAjourdhui(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0d,2.0d,0,1,0,null),-1,4276729,creerPolice_GEN("Roboto",-11.0F,2,0,1.0F,0.0F,1));
      setStyleJourSelectionne(WDCadreFactory.creerCadre_GEN(1,-1,-1,14407630,2.0d,2.0d,0,1,0,null),14407630,2171169,creerPolice_GEN("Roboto",-11.0F,2,0,1.0F,0.0F,1));
      setStyleBtnSuivPrec(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0d,2.0d,0,1,0,null),-1,2171169,"","");
      setStyleBtnAjourdhui(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0d,2.0d,0,1,0,null),-1,-1,creerPolice_GEN("Roboto",-11.0F,2,0,1.0F,0.0F,1));
      setStyleLibJourSemaine(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0d,2.0d,0,1,0,null),-1,2171169,creerPolice_GEN("",-8.0F,2,0,1.0F,0.0F,32));
      setStyleLibMois(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0d,2.0d,0,1,0,null),-1,2171169,creerPolice_GEN("",-8.0F,2,0,1.0F,0.0F,32));
      setParamAnimationChamp(42,1,200);
      activerEcoute();
      terminerInitialisation();
    }

  }

  public GWDCAL_SansNom1 mWD_CAL_SansNom1;
  class GWDACTB_ActionBar extends WDActionBar
  {
    @Override
    public boolean isBarrePersonnalisee(){
      // Returns false, so the framework's standard action bar is used rather than a custom one.
      boolean retour=false;
      return retour;
    }

    @Override
    public void initialiserObjet() {
      super.initialiserObjet();
      setFenetre(GWDFFEN_HR10_Conge_calendar.this.getWDFenetreThis());
      setNom("ACTB_ActionBar");
      setNote("","");
      // Only the left action-bar button is enabled; the right one is configured but off.
      setParamBoutonGauche(true,2,"","");
      setParamBoutonDroit(false,0,"","");
      setStyleActionBar(4342338,10395294,true,true);
      setImageFond("");
      setStyleBarreNavigation(-16777215,8421504);
      setHauteurBarre(56);
      terminerInitialisation();
    }

  }

  public GWDACTB_ActionBar mWD_ACTB_ActionBar;
  /**
   * Allocates the four controls. This must happen before initialiserObjet, which calls
   * initialiserObjet on each field and would fail on a field still null.
   */
  @Override
  protected void creerChamps(){
    mWD_IMG_SansNom1=new  GWDIMG_SansNom1();
    mWD_IMG_SansNom2=new  GWDIMG_SansNom2();
    mWD_CAL_SansNom1=new  GWDCAL_SansNom1();
    mWD_ACTB_ActionBar=new  GWDACTB_ActionBar();
  }

  @Override
  public void activerEcoute(){
  }

  @Override
  public void declarerGlobale(WDObjet[] parametres){
    // The base class receives the parameter array along with the bounds 1 and 1.
    super.declarerGlobale(parametres,1,1);
    // Guards against a null array. When no parameter is passed, vWD_Fromto becomes null instead of
    // keeping its unallocated default.
    if((parametres!=null?parametres.length:0)>0){
      vWD_Fromto=parametres[0];
    }
    else{
      vWD_Fromto=null;
    }
    // Registers the variable as the window global "Fromto", so framework code can find it by name.
    super.ajouterVariableGlobale("Fromto",vWD_Fromto);
  }

  @Override
  public int getModeBarreSysteme(){
    int retour=0;
    return retour;
  }

  /**
   * The constant getters below fix the window's behaviour, such as opening maximised with a title
   * bar and automatic scrollbars.
   */
  @Override
  public int getModeContexteHF(){
    int retour=1;
    return retour;
  }

  @Override
  public int getModeActionBar(){
    int retour=1;
    return retour;
  }

  @Override
  public String getNomGabarit(){
    String retour="210 MATERIAL DESIGN GREY#WM";
    return retour;
  }

  @Override
  public boolean isAvecAscenseurAuto(){
    boolean retour=true;
    return retour;
  }

  @Override
  public boolean isAvecBarreDeTitre(){
    boolean retour=true;
      return retour;
    }

  @Override
  public boolean isMaximisee(){
    boolean retour=true;
      return retour;
    }

  @Override
  public boolean isMasquageAutomatiqueActionBar(){
    boolean retour=false;
    return retour;
  }

  @Override
  public boolean isGabaritSombre(){
    boolean retour=false;
    return retour;
  }

  @Override
  public boolean isIgnoreModeNuit(){
    boolean retour=false;
      return retour;
    }

  @Override
  public boolean isUniteAffichageLogique(){
    boolean retour=false;
      return retour;
    }

  @Override
  public void init(){
    super.init();
    try {
      // Reads the last record of the langue file in idlangue key order, so the record with the
      // highest idlangue supplies the language.
      WDAPIHF.hLitDernier(WDAPIHF.getFichierSansCasseNiAccent("langue"),WDAPIHF.getRubriqueSansCasseNiAccent("idlangue"));
      // hTrouve reports whether that read found a record; on an empty file the else branch runs.
      if (WDAPIHF.hTrouve().getBoolean()) {
        GWDPTestComHolcimDDNS.getInstance().
            vWD_LangueUtilisateur.setValeur(WDAPIHF.getFichierSansCasseNiAccent("langue").
            getRubriqueSansCasseNiAccent("langue")
            );
      }
      else {
        // Falls back to "EN" when the langue file has no record, so vWD_LangueUtilisateur always
        // ends up set.
        GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.setValeur("EN");
      }
      WDObjet vTmp=GWDPTestComHolcimDDNS.getInstance().
          vWD_LangueUtilisateur;
      if (vTmp.opEgal("EN",0)
          || vTmp.opEgal("FR",0)
          || vTmp.opEgal("NL",0)
          ) {

      }
    }
    catch(final fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale e_tradint){
      // Errors from the file read or the assignments are handled by catch_GEN, and window opening
      // continues.
      e_tradint.catch_GEN();
    }
    catch(final fr.pcsoft.wdjava.core.erreur.WDException e_tradint){
      e_tradint.catch_GEN();
    }
  }

  /**
   * Returns the same singleton as getProjet, so this window belongs to the one shared project
   * instance.
   */
  @Override
  public IWDEnsembleElement getEnsemble(){
    return GWDPTestComHolcimDDNS.getInstance();
  }

  @Override
  public WDProjet getProjet(){
    return GWDPTestComHolcimDDNS.getInstance();
  }

  /**
   * Sets the window's own properties first, then initialises each child. Each control is
   * registered under the name given to it in its own initialiserObjet, and the action bar goes
   * through ajouterActionBar rather than ajouter. terminerInitialisation runs only after all
   * children are added.
   */
  @Override
  public void initialiserObjet(){
    super.setQuid(3245761606635905275L);
    super.setChecksum("847936904");
    super.setNom("FEN_HR10_Conge_calendar");
    super.setType(1);
    super.setBulle("");
    super.setMenuContextuelSysteme();
    super.setCurseurSouris(0);
    super.setNote("","");
    super.setCouleur(0);
    super.setCouleurFond(16777215);
    super.setPositionInitiale(0,0);
    super.setTailleInitiale(325,576);
    super.setTitre("B@Connect");
    super.setTailleMin(-1,-1);
    super.setTailleMax(20000,20000);
    super.setVisibleInitial(true);
    super.setPositionFenetre(3);
    // Marks the window as persistent.
    super.setPersistant(true);
    super.setGFI(true);
    super.setAnimationFenetre(0);
    super.setImageFond("D:\\Mes Projets\\B@Connect_Andoid\\grunge.jpg",3,0,1);
    super.setCouleurTexteAutomatique(-201326592);
    super.setCouleurBarreSysteme(-16777215);
    super.setCopieEcranAutorisee(true);
    activerEcoute();
    mWD_IMG_SansNom1.initialiserObjet();
    super.ajouter("IMG_SansNom1",mWD_IMG_SansNom1);
    mWD_IMG_SansNom2.initialiserObjet();
    super.ajouter("IMG_SansNom2",mWD_IMG_SansNom2);
    mWD_CAL_SansNom1.initialiserObjet();
    super.ajouter("CAL_SansNom1",mWD_CAL_SansNom1);
    mWD_ACTB_ActionBar.initialiserObjet();
    super.ajouterActionBar(mWD_ACTB_ActionBar);
    super.terminerInitialisation();
  }


  ////////////////////////////////////////////////////////////////////////////
  // Déclaration de l'activité
  public static class WDActiviteFenetre
      extends WDActivite
  {
    /**
     * Gives the activity the window instance held by the project singleton rather than a new one,
     * so selectionJour's close call and the activity refer to the same window object.
     */
    @Override
    protected WDFenetre getFenetre(){
      return GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR10_Conge_calendar;
    }
  }
}
