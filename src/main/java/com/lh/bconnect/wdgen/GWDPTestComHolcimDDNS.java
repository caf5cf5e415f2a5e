/*
 * Android project object for the application, built on the runtime's WDProjet base. The
 * constructor creates one object per screen and registers it under a "FEN_" name, along with the
 * global procedure collection and a set of stored queries, then publishes itself as the static
 * instance. The overridden hooks set up the shared global variables (trtInitProjet), start and
 * stop the procedure collection, and answer fixed configuration questions such as screen metrics,
 * names and resources. Each global variable is kept in a public static field so screen code can
 * reach it directly, and is also registered by name with the base class. BootReceiver and
 * WDLanceur link Android start-up to this project class.
 */
package com.lh.bconnect.wdgen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lh.bconnect.R;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.EWDInfoPlateforme;
import fr.pcsoft.wdjava.core.application.WDAbstractLanceur;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.geo.WDGeoPosition;
import fr.pcsoft.wdjava.media.WDCodeBarres;

public class GWDPTestComHolcimDDNS extends WDProjet {
	/**
	 * One field per screen, each created exactly once in the constructor; the getters below hand
	 * out these same instances, so state kept on a screen object survives between calls.
	 */
	public GWDFFEN_MainTest mWD_FEN_MainTest;
	public GWDFFEN_Plate mWD_FEN_Plate;
	public GWDFFEN_First_login1 mWD_FEN_First_login1;
	public GWDFFEN_EtatsCamion mWD_FEN_EtatsCamion;
	public GWDFFEN_GDPR3 mWD_FEN_GDPR3;
	public GWDFFEN_GDPR5 mWD_FEN_GDPR5;
	public GWDFFEN_GDPR4 mWD_FEN_GDPR4;
	public GWDFFEN_GDPR2 mWD_FEN_GDPR2;
	public GWDFFEN_GDPR1 mWD_FEN_GDPR1;
	public GWDFFEN_HR2Connect_Modif mWD_FEN_HR2Connect_Modif;
	public GWDFFEN_HR1Login mWD_FEN_HR1Login;
	public GWDFFEN_HR4PLANNING mWD_FEN_HR4PLANNING;
	public GWDFFEN_HR3Menu mWD_FEN_HR3Menu;
	public GWDFFEN_HR5AddLine mWD_FEN_HR5AddLine;
	public GWDFFEN_HR6Manual mWD_FEN_HR6Manual;
	public GWDFFEN_HR8Agenda mWD_FEN_HR8Agenda;
	public GWDFFEN_HR9LectureAgenda mWD_FEN_HR9LectureAgenda;
	public GWDFFEN_HR10_Conge_calendar mWD_FEN_HR10_Conge_calendar;
	public GWDFFEN_HR10_conge_request mWD_FEN_HR10_conge_request;
	public GWDFFEN_ScreenBlack mWD_FEN_ScreenBlack;
	public GWDFFEN_HR11AgendaSAP mWD_FEN_HR11AgendaSAP;
	public GWDFFEN_ConnectionLost mWD_FEN_ConnectionLost;
	public GWDFFEN_TESTDesign mWD_FEN_TESTDesign;
	public GWDFFEN_QRCODE mWD_FEN_QRCODE;
	public GWDFFEN_HR2My_Account mWD_FEN_HR2My_Account;
	public GWDFFEN_HTML mWD_FEN_HTML;
	public GWDFFEN_AutorisationsChek mWD_FEN_AutorisationsChek;

	/**
	 * Set by the constructor; stays null until a project object has been constructed, so
	 * getInstance must not be relied on before then.
	 */
	private static GWDPTestComHolcimDDNS ms_instance;

