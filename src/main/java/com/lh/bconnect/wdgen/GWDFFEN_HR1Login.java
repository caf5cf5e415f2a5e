/*
 * Runs the login screen. During start-up it applies the saved language to the control texts,
 * deletes old movement records and their linked rows, starts two system timers and can log in
 * automatically. A login click looks up the typed identifier in loginpasswserveur. It accepts the
 * stored password, or during auto-login a digest of login plus password. It then saves auto-login
 * data, reloads local reference tables whose server version GUIDs changed, updates the device
 * record and opens FEN_HR2Connect_Modif. creerChamps must run before initialiserObjet, and init
 * after both, because all three use the control fields. Language and user values live on the
 * project singleton, which other windows also read.
 */
package com.lh.bconnect.wdgen;

import com.mivaren.apis.util.TLDigest;

import fr.pcsoft.wdjava.api.WDAPIBatterie;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDiversSTD;
import fr.pcsoft.wdjava.api.WDAPIExe;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIFichier;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPISocket;
import fr.pcsoft.wdjava.api.WDAPISys;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDUUID;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Fen\u00eatre <code>FEN_HR1Login</code> : \u00e9cran de connexion.
 */
public class GWDFFEN_HR1Login extends WDFenetre
{
  /**
   * Rep\u00e8re de <code>SAI_Login</code>.
   */
  public GWDSAI_Login mWD_SAI_Login;
  /**
   * Vrai pendant la connexion automatique, dont le mot de passe est une empreinte.
   */
  public WDObjet vWD_bAutoLogin = new WDBooleen();
  /**
   * The window registers no listener of its own. initialiserObjet calls this before the child
   * controls are set up, and each control that reacts to taps enables its own click listener.
   */
  @Override
  @SuppressWarnings("synthetic-access")
  public void activerEcoute()
  {

  }

  /**
   * Rep\u00e8re de <code>SAI_Password</code>.
   */
  public GWDSAI_Password mWD_SAI_Password;
  /**
   * Rep\u00e8re de <code>BTN_Login</code>.
   */
  public GWDBTN_Login mWD_BTN_Login;
  /**
   * Rep\u00e8re de <code>BTN_Exit</code>.
   */
  public GWDBTN_Exit mWD_BTN_Exit;
  /**
   * Rep\u00e8re de <code>IMG_SansNom2</code>.
   */
  public GWDIMG_SansNom2 mWD_IMG_SansNom2;
  /**
   * Rep\u00e8re de <code>IMG_SansNom4</code>.
   */
  public GWDIMG_SansNom4 mWD_IMG_SansNom4;
  /**
   * Rep\u00e8re de <code>LIB_Login</code>.
   */
  public GWDLIB_Login mWD_LIB_Login;
  /**
   * Rep\u00e8re de <code>LIB_Password</code>.
   */
  public GWDLIB_Password mWD_LIB_Password;
  /**
   * Rep\u00e8re de <code>BTN_Lien</code>.
   */
  public GWDBTN_Lien mWD_BTN_Lien;
  /**
   * Rep\u00e8re de <code>IMG_SansNom3</code>.
   */
  public GWDIMG_SansNom3 mWD_IMG_SansNom3;