	/**
	 * The order matters: screen objects are created before they are registered by name, and the
	 * static instance is published before any registration call, so code reached during
	 * registration can already find the project through getInstance.
	 */
	public GWDPTestComHolcimDDNS() {
		mWD_FEN_MainTest = new GWDFFEN_MainTest();
		mWD_FEN_Plate = new GWDFFEN_Plate();
		mWD_FEN_First_login1 = new GWDFFEN_First_login1();
		mWD_FEN_EtatsCamion = new GWDFFEN_EtatsCamion();
		mWD_FEN_GDPR3 = new GWDFFEN_GDPR3();
		mWD_FEN_GDPR5 = new GWDFFEN_GDPR5();
		mWD_FEN_GDPR4 = new GWDFFEN_GDPR4();
		mWD_FEN_GDPR2 = new GWDFFEN_GDPR2();
		mWD_FEN_GDPR1 = new GWDFFEN_GDPR1();
		mWD_FEN_HR2Connect_Modif = new GWDFFEN_HR2Connect_Modif();
		mWD_FEN_HR1Login = new GWDFFEN_HR1Login();
		mWD_FEN_HR4PLANNING = new GWDFFEN_HR4PLANNING();
		mWD_FEN_HR3Menu = new GWDFFEN_HR3Menu();
		mWD_FEN_HR5AddLine = new GWDFFEN_HR5AddLine();
		mWD_FEN_HR6Manual = new GWDFFEN_HR6Manual();
		mWD_FEN_HR8Agenda = new GWDFFEN_HR8Agenda();
		mWD_FEN_HR9LectureAgenda = new GWDFFEN_HR9LectureAgenda();
		mWD_FEN_HR10_Conge_calendar = new GWDFFEN_HR10_Conge_calendar();
		mWD_FEN_HR10_conge_request = new GWDFFEN_HR10_conge_request();
		mWD_FEN_ScreenBlack = new GWDFFEN_ScreenBlack();
		mWD_FEN_HR11AgendaSAP = new GWDFFEN_HR11AgendaSAP();
		mWD_FEN_ConnectionLost = new GWDFFEN_ConnectionLost();
		mWD_FEN_TESTDesign = new GWDFFEN_TESTDesign();
		mWD_FEN_QRCODE = new GWDFFEN_QRCODE();
		mWD_FEN_HR2My_Account = new GWDFFEN_HR2My_Account();
		mWD_FEN_HTML = new GWDFFEN_HTML();
		mWD_FEN_AutorisationsChek = new GWDFFEN_AutorisationsChek();
		ms_instance = this;
		// Language settings go to the base class before any screen or query is registered.
		setLangueProjet(new int[]{2}, new int[]{0}, 2, false);
		// The global procedure collection is attached as a singleton from its own getInstance, so
		// the project and every caller of that method share one collection object.
		ajouterCollectionProcedures(GWDCPCOL_ProceduresGlobales
				.getInstance());
		setPaletteCouleurGabarit(new int[]{3754721, 2531578, 7191649, 8759296, 13806676, 13206059, 11099384, 12084626, 12012126, 6639172, 10855829});
		// The string given here is the lookup name the runtime uses for the screen; it must stay
		// identical to the screen's name elsewhere in the project, as a mismatch is not caught by
		// the Java compiler.
		ajouterFenetre("FEN_MainTest", mWD_FEN_MainTest);
		ajouterFenetre("FEN_Plate", mWD_FEN_Plate);
		ajouterFenetre("FEN_First_login1", mWD_FEN_First_login1);
		ajouterFenetre("FEN_EtatsCamion", mWD_FEN_EtatsCamion);
		ajouterFenetre("FEN_GDPR3", mWD_FEN_GDPR3);
		ajouterFenetre("FEN_GDPR5", mWD_FEN_GDPR5);
		ajouterFenetre("FEN_GDPR4", mWD_FEN_GDPR4);
		ajouterFenetre("FEN_GDPR2", mWD_FEN_GDPR2);
		ajouterFenetre("FEN_GDPR1", mWD_FEN_GDPR1);
		ajouterFenetre("FEN_HR2Connect_Modif", mWD_FEN_HR2Connect_Modif);
		ajouterFenetre("FEN_HR1Login", mWD_FEN_HR1Login);
		ajouterFenetre("FEN_HR4PLANNING", mWD_FEN_HR4PLANNING);
		ajouterFenetre("FEN_HR3Menu", mWD_FEN_HR3Menu);
		ajouterFenetre("FEN_HR5AddLine", mWD_FEN_HR5AddLine);
		ajouterFenetre("FEN_HR6Manual", mWD_FEN_HR6Manual);
		ajouterFenetre("FEN_HR8Agenda", mWD_FEN_HR8Agenda);
		ajouterFenetre("FEN_HR9LectureAgenda", mWD_FEN_HR9LectureAgenda);
		ajouterFenetre("FEN_HR10_Conge_calendar", mWD_FEN_HR10_Conge_calendar);
		ajouterFenetre("FEN_HR10_conge_request", mWD_FEN_HR10_conge_request);
		ajouterFenetre("FEN_ScreenBlack", mWD_FEN_ScreenBlack);
		ajouterFenetre("FEN_HR11AgendaSAP", mWD_FEN_HR11AgendaSAP);
		ajouterFenetre("FEN_ConnectionLost", mWD_FEN_ConnectionLost);
		ajouterFenetre("FEN_TESTDesign", mWD_FEN_TESTDesign);
		ajouterFenetre("FEN_QRCODE", mWD_FEN_QRCODE);
		ajouterFenetre("FEN_HR2My_Account", mWD_FEN_HR2My_Account);
		ajouterFenetre("FEN_HTML", mWD_FEN_HTML);
		ajouterFenetre("FEN_AutorisationsChek", mWD_FEN_AutorisationsChek);
		// Each stored query is instantiated once here and handed to the base class; adding a query
		// class means adding a line to this list, or it is never registered.
		ajouterRequeteWDR(new GWDRFEN_HR2Connect_Modif_1SRequete());
		ajouterRequeteWDR(new GWDRFEN_HR2My_Account_1SRequete());
		ajouterRequeteWDR(new GWDRREQ_LocalNonClosed());
		ajouterRequeteWDR(new GWDRREQ_PlaqueEnCours());
		ajouterRequeteWDR(new GWDRREQ_HRR_Login_Du_Jour());
		ajouterRequeteWDR(new GWDRREQ_AgendaUser());
		ajouterRequeteWDR(new GWDRREQ_AgendaSAPUser());
		ajouterRequeteWDR(new GWDRREQ_EncodageJournalierUtilisateur());
		ajouterRequeteWDR(new GWDRREQ_ONSS_Statut());
		ajouterRequeteWDR(new GWDRREQ_SiteSecondaire());
		ajouterRequeteWDR(new GWDRREQ_testdoublonenregistrement());

	}

	/**
	 * Returns the last project object constructed, or null if none has been built yet.
	 */
	public static GWDPTestComHolcimDDNS getInstance() {
		return ms_instance;
	}

	/**
	 * Every getter follows the same pattern: call checkOuverture on the stored screen object
	 * first, then return that same object; none of them creates a new screen, so the returned
	 * reference is always the one registered in the constructor.
	 */
	public GWDFFEN_MainTest getFEN_MainTest() {
		mWD_FEN_MainTest.checkOuverture();
		return mWD_FEN_MainTest;
	}

	public GWDFFEN_Plate getFEN_Plate() {
		mWD_FEN_Plate.checkOuverture();
		return mWD_FEN_Plate;
	}

	public GWDFFEN_First_login1 getFEN_First_login1() {
		mWD_FEN_First_login1.checkOuverture();
		return mWD_FEN_First_login1;
	}

	public GWDFFEN_EtatsCamion getFEN_EtatsCamion() {
		mWD_FEN_EtatsCamion.checkOuverture();
		return mWD_FEN_EtatsCamion;
	}

	public GWDFFEN_GDPR3 getFEN_GDPR3() {
		mWD_FEN_GDPR3.checkOuverture();
		return mWD_FEN_GDPR3;
	}

	public GWDFFEN_GDPR5 getFEN_GDPR5() {
		mWD_FEN_GDPR5.checkOuverture();
		return mWD_FEN_GDPR5;
	}

	public GWDFFEN_GDPR4 getFEN_GDPR4() {
		mWD_FEN_GDPR4.checkOuverture();
		return mWD_FEN_GDPR4;
	}

	public GWDFFEN_GDPR2 getFEN_GDPR2() {
		mWD_FEN_GDPR2.checkOuverture();
		return mWD_FEN_GDPR2;
	}

	public GWDFFEN_GDPR1 getFEN_GDPR1() {
		mWD_FEN_GDPR1.checkOuverture();
		return mWD_FEN_GDPR1;
	}

	public GWDFFEN_HR2Connect_Modif getFEN_HR2Connect_Modif() {
		mWD_FEN_HR2Connect_Modif.checkOuverture();
		return mWD_FEN_HR2Connect_Modif;
	}

	public GWDFFEN_HR1Login getFEN_HR1Login() {
		mWD_FEN_HR1Login.checkOuverture();
		return mWD_FEN_HR1Login;
	}

	public GWDFFEN_HR4PLANNING getFEN_HR4PLANNING() {
		mWD_FEN_HR4PLANNING.checkOuverture();
		return mWD_FEN_HR4PLANNING;
	}

	public GWDFFEN_HR3Menu getFEN_HR3Menu() {
		mWD_FEN_HR3Menu.checkOuverture();
		return mWD_FEN_HR3Menu;
	}

	public GWDFFEN_HR5AddLine getFEN_HR5AddLine() {
		mWD_FEN_HR5AddLine.checkOuverture();
		return mWD_FEN_HR5AddLine;
	}

	public GWDFFEN_HR6Manual getFEN_HR6Manual() {
		mWD_FEN_HR6Manual.checkOuverture();
		return mWD_FEN_HR6Manual;
	}

	public GWDFFEN_HR8Agenda getFEN_HR8Agenda() {
		mWD_FEN_HR8Agenda.checkOuverture();
		return mWD_FEN_HR8Agenda;
	}

	public GWDFFEN_HR9LectureAgenda getFEN_HR9LectureAgenda() {
		mWD_FEN_HR9LectureAgenda.checkOuverture();
		return mWD_FEN_HR9LectureAgenda;
	}

	public GWDFFEN_HR10_Conge_calendar getFEN_HR10_Conge_calendar() {
		mWD_FEN_HR10_Conge_calendar.checkOuverture();
		return mWD_FEN_HR10_Conge_calendar;
	}

	public GWDFFEN_HR10_conge_request getFEN_HR10_conge_request() {
		mWD_FEN_HR10_conge_request.checkOuverture();
		return mWD_FEN_HR10_conge_request;
	}

	public GWDFFEN_ScreenBlack getFEN_ScreenBlack() {
		mWD_FEN_ScreenBlack.checkOuverture();
		return mWD_FEN_ScreenBlack;
	}