  /**
   * D\u00e9clarations des traitements locaux.
   */
  public void fWD_wake_up()
  {
    // initExecProcLocale opens the procedure context and the finExecProcLocale in the finally
    // block closes it, so the close also runs after an error has been caught.
    initExecProcLocale("Wake_up");
    try
    {
      // Timer callback registered in init under id 201. It acts only when fenEtat on the project's
      // FEN_EtatsCamion window equals 8; on any other state the tick does nothing.
      if (WDAPIFenetre.fenEtat(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_EtatsCamion).opEgal(8, 0))
      {
        // Reading the first listeinfoandroid record serves as a probe. If hTrouve reports nothing,
        // hReconnecte is called, so an empty table triggers a reconnect just as a lost connection
        // does.
        WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("listeinfoandroid"));
        if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("listeinfoandroid")).getBoolean())
        {
          WDAPIHF.hReconnecte();
        }
      }
    }
    catch (WDErreurNonFatale | WDException _e_erreur)
    {
      // Errors are handed to catch_GEN and are not rethrown from this method.
      _e_erreur.catch_GEN();
    }
    finally
    {
      finExecProcLocale();
    }
  }

  /**
   * Timer callback registered in init under id 202. It opens a named socket to a fixed host and
   * port with a timeout of 2000 and closes it at once if the connect succeeds. No data is sent;
   * the connect and close are its whole effect.
   */
  public void fWD_keep_Contact_HFSQL()
  {
    initExecProcLocale("Keep_Contact_HFSQL");
    try
    {
      // socketFerme must use the same socket name as socketConnecte, otherwise it would target a
      // different socket and leave this one open.
      if (WDAPISocket.socketConnecte("HolcimHFSQL", 4910, "203.0.113.17", new WDEntier4(2000)).opEgal(true, 0))
      {
        WDAPISocket.socketFerme("HolcimHFSQL");
      }
    }
    catch (WDErreurNonFatale | WDException _e_erreur)
    {
      _e_erreur.catch_GEN();
    }
    finally
    {
      finExecProcLocale();
    }
  }


  /**
   * D\u00e9clarations des proc\u00e9dures globales.
   */
  @Override
  public void declarerGlobale(WDObjet[] aoGlobale)
  {
    // Passes the global array to the base class with 0,0; the window declares no globals of its
    // own.
    super.declarerGlobale(aoGlobale,0,0);
    if (aoGlobale != null)
    {
      int liNb = aoGlobale.length;
    }
  }

  /**
   * Traitement d'initialisation de la fen\u00eatre.
   */
  @Override
  public void init()
  {
    super.init();
    // loc_n_Option is only ever set to 0 and becomes the option of the mouvement2 delete.
    // loc_n_IdMouvement holds the key used to find the linked geoloc and statuts rows.
    WDObjet loc_n_Option = new WDEntier8();
    WDObjet loc_n_IdMouvement = new WDEntier8();
    WDObjet loc_d_Aujourdhui = new WDDate();
    WDObjet loc_d_Hier = new WDDate();
    try
    {
      WDAPIBatterie.sysMiseEnVeille(1, 0);
      WDAPIBatterie.sysMiseEnVeille(2, 0);
      // Registers both local procedures as system timers under their qualified names, with
      // separate identifiers 201 and 202 so that each keeps its own schedule. The procedures run
      // later on timer ticks, not during init.
      WDAPITimer.timerSys(new WDChaineU("FEN_HR1Login.Wake_up"), new WDDuree("0000010000"), 201L);
      WDAPITimer.timerSys(new WDChaineU("FEN_HR1Login.Keep_Contact_HFSQL"), new WDDuree("0000030000"), 202L);
      // fWD_gPS_Acquisition is called once at start-up, before the language and purge steps.
      GWDCPCOL_ProceduresGlobales.fWD_gPS_Acquisition();
      // langue memorisee localement, anglais par defaut
      WDAPIHF.hLitDernier(WDAPIHF.getFichierSansCasseNiAccent("langue"),WDAPIHF.getRubriqueSansCasseNiAccent("idlangue"));
      // hLitDernier on idlangue reads the record with the highest idlangue, which is the one the
      // login click updates. hTrouve without an argument refers to that last read on langue.
      if (WDAPIHF.hTrouve().getBoolean())
      {
        GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.setValeur(WDAPIHF.getFichierSansCasseNiAccent("langue").getRubriqueSansCasseNiAccent("langue"));
      }
      else
      {
        // EN is the fallback only when the langue table has no record; a stored value is copied as
        // it is, even if it is not one of the three codes.
        GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.setValeur("EN");
      }
      WDObjet loc_s_Langue = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
      // The controls already carry English captions from their own initialiserObjet, so only FR
      // and NL need replacing. Any other code keeps the English texts.
      if (!loc_s_Langue.opEgal("EN", 0))
      {
        if (loc_s_Langue.opEgal("FR", 0))
        {
          // LIB_Login and LIB_Password are labels, so their text is set through setValeur, while
          // the three buttons take their caption through PROP_LIBELLE.
          mWD_LIB_Login.setValeur("Identifiant");
          mWD_BTN_Login.setProp(EWDPropriete.PROP_LIBELLE, "Se Connecter");
          mWD_BTN_Lien.setProp(EWDPropriete.PROP_LIBELLE, "Mot de Passe Oubli\u00e9 ?");
          mWD_BTN_Exit.setProp(EWDPropriete.PROP_LIBELLE, "Quitter");
          mWD_LIB_Password.setValeur("Mot de passe");
        }
        else if (loc_s_Langue.opEgal("NL", 0))
        {
          // Dutch captions for the same five controls, in the same order as the French block.
          mWD_LIB_Login.setValeur("Gebruiker");
          mWD_BTN_Login.setProp(EWDPropriete.PROP_LIBELLE, "Zich aanmelden");
          mWD_BTN_Lien.setProp(EWDPropriete.PROP_LIBELLE, "Paswoord vergeten ?");
          mWD_BTN_Exit.setProp(EWDPropriete.PROP_LIBELLE, "Verlaten");
          mWD_LIB_Password.setValeur("Paswoord");
        }
      }
      // purge des mouvements qui ne sont ni d'aujourd'hui ni d'hier
      loc_d_Aujourdhui.setValeur(WDAPIDate.dateSys());
      // The copy of today in loc_d_Hier is stepped back one day by opDecProp on PROP_JOUR.
      // Example: if the system date is day D, rows dated D and D-1 survive and a row dated D-2 is
      // deleted together with its linked rows.
      loc_d_Hier.setValeur(loc_d_Aujourdhui);
      loc_d_Hier.opDecProp(EWDPropriete.PROP_JOUR, (WDObjet) null);
      // Walks mouvement2 in bl key order. The read at the bottom of the loop uses the same key and
      // runs whether or not the current row was deleted.
      WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("mouvement2"),WDAPIHF.getRubriqueSansCasseNiAccent("bl"));
      while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mouvement2")).getBoolean())
      {
        // The single & evaluates both comparisons. A row is purged only when datechauffeur differs
        // from both today and yesterday.
        if (WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("datechauffeur").opDiff(loc_d_Aujourdhui) & WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("datechauffeur").opDiff(loc_d_Hier))
        {
          loc_n_Option.setValeur(0);
          // The movement id is captured here so that both child searches below use the same value.
          loc_n_IdMouvement.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("idmouvement2"));
          // hLitRecherche positions on the first geoloc row with this idmouvement2. Each pass
          // deletes that row and reads the next, and the loop ends when hTrouve is false.
          WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("geoloc"),WDAPIHF.getRubriqueSansCasseNiAccent("idmouvement2"),loc_n_IdMouvement,524288L);
          while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("geoloc")).getBoolean())
          {
            // The delete comes before the next read, so each row is removed exactly once and the
            // loop moves on to a new one.
            WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("geoloc"));
            WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("geoloc"));
          }
          // Same delete loop for the statuts rows of the movement. The children are removed before
          // the movement itself, so none are left pointing at a deleted id.
          WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("statuts"),WDAPIHF.getRubriqueSansCasseNiAccent("idmouvement2"),loc_n_IdMouvement,524288L);
          while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("statuts")).getBoolean())
          {
            WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("statuts"));
            WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("statuts"));
          }
          // The movement row is deleted last, using option 0 from loc_n_Option.
          WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("mouvement2"),loc_n_Option.getLong());
        }
        // The next read continues on the bl key even after a delete, and the loop ends when no
        // mouvement2 row is left.
        WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("mouvement2"),WDAPIHF.getRubriqueSansCasseNiAccent("bl"));
      }
      // connexion automatique si deja connecte aujourd'hui
      WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("autologin"));
      // Auto-login needs all three conditions on the first autologin record: it exists,
      // dateeautologin equals today's date, and autologinactive is true. A record saved the day
      // before therefore never logs in automatically.
      if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("autologin")).getBoolean() && WDAPIHF.getFichierSansCasseNiAccent("autologin").getRubriqueSansCasseNiAccent("dateeautologin").opEgal(WDAPIDate.dateSys(), 0) & WDAPIHF.getFichierSansCasseNiAccent("autologin").getRubriqueSansCasseNiAccent("autologinactive").opEgal(true, 0))
      {
        // The password field receives the stored digest, not a password. The login click accepts a
        // digest only while vWD_bAutoLogin is true.
        mWD_SAI_Login.setValeur(WDAPIHF.getFichierSansCasseNiAccent("autologin").getRubriqueSansCasseNiAccent("loginutilisateur"));
        mWD_SAI_Password.setValeur(WDAPIHF.getFichierSansCasseNiAccent("autologin").getRubriqueSansCasseNiAccent("passworutilisateur"));
        // The flag is true only around executeTraitement on BTN_Login, because that button's click
        // code reads it to decide whether a digest is acceptable.
        vWD_bAutoLogin.setValeur(true);
        WDAPIVM.executeTraitement(mWD_BTN_Login, 18);
        // Reset right after the call, so a later manual click cannot log in with a digest.
        vWD_bAutoLogin.setValeur(false);
      }
    }
    catch (WDErreurNonFatale | WDException _e_erreur)
    {
      // Any error in start-up goes to catch_GEN, and the init steps after the failing one are
      // skipped.
      _e_erreur.catch_GEN();
    }
  }

  @Override
  public void fermetureFenetreFille()
  {
    // Runs when a child window closes, such as FEN_HR2Connect_Modif opened after a login. Clearing
    // the password means that returning to this screen never shows the previous entry.
    super.fermetureFenetreFille();
    try
    {
      mWD_SAI_Password.setValeur("");
    }
    catch (WDErreurNonFatale | WDException _e_erreur)
    {
      _e_erreur.catch_GEN();
    }
  }

  @Override
  public void fermetureFenetre()
  {
    // The base close runs first, then IVMSOFF from the global procedures. An error there is caught
    // after the close has already run.
    super.fermetureFenetre();
    try
    {
      GWDCPCOL_ProceduresGlobales.IVMSOFF();
    }
    catch (WDErreurNonFatale | WDException _e_erreur)
    {
      _e_erreur.catch_GEN();
    }
  }

  /**
   * Identifier input. Both buttons read its value, and init fills it from autologin.
   */
  class GWDSAI_Login extends WDChampSaisieSimple
  {

    @Override
    @SuppressWarnings("synthetic-access")
    public void initialiserObjet()
    {
      super.initialiserObjet();
      // Attaches the control to the enclosing window instance before its properties are set.
      setFenetre(GWDFFEN_HR1Login.this.getWDFenetreThis());
      setRectLibelle(0, 2, 1, 46);
      setRectCompPrincipal(1, 2, 287, 46);
      // setQuid and setChecksum give each control its own identifying values. The other controls
      // below each carry different ones.
      setQuid(3236914029834262863L);
      setChecksum("833335560");
      setNom("SAI_Login");
      setType(20001);
      setBulle("");
      setLibelle("");
      setMenuContextuelSysteme();
      setNote("","");
      setCurseurSouris(0);
      setTaille(0);
      setNavigable(true);
      setEtatInitial(0);
      // Placed at y 266, exactly below LIB_Login, which starts at y 234 and is 32 high.
      setPositionInitiale(19,266);
      setTailleInitiale(288,50);
      setValeurInitiale("");
      setPlan(0);
      setCadrageHorizontal(0);
      // False here and true on SAI_Password, so only the password entry is masked.
      setMotDePasse(false);
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU("0"));
      setTailleMin(0,0);
      setTailleMax(0x7fffffff,0x7fffffff);
      setVisibleInitial(true);
      setAltitude(1);
      setAncrageInitial(5,1000,1000,500,500,0,false);
      setEllipse(0);
      setIndication("");
      // Tab order on the screen: SAI_Login 1, SAI_Password 2, BTN_Lien 3, BTN_Exit 4, BTN_Login 5.
      setNumTab(1);
      setModeAscenseur(2,2);
      setEffacementAutomatique(true);
      setFinSaisieAutomatique(false);
      setLettreAppel(65535);
      setSelectionEnAffichage(true);
      // True here but false on SAI_Password; this is the only persistence difference between the
      // two inputs.
      setPersistant(true);
      setClavierEnSaisie(true);
      setMasqueAffichage(new WDChaineU(""));
      setParamBtnActionClavier(4,"");
      setMiseABlancSiZero(true);
      setVerifieOrthographe(true);
      setTauxParallaxe(0,0,false);
      setBoutonSuppression(0);
      setPresenceLibelle(true);
      setOpacite(100);
      setStyleLibelle(0x949494,creerPolice_GEN("Roboto",-12,2,0,1,0),4,0,0x949494);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xffffffff,0xffffffff,2,2,0,1,0,null),0, 0, 0, 0);
      setCadreInterne(WDCadreFactory.creerCadre_GEN(27,0xeaeaea,0x6a6a6a,0xffffff,4,4,1,1,0,null),2, 0, 0, 0);
      setStyleSaisie(0x222222,creerPolice_GEN("Roboto",-13,2,1,1,0));
      setStyleJeton(WDCadreFactory.creerCadre_GEN(1,0x383226,0x0,0xe0e0e0,2,2,0,1,0,null),0xffffff,0xff000001,"",1);
      // The first argument is true here and false on SAI_Password. The click handler still checks
      // both fields for emptiness itself.
      setParamSaisieObligatoire(true,true);
      setParamErreurSaisieInvalide("",true,false,false);
      setParamErreurSaisieObligatoire("",true,false,false);
      setParamIndicationSaisieObligatoire(true,false,false);
      setVisualisationMarkdown(false);
      setStyleChampErreurSaisieInvalide(null,null,255,255);
      setStyleLibelleErreurSaisieInvalide(0x949494,creerPolice_GEN("Roboto",-12,2,0,1,0));
      setStylePictoErreurSaisieInvalide(21,141);
      setStyleChampErreurSaisieObligatoire(null,null,255,255);
      setStyleLibelleErreurSaisieObligatoire(0x949494,creerPolice_GEN("Roboto",-12,2,0,1,0));
      setStylePictoErreurSaisieObligatoire(21,141);
      setStyleChampIndicationSaisieObligatoire(null,null,255,255);
      setStyleLibelleIndicationSaisieObligatoire(0x949494,creerPolice_GEN("Roboto",-12,2,0,1,0));
      setStylePictoIndicationSaisieObligatoire(21,141);
      setParamAnimationChamp(42,1,200);
      // activerEcoute is empty for this control, so it handles no clicks. terminerInitialisation
      // ends the set-up once every property has been applied.
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {

    }

  }

  /**
   * Password input. The user types into it, auto-login fills it with the stored digest, and
   * fermetureFenetreFille clears it.
   */
  class GWDSAI_Password extends WDChampSaisieSimple
  {

    @Override
    @SuppressWarnings("synthetic-access")
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_HR1Login.this.getWDFenetreThis());
      setRectLibelle(0, 2, 1, 46);
      setRectCompPrincipal(1, 2, 287, 46);
      setQuid(3236914029834328399L);
      setChecksum("833401183");
      setNom("SAI_Password");
      setType(20001);
      setBulle("");
      setLibelle("");
      setMenuContextuelSysteme();
      setNote("","");
      setCurseurSouris(0);
      setTaille(0);
      setNavigable(true);
      setEtatInitial(0);
      // y 367 follows LIB_Password, which starts at 336 and is 32 high, so the label and the input
      // overlap by one pixel.
      setPositionInitiale(19,367);
      setTailleInitiale(288,50);
      setValeurInitiale("");
      setPlan(0);
      setCadrageHorizontal(0);
      // Masks the display only. The click handler compares the text the control holds.
      setMotDePasse(true);
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU("5"));
      setTailleMin(0,0);
      setTailleMax(0x7fffffff,0x7fffffff);
      setVisibleInitial(true);
      setAltitude(2);
      setAncrageInitial(5,1000,1000,500,500,0,false);
      setEllipse(0);
      setIndication("");
      setNumTab(2);
      setModeAscenseur(2,2);
      setEffacementAutomatique(true);
      setFinSaisieAutomatique(false);
      setLettreAppel(65535);
      setSelectionEnAffichage(true);
      // Not persistent, unlike SAI_Login.
      setPersistant(false);
      setClavierEnSaisie(true);
      setMasqueAffichage(new WDChaineU(""));
      setParamBtnActionClavier(9,"");
      setMiseABlancSiZero(true);
      setVerifieOrthographe(true);
      setTauxParallaxe(0,0,false);
      setBoutonSuppression(0);
      setPresenceLibelle(true);
      setOpacite(100);
      setStyleLibelle(0x949494,creerPolice_GEN("Roboto",-12,2,0,1,0),4,0,0x949494);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xffffffff,0xffffffff,2,2,0,1,0,null),0, 0, 0, 0);
      setCadreInterne(WDCadreFactory.creerCadre_GEN(27,0xeaeaea,0x6a6a6a,0xffffff,4,4,1,1,0,null),2, 0, 0, 0);
      setStyleSaisie(0x222222,creerPolice_GEN("Roboto",-13,2,1,1,0));
      setStyleJeton(WDCadreFactory.creerCadre_GEN(1,0x383226,0x0,0xe0e0e0,2,2,0,1,0,null),0xffffff,0xff000001,"",1);
      // False as first argument, unlike SAI_Login's true.
      setParamSaisieObligatoire(false,true);
      setParamErreurSaisieInvalide("",true,false,false);
      setParamErreurSaisieObligatoire("",true,false,false);
      setParamIndicationSaisieObligatoire(true,false,false);
      setVisualisationMarkdown(false);
      setStyleChampErreurSaisieInvalide(null,null,255,255);
      setStyleLibelleErreurSaisieInvalide(0x949494,creerPolice_GEN("Roboto",-12,2,0,1,0));
      setStylePictoErreurSaisieInvalide(21,141);
      setStyleChampErreurSaisieObligatoire(null,null,255,255);
      setStyleLibelleErreurSaisieObligatoire(0x949494,creerPolice_GEN("Roboto",-12,2,0,1,0));
      setStylePictoErreurSaisieObligatoire(21,141);
      setStyleChampIndicationSaisieObligatoire(null,null,255,255);
      setStyleLibelleIndicationSaisieObligatoire(0x949494,creerPolice_GEN("Roboto",-12,2,0,1,0));
      setStylePictoIndicationSaisieObligatoire(21,141);
      setParamAnimationChamp(42,1,200);
      // No click listener here either; the field is only read by the button handlers.
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {

    }

  }

  /**
   * Login button. Its click code also runs from init during auto-login, so every path in it must
   * work without a real tap.
   */
  class GWDBTN_Login extends WDBouton
  {

    /**
     * Code associ\u00e9 \u00e0 l'\u00e9v\u00e8nement "Clic sur bouton gauche".
     */
    @Override
    @SuppressWarnings("synthetic-access")
    public void clicSurBoutonGauche()
    {
      // loc_i_RetCode is a string and receives the password item of the server record.
      // loc_s_Fonction receives the function code, and loc_s_Empreinte receives the digest.
      super.clicSurBoutonGauche();
      WDObjet loc_i_RetCode = new WDChaineU();
      WDObjet loc_s_Fonction = new WDChaineU();
      WDObjet loc_s_Empreinte = new WDChaineU();

      try
      {
        // fWD_testConnectMessage must return 1 for the click to go on. Any other value ends the
        // click without a message from this method, and the same check runs again just before the
        // server lookup.
        if (GWDCPCOL_ProceduresGlobales.fWD_testConnectMessage().opDiff(1))
        {
          return;
        }
        // An empty identifier goes to the last branch, which shows a localised 'login needed'
        // error; no table is read.
        if (mWD_SAI_Login.opDiff(""))
        {
          if (GWDCPCOL_ProceduresGlobales.fWD_testConnectMessage().opDiff(1))
          {
            return;
          }
          // Exact search of loginpasswserveur on its login key with the typed text. The record
          // found stays current, and the rest of the handler reads its items: password, numsap,
          // langue, email, numfa, fonctionutilisateur, chauffeur, site and login.
          WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur"),WDAPIHF.getRubriqueSansCasseNiAccent("login"),mWD_SAI_Login,524288L);
          if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur")).getBoolean())
          {
            // Unknown identifier. The message uses the language in force before this login,
            // because the user's own language has not been read yet. For codes other than EN, FR
            // and NL no dialog is shown, and the click ends either way.
            WDObjet loc_s_Langue = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
            if (loc_s_Langue.opEgal("EN", 0))
            {
              WDAPIDialogue.erreur("Please Call Northwind B.S.A.", new String[]{"No Authorisation."});
            }
            else if (loc_s_Langue.opEgal("FR", 0))
            {
              WDAPIDialogue.erreur("Appelez Northwind B.S.A.", new String[]{"Vous n'avez pas d'autorisation."});
            }
            else if (loc_s_Langue.opEgal("NL", 0))
            {
              WDAPIDialogue.erreur("Contacteer het BSA-Team, jullie hebben geen rechten.");
            }
            return;
          }
          // The digest input is the login followed by the stored password. Example: login abc with
          // password pw hashes abcpw, and auto-login later puts the same digest in the password
          // field.
          loc_i_RetCode.setValeur(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("password"));
          // empreinte du login et du mot de passe, gard\u00e9e dans autologin \u00e0 la place du mot de passe
          loc_s_Empreinte.setValeur(TLDigest.Sha256(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("login").getString() + loc_i_RetCode.getString()));
          // These globals are set before the password check, so they change on the project
          // singleton even when the password turns out to be wrong.
          GWDPTestComHolcimDDNS.getInstance().vWD_gsNumsaploginuser.setValeur(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("numsap"));
          GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.setValeur(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("langue"));
          GWDPTestComHolcimDDNS.getInstance().vWD_gsEmailUtilisateur.setValeur(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("email"));
          // numfa equal to BE01 sets the global user flag to true; any other value, empty
          // included, sets it to false.
          if (WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("numfa").opEgal("BE01", 0))
          {
            GWDPTestComHolcimDDNS.getInstance().vWD_gbUtilisateurHolcim.setValeur(true);
          }
          else
          {
            GWDPTestComHolcimDDNS.getInstance().vWD_gbUtilisateurHolcim.setValeur(false);
          }
          // memorisation locale de la langue de l'utilisateur
          WDAPIHF.hLitDernier(WDAPIHF.getFichierSansCasseNiAccent("langue"),WDAPIHF.getRubriqueSansCasseNiAccent("idlangue"));
          // Writes the user's language into the highest-idlangue record, or adds a record when the
          // table is empty, so the next start-up shows this language. This also happens when the
          // password later fails.
          if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("langue")).getBoolean())
          {
            WDAPIHF.getFichierSansCasseNiAccent("langue").getRubriqueSansCasseNiAccent("langue").setValeur(GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur);
            WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("langue"), 0L);
          }
          else
          {
            WDAPIHF.getFichierSansCasseNiAccent("langue").getRubriqueSansCasseNiAccent("langue").setValeur(GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur);
            WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("langue"));
          }
          // Matches the user's fonctionutilisateur against codeprogramme. With no match,
          // loc_s_Fonction stays empty and is passed to the next window as it is.
          WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions"),WDAPIHF.getRubriqueSansCasseNiAccent("codeprogramme"),WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("fonctionutilisateur"),524288L);
          if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions")).getBoolean())
          {
            loc_s_Fonction.setValeur(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions").getRubriqueSansCasseNiAccent("codefonction"));
          }
          // An empty password gets the 'password needed' error without any comparison. Otherwise
          // it is accepted on an exact match with the stored password or, only while
          // vWD_bAutoLogin is true, on a match with the digest, so a digest typed in a manual
          // login is refused.
          if (mWD_SAI_Password.opDiff(""))
          {
            // la connexion automatique donne l'empreinte
            if (loc_i_RetCode.opEgal(mWD_SAI_Password, 0) || vWD_bAutoLogin.getBoolean() && mWD_SAI_Password.opEgal(loc_s_Empreinte, 0))
            {
              // Reached only after success. autologin is used as a single record: the first record
              // is updated, or one is added when the table is empty.
              WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("autologin"));
              if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("autologin")).getBoolean())
              {
                // Stores today's date, the server login and the digest, never the plain password.
                // autologinactive is not written here, yet init also requires it to be true.
                WDAPIHF.getFichierSansCasseNiAccent("autologin").getRubriqueSansCasseNiAccent("dateeautologin").setValeur(WDAPIDate.dateSys());
                WDAPIHF.getFichierSansCasseNiAccent("autologin").getRubriqueSansCasseNiAccent("loginutilisateur").setValeur(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("login"));
                WDAPIHF.getFichierSansCasseNiAccent("autologin").getRubriqueSansCasseNiAccent("passworutilisateur").setValeur(loc_s_Empreinte);
                WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("autologin"), 0L);
              }
              else
              {
                // The same three items, for a new record when the table was empty.
                WDAPIHF.getFichierSansCasseNiAccent("autologin").getRubriqueSansCasseNiAccent("dateeautologin").setValeur(WDAPIDate.dateSys());
                WDAPIHF.getFichierSansCasseNiAccent("autologin").getRubriqueSansCasseNiAccent("loginutilisateur").setValeur(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("login"));
                WDAPIHF.getFichierSansCasseNiAccent("autologin").getRubriqueSansCasseNiAccent("passworutilisateur").setValeur(loc_s_Empreinte);
                WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("autologin"));
              }
              // Mise a jour de la liste des fonctions
              if (GWDCPCOL_ProceduresGlobales.fWD_testConnectivite().opEgal(1, 0))
              {
                // On demande plants et fonctions
                WDObjet PLANTSERVEUR = new WDUUID();
                // Version GUIDs read from the server record, and three flags that mark which local
                // set is out of date.
                WDObjet FONCTIONSERVEUR = new WDUUID();
                WDObjet ABSENCESERVEUR = new WDUUID();
                WDObjet PLANTS = new WDBooleen();
                WDObjet FONCTIONS = new WDBooleen();
                WDObjet ABSENCES = new WDBooleen();
                // Only ABSENCES is set explicitly before the comparisons.
                ABSENCES.setValeur(0);
                hLitPremierMiseAJourSite();
                // When there is no local version record, one is created with fresh GUIDs. These
                // will not match the server values, so the first login on a device downloads all
                // three sets.
                if (!WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("miseajoursite")).getBoolean())
                {
                  // pas d'enreg : on en cree 1
                  WDAPIHF.getFichierSansCasseNiAccent("miseajoursite").getRubriqueSansCasseNiAccent("fonctions").setValeur(WDAPIDiversSTD.donneGUID());
                  WDAPIHF.getFichierSansCasseNiAccent("miseajoursite").getRubriqueSansCasseNiAccent("plants").setValeur(WDAPIDiversSTD.donneGUID());
                  WDAPIHF.getFichierSansCasseNiAccent("miseajoursite").getRubriqueSansCasseNiAccent("absences").setValeur(WDAPIDiversSTD.donneGUID());
                  WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("miseajoursite"));
                }
                // recuperation serveur
                WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("miseajourserveur"));
                // If miseajourserveur has no record, the three server variables keep their initial
                // values and are still compared below.
                if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("miseajourserveur")).getBoolean())
                {
                  PLANTSERVEUR.setValeur(WDAPIHF.getFichierSansCasseNiAccent("miseajourserveur").getRubriqueSansCasseNiAccent("plants"));
                  FONCTIONSERVEUR.setValeur(WDAPIHF.getFichierSansCasseNiAccent("miseajourserveur").getRubriqueSansCasseNiAccent("fonctions"));
                  ABSENCESERVEUR.setValeur(WDAPIHF.getFichierSansCasseNiAccent("miseajourserveur").getRubriqueSansCasseNiAccent("absences"));
                }
                // comparaison serveur local
                hLitPremierMiseAJourSite();
                // Each set is flagged independently: a different fonctions GUID sets FONCTIONS,
                // plants sets PLANTS, and absences sets ABSENCES.
                if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("miseajoursite")).getBoolean())
                {
                  if (WDAPIHF.getFichierSansCasseNiAccent("miseajoursite").getRubriqueSansCasseNiAccent("fonctions").opDiff(FONCTIONSERVEUR))
                  {
                    FONCTIONS.setValeur(1);
                  }
                  if (WDAPIHF.getFichierSansCasseNiAccent("miseajoursite").getRubriqueSansCasseNiAccent("plants").opDiff(PLANTSERVEUR))
                  {
                    PLANTS.setValeur(1);
                  }
                  if (WDAPIHF.getFichierSansCasseNiAccent("miseajoursite").getRubriqueSansCasseNiAccent("absences").opDiff(ABSENCESERVEUR))
                  {
                    ABSENCES.setValeur(1);
                  }
                }
                // plants
                if (PLANTS.opEgal(1, 0))
                {
                  // Plants refresh: every sitermxlocal row is deleted, then each sitermxserveur
                  // row is copied in with its site item only.
                  WDAPIToast.toastAffiche("Plant Modification detected....download", 1);
                  WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("sitermxlocal"));
                  while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("sitermxlocal")).getBoolean())
                  {
                    WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("sitermxlocal"), 0L);
                    WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("sitermxlocal"));
                  }
                  WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("sitermxserveur"));
                  while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("sitermxserveur")).getBoolean())
                  {
                    // The server row's site goes into the local buffer before hAjoute, and the
                    // next server row is read after each add.
                    WDAPIHF.getFichierSansCasseNiAccent("sitermxlocal").getRubriqueSansCasseNiAccent("site").setValeur(WDAPIHF.getFichierSansCasseNiAccent("sitermxserveur").getRubriqueSansCasseNiAccent("site"));
                    WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("sitermxlocal"));
                    WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("sitermxserveur"));
                  }
                }
                // Functions and absences share one refresh because both come from liste_fonctions.
                // A change in either clears and rebuilds all five derived tables; the | evaluates
                // both flags.
                if (FONCTIONS.opEgal(1, 0) | ABSENCES.opEgal(1, 0))
                {
                  WDAPIToast.toastAffiche(new WDChaineU("Functions Modification detected....download"));
                  // The five tables are emptied first, row by row with option 0, reading the next
                  // row after each delete.
                  WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_locales"));
                  while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_locales")).getBoolean())
                  {
                    WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_locales"), 0L);
                    WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_locales"));
                  }
                  WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_langue"));
                  while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_langue")).getBoolean())
                  {
                    WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_langue"), 0L);
                    WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_langue"));
                  }
                  WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_replicated"));
                  while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_replicated")).getBoolean())
                  {
                    WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_replicated"), 0L);
                    WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_replicated"));
                  }
                  WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("typeabsences"));
                  while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("typeabsences")).getBoolean())
                  {
                    WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("typeabsences"), 0L);
                    WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("typeabsences"));
                  }
                  WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("type_absence_langue"));
                  while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("type_absence_langue")).getBoolean())
                  {
                    WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("type_absence_langue"), 0L);
                    WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("type_absence_langue"));
                  }
                  // ajout des fonctions
                  WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions"));
                  // Each liste_fonctions row goes to liste_fonctions_locales when its category is
                  // OPE, to typeabsences when it is ABS, and to liste_fonctions_replicated in
                  // every case. Example: an ABS row yields one typeabsences row, one replicated
                  // row and nothing in liste_fonctions_locales.
                  while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions")).getBoolean())
                  {
                    if (WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions").getRubriqueSansCasseNiAccent("categoriefonction").opEgal("OPE", 0))
                    {
                      // Copies the three language labels, the function code and the program code.
                      WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_locales").getRubriqueSansCasseNiAccent("fonctionfr").setValeur(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions").getRubriqueSansCasseNiAccent("fonctionfr"));
                      WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_locales").getRubriqueSansCasseNiAccent("fonctionnl").setValeur(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions").getRubriqueSansCasseNiAccent("fonctionnl"));
                      WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_locales").getRubriqueSansCasseNiAccent("fonctionen").setValeur(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions").getRubriqueSansCasseNiAccent("fonctionen"));
                      WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_locales").getRubriqueSansCasseNiAccent("codefonction").setValeur(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions").getRubriqueSansCasseNiAccent("codefonction"));
                      WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_locales").getRubriqueSansCasseNiAccent("codeprogramme").setValeur(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions").getRubriqueSansCasseNiAccent("codeprogramme"));
                      WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_locales"));
                    }
                    if (WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions").getRubriqueSansCasseNiAccent("categoriefonction").opEgal("ABS", 0))
                    {
                      // Absence types keep the three language labels as abs_fr, abs_nl and abs_en,
                      // and the function code as codesap.
                      WDAPIHF.getFichierSansCasseNiAccent("typeabsences").getRubriqueSansCasseNiAccent("abs_fr").setValeur(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions").getRubriqueSansCasseNiAccent("fonctionfr"));
                      WDAPIHF.getFichierSansCasseNiAccent("typeabsences").getRubriqueSansCasseNiAccent("abs_nl").setValeur(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions").getRubriqueSansCasseNiAccent("fonctionnl"));
                      WDAPIHF.getFichierSansCasseNiAccent("typeabsences").getRubriqueSansCasseNiAccent("abs_en").setValeur(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions").getRubriqueSansCasseNiAccent("fonctionen"));
                      WDAPIHF.getFichierSansCasseNiAccent("typeabsences").getRubriqueSansCasseNiAccent("codesap").setValeur(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions").getRubriqueSansCasseNiAccent("codefonction"));
                      WDAPIHF.getFichierSansCasseNiAccent("typeabsences").getRubriqueSansCasseNiAccent("codeprogramme").setValeur(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions").getRubriqueSansCasseNiAccent("codeprogramme"));
                      WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("typeabsences"));
                    }
                    // hRaz clears the replicated buffer first, so items not set below carry no
                    // values from the previous row.
                    WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_replicated"));
                    WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_replicated").getRubriqueSansCasseNiAccent("categoriefonction").setValeur(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions").getRubriqueSansCasseNiAccent("categoriefonction"));
                    WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_replicated").getRubriqueSansCasseNiAccent("codefonction").setValeur(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions").getRubriqueSansCasseNiAccent("codefonction"));
                    WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_replicated").getRubriqueSansCasseNiAccent("codeprogramme").setValeur(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions").getRubriqueSansCasseNiAccent("codeprogramme"));
                    WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_replicated"));
                    // Advances liste_fonctions; the loop ends when hTrouve reports no next row.
                    WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions"));
                  }
                }
                // memorisation des versions serveur
                if (FONCTIONS.opEgal(1, 0) | PLANTS.opEgal(1, 0) | ABSENCES.opEgal(1, 0))
                {
                  // The server GUIDs are written into the local record only after a download, so
                  // the next login finds equal values and skips the refresh. If this write does
                  // not happen, the next login downloads again.
                  hLitPremierMiseAJourSite();
                  WDAPIHF.getFichierSansCasseNiAccent("miseajoursite").getRubriqueSansCasseNiAccent("fonctions").setValeur(FONCTIONSERVEUR);
                  WDAPIHF.getFichierSansCasseNiAccent("miseajoursite").getRubriqueSansCasseNiAccent("plants").setValeur(PLANTSERVEUR);
                  WDAPIHF.getFichierSansCasseNiAccent("miseajoursite").getRubriqueSansCasseNiAccent("absences").setValeur(ABSENCESERVEUR);
                  WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("miseajoursite"), 0L);
                }
              }

              // maj imei android si online
              if (GWDCPCOL_ProceduresGlobales.fWD_testConnectivite().opEgal(1, 0))
              {
                // Only when fWD_testConnectivite returns 1. Looks for the device record whose imei
                // item equals the user's login.
                WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("listeinfoandroid"),WDAPIHF.getRubriqueSansCasseNiAccent("imei"),WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("login"),524288L);
                if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("listeinfoandroid")).getBoolean())
                {
                  // The user is recorded as chauffeur. versionbconnect gets the executable's
                  // VERSION, and the login item gets two sysVersionAndroid values joined by a
                  // slash, as in A/B.
                  WDAPIHF.getFichierSansCasseNiAccent("listeinfoandroid").getRubriqueSansCasseNiAccent("utilisateur").setValeur(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("chauffeur"));
                  WDAPIHF.getFichierSansCasseNiAccent("listeinfoandroid").getRubriqueSansCasseNiAccent("versionbconnect").setValeur(WDAPIExe.exeInfo("VERSION"));
                  WDAPIHF.getFichierSansCasseNiAccent("listeinfoandroid").getRubriqueSansCasseNiAccent("login").setValeur(WDAPISys.sysVersionAndroid(3).opPlus("/").opPlus(WDAPISys.sysVersionAndroid(1)));
                  WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("listeinfoandroid"), 0L);
                  // The global IVMS obligation takes the existing record's policy flag. A new
                  // record gets false, both in the table and in the global.
                  GWDPTestComHolcimDDNS.getInstance().vWD_gbObligationIVMS.setValeur(WDAPIHF.getFichierSansCasseNiAccent("listeinfoandroid").getRubriqueSansCasseNiAccent("holcimpolicy"));
                }
                else
                {
                  // hRaz resets the buffer before the new record, so only the items set below
                  // carry values.
                  WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("listeinfoandroid"));
                  WDAPIHF.getFichierSansCasseNiAccent("listeinfoandroid").getRubriqueSansCasseNiAccent("imei").setValeur(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("login"));
                  WDAPIHF.getFichierSansCasseNiAccent("listeinfoandroid").getRubriqueSansCasseNiAccent("utilisateur").setValeur(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("chauffeur"));
                  WDAPIHF.getFichierSansCasseNiAccent("listeinfoandroid").getRubriqueSansCasseNiAccent("versionbconnect").setValeur(WDAPIExe.exeInfo("VERSION"));
                  WDAPIHF.getFichierSansCasseNiAccent("listeinfoandroid").getRubriqueSansCasseNiAccent("login").setValeur(WDAPISys.sysVersionAndroid(3).opPlus("/").opPlus(WDAPISys.sysVersionAndroid(1)));
                  WDAPIHF.getFichierSansCasseNiAccent("listeinfoandroid").getRubriqueSansCasseNiAccent("holcimpolicy").setValeur(false);
                  GWDPTestComHolcimDDNS.getInstance().vWD_gbObligationIVMS.setValeur(false);
                  WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("listeinfoandroid"));
                }
              }
              // Runs after every successful login, online or not. The function-language lists and
              // the user's permissions are rebuilt before the next window opens.
              GWDCPCOL_ProceduresGlobales.fWD_remplissage_Fonctions_Langue();
              GWDCPCOL_ProceduresGlobales.fWD_enregistrement_Permissions(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("login"));
              // Opens FEN_HR2Connect_Modif as a child with four parameters in this order:
              // chauffeur, site, the function code found earlier, and login. When it closes,
              // fermetureFenetreFille clears the password.
              WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR2Connect_Modif,new WDObjet[]{WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("chauffeur"),WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("site"),loc_s_Fonction,WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("login")});
            }
            else
            {
              // MOT DE PASSE INCORRECT
              WDObjet loc_s_Langue = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
              // Wrong password: a localised error, and both fields keep their values for a retry.
              // The globals and the saved language set above stay changed.
              if (loc_s_Langue.opEgal("EN", 0))
              {
                WDAPIDialogue.erreur("Wrong Password, please retry....");
              }
              else if (loc_s_Langue.opEgal("FR", 0))
              {
                WDAPIDialogue.erreur("Mauvais Mot de passe, r\u00e9essayez....");
              }
              else if (loc_s_Langue.opEgal("NL", 0))
              {
                WDAPIDialogue.erreur("Fout paswoord, gelieve opnieuw te proberen....");
              }
            }
          }
          else
          {
            // mot de passe vide
            WDObjet loc_s_Langue = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
            // Same three-language pattern as the other messages; any other language code shows
            // nothing.
            if (loc_s_Langue.opEgal("EN", 0))
            {
              WDAPIDialogue.erreur("A password is needed.");
            }
            else if (loc_s_Langue.opEgal("FR", 0))
            {
              WDAPIDialogue.erreur("Un mot de passe est n\u00e9cessaire.");
            }
            else if (loc_s_Langue.opEgal("NL", 0))
            {
              WDAPIDialogue.erreur("Een paswoord id verplicht.");
            }
          }
        }
        else
        {
          // identifiant vide
          WDObjet loc_s_Langue = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
          // Identifier left empty: the message follows the current global language, which on a
          // first start is the EN fallback from init.
          if (loc_s_Langue.opEgal("EN", 0))
          {
            WDAPIDialogue.erreur("A login is needed.");
          }
          else if (loc_s_Langue.opEgal("FR", 0))
          {
            WDAPIDialogue.erreur("Un identifiant est obligatoire.");
          }
          else if (loc_s_Langue.opEgal("NL", 0))
          {
            WDAPIDialogue.erreur("Een ID is verplicht.");
          }
        }
      }
      catch (WDErreurNonFatale | WDException _e_erreur)
      {
        // Errors anywhere in the login flow go to catch_GEN, and the steps after the failing one
        // are skipped.
        _e_erreur.catch_GEN();
      }
    }

    /**
     * Lecture du premier enregistrement de <code>miseajoursite</code>.
     */
    private void hLitPremierMiseAJourSite()
    {
      // Shared by three steps that need the first miseajoursite record: before creating it, before
      // comparing, and before writing the server GUIDs back.
      WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("miseajoursite"));
    }

    @Override
    @SuppressWarnings("synthetic-access")
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_HR1Login.this.getWDFenetreThis());
      setQuid(3236914029834393935L);
      setChecksum("833467544");
      setNom("BTN_Login");
      setType(4);
      setBulle("");
      // The caption is Login in English; init replaces it for FR and NL.
      setLibelle("Login");
      setMenuContextuelSysteme();
      setNote("","");
      setCurseurSouris(0);
      setNavigable(true);
      setEtatInitial(0);
      // Both buttons sit at y 495. BTN_Exit spans x 8 to 147 and this one x 170 to 310, inside the
      // 320-wide window.
      setPositionInitiale(170,495);
      setTailleInitiale(140,48);
      setPlan(0);
      setImageEtat(1);
      setImageFondEtat(5);
      setTailleMin(0,0);
      setTailleMax(0x7fffffff,0x7fffffff);
      setVisibleInitial(true);
      setAltitude(3);
      setAncrageInitial(5,1000,1000,1000,1000,0,false);
      setNumTab(5);
      setLettreAppel(65535);
      setTypeBouton(0);
      setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      setTauxParallaxe(0,0,false);
      setLibelleVAlign(1);
      setLibelleHAlign(5);
      setPresenceLibelle(true);
      setImage("",0,1,1,null,null,null);
      setOpacite(100);
      setStyleLibelleRepos(0xffffff,creerPolice_GEN("Roboto",-8,2,1,1,0),0,0x222222);
      setStyleLibelleSurvol(0xffffff,creerPolice_GEN("Roboto",-8,2,1,1,0),0,0x222222);
      setStyleLibelleEnfonce(0xffffff,creerPolice_GEN("Roboto",-8,2,1,1,0),0,0x222222);
      setCadreRepos(WDCadreFactory.creerCadre_GEN(27,0x835519,0x30000,0x835519,15,15,1,1,0,null));
      setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,0x835519,0x30000,0x7f87f2,15,15,1,1,0,null));
      setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,0x835519,0x30000,0x9999ff,15,15,1,1,0,null));
      setCadreGrise(WDCadreFactory.creerCadre_GEN(27,0x835519,0x30000,0x11ff,15,15,1,1,0,null));
      setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},10,10,10, 10);
      setImageFond("",1,0,1,1);
      setParamAnimationChamp(41,32,300);
      setParamAnimationChamp(42,1,200);
      setMarges(3, 3, 2);
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {
      // Enables the click listener that routes taps to clicSurBoutonGauche. Inputs, labels and the
      // centre image leave activerEcoute empty.
      super.activerEcouteurClic();

    }

  }

  class GWDBTN_Exit extends WDBouton
  {

    /**
     * Code associ\u00e9 \u00e0 l'\u00e9v\u00e8nement "Clic sur bouton gauche".
     */
    @Override
    @SuppressWarnings("synthetic-access")
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();

      try
      {
        // Closes this window through the project's reference to it; fermetureFenetre then runs
        // IVMSOFF.
        WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR1Login);
      }
      catch (WDErreurNonFatale | WDException _e_erreur)
      {
        _e_erreur.catch_GEN();
      }
    }

    @Override
    @SuppressWarnings("synthetic-access")
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_HR1Login.this.getWDFenetreThis());
      setQuid(3236914029834525007L);
      setChecksum("833598616");
      setNom("BTN_Exit");
      setType(4);
      setBulle("");
      // The caption is Exit, replaced by Quitter or Verlaten in init.
      setLibelle("Exit");
      setMenuContextuelSysteme();
      setNote("","");
      setCurseurSouris(0);
      setNavigable(true);
      setEtatInitial(0);
      setPositionInitiale(8,495);
      setTailleInitiale(139,48);
      setPlan(0);
      setImageEtat(1);
      setImageFondEtat(5);
      setTailleMin(0,0);
      setTailleMax(0x7fffffff,0x7fffffff);
      setVisibleInitial(true);
      setAltitude(4);
      setAncrageInitial(1,1000,1000,500,1000,0,false);
      // Tab position 4, before BTN_Login at 5, although this button sits to its left.
      setNumTab(4);
      setLettreAppel(65535);
      setTypeBouton(0);
      setTypeActionPredefinie(0);
      setBoutonOnOff(false);
      setTauxParallaxe(0,0,false);
      setLibelleVAlign(1);
      setLibelleHAlign(4);
      setPresenceLibelle(true);
      setImage("D:\\Mes Projets\\B@Connect_Andoid\\Material Design Grey_Pict_BrwForward_H_24_5@dpi160.png",0,1,1,null,null,null);
      setOpacite(100);
      setStyleLibelleRepos(0xffffff,creerPolice_GEN("Roboto",-8,2,1,1,0),0,0x222222);
      setStyleLibelleSurvol(0xffffff,creerPolice_GEN("Roboto",-8,2,1,1,0),0,0x222222);
      setStyleLibelleEnfonce(0xffffff,creerPolice_GEN("Roboto",-8,2,1,1,0),0,0x222222);
      setCadreRepos(WDCadreFactory.creerCadre_GEN(27,0x2ec194,0x4114,0x2ec194,15,15,1,1,0,null));
      setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,0x2ec194,0x4114,0xfad497,15,15,1,1,0,null));
      setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,0x2ec194,0x4114,0xe4e4e4,15,15,1,1,0,null));
      setCadreGrise(WDCadreFactory.creerCadre_GEN(27,0x2ec194,0x4114,0x949494,15,15,1,1,0,null));
      setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},10,10,10, 10);
      setImageFond("",1,0,1,1);
      setParamAnimationChamp(41,32,300);
      setParamAnimationChamp(42,1,200);
      setMarges(3, 3, 2);
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();

    }

  }

  class GWDIMG_SansNom2 extends WDChampImage
  {

    /**
     * Code associ\u00e9 \u00e0 l'\u00e9v\u00e8nement "Clic sur bouton gauche".
     */
    @Override
    @SuppressWarnings("synthetic-access")
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();

      try
      {
        // Shows an info dialog built from fRepDonnees, fRepEnCours and fRepExe, each after a fixed
        // label. The first value is the message and the other two are extra lines.
        WDAPIDialogue.info(new WDChaineU("Executable : ").opPlus(WDAPIFichier.fRepDonnees()).getString(),new String[]{new WDChaineU("Execution config : ").opPlus(WDAPIFichier.fRepEnCours()).getString(),new WDChaineU("Rep exe : ").opPlus(WDAPIFichier.fRepExe()).getString()});
      }
      catch (WDErreurNonFatale | WDException _e_erreur)
      {
        _e_erreur.catch_GEN();
      }
    }

    @Override
    @SuppressWarnings("synthetic-access")
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_HR1Login.this.getWDFenetreThis());
      setQuid(3236914029834787151L);
      setChecksum("833862584");
      setNom("IMG_SansNom2");
      setType(30001);
      setBulle("");
      setLibelle("");
      setMenuContextuelSysteme();
      setNote("","");
      setCurseurSouris(0);
      setNavigable(false);
      setEtatInitial(0);
      // Top-left logo, 132 wide from x 0. The other top logo starts at x 165, which leaves a gap
      // of 33.
      setPositionInitiale(0,-1);
      setTailleInitiale(132,65);
      setValeurInitiale("D:\\Mes Projets\\B@Connect_Andoid\\Logo_Holcim.svg.png");
      setPlan(0);
      setTailleMin(0,0);
      setTailleMax(0x7fffffff,0x7fffffff);
      setVisibleInitial(true);
      setAltitude(5);
      setAncrageInitial(0,1000,1000,500,1000,0,false);
      setTransparence(1);
      setParamImage(0x00200006,0,true,100);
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
      setStyleLibelle(0x222222,creerPolice_GEN("Roboto",-8,2,0,1,0),-1,0,0x222222);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xffffffff,0xffffffff,2,2,0,1,0,null),0, 0, 0, 0);
      setParamAnimationChamp(42,1,200);
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();

    }

  }

  class GWDIMG_SansNom4 extends WDChampImage
  {

    /**
     * Code associ\u00e9 \u00e0 l'\u00e9v\u00e8nement "Clic sur bouton gauche".
     */
    @Override
    @SuppressWarnings("synthetic-access")
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();

      try
      {
        // Opens FEN_ScreenBlack as a sibling, so this login window stays open.
        WDAPIFenetre.ouvreSoeur(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_ScreenBlack);
      }
      catch (WDErreurNonFatale | WDException _e_erreur)
      {
        _e_erreur.catch_GEN();
      }
    }

    @Override
    @SuppressWarnings("synthetic-access")
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_HR1Login.this.getWDFenetreThis());
      setQuid(3407258395004577429L);
      setChecksum("1669347402");
      setNom("IMG_SansNom4");
      setType(30001);
      setBulle("");
      setLibelle("");
      setMenuContextuelSysteme();
      setNote("","");
      setCurseurSouris(0);
      setNavigable(false);
      setEtatInitial(0);
      // Second top logo, spanning x 165 to 297.
      setPositionInitiale(165,-1);
      setTailleInitiale(132,65);
      setValeurInitiale("D:\\Mes Projets\\B@Connect_Andoid\\LogoBConnect.png");
      setPlan(0);
      setTailleMin(0,0);
      setTailleMax(0x7fffffff,0x7fffffff);
      setVisibleInitial(true);
      setAltitude(6);
      setAncrageInitial(4,1000,1000,1000,1000,0,false);
      setTransparence(1);
      setParamImage(0x00200006,0,true,100);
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
      setStyleLibelle(0x222222,creerPolice_GEN("Roboto",-8,2,0,1,0),-1,0,0x222222);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xffffffff,0xffffffff,2,2,0,1,0,null),0, 0, 0, 0);
      setParamAnimationChamp(42,1,200);
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();

    }

  }

  class GWDLIB_Login extends WDLibelle
  {

    @Override
    @SuppressWarnings("synthetic-access")
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_HR1Login.this.getWDFenetreThis());
      setQuid(3407261375768346270L);
      setChecksum("1725811233");
      setNom("LIB_Login");
      setType(3);
      setBulle("");
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU("0"));
      setLibelle("Login");
      setNote("","");
      setCurseurSouris(0);
      setEtatInitial(0);
      // Label at y 234, directly above SAI_Login.
      setPositionInitiale(19,234);
      setTailleInitiale(169,32);
      setPlan(0);
      setCadrageHorizontal(0);
      setCadrageVertical(0);
      setTailleMin(0,0);
      setTailleMax(2147483647,2147483647);
      setVisibleInitial(true);
      setAltitude(7);
      setAncrageInitial(5,1000,1000,500,500,0,false);
      setEllipse(0);
      setTauxParallaxe(0,0,false);
      setPresenceLibelle(true);
      setStyleLibelle(0x222222,-1,creerPolice_GEN("Roboto",-13,2,0,1,0),3,0,0x222222,0);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xe1e1e1,0x616161,0xffffffff,2,2,0,1,0,null),0, 0, 0, 0);
      setParamAnimationChamp(42,1,200);
      setMiseABlancSiZero(true);
      setOpacite(100);
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {

    }

  }

  class GWDLIB_Password extends WDLibelle
  {

    @Override
    @SuppressWarnings("synthetic-access")
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_HR1Login.this.getWDFenetreThis());
      setQuid(3407261624877294058L);
      setChecksum("1726655911");
      setNom("LIB_Password");
      setType(3);
      setBulle("");
      setTypeSaisie(0);
      setMasqueSaisie(new WDChaineU("0"));
      setLibelle("Password");
      setNote("","");
      setCurseurSouris(0);
      setEtatInitial(0);
      // Label at y 336, directly above SAI_Password.
      setPositionInitiale(19,336);
      setTailleInitiale(169,32);
      setPlan(0);
      setCadrageHorizontal(0);
      setCadrageVertical(0);
      setTailleMin(0,0);
      setTailleMax(2147483647,2147483647);
      setVisibleInitial(true);
      setAltitude(8);
      setAncrageInitial(5,1000,1000,500,500,0,false);
      setEllipse(0);
      setTauxParallaxe(0,0,false);
      setPresenceLibelle(true);
      setStyleLibelle(0x222222,-1,creerPolice_GEN("Roboto",-13,2,0,1,0),3,0,0x222222,0);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xe1e1e1,0x616161,0xffffffff,2,2,0,1,0,null),0, 0, 0, 0);
      setParamAnimationChamp(42,1,200);
      setMiseABlancSiZero(true);
      setOpacite(100);
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {

    }

  }

  class GWDBTN_Lien extends WDBouton
  {

    /**
     * Code associ\u00e9 \u00e0 l'\u00e9v\u00e8nement "Clic sur bouton gauche".
     */
    @Override
    @SuppressWarnings("synthetic-access")
    public void clicSurBoutonGauche()
    {
      super.clicSurBoutonGauche();

      try
      {
        // Forgot-password request. An identifier must be typed first; otherwise a localised hint
        // is shown and nothing is read.
        if (mWD_SAI_Login.opEgal("", 0))
        {
          WDObjet loc_s_Langue = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
          if (loc_s_Langue.opEgal("EN", 0))
          {
            WDAPIDialogue.info("Write your ID please.");
          }
          else if (loc_s_Langue.opEgal("FR", 0))
          {
            WDAPIDialogue.info("Introduisez votre Identifiant.");
          }
          else if (loc_s_Langue.opEgal("NL", 0))
          {
            WDAPIDialogue.info("Geef jullie ID in.");
          }
          return;
        }
        // Same connectivity gate as the login button.
        if (GWDCPCOL_ProceduresGlobales.fWD_testConnectMessage().opDiff(1))
        {
          return;
        }
        // When the identifier exists, its forget item is set to 1 and saved with hModifie. Setting
        // that item is all this method does to send the request; the toast tells the user to check
        // their mail.
        WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur"),WDAPIHF.getRubriqueSansCasseNiAccent("login"),mWD_SAI_Login,524288L);
        if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur")).getBoolean())
        {
          // marque la demande de mot de passe oublie
          WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("forget").setValeur(1);
          WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur"), 0L);
          WDObjet loc_s_Langue = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
          if (loc_s_Langue.opEgal("EN", 0))
          {
            WDAPIToast.toastAffiche("Request Sent, Check your Email.", 1, 0, 1);
          }
          else if (loc_s_Langue.opEgal("FR", 0))
          {
            WDAPIToast.toastAffiche("Demande envoy\u00e9e, Regardez votre Email.", 1, 0, 1);
          }
          else if (loc_s_Langue.opEgal("NL", 0))
          {
            WDAPIToast.toastAffiche("Aanvraag verzonden, verifieer jullie Email.", 1, 0, 1);
          }
        }
        else
        {
          // Unknown identifier: a 'user not found' toast, and no record changes.
          WDObjet loc_s_Langue = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
          if (loc_s_Langue.opEgal("EN", 0))
          {
            WDAPIToast.toastAffiche("User not Found.", 1, 0, 1);
          }
          else if (loc_s_Langue.opEgal("FR", 0))
          {
            WDAPIToast.toastAffiche("Utilisateur non connu.", 1, 0, 1);
          }
          else if (loc_s_Langue.opEgal("NL", 0))
          {
            WDAPIToast.toastAffiche("Gebruiker niet gevonden.", 1, 0, 1);
          }
        }
      }
      catch (WDErreurNonFatale | WDException _e_erreur)
      {
        _e_erreur.catch_GEN();
      }
    }

    @Override
    @SuppressWarnings("synthetic-access")
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_HR1Login.this.getWDFenetreThis());
      setQuid(3407261891165983348L);
      setChecksum("1727373367");
      setNom("BTN_Lien");
      setType(4);
      setBulle("");
      // Styled as a text link, with grey text and a plain frame. setBoutonOnOff is true here,
      // unlike the other two buttons.
      setLibelle("Password forget ?");
      setMenuContextuelSysteme();
      setNote("","");
      setCurseurSouris(0x7f89);
      setNavigable(true);
      setEtatInitial(0);
      setPositionInitiale(20,438);
      setTailleInitiale(226,39);
      setPlan(0);
      setImageEtat(1);
      setImageFondEtat(1);
      setTailleMin(0,0);
      setTailleMax(134217727,134217727);
      setVisibleInitial(true);
      setAltitude(9);
      setAncrageInitial(5,1000,1000,500,500,0,false);
      // Tab position 3, between the password input and the two bottom buttons.
      setNumTab(3);
      setLettreAppel(65535);
      setTypeBouton(0);
      setTypeActionPredefinie(0);
      setBoutonOnOff(true);
      setTauxParallaxe(0,0,false);
      setLibelleVAlign(1);
      setLibelleHAlign(6);
      setPresenceLibelle(true);
      setImage("",0,1,1,null,null,null);
      setOpacite(100);
      setStyleLibelleRepos(0x949494,creerPolice_GEN("Roboto",-9,2,0,1,0),0,0x222222);
      setStyleLibelleSurvol(0x949494,creerPolice_GEN("Roboto",-9,2,0,1,0),0,0x222222);
      setStyleLibelleEnfonce(0x949494,creerPolice_GEN("Roboto",-9,2,0,1,0),0,0x222222);
      setCadreRepos(WDCadreFactory.creerCadre_GEN(1,0xe1e1e1,0x616161,0xffffffff,2,2,0,1,0,null));
      setCadreSurvol(WDCadreFactory.creerCadre_GEN(1,0xe1e1e1,0x616161,0xffffffff,2,2,0,1,0,null));
      setCadreEnfonce(WDCadreFactory.creerCadre_GEN(1,0xe1e1e1,0x616161,0xffffffff,2,2,0,1,0,null));
      setCadreGrise(WDCadreFactory.creerCadre_GEN(1,0xe1e1e1,0x616161,0xffffffff,2,2,0,1,0,null));
      setImageFond("",1,0,1,1);
      setParamAnimationChamp(41,32,300);
      setParamAnimationChamp(42,1,200);
      setMarges(3, 3, 2);
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {
      super.activerEcouteurClic();

    }

  }

  class GWDIMG_SansNom3 extends WDChampImage
  {

    @Override
    @SuppressWarnings("synthetic-access")
    public void initialiserObjet()
    {
      super.initialiserObjet();
      setFenetre(GWDFFEN_HR1Login.this.getWDFenetreThis());
      setQuid(3407265743770173857L);
      setChecksum("1745902085");
      setNom("IMG_SansNom3");
      setType(30001);
      setBulle("");
      setLibelle("");
      setMenuContextuelSysteme();
      setNote("","");
      setCurseurSouris(0);
      setNavigable(false);
      setEtatInitial(0);
      // Centre image spanning y 112 to 223, just above LIB_Login at 234.
      setPositionInitiale(97,112);
      setTailleInitiale(127,111);
      setValeurInitiale("D:\\Mes Projets\\B@Connect_Andoid\\LoginLogo.png");
      setPlan(0);
      setTailleMin(0,0);
      setTailleMax(0x7fffffff,0x7fffffff);
      setVisibleInitial(true);
      setAltitude(10);
      setAncrageInitial(4,1000,1000,500,1000,0,false);
      setTransparence(1);
      setParamImage(0x00200006,0,true,100);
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
      setStyleLibelle(0x222222,creerPolice_GEN("Roboto",-8,2,0,1,0),-1,0,0x222222);
      setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,0xffffffff,0xffffffff,0xffffffff,2,2,0,1,0,null),0, 0, 0, 0);
      setParamAnimationChamp(42,1,200);
      activerEcoute();
      super.terminerInitialisation();
    }

    @Override
    public void activerEcoute()
    {

    }

  }

  @Override
  @SuppressWarnings("synthetic-access")
  protected void creerChamps()
  {
    // Creates all ten controls. This must run before initialiserObjet, which initialises and
    // registers each of these fields.
    mWD_SAI_Login = new GWDSAI_Login();
    mWD_SAI_Password = new GWDSAI_Password();
    mWD_BTN_Login = new GWDBTN_Login();
    mWD_BTN_Exit = new GWDBTN_Exit();
    mWD_IMG_SansNom2 = new GWDIMG_SansNom2();
    mWD_IMG_SansNom4 = new GWDIMG_SansNom4();
    mWD_LIB_Login = new GWDLIB_Login();
    mWD_LIB_Password = new GWDLIB_Password();
    mWD_BTN_Lien = new GWDBTN_Lien();
    mWD_IMG_SansNom3 = new GWDIMG_SansNom3();

  }

  @Override
  @SuppressWarnings("synthetic-access")
  public void initialiserObjet()
  {
    super.setQuid(3236914029834197327L);
    super.setChecksum("839349121");
    // The window is 320 by 576 with background 0xf7f7f7, and every control position above fits
    // inside it.
    super.setNom("FEN_HR1Login");
    super.setType(1);
    super.setBulle("");
    super.setMenuContextuelSysteme();
    super.setCurseurSouris(0);
    super.setNote("","");
    super.setCouleur(0);
    super.setCouleurFond(0xf7f7f7);
    super.setPositionInitiale(0,0);
    super.setTailleInitiale(320,576);
    super.setTitre("");
    super.setTailleMin(-1,-1);
    super.setTailleMax(20000,20000);
    super.setVisibleInitial(true);
    super.setPositionFenetre(2);
    super.setPersistant(true);
    super.setGFI(true);
    super.setAnimationFenetre(0);
    super.setImageFond("",3,0,1);
    super.setCouleurTexteAutomatique(0xf4000000);
    super.setCouleurBarreSysteme(0xff000001);
    super.setCopieEcranAutorisee(true);
    // Each control is initialised and then registered with ajouter under the name it gives itself
    // through setNom.
    activerEcoute();
    mWD_SAI_Login.initialiserObjet();
    super.ajouter("SAI_Login",mWD_SAI_Login);
    mWD_SAI_Password.initialiserObjet();
    super.ajouter("SAI_Password",mWD_SAI_Password);
    mWD_BTN_Login.initialiserObjet();
    super.ajouter("BTN_Login",mWD_BTN_Login);
    mWD_BTN_Exit.initialiserObjet();
    super.ajouter("BTN_Exit",mWD_BTN_Exit);
    mWD_IMG_SansNom2.initialiserObjet();
    super.ajouter("IMG_SansNom2",mWD_IMG_SansNom2);
    mWD_IMG_SansNom4.initialiserObjet();
    super.ajouter("IMG_SansNom4",mWD_IMG_SansNom4);
    mWD_LIB_Login.initialiserObjet();
    super.ajouter("LIB_Login",mWD_LIB_Login);
    mWD_LIB_Password.initialiserObjet();
    super.ajouter("LIB_Password",mWD_LIB_Password);
    mWD_BTN_Lien.initialiserObjet();
    super.ajouter("BTN_Lien",mWD_BTN_Lien);
    mWD_IMG_SansNom3.initialiserObjet();
    super.ajouter("IMG_SansNom3",mWD_IMG_SansNom3);
    // terminerInitialisation closes the window set-up once all ten controls have been added.
    super.terminerInitialisation();
  }

  @Override
  public WDProjet getProjet()
  {
    // The project and the element set are both the project singleton, the same object that holds
    // the language and user globals.
    return GWDPTestComHolcimDDNS.getInstance();
  }

  @Override
  public IWDEnsembleElement getEnsemble()
  {
    return GWDPTestComHolcimDDNS.getInstance();
  }

  @Override
  public boolean isGabaritSombre()
  {
    return false;
  }

  @Override
  public String getNomGabarit()
  {
    return "210 MATERIAL DESIGN GREY#WM";
  }

  @Override
  public boolean isAvecAscenseurAuto()
  {
    return true;
  }

  @Override
  public int getModeBarreSysteme()
  {
    return 1;
  }

  @Override
  public boolean isMaximisee()
  {
    // Opened maximised and without a title bar.
    return true;
  }

  @Override
  public boolean isMasquageAutomatiqueActionBar()
  {
    return false;
  }

  @Override
  public boolean isAvecBarreDeTitre()
  {
    return false;
  }

  @Override
  public boolean isUniteAffichageLogique()
  {
    return false;
  }

  @Override
  public int getModeActionBar()
  {
    return 0;
  }

  @Override
  public int getModeContexteHF()
  {
    return 1;
  }

  /**
   * Cette classe permet d'instancier la fen\u00eatre <code>FEN_HR1Login</code>.
   */
  public static class WDActiviteFenetre extends WDActivite
  {
    @Override
    protected WDFenetre getFenetre()
    {
      // The activity returns the project's existing FEN_HR1Login instance rather than creating
      // one, so it shows that shared instance and its state.
      return GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR1Login;
    }

  }

  @Override
  public boolean isIgnoreModeNuit()
  {
    // Night mode is not ignored for this window.
    return false;
  }
}