	public GWDFFEN_HR11AgendaSAP getFEN_HR11AgendaSAP() {
		mWD_FEN_HR11AgendaSAP.checkOuverture();
		return mWD_FEN_HR11AgendaSAP;
	}

	public GWDFFEN_ConnectionLost getFEN_ConnectionLost() {
		mWD_FEN_ConnectionLost.checkOuverture();
		return mWD_FEN_ConnectionLost;
	}

	public GWDFFEN_TESTDesign getFEN_TESTDesign() {
		mWD_FEN_TESTDesign.checkOuverture();
		return mWD_FEN_TESTDesign;
	}

	public GWDFFEN_QRCODE getFEN_QRCODE() {
		mWD_FEN_QRCODE.checkOuverture();
		return mWD_FEN_QRCODE;
	}

	public GWDFFEN_HR2My_Account getFEN_HR2My_Account() {
		mWD_FEN_HR2My_Account.checkOuverture();
		return mWD_FEN_HR2My_Account;
	}

	public GWDFFEN_HTML getFEN_HTML() {
		mWD_FEN_HTML.checkOuverture();
		return mWD_FEN_HTML;
	}

	public GWDFFEN_AutorisationsChek getFEN_AutorisationsChek() {
		mWD_FEN_AutorisationsChek.checkOuverture();
		return mWD_FEN_AutorisationsChek;
	}

	/**
	 * Every global starts out pointing at the shared WDVarNonAllouee.ref placeholder, so all 25
	 * fields refer to the same object until trtInitProjet replaces each with its own typed value;
	 * reading one earlier yields that placeholder rather than a usable value.
	 */
	public static WDObjet vWD_gsBordereauDeLivraison = WDVarNonAllouee.ref;
	public static WDObjet vWD_MemoIDmouvementLocal = WDVarNonAllouee.ref;
	public static WDObjet vWD_MemoIDmouvementServer = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbFindecylecomplet = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsLaststatus = WDVarNonAllouee.ref;
	public static WDObjet vWD_gPscoordonnees = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbErreurGPS = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbOKenvoisGPSCoordonnees = WDVarNonAllouee.ref;
	public static WDObjet vWD_bAutorisationdesortie = WDVarNonAllouee.ref;
	public static WDObjet vWD_gMemoGPSEnvoyeBaseServeur = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbImagetransfertdonnees = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbHfsqlconnecte = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsItedeproduction = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbRetourWaiting = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsNumsaploginuser = WDVarNonAllouee.ref;
	public static WDObjet vWD_initialisationGPS = WDVarNonAllouee.ref;
	public static WDObjet vWD_LangueUtilisateur = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbFinperteconnexion = WDVarNonAllouee.ref;
	public static WDObjet vWD_gQRCodedetecte = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbFenetreQRCode = WDVarNonAllouee.ref;
	public static WDObjet vWD_gsEmailUtilisateur = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbIvmsactive = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbObligationIVMS = WDVarNonAllouee.ref;
	public static WDObjet vWD_gbUtilisateurHolcim = WDVarNonAllouee.ref;
	public static WDObjet vWD_gtabPermAndroid = WDVarNonAllouee.ref;

	/**
	 * Paired with terminaisonCollections below: init here, term there, both on the same global
	 * procedure collection.
	 */
	@Override
	public void initCollections() {
		GWDCPCOL_ProceduresGlobales.init();
	}
	
	/**
	 * Builds every global variable: each one is assigned to its static field and registered by
	 * name in one step, so the static field and the named global are the same object and a change
	 * through either is seen through the other.
	 */
	@Override
	public void trtInitProjet() {
		try {
			// The handler name is assembled by string concatenation into a collection-qualified
			// procedure name; renaming that procedure or its collection breaks the link without
			// any compile error.
			WDAPIHF.hSurErreur(new WDChaineU("*"), 1024, new WDChaineU("COL_Procédures" + "Globales.Reconnexion"));
			// Assignment inside the argument: the new object is stored in the static field and the
			// same reference is what gets registered under the quoted name.
			super.ajouterVariableGlobale("gsBordereauDeLivraison", vWD_gsBordereauDeLivraison = new WDChaineU());
			super.ajouterVariableGlobale("MemoIDmouvementLocal", vWD_MemoIDmouvementLocal = new WDEntier8());
			super.ajouterVariableGlobale("MemoIDmouvementServer", vWD_MemoIDmouvementServer = new WDEntier8());
			// Globals that need a starting value use three steps (create, setValeur, register) so
			// the value is already in place when the name becomes visible; those registered inline
			// keep whatever their type's constructor gives.
			vWD_gbFindecylecomplet = new WDBooleen();
			vWD_gbFindecylecomplet.setValeur(false);
			super.ajouterVariableGlobale("gbFindecylecomplet", vWD_gbFindecylecomplet);
			super.ajouterVariableGlobale("gsLaststatus", vWD_gsLaststatus = new WDChaineU());
			// The registered name keeps its accented spelling while the Java field does not, so
			// lookups by name must use the exact string passed here, not the field name.
			super.ajouterVariableGlobale("gPscoordonnées", vWD_gPscoordonnees = new WDInstance(new WDGeoPosition()));
			super.ajouterVariableGlobale("gbErreurGPS", vWD_gbErreurGPS = new WDBooleen());
			super.ajouterVariableGlobale("gbOKenvoisGPSCoordonnees", vWD_gbOKenvoisGPSCoordonnees = new WDBooleen());
			vWD_bAutorisationdesortie = new WDBooleen();
			vWD_bAutorisationdesortie.setValeur(false);
			super.ajouterVariableGlobale("bAutorisationdesortie", vWD_bAutorisationdesortie);
			super.ajouterVariableGlobale("gMemoGPSEnvoyéBaseServeur", vWD_gMemoGPSEnvoyeBaseServeur = new WDInstance(new WDGeoPosition()));
			super.ajouterVariableGlobale("gbImagetransfertdonnees", vWD_gbImagetransfertdonnees = new WDBooleen());
			vWD_gbHfsqlconnecte = new WDBooleen();
			// Unlike the other booleans with an explicit start value, this one begins as true.
			vWD_gbHfsqlconnecte.setValeur(true);
			super.ajouterVariableGlobale("gbHfsqlconnecté", vWD_gbHfsqlconnecte);
			super.ajouterVariableGlobale("gsItedeproduction", vWD_gsItedeproduction = new WDChaineU());
			vWD_gbRetourWaiting = new WDBooleen();
			vWD_gbRetourWaiting.setValeur(false);
			super.ajouterVariableGlobale("gbRetourWaiting", vWD_gbRetourWaiting);
			super.ajouterVariableGlobale("gsNumsaploginuser", vWD_gsNumsaploginuser = new WDChaineU());
			vWD_initialisationGPS = new WDBooleen();
			vWD_initialisationGPS.setValeur(false);
			super.ajouterVariableGlobale("initialisationGPS", vWD_initialisationGPS);
			vWD_LangueUtilisateur = new WDChaineU();
			// The user language global starts as "FR" until other code changes it.
			vWD_LangueUtilisateur.setValeur("FR");
			super.ajouterVariableGlobale("LangueUtilisateur", vWD_LangueUtilisateur);
			super.ajouterVariableGlobale("gbFinperteconnexion", vWD_gbFinperteconnexion = new WDBooleen());
			super.ajouterVariableGlobale("gQRCodedétecté", vWD_gQRCodedetecte = new WDInstance(new WDCodeBarres()));
			vWD_gbFenetreQRCode = new WDBooleen();
			vWD_gbFenetreQRCode.setValeur(0);
			super.ajouterVariableGlobale("gbFenetreQRCode", vWD_gbFenetreQRCode);
			super.ajouterVariableGlobale("gsEmailUtilisateur", vWD_gsEmailUtilisateur = new WDChaineU());
			vWD_gbIvmsactive = new WDBooleen();
			vWD_gbIvmsactive.setValeur(false);
			super.ajouterVariableGlobale("gbIvmsactive", vWD_gbIvmsactive);
			super.ajouterVariableGlobale("gbObligationIVMS", vWD_gbObligationIVMS = new WDBooleen());
			super.ajouterVariableGlobale("gbUtilisateurHolcim", vWD_gbUtilisateurHolcim = new WDBooleen());
			// The permissions global is a typed array object rather than a scalar; its shape comes
			// entirely from the constructor arguments passed here.
			super.ajouterVariableGlobale("gtabPermAndroid", vWD_gtabPermAndroid = new WDTableauSimple(1, new int[]{20}, 0, 1, 0));
			// Runs only after every global above has been created and registered, so the procedure
			// sees all of them in place.
			GWDCPCOL_ProceduresGlobales.Ckeck_IVMS();
		} catch (WDErreurNonFatale | WDException e) {
			e.catch_GEN();
		}
	}
	
	/**
	 * Counterpart of initCollections, calling term on the same procedure collection.
	 */
	@Override
	public void terminaisonCollections() {
		GWDCPCOL_ProceduresGlobales.term();
	}
	
	/**
	 * Gives the base class fixed screen metrics: for example HAUTEUR_ECRAN yields 480 and
	 * LARGEUR_ECRAN yields 320. A null argument throws a NullPointerException, as any switch on an
	 * enum does.
	 */
	@Override
	public int getInfoPlateforme(EWDInfoPlateforme infoPlateforme) {
		switch(infoPlateforme)
		{
		case HAUTEUR_ECRAN :
			return 480;
		case LARGEUR_ECRAN :
			return 320;
		case HAUTEUR_BARRE_TITRE :
			return 25;
		case HAUTEUR_BARRE_SYSTEME :
			return 25;
		case HAUTEUR_ACTION_BAR :
			return 48;
		case DPI_ECRAN :
			return 160;
		}
		// Any enum value not listed above, such as one added to EWDInfoPlateforme later, falls
		// through to 0.
		return 0;
	}

	/**
	 * Answers true, so the base class is told data files may be created automatically.
	 */
	@Override
	public boolean isCreationAutoFichierDonnees() {
		return true;
	}

	@Override
	public String getVersionApplication() {
		// The version is a fixed literal; changing the application version means editing this
		// string.
		return "9.3.6.0";
	}

	@Override
	public boolean isActiveThemeMaterialDesign() {
		return true;
	}
	
	@Override
	public boolean isAssistanceAutoHFActive() {
		return true;
	}

	/**
	 * Answers false, so HTTPS certificate errors are not reported as ignorable to the base class.
	 */
	@Override
	public boolean isIgnoreErreurCertificatHTTPS() {
		return false;
	}

	/**
	 * Maps each design-time file name to a compiled Android resource ID so the runtime can turn a
	 * name into a drawable or raw resource. Several images are registered twice, once under a bare
	 * file name and once under a full path, both pointing to the same ID, so either form resolves
	 * to the same resource; entries whose name carries a "?" suffix map to selector drawables, and
	 * the PDF maps to a raw resource rather than a drawable.
	 */
	@Override
	protected void declarerRessources() {
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\CAMIONRMXFULL1.PNG", R.drawable.camionrmxfull1_23, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\CAMIONEMPTY.PNG", R.drawable.camionempty_22, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\BONL.PNG", R.drawable.bonl_21, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\ATTENDRETRANSFERT.PNG", R.drawable.attendretransfert_20, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\ARRIVEECLIENTBCONNECT.PNG", R.drawable.arriveeclientbconnect_19, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\RESEAU.PNG", R.drawable.reseau_18, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\MATERIAL DESIGN GREY_PICT_BRWFORWARD_H_24_5.PNG", R.drawable.material_design_grey_pict_brwforward_h_24_5_17, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\LOGO_HOLCIM.SVG.PNG", R.drawable.logo_holcim_svg_16, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\LOGOBCONNECT.PNG", R.drawable.logobconnect_15, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\GABARITS\\WM\\210 MATERIAL DESIGN GREY\\MATERIAL DESIGN GREY_PICT_BRWFORWARD_H_24_5.PNG", R.drawable.material_design_grey_pict_brwforward_h_24_5_14, "");
		super.ajouterFichierAssocie("GDPR3_NL-1.jpg", R.drawable.gdpr3_nl_1_13, "");
		super.ajouterFichierAssocie("D:\\Mes Projets\\B@Connect_Andoid\\GDPR3_NL-1.jpg", R.drawable.gdpr3_nl_1_13, "");
		super.ajouterFichierAssocie("GDPR2-1.jpg", R.drawable.gdpr2_1_12, "");
		super.ajouterFichierAssocie("D:\\Mes Projets\\B@Connect_Andoid\\GDPR2-1.jpg", R.drawable.gdpr2_1_12, "");
		super.ajouterFichierAssocie("GDPR4-1.jpg", R.drawable.gdpr4_1_11, "");
		super.ajouterFichierAssocie("D:\\Mes Projets\\B@Connect_Andoid\\GDPR4-1.jpg", R.drawable.gdpr4_1_11, "");
		super.ajouterFichierAssocie("GDPR3-1.jpg", R.drawable.gdpr3_1_10, "");
		super.ajouterFichierAssocie("D:\\Mes Projets\\B@Connect_Andoid\\GDPR3-1.jpg", R.drawable.gdpr3_1_10, "");
		super.ajouterFichierAssocie("GDPR2_NL-1.jpg", R.drawable.gdpr2_nl_1_9, "");
		super.ajouterFichierAssocie("D:\\Mes Projets\\B@Connect_Andoid\\GDPR2_NL-1.jpg", R.drawable.gdpr2_nl_1_9, "");
		super.ajouterFichierAssocie("GDPR4_NL-1.jpg", R.drawable.gdpr4_nl_1_8, "");
		super.ajouterFichierAssocie("D:\\Mes Projets\\B@Connect_Andoid\\GDPR4_NL-1.jpg", R.drawable.gdpr4_nl_1_8, "");
		// The only entry pointing into R.raw instead of R.drawable.
		super.ajouterFichierAssocie("GDPR1.pdf", R.raw.gdpr1_7, "");
		super.ajouterFichierAssocie("GDPR1-1.jpg", R.drawable.gdpr1_1_6, "");
		super.ajouterFichierAssocie("D:\\Mes Projets\\B@Connect_Andoid\\GDPR1-1.jpg", R.drawable.gdpr1_1_6, "");
		super.ajouterFichierAssocie("GDPR1_NL-1.jpg", R.drawable.gdpr1_nl_1_5, "");
		super.ajouterFichierAssocie("D:\\Mes Projets\\B@Connect_Andoid\\GDPR1_NL-1.jpg", R.drawable.gdpr1_nl_1_5, "");
		super.ajouterFichierAssocie("ic_foreground_notification.png", R.drawable.ic_foreground_notification_4, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\CHECK.PNG", R.drawable.check_24, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\DEPARTCLIENT.PNG", R.drawable.departclient_25, "");
		// The suffix after "?" is part of the lookup key, so the name must match it character for
		// character.
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\GABARITS\\WM\\210 MATERIAL DESIGN GREY\\MATERIAL DESIGN GREY_EDT.PNG?E5_3NP_8_8_8_8", R.drawable.material_design_grey_edt_26_np3_8_8_8_8_selector, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\GSMTOBASE.PNG", R.drawable.gsmtobase_27, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\INTERROGATION.PNG", R.drawable.interrogation_28, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\LOGOPOSITION.PNG", R.drawable.logoposition_29, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\LOGOPOSITIONON.PNG", R.drawable.logopositionon_30, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\LUCNH.PNG", R.drawable.lucnh_31, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\ONSS.PNG", R.drawable.onss_32, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\PRESTATIONSSIGLE.PNG", R.drawable.prestationssigle_33, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\PRIMEPETROCHIMIE.PNG", R.drawable.primepetrochimie_34, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\STOP.PNG", R.drawable.stop_35, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\STOP1NORMALRED_26963.PNG", R.drawable.stop1normalred_26963_36, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\TRANSFERTDATA.PNG", R.drawable.transfertdata_37, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\USINEBCONNECT.PNG", R.drawable.usinebconnect_38, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\VOITURE.PNG", R.drawable.voiture_39, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\GABARITS\\WM\\210 MATERIAL DESIGN GREY\\MATERIAL DESIGN GREY_PICT_SAVE_16_5.PNG", R.drawable.material_design_grey_pict_save_16_5_40, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\COCHEKO.PNG", R.drawable.cocheko_41, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\COCHEOK.PNG", R.drawable.cocheok_42, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\GRUNGE.JPG", R.drawable.grunge_43, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\HMEMBEROF.PNG", R.drawable.hmemberof_44, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\GABARITS\\WM\\210 MATERIAL DESIGN GREY\\MATERIAL DESIGN GREY_BTN_STD.PNG?E5_3NP_10_10_10_10", R.drawable.material_design_grey_btn_std_45_np3_10_10_10_10_selector, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\GABARITS\\WM\\210 MATERIAL DESIGN GREY\\MATERIAL DESIGN GREY_PICT_SEARCH_16_5.PNG", R.drawable.material_design_grey_pict_search_16_5_46, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\SIGLEABSENCES.PNG", R.drawable.sigleabsences_47, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\LOUPEBR.PNG", R.drawable.loupebr_48, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\LOGINLOGO.PNG", R.drawable.loginlogo_49, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\HI.PNG", R.drawable.hi_50, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\POSITION.PNG", R.drawable.position_51, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\ANDOID.PNG", R.drawable.andoid_52, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\EMAIL.PNG", R.drawable.email_53, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\LOGOTEL.PNG", R.drawable.logotel_54, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\PERMISSIONSANDROID.BPNG.PNG", R.drawable.permissionsandroid_bpng_55, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\TOUMALINEB.PNG", R.drawable.toumalineb_56, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\ABSENCES.PNG", R.drawable.absences_57, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\CALENDRIER.PNG", R.drawable.calendrier_58, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\CONFIGURATIONBCIVMSB.PNG", R.drawable.configurationbcivmsb_59, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\HISTORIQUE.PNG", R.drawable.historique_60, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\PRESTATIONS.PNG", R.drawable.prestations_61, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\GABARITS\\WM\\210 MATERIAL DESIGN GREY\\MATERIAL DESIGN GREY_BREAK.PNG", R.drawable.material_design_grey_break_62, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\GABARITS\\WM\\210 MATERIAL DESIGN GREY\\MATERIAL DESIGN GREY_BREAK_PICT.PNG?E2_4O", R.drawable.material_design_grey_break_pict_63_selector, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\GABARITS\\WM\\210 MATERIAL DESIGN GREY\\MATERIAL DESIGN GREY_BTN_MENU2.PNG?E5_3NP_10_10_10_10", R.drawable.material_design_grey_btn_menu2_64_np3_10_10_10_10_selector, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\GABARITS\\WM\\210 MATERIAL DESIGN GREY\\MATERIAL DESIGN GREY_ROLLOVER.PNG", R.drawable.material_design_grey_rollover_65, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\SCANIN.PNG", R.drawable.scanin_66, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\SCANOUT.PNG", R.drawable.scanout_67, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\STEPFORWARDPRESSED_26960.PNG", R.drawable.stepforwardpressed_26960_68, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\TOUMALINE.PNG", R.drawable.toumaline_69, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\GABARITS\\WM\\210 MATERIAL DESIGN GREY\\MATERIAL DESIGN GREY_COMBO.PNG?E5_3NP_6_6_42_6", R.drawable.material_design_grey_combo_70_np3_6_6_42_6_selector, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\LECTURENOQRCODE.PNG", R.drawable.lecturenoqrcode_71, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\FROMTO.PNG", R.drawable.fromto_72, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\LEAVEAPPROUVED.PNG", R.drawable.leaveapprouved_73, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\LEAVEREJECTED.PNG", R.drawable.leaverejected_74, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\LEAVEREQUEST.PNG", R.drawable.leaverequest_75, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\ANDROID.PNG", R.drawable.android_76, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\FLÈCHE.PNG", R.drawable.fleche_77, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\GABARITS\\WM\\210 MATERIAL DESIGN GREY\\MATERIAL DESIGN GREY_PROGBAR_ACTIV.PNG", R.drawable.material_design_grey_progbar_activ_78, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\GABARITS\\WM\\210 MATERIAL DESIGN GREY\\MATERIAL DESIGN GREY_PROGBAR_BG.PNG", R.drawable.material_design_grey_progbar_bg_79, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\TRAVAIL.PNG", R.drawable.travail_80, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\VST15327.PNG", R.drawable.vst15327_81, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\LECTUREQRCODE.PNG", R.drawable.lectureqrcode_82, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\MONITEUR43.PNG", R.drawable.moniteur43_83, "");
		super.ajouterFichierAssocie("D:\\MES PROJETS\\B@CONNECT_ANDOID\\HTEC_LOGO_MAS_W_L.PNG", R.drawable.htec_logo_mas_w_l_84, "");
	}

	/**
	 * Answers false, telling the base class the project does not run in ANSI mode.
	 */
	@Override
	public boolean isModeAnsi() {
		return false;
	}

	/**
	 * Answers true, declaring multi-user file management to the base class.
	 */
	@Override
	public boolean isModeGestionFichierMultiUtilisateur() {
		return true;
	}

	/**
	 * Returns null instead of a file name.
	 */
	@Override
	public String getFichierWDM() {
		return null;
	}

	@Override
	public String getNomAPK() {
		return "Example BConnect";
	}

	@Override
	public String getNomSociete() {
		return "Example IT - Belgium";
	}

	@Override
	public boolean isUniteAffichageLogique() {
		return false;
	}

	/**
	 * Name of the data analysis the project uses; it must match the analysis name expected by the
	 * data layer.
	 */
	@Override
	public String getNomAnalyse() {
		return "rmxlog";
	}

	@Override
	public String getAdresseEmail() {
		return "contact@mail.example";
	}

	/**
	 * Only index 1 is known: it returns the compilation options file name, and every other index,
	 * for example 0 or 2, falls through to an empty string.
	 */
	@Override
	public String getNomFichierProperties(int indice) {
		switch (indice) {
case 1 :
			return "options_compilation_5a532a85b5d74c9c994c09ad734fe561.properties";
		}
		return "";
	}

	@Override
	public String getMotDePasseAnalyse() {
		return "";
	}

	/**
	 * The application icon comes from the generated R class imported from the root package, so the
	 * drawable must exist in that package's resources.
	 */
	@Override
	public int getIdIconeApplication() {
		return R.drawable.iconebc_2;
	}

	@Override
	public int getIdNomApplication() {
		return R.string.app_name;
	}

	/**
	 * Must stay equal to the root of this class's package and of the imported R class, both of
	 * which are under com.lh.bconnect.
	 */
	@Override
	public String getPackageRacine() {
		return "com.lh.bconnect";
	}

	@Override
	public String getNomProjet() {
		return "TestComHolcimDDNS";
	}

	@Override
	public String getNomConfiguration() {
		return "Application Android";
	}

	/**
	 * Starts the launcher activity whenever this receiver gets a broadcast; it does not look at
	 * the intent's action, so it reacts to every broadcast it is registered for.
	 */
	public static class BootReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent i = new Intent(context, WDLanceur.class);
			// FLAG_ACTIVITY_NEW_TASK is required by Android when an activity is started from a
			// receiver's context rather than from another activity; without it startActivity
			// throws.
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// The launched activity gets this boolean extra so it can tell a start from this
			// receiver apart from a normal launch; the key must be spelled exactly the same
			// wherever it is read.
			i.putExtra("EXTRA_BOOT_START", true);
			context.startActivity(i);
		}
	}

	/**
	 * Android entry activity: WDAbstractLanceur does the start-up work, and this subclass only
	 * supplies which project class to use.
	 */
	public static class WDLanceur extends WDAbstractLanceur {
		@Override
		public Class<? extends WDProjet> getClasseProjet() {
			// Returning the class rather than an instance leaves construction to the launcher
			// base, and that construction is what sets the static instance.
			return GWDPTestComHolcimDDNS.class;
		}
	}


}
