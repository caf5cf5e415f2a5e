/*
 * Shows a full-screen window where a driver's ID, plate and plant are filled in and a delivery
 * reference is entered, then either starts a new delivery or resumes one already stored on the
 * device. The window receives five values through declarerGlobale, copies four into its inputs in
 * init, and starts a system timer whose procedure fWD_retourWaiting closes the window once a
 * project-wide flag turns true. Most of the logic is in the click handler of BTN_GoTOEtatCamions.
 * It checks the reference against the local mouvement2 file, the server files and a query. For a
 * new delivery it writes server, local and status records, and in every successful case it opens
 * FEN_EtatsCamion as a child window. When a child window closes, fermetureFenetreFille empties the
 * reference field, and fermetureFenetre stops the timer; creerChamps must run before
 * initialiserObjet, which configures and registers each control by name.
 */
package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIDivers;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Window class whose shared state lives in the project singleton returned by getProjet: the user
 * language, the gbRetourWaiting and gbFindecylecomplet flags, the memo IDs, the GPS coordinates
 * and the window instances that the close and open calls target.
 */
public class GWDFFEN_MainTest 
	extends WDFenetre
{
	/**
	 * Driver ID, parameter 0; copied into SAI_idchauffeur by init and also passed unchanged,
	 * together with sSiteTemporaire, to FEN_EtatsCamion when the start button succeeds. Like the
	 * four fields below it starts as WDVarNonAllouee.ref and becomes null when the caller passes
	 * too few values.
	 */
	public WDObjet vWD_IDDriverLogin = WDVarNonAllouee.ref;
	/**
	 * Plate, parameter 1; copied into SAI_Plaque, which the new-delivery path passes to
	 * req_plaqueencours and looks up in identificationplaqueserveur.
	 */
	public WDObjet vWD_PlateDriver = WDVarNonAllouee.ref;
	/**
	 * Plant, parameter 2; copied into SAI_Plant, which the resume path compares with the plant
	 * stored on the local movement.
	 */
	public WDObjet vWD_PlantDriver = WDVarNonAllouee.ref;
	/**
	 * Delivery reference, parameter 3; copied into SAI_BL, the field every lookup in the start
	 * handler searches on.
	 */
	public WDObjet vWD_BLdriver = WDVarNonAllouee.ref;
	/**
	 * Parameter 4; tested against true at the end of init, and when it matches the start button's
	 * click code runs at once without a tap, using the values just copied into the inputs.
	 */
	public WDObjet vWD_Acloturer = WDVarNonAllouee.ref;
	/**
	 * Control references, all null until creerChamps creates them; initialiserObjet then
	 * configures each one and registers it with the window under its name.
	 */
	public GWDSAI_idchauffeur mWD_SAI_idchauffeur;
	public GWDSAI_Plaque mWD_SAI_Plaque;
	public GWDSAI_BL mWD_SAI_BL;
	/**
	 * Start button; its click handler holds the delivery checks and writes, and init can invoke it
	 * directly.
	 */
	public GWDBTN_GoTOEtatCamions mWD_BTN_GoTOEtatCamions;
	public GWDSAI_Plant mWD_SAI_Plant;
	/**
	 * Return button; its click only closes the project's instance of this window.
	 */
	public GWDBTN_GoTOWaitingSatus mWD_BTN_GoTOWaitingSatus;
	/**
	 * Three images; of these only IMG_SansNom4 reacts to a tap.
	 */
	public GWDIMG_SansNom4 mWD_IMG_SansNom4;
	public GWDIMG_SansNom2 mWD_IMG_SansNom2;
	public GWDIMG_Prestation mWD_IMG_Prestation;
	/**
	 * Timer procedure named in init as FEN_MainTest.retourWaiting. On each tick it tests the
	 * project flag gbRetourWaiting; when it is true it sets the flag back to false and then closes
	 * the project's FEN_MainTest instance, so one raised flag causes one close. When the flag is
	 * false the tick does nothing and the window stays open.
	 */
	public void fWD_retourWaiting()
	{
		// Opens the local-procedure context that finExecProcLocale closes in the finally block;
		// the finally keeps the two paired even when an error is caught in between.
		initExecProcLocale("retourWaiting");
		try
		{
			/*Si GBRetourWaiting = Vrai*/
			if (GWDPTestComHolcimDDNS.getInstance().vWD_gbRetourWaiting.opEgal(true, 0))
			{
				/*GBRetourWaiting = Faux*/
				GWDPTestComHolcimDDNS.getInstance().vWD_gbRetourWaiting.setValeur(false);
				/*Ferme cette fenêtre*/
				WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_MainTest);
			}
		}
		catch (WDErreurNonFatale erreur)
		{
			// Errors of either type are passed to their own catch_GEN; this procedure adds no
			// handling of its own and rethrows nothing.
			erreur.catch_GEN();
		}
		catch (WDException erreur)
		{
			erreur.catch_GEN();
		}
		finally
		{
			finExecProcLocale();
		}
	}


	/**
	 * Receives the window parameters by position. nTaille is the array length, or 0 for a null
	 * array, and index i is read only when i < nTaille, so extra values are ignored and missing
	 * ones leave the field null. Example: with three values, IDDriverLogin, PlateDriver and
	 * PlantDriver are set while BLdriver and Acloturer become null.
	 */
	public void declarerGlobale(WDObjet[] valeursParametres)
	{
		int nTaille;
		// The base call runs before any field is assigned and receives the same array, null
		// included, with the arguments 5 and 5.
		super.declarerGlobale(valeursParametres, 5, 5);
		// A null array counts as zero values, so every branch below takes its else side and all
		// five fields become null instead of the code indexing into null.
		if (valeursParametres != null)
			nTaille = valeursParametres.length;
		else
			nTaille = 0;
		if (nTaille > 0)
		{
			vWD_IDDriverLogin = valeursParametres[0];
		}
		else
		{
			vWD_IDDriverLogin = null;
		}
		// Each later test uses the same i < nTaille rule; with nTaille 4 only index 4, Acloturer,
		// falls to null.
		if (1 < nTaille)
		{
			vWD_PlateDriver = valeursParametres[1];
		}
		else
		{
			vWD_PlateDriver = null;
		}
		if (2 < nTaille)
		{
			vWD_PlantDriver = valeursParametres[2];
		}
		else
		{
			vWD_PlantDriver = null;
		}
		if (3 < nTaille)
		{
			vWD_BLdriver = valeursParametres[3];
		}
		else
		{
			vWD_BLdriver = null;
		}
		if (4 < nTaille)
		{
			vWD_Acloturer = valeursParametres[4];
		}
		else
		{
			vWD_Acloturer = null;
		}
		// Registration follows all five assignments, so each name is bound to the parameter object
		// (or null) rather than to the initial WDVarNonAllouee.ref.
		super.ajouterVariableGlobale("IDDriverLogin", vWD_IDDriverLogin);
		super.ajouterVariableGlobale("PlateDriver", vWD_PlateDriver);
		super.ajouterVariableGlobale("PlantDriver", vWD_PlantDriver);
		super.ajouterVariableGlobale("BLdriver", vWD_BLdriver);
		super.ajouterVariableGlobale("Acloturer", vWD_Acloturer);
	}


	/**
	 * Runs the base init, sets the labels for the user language, copies IDDriverLogin,
	 * PlateDriver, PlantDriver and BLdriver into the four inputs, lowers gbRetourWaiting, starts
	 * the retourWaiting timer and, when Acloturer is true, runs the start button's click code.
	 * Lowering the flag before the timer starts keeps a value left over from earlier from closing
	 * the window on the first tick.
	 */
	public void init()
	{
		super.init();
		// Every step sits in one try block, so an error in one step skips all later ones; a
		// failing label call, for example, leaves the inputs unfilled and the timer not started.
		try
		{
			// EN, FR and NL are tested in turn. The EN branch is empty because the labels set in
			// initialiserObjet are already English; FR and NL replace six labels, both keep ID
			// Chauffeur for the driver field, and any other language value leaves the English
			// texts.
			if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN", 0))
			{
			}
			else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR", 0))
			{
				/*SAI_Plaque.Libellé = "Plaque"*/
				mWD_SAI_Plaque.setProp(EWDPropriete.PROP_LIBELLE,"Plaque");
				/*SAI_Plant.Libellé = "Site"*/
				mWD_SAI_Plant.setProp(EWDPropriete.PROP_LIBELLE,"Site");
				/*SAI_idchauffeur.Libellé = "ID Chauffeur"*/
				mWD_SAI_idchauffeur.setProp(EWDPropriete.PROP_LIBELLE,"ID Chauffeur");
				/*SAI_BL.Libellé = "Bon Livraison"*/
				mWD_SAI_BL.setProp(EWDPropriete.PROP_LIBELLE,"Bon Livraison");
				/*BTN_GoTOWaitingSatus.Libellé = "RETOUR Statut Attendre"*/
				mWD_BTN_GoTOWaitingSatus.setProp(EWDPropriete.PROP_LIBELLE,"RETOUR Statut Attendre");
				/*BTN_GoTOEtatCamions.Libellé = "Départ"*/
				mWD_BTN_GoTOEtatCamions.setProp(EWDPropriete.PROP_LIBELLE,"Départ");
			}
			else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL", 0))
			{
				/*SAI_Plaque.Libellé = "NumPlaat"*/
				mWD_SAI_Plaque.setProp(EWDPropriete.PROP_LIBELLE,"NumPlaat");
				/*SAI_Plant.Libellé = "Centrale"*/
				mWD_SAI_Plant.setProp(EWDPropriete.PROP_LIBELLE,"Centrale");
				/*SAI_idchauffeur.Libellé = "ID Chauffeur"*/
				mWD_SAI_idchauffeur.setProp(EWDPropriete.PROP_LIBELLE,"ID Chauffeur");
				/*SAI_BL.Libellé = "Levering"*/
				mWD_SAI_BL.setProp(EWDPropriete.PROP_LIBELLE,"Levering");
				/*BTN_GoTOWaitingSatus.Libellé = "Ga terug naar status Wachten"*/
				mWD_BTN_GoTOWaitingSatus.setProp(EWDPropriete.PROP_LIBELLE,"Ga terug naar status Wachten");
				/*BTN_GoTOEtatCamions.Libellé = "Start"*/
				mWD_BTN_GoTOEtatCamions.setProp(EWDPropriete.PROP_LIBELLE,"Start");
			}
			/*SAI_idchauffeur = IDDriverLogin*/
			mWD_SAI_idchauffeur.setValeur(vWD_IDDriverLogin);
			/*SAI_Plaque = PlateDriver*/
			mWD_SAI_Plaque.setValeur(vWD_PlateDriver);
			/*SAI_Plant = PlantDriver*/
			mWD_SAI_Plant.setValeur(vWD_PlantDriver);
			/*SAI_BL = BLdriver*/
			mWD_SAI_BL.setValeur(vWD_BLdriver);
			/*GBRetourWaiting = Faux*/
			GWDPTestComHolcimDDNS.getInstance().vWD_gbRetourWaiting.setValeur(false);
			/*Declenche le timer 'retourWaiting'*/
			WDAPITimer.timerSys(new WDChaineU("FEN_MainTest.retourWaiting"), new WDEntier4(100), 100L);
			/*Si Acloturer*/
			if (vWD_Acloturer.opEgal(true, 0))
			{
				/*BTN_GoTOEtatCamions:Clic gauche*/
				WDAPIVM.executeTraitement(mWD_BTN_GoTOEtatCamions, 18);
			}
		}
		catch (WDErreurNonFatale erreur)
		{
			// init has no finally block, unlike fWD_retourWaiting; a caught error just ends init
			// where it happened.
			erreur.catch_GEN();
		}
		catch (WDException erreur)
		{
			erreur.catch_GEN();
		}
	}


	/**
	 * Runs after the base handling: it empties SAI_BL so the next reference starts blank, the
	 * handler below having opened FEN_EtatsCamion as a child of this window. If the project flag
	 * gbFindecylecomplet equals 1 it is set back to 0 and system timer 1 is stopped; for any other
	 * value neither happens. The retourWaiting timer, id 100, is not touched here and keeps
	 * ticking.
	 */
	public void fermetureFenetreFille()
	{
		super.fermetureFenetreFille();
		try
		{
			/*SAI_BL = ""*/
			mWD_SAI_BL.setValeur("");
			/*Si GBFindecylecomplet = 1*/
			if (GWDPTestComHolcimDDNS.getInstance().vWD_gbFindecylecomplet.opEgal(1, 0))
			{
				/*GBFindecylecomplet = 0*/
				GWDPTestComHolcimDDNS.getInstance().vWD_gbFindecylecomplet.setValeur(0);
				/*Stoppe le timer 1*/
				WDAPITimer.finTimerSys(1);
			}
		}
		catch (WDErreurNonFatale erreur)
		{
			erreur.catch_GEN();
		}
		catch (WDException erreur)
		{
			erreur.catch_GEN();
		}
	}


	/**
	 * Runs the base close handling, then stops system timer 100, the id passed as the second
	 * argument of timerSys in init. It is the only place in this class that stops that timer, so
	 * fWD_retourWaiting keeps being called until this runs.
	 */
	public void fermetureFenetre()
	{
		super.fermetureFenetre();
		try
		{
			/*Stoppe le Timer 'retourWaiting'*/
			WDAPITimer.finTimerSys(100);
		}
		catch (WDErreurNonFatale erreur)
		{
			erreur.catch_GEN();
		}
		catch (WDException erreur)
		{
			erreur.catch_GEN();
		}
	}


	/**
	 * Only instantiates the nine controls; each inner class is non-static, so every control is
	 * bound to this window instance. initialiserObjet dereferences all of these fields, so it
	 * needs this method to have run first.
	 */
	protected void creerChamps()
	{
		mWD_SAI_idchauffeur = new GWDSAI_idchauffeur();
		mWD_SAI_Plaque = new GWDSAI_Plaque();
		mWD_SAI_BL = new GWDSAI_BL();
		mWD_BTN_GoTOEtatCamions = new GWDBTN_GoTOEtatCamions();
		mWD_SAI_Plant = new GWDSAI_Plant();
		mWD_BTN_GoTOWaitingSatus = new GWDBTN_GoTOWaitingSatus();
		mWD_IMG_SansNom4 = new GWDIMG_SansNom4();
		mWD_IMG_SansNom2 = new GWDIMG_SansNom2();
		mWD_IMG_Prestation = new GWDIMG_Prestation();
	}


	/**
	 * Sets the window-level properties, then for each control calls its initialiserObjet before
	 * ajouter registers it under the same name the control gives itself in setNom, and ends with
	 * terminerInitialisation after all nine are added. The 325 by 576 size fits the layout: the
	 * inputs span x 9 to 312, and the bottom buttons end at y 495 + 48 = 543.
	 */
	public void initialiserObjet()
	{
		super.setQuid(3173426910139830724L);
		super.setChecksum("1072951883");
		super.setNom("FEN_MainTest");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16250871);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(325, 576);
		super.setTitre("B@Connect");
		super.setTailleMin(-1, -1);
		super.setTailleMax(20000, 20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(2);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("", 3, 0, 1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		super.setCopieEcranAutorisee(true);
		// The window's activerEcoute is empty, so this call adds no listener; the controls that
		// need clicks register their own in their initialiserObjet.
		activerEcoute();
		// Controls are added in field-declaration order, not tab order; tab order comes from each
		// control's setNumTab: ID 1, plate 2, plant 3, delivery 4, return button 5, start button
		// 6.
		mWD_SAI_idchauffeur.initialiserObjet();
		super.ajouter("SAI_idchauffeur", mWD_SAI_idchauffeur);
		mWD_SAI_Plaque.initialiserObjet();
		super.ajouter("SAI_Plaque", mWD_SAI_Plaque);
		mWD_SAI_BL.initialiserObjet();
		super.ajouter("SAI_BL", mWD_SAI_BL);
		mWD_BTN_GoTOEtatCamions.initialiserObjet();
		super.ajouter("BTN_GoTOEtatCamions", mWD_BTN_GoTOEtatCamions);
		mWD_SAI_Plant.initialiserObjet();
		super.ajouter("SAI_Plant", mWD_SAI_Plant);
		mWD_BTN_GoTOWaitingSatus.initialiserObjet();
		super.ajouter("BTN_GoTOWaitingSatus", mWD_BTN_GoTOWaitingSatus);
		mWD_IMG_SansNom4.initialiserObjet();
		super.ajouter("IMG_SansNom4", mWD_IMG_SansNom4);
		mWD_IMG_SansNom2.initialiserObjet();
		super.ajouter("IMG_SansNom2", mWD_IMG_SansNom2);
		mWD_IMG_Prestation.initialiserObjet();
		super.ajouter("IMG_Prestation", mWD_IMG_Prestation);
		// Called last, once every control has been initialised and added.
		super.terminerInitialisation();
	}


	/**
	 * Window-level listener hook, left empty; only the controls whose activerEcoute calls
	 * activerEcouteurClic, the two buttons and IMG_SansNom4, react to clicks.
	 */
	public void activerEcoute()
	{
	}


	/**
	 * getProjet and getEnsemble both return the same project singleton, the one whose globals and
	 * window fields this class reads and writes.
	 */
	public fr.pcsoft.wdjava.core.application.WDProjet getProjet()
	{
		return GWDPTestComHolcimDDNS.getInstance();
	}


	public fr.pcsoft.wdjava.core.application.IWDEnsembleElement getEnsemble()
	{
		return GWDPTestComHolcimDDNS.getInstance();
	}


	/**
	 * Fixed display settings read by the base class; none depends on any state of the window.
	 */
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}


	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN GREY#WM";
	}


	public boolean isGabaritSombre()
	{
		return false;
	}


	public boolean isIgnoreModeNuit()
	{
		return false;
	}


	/**
	 * With isMaximisee returning true just below, the window is shown maximised without a title
	 * bar.
	 */
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}


	public boolean isMaximisee()
	{
		return true;
	}


	public int getModeBarreSysteme()
	{
		return 1;
	}


	public int getModeActionBar()
	{
		return 0;
	}


	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}


	public boolean isUniteAffichageLogique()
	{
		return false;
	}


	public int getModeContexteHF()
	{
		return 1;
	}


	/**
	 * Driver ID input, first in tab order; init fills it from IDDriverLogin, and the start handler
	 * writes its value into the idchauffeur item of both the server and the local movement record.
	 */
	class GWDSAI_idchauffeur
		extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MainTest.this.getWDFenetreThis());
			// Label area 21 high on top of a 32-high input starting at y 21, so 53 of the
			// control's 55 height are used; the other three inputs use the same split.
			super.setRectLibelle(0, 0, 303, 21);
			super.setRectCompPrincipal(0, 21, 303, 32);
			super.setQuid(3173432467834310694L);
			super.setChecksum("1073668026");
			super.setNom("SAI_idchauffeur");
			super.setType(20001);
			super.setBulle("");
			// English default label; init replaces it only for FR and NL.
			super.setLibelle("ID Driver");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			// Inputs are stacked at y 177, 230, 283 and 336, a step of 53 that matches the
			// label-plus-input height, so each 55-high field overlaps the next by 2.
			// IMG_Prestation ends at 88 + 86 = 174, just above this first field.
			super.setPositionInitiale(9, 177);
			super.setTailleInitiale(303, 55);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(1);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(true);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0, 0, false);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -8.0F, 2, 0, 1.0F, 0.0F), 2, 0, 8421504);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 8421504, 0, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -234881024, -218103808, -251658240, 2.0, 2.0, 1, 1, 0, null), 0, 0, 0, 0);
			super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -9.0F, 2, 0, 1.0F, 0.0F));
			super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27, 16744448, 16744448, 16744448, 4.0, 4.0, 1, 1, 0, null), 16777215, -16777215, "", 1);
			super.setParamSaisieObligatoire(true, true);
			super.setParamErreurSaisieInvalide("", true, false, false);
			super.setParamErreurSaisieObligatoire("", true, false, false);
			super.setParamIndicationSaisieObligatoire(true, false, false);
			super.setVisualisationMarkdown(false);
			super.setStyleChampErreurSaisieInvalide(null, null, 255, 255);
			super.setStyleLibelleErreurSaisieInvalide(0, creerPolice_GEN("MS Shell Dlg", -8.0F, 2, 0, 1.0F, 0.0F));
			super.setStylePictoErreurSaisieInvalide(21, 141);
			super.setStyleChampErreurSaisieObligatoire(null, null, 255, 255);
			super.setStyleLibelleErreurSaisieObligatoire(0, creerPolice_GEN("MS Shell Dlg", -8.0F, 2, 0, 1.0F, 0.0F));
			super.setStylePictoErreurSaisieObligatoire(21, 141);
			super.setStyleChampIndicationSaisieObligatoire(null, null, 255, 255);
			super.setStyleLibelleIndicationSaisieObligatoire(0, creerPolice_GEN("MS Shell Dlg", -8.0F, 2, 0, 1.0F, 0.0F));
			super.setStylePictoIndicationSaisieObligatoire(21, 141);
			super.setParamAnimationChamp(42, 1, 200);
			activerEcoute();
			super.terminerInitialisation();
		}


		public void activerEcoute()
		{
		}
	}
	/**
	 * Plate input, tab 2; init fills it from PlateDriver. The start handler passes it as the only
	 * parameter of req_plaqueencours, looks it up in identificationplaqueserveur, stores it in
	 * both movement records, and on resume compares it with the plate on the stored movement.
	 */
	class GWDSAI_Plaque
		extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MainTest.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 303, 21);
			super.setRectCompPrincipal(0, 21, 303, 32);
			super.setQuid(3175358275399215242L);
			super.setChecksum("1138069409");
			super.setNom("SAI_Plaque");
			super.setType(20001);
			super.setBulle("");
			// English label; init sets Plaque for FR and NumPlaat for NL.
			super.setLibelle("Plate");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(9, 230);
			super.setTailleInitiale(303, 55);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(5, 0, 1000, 500, 500, 0, false);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(2);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(true);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			// This is the only input that passes 7 to setParamBtnActionClavier; the other three
			// pass 0.
			super.setParamBtnActionClavier(7, "");
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0, 0, false);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -8.0F, 2, 0, 1.0F, 0.0F), 2, 0, 8421504);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 8421504, 0, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -234881024, -218103808, -251658240, 2.0, 2.0, 1, 1, 0, null), 0, 0, 0, 0);
			super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -9.0F, 2, 0, 1.0F, 0.0F));
			super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27, 16744448, 16744448, 16744448, 4.0, 4.0, 1, 1, 0, null), 16777215, -16777215, "", 1);
			super.setParamSaisieObligatoire(true, true);
			super.setParamErreurSaisieInvalide("", true, false, false);
			super.setParamErreurSaisieObligatoire("", true, false, false);
			super.setParamIndicationSaisieObligatoire(true, false, false);
			super.setVisualisationMarkdown(false);
			super.setStyleChampErreurSaisieInvalide(null, null, 255, 255);
			super.setStyleLibelleErreurSaisieInvalide(0, creerPolice_GEN("MS Shell Dlg", -8.0F, 2, 0, 1.0F, 0.0F));
			super.setStylePictoErreurSaisieInvalide(21, 141);
			super.setStyleChampErreurSaisieObligatoire(null, null, 255, 255);
			super.setStyleLibelleErreurSaisieObligatoire(0, creerPolice_GEN("MS Shell Dlg", -8.0F, 2, 0, 1.0F, 0.0F));
			super.setStylePictoErreurSaisieObligatoire(21, 141);
			super.setStyleChampIndicationSaisieObligatoire(null, null, 255, 255);
			super.setStyleLibelleIndicationSaisieObligatoire(0, creerPolice_GEN("MS Shell Dlg", -8.0F, 2, 0, 1.0F, 0.0F));
			super.setStylePictoIndicationSaisieObligatoire(21, 141);
			super.setParamAnimationChamp(42, 1, 200);
			activerEcoute();
			super.terminerInitialisation();
		}


		public void activerEcoute()
		{
		}
	}
	/**
	 * Delivery reference input, tab 4. An empty value stops the start handler at its first test
	 * and sends focus here, and fermetureFenetreFille clears it after a child window closes.
	 */
	class GWDSAI_BL
		extends WDChampSaisieSimple
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MainTest.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 303, 21);
			super.setRectCompPrincipal(0, 21, 303, 32);
			super.setQuid(3175358494442925658L);
			super.setChecksum("1138447780");
			super.setNom("SAI_BL");
			super.setType(20001);
			super.setBulle("");
			// English label; init sets Bon Livraison for FR and Levering for NL.
			super.setLibelle("Delivery");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 336);
			super.setTailleInitiale(303, 55);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			// Its input mask argument is "5", while the other three inputs pass "0".
			super.setMasqueSaisie(new WDChaineU("5"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(5, 0, 1000, 500, 500, 0, false);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(4);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(true);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0, 0, false);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -8.0F, 2, 0, 1.0F, 0.0F), 2, 0, 8421504);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 8421504, 0, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -234881024, -218103808, -251658240, 2.0, 2.0, 1, 1, 0, null), 0, 0, 0, 0);
			super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -9.0F, 2, 0, 1.0F, 0.0F));
			super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27, 16744448, 16744448, 16744448, 4.0, 4.0, 1, 1, 0, null), 16777215, -16777215, "", 1);
			super.setParamSaisieObligatoire(true, true);
			super.setParamErreurSaisieInvalide("", true, false, false);
			super.setParamErreurSaisieObligatoire("", true, false, false);
			super.setParamIndicationSaisieObligatoire(true, false, false);
			super.setVisualisationMarkdown(false);
			super.setStyleChampErreurSaisieInvalide(null, null, 255, 255);
			super.setStyleLibelleErreurSaisieInvalide(0, creerPolice_GEN("MS Shell Dlg", -8.0F, 2, 0, 1.0F, 0.0F));
			super.setStylePictoErreurSaisieInvalide(21, 141);
			super.setStyleChampErreurSaisieObligatoire(null, null, 255, 255);
			super.setStyleLibelleErreurSaisieObligatoire(0, creerPolice_GEN("MS Shell Dlg", -8.0F, 2, 0, 1.0F, 0.0F));
			super.setStylePictoErreurSaisieObligatoire(21, 141);
			super.setStyleChampIndicationSaisieObligatoire(null, null, 255, 255);
			super.setStyleLibelleIndicationSaisieObligatoire(0, creerPolice_GEN("MS Shell Dlg", -8.0F, 2, 0, 1.0F, 0.0F));
			super.setStylePictoIndicationSaisieObligatoire(21, 141);
			super.setParamAnimationChamp(42, 1, 200);
			activerEcoute();
			super.terminerInitialisation();
		}


		public void activerEcoute()
		{
		}
	}
	/**
	 * Start button at x 170 to 313 on the bottom row, to the right of the return button at x 8 to
	 * 147; a tap and init's Acloturer path both reach clicSurBoutonGauche.
	 */
	class GWDBTN_GoTOEtatCamions
		extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MainTest.this.getWDFenetreThis());
			super.setQuid(3181695739858096580L);
			super.setChecksum("835010639");
			super.setNom("BTN_GoTOEtatCamions");
			super.setType(4);
			super.setBulle("");
			// English label; init sets Départ for FR and Start for NL.
			super.setLibelle("Let's Go");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(170, 495);
			super.setTailleInitiale(143, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(5, 1000, 1000, 1000, 1000, 0, false);
			super.setNumTab(6);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0, false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("", 0, 1, 1, null, null, null);
			super.setOpacite(100);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.0F, 2, 1, 1.0F, 0.0F), 0, 2236962);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.0F, 2, 1, 1.0F, 0.0F), 0, 2236962);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.0F, 2, 1, 1.0F, 0.0F), 0, 2236962);
			super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8607001, 15.0, 15.0, 1, 1, 0, null));
			super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8357874, 15.0, 15.0, 1, 1, 0, null));
			super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 10066431, 15.0, 15.0, 1, 1, 0, null));
			super.setCadreGrise(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 4607, 15.0, 15.0, 1, 1, 0, null));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("", 1, 0, 1, 1);
			super.setParamAnimationChamp(41, 32, 300);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}


		/**
		 * Checks the delivery reference and opens FEN_EtatsCamion. An empty SAI_BL only moves
		 * focus back to it. A row in local mouvement2 with the same bl leads to the resume block;
		 * without one, the handler checks the connection, the server movement file,
		 * req_plaqueencours and identificationplaqueserveur, then adds server, local and status
		 * rows. Each refusal shows a message in the user language if it is EN, FR or NL and
		 * returns before the child opens; other language values get no message but still return.
		 */
		public void clicSurBoutonGauche()
		{
			// Base click handling runs first, before any check below.
			super.clicSurBoutonGauche();
			// Set to 1 by the first lookup when mouvement2 already holds the reference; it chooses
			// between the new-delivery block and the resume block further down, and only one of
			// the two runs.
			WDObjet bLivraisonNonCloturee = new WDBooleen();
			// Filled from identificationplaqueserveur on the new path and written into both
			// movement records and gsItedeproduction; it stays empty on the resume path.
			WDObjet sSiteDedie = new WDChaineU();
			// Read from identificationplaqueserveur but written only to the server record; no
			// capacity item is set on the local record.
			WDObjet sCapacite = new WDChaineU();
			// Passed to FEN_EtatsCamion as its second parameter: set from
			// identificationplaqueserveur for a new delivery, or from the stored mouvement2 row on
			// resume.
			WDObjet sSiteTemporaire = new WDChaineU();
			// On the new path the steps run in a fixed order: connection, server file, connection,
			// plate query, connection, plate identity, connection, then the server, local and
			// status adds; each step that touches server data comes after fWD_testConnectMessage
			// has returned 1.
			try
			{
				/*Si SAI_BL = ""*/
				if (mWD_SAI_BL.opEgal("", 0))
				{
					/*Donne le focus à SAI_BL et rend la main à l'utilisateur*/
					WDAPIDivers.donneFocusEtRetourUtilisateur(mWD_SAI_BL);
				}
				else
				{
					/*GSBordereauDeLivraison = SAI_BL*/
					GWDPTestComHolcimDDNS.getInstance().vWD_gsBordereauDeLivraison.setValeur(mWD_SAI_BL);
					/*bLivraisonNonCloturee = Faux*/
					bLivraisonNonCloturee.setValeur(0);
					/*Recherche dans 'mouvement2' l'enregistrement dont bl = SAI_BL*/
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("mouvement2"), WDAPIHF.getRubriqueSansCasseNiAccent("bl"), mWD_SAI_BL, 524288L);
					/*S'il existe '2:mouvement2.bl = 1:SAI_BL'*/
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mouvement2")).getBoolean())
					{
						/*Si GWDLangueUtilisateur = "EN"*/
						if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN", 0))
						{
							/*Message d'information : A reference is not closed in your phone.[n][n] You have to close it now[n] before starting a new delivery.*/
							WDAPIDialogue.info("A reference is not closed in your phone.", new String[]{"You have to close it now","before starting a new delivery."});
						}
						else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR", 0))
						{
							/*Message d'information : Une livraison n'est pas terminée.[n][n] Vous devez la clôturer[n] avant de commencer une nouvelle.*/
							WDAPIDialogue.info("Une livraison n'est pas terminée.", new String[]{"Vous devez la clôturer","avant de commencer une nouvelle."});
						}
						else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL", 0))
						{
							/*Message d'information : De laatste levering is niet beïndigd.[n][n] deze moet worden afgesloten[n] alvorens een nieuwe te beginnen.*/
							WDAPIDialogue.info("De laatste levering is niet beïndigd.", new String[]{"deze moet worden afgesloten","alvorens een nieuwe te beginnen."});
						}
						/*bLivraisonNonCloturee = Vrai*/
						bLivraisonNonCloturee.setValeur(1);
					}
					/*Si bLivraisonNonCloturee != Vrai*/
					if (bLivraisonNonCloturee.opDiff(1))
					{
						/*Si fTestConnectMessage() != 1*/
						if (!GWDCPCOL_ProceduresGlobales.fWD_testConnectMessage().opEgal(1, 0))
						{
							// fWD_testConnectMessage must return 1 before the server lookup; any
							// other value leaves here with no message from this handler and
							// nothing written.
							return;
						}
						/*Recherche dans 'mouvementserveur' l'enregistrement dont bl = SAI_BL*/
						WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("mouvementserveur"), WDAPIHF.getRubriqueSansCasseNiAccent("bl"), mWD_SAI_BL, 524288L);
						/*Si '2:mouvementserveur.bl = 1:SAI_BL'*/
						if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mouvementserveur")).getBoolean())
						{
							/*Si GWDLangueUtilisateur = "EN"*/
							if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN", 0))
							{
								/*Message d'information : This Reference is already used by another user.*/
								WDAPIDialogue.info("This Reference is already used by another user.", new String[]{"Call Example Support."});
							}
							else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR", 0))
							{
								/*Message d'information : Cette Référence est déja utilisée par un autre utilisateur*/
								WDAPIDialogue.info("Cette Référence est déja utilisée par un autre utilisateur", new String[]{"Appelez Example Support."});
							}
							else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL", 0))
							{
								/*Message d'information : Deze levering is steeds in gebruik door een andere gebruiker*/
								WDAPIDialogue.info("Deze levering is steeds in gebruik door een andere gebruiker, contacteer Example Support.");
							}
							// The reference already exists in mouvementserveur but not in local
							// mouvement2; after the information message the handler stops, and
							// nothing has been written.
							return;
						}
						else
						{
							/*Si fTestConnectMessage() != 1*/
							if (!GWDCPCOL_ProceduresGlobales.fWD_testConnectMessage().opEgal(1, 0))
							{
								/*Si GWDLangueUtilisateur = "EN"*/
								if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN", 0))
								{
									/*Message d'erreur : For the first connection, Internet is mandatory.[n][n] Check your connection.*/
									WDAPIDialogue.erreur("For the first connection, Internet is mandatory.", new String[]{" Check your connection."});
								}
								else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR", 0))
								{
									/*Message d'erreur : Pour utliser cette application,[n][n]Le 4G Internet est obligatoire.[n][n]Vérifiez votre connexion.*/
									WDAPIDialogue.erreur("Pour utliser cette application,", new String[]{"Le 4G Internet est obligatoire.","Vérifiez votre connexion."});
								}
								else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL", 0))
								{
									/*Message d'erreur : Om deze applicatie te gebruiken[n][n]de 4G Internetconnectie is nodig.[n][n]Verifieer jullie connectie.*/
									WDAPIDialogue.erreur("Om deze applicatie te gebruiken", new String[]{"de 4G Internetconnectie is nodig.","Verifieer jullie connectie."});
								}
								// Unlike the first connection check, this one shows its own error
								// text in the user language before returning.
								return;
							}
							else
							{
								/*Exécute la requête 'req_plaqueencours'*/
								WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_plaqueencours"), new WDEntier4(0), new WDObjet[]{mWD_SAI_Plaque});
								/*Lit la première ligne de résultat de la requête 'req_plaqueencours'*/
								WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_plaqueencours"));
								/*Si la requête a trouvé quelque chose*/
								if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("req_plaqueencours")).getBoolean())
								{
									/*Si GWDLangueUtilisateur = "EN"*/
									if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN", 0))
									{
										/*Message d'erreur : You can't use this plate.[n]It's already used by :"{2:req_plaqueencours.idchauffeur}"[n]The reference is :"{2:req_plaqueencours.bl}"[n]The Current status is : "{2:req_plaqueencours.laststatus}", Call your Dispatching.*/
										WDAPIDialogue.erreur("You can't use this plate.", new String[]{(((WDObjet)(new WDChaineU("It's already used by :"))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_plaqueencours").getRubriqueSansCasseNiAccent("idchauffeur"))).getString(),(((WDObjet)(new WDChaineU("The reference is :"))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_plaqueencours").getRubriqueSansCasseNiAccent("bl"))).getString(),(((WDObjet)(new WDChaineU("The Current status is : "))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_plaqueencours").getRubriqueSansCasseNiAccent("laststatus"))).getString(), "Call your Dispatching."});
									}
									else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR", 0))
									{
										/*Message d'erreur : Cette plaque n'est pas autorisée.[n]Actuellement utilisée par  :"{2:req_plaqueencours.idchauffeur}"[n]Avec la référence :"{2:req_plaqueencours.bl}"[n]Statut actuel : "{2:req_plaqueencours.laststatus}"[n]Appelez votre Dispatching.*/
										WDAPIDialogue.erreur("Cette plaque n'est pas autorisée.", new String[]{(((WDObjet)(new WDChaineU("Actuellement utilisée par  :"))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_plaqueencours").getRubriqueSansCasseNiAccent("idchauffeur"))).getString(),(((WDObjet)(new WDChaineU("Avec la référence :"))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_plaqueencours").getRubriqueSansCasseNiAccent("bl"))).getString(),(((WDObjet)(new WDChaineU("Statut actuel : "))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_plaqueencours").getRubriqueSansCasseNiAccent("laststatus"))).getString(), "Appelez votre Dispatching."});
									}
									else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL", 0))
									{
										/*Message d'erreur : Deze nummerplaat is niet toegelaten[n]Momenteel in gebruik door  :"{2:req_plaqueencours.idchauffeur}"[n]Met de leveringsbon :"{2:req_plaqueencours.bl}"[n]Actuele status : "{2:req_plaqueencours.laststatus}"[n]Contacteer jullie Dispatch.*/
										WDAPIDialogue.erreur("Deze nummerplaat is niet toegelaten", new String[]{(((WDObjet)(new WDChaineU("Momenteel in gebruik door  :"))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_plaqueencours").getRubriqueSansCasseNiAccent("idchauffeur"))).getString(),(((WDObjet)(new WDChaineU("Met de leveringsbon :"))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_plaqueencours").getRubriqueSansCasseNiAccent("bl"))).getString(),(((WDObjet)(new WDChaineU("Actuele status : "))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("req_plaqueencours").getRubriqueSansCasseNiAccent("laststatus"))).getString(), "Contacteer jullie Dispatch."});
									}
									// req_plaqueencours ran with SAI_Plaque as its only parameter;
									// any first row means the plate is refused, and the message
									// joins that row's idchauffeur, bl and laststatus to fixed
									// texts before the handler returns.
									return;
								}
								else
								{
									/*Si fTestConnectMessage() != 1*/
									if (GWDCPCOL_ProceduresGlobales.fWD_testConnectMessage().opDiff(1))
									{
										// opDiff(1) tests the same condition as the negated
										// opEgal(1, 0) used by the other connection checks.
										return;
									}
									/*Recherche dans 'identificationplaqueserveur' l'enregistrement dont plaque = SAI_Plaque*/
									WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("identificationplaqueserveur"), WDAPIHF.getRubriqueSansCasseNiAccent("plaque"), mWD_SAI_Plaque, 524288L);
									/*Si NON '2:identificationplaqueserveur.plaque = 1:SAI_Plaque'*/
									if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("identificationplaqueserveur")).getBoolean() == false)
									{
										/*Si GWDLangueUtilisateur = "EN"*/
										if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN", 0))
										{
											/*Message d'erreur : This Plate is not dedicated to a Production Plant.[n][n] Call your Dispatching.*/
											WDAPIDialogue.erreur("This Plate is not dedicated to a Production Plant.", new String[]{" Call your Dispatching."});
										}
										else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR", 0))
										{
											/*Message d'erreur : Cette Plaque n'est pas attachée à un Site de production.[n][n] Appelez votre Dispatching.*/
											WDAPIDialogue.erreur("Cette Plaque n'est pas attachée à un Site de production.", new String[]{" Appelez votre Dispatching."});
										}
										else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL", 0))
										{
											/*Message d'erreur : Deze nummerplaat is niet verbonden met een centrale.[n][n] Contacteer jullie Dispatch.*/
											WDAPIDialogue.erreur("Deze nummerplaat is niet verbonden met een centrale.", new String[]{" Contacteer jullie Dispatch."});
										}
										// A plate with no row in identificationplaqueserveur is
										// refused, because its dedicated site, capacity and
										// temporary site all come from that row.
										return;
									}
									else
									{
										/*sSiteDedie = 2:identificationplaqueserveur.sitededie*/
										sSiteDedie.setValeur(WDAPIHF.getFichierSansCasseNiAccent("identificationplaqueserveur").getRubriqueSansCasseNiAccent("sitededie"));
										/*sCapacite = 2:identificationplaqueserveur.capacity*/
										sCapacite.setValeur(WDAPIHF.getFichierSansCasseNiAccent("identificationplaqueserveur").getRubriqueSansCasseNiAccent("capacity"));
										/*sSiteTemporaire = 2:identificationplaqueserveur.sitetemporaire*/
										sSiteTemporaire.setValeur(WDAPIHF.getFichierSansCasseNiAccent("identificationplaqueserveur").getRubriqueSansCasseNiAccent("sitetemporaire"));
									}
									/*Si fTestConnectMessage() != 1*/
									if (!GWDCPCOL_ProceduresGlobales.fWD_testConnectMessage().opEgal(1, 0))
									{
										// Last connection check before the first write; past this
										// point the server hAjoute is attempted.
										return;
									}
									/*Prépare le mouvement côté serveur*/
									WDAPIHF.getFichierSansCasseNiAccent("mouvementserveur").getRubriqueSansCasseNiAccent("idchauffeur").setValeur(mWD_SAI_idchauffeur);
									// The server row is built item by item from idchauffeur to
									// lastlongitude and then written by hAjoute below; laststatus
									// starts as LOADING.
									WDAPIHF.getFichierSansCasseNiAccent("mouvementserveur").getRubriqueSansCasseNiAccent("plaque").setValeur(mWD_SAI_Plaque);
									WDAPIHF.getFichierSansCasseNiAccent("mouvementserveur").getRubriqueSansCasseNiAccent("bl").setValeur(mWD_SAI_BL);
									WDAPIHF.getFichierSansCasseNiAccent("mouvementserveur").getRubriqueSansCasseNiAccent("laststatus").setValeur("LOADING");
									// The server item sitetproduction and the local item
									// siteproduction below both receive sSiteDedie.
									WDAPIHF.getFichierSansCasseNiAccent("mouvementserveur").getRubriqueSansCasseNiAccent("sitetproduction").setValeur(sSiteDedie);
									WDAPIHF.getFichierSansCasseNiAccent("mouvementserveur").getRubriqueSansCasseNiAccent("capacity").setValeur(sCapacite);
									WDAPIHF.getFichierSansCasseNiAccent("mouvementserveur").getRubriqueSansCasseNiAccent("sitetemporaire").setValeur(sSiteTemporaire);
									// Only the system date goes on the movement rows; the system
									// time is stored on the statuts row further down.
									WDAPIHF.getFichierSansCasseNiAccent("mouvementserveur").getRubriqueSansCasseNiAccent("datechauffeur").setValeur(WDAPIDate.dateSys());
									// Latitude and longitude are read from the project's
									// gPscoordonnees property by property; the local row reads
									// them again below.
									WDAPIHF.getFichierSansCasseNiAccent("mouvementserveur").getRubriqueSansCasseNiAccent("lastlatitude").setValeur(GWDPTestComHolcimDDNS.getInstance().vWD_gPscoordonnees.getProp(EWDPropriete.PROP_LATITUDE));
									WDAPIHF.getFichierSansCasseNiAccent("mouvementserveur").getRubriqueSansCasseNiAccent("lastlongitude").setValeur(GWDPTestComHolcimDDNS.getInstance().vWD_gPscoordonnees.getProp(EWDPropriete.PROP_LONGITUDE));
									/*GSItedeproduction = sSiteDedie*/
									GWDPTestComHolcimDDNS.getInstance().vWD_gsItedeproduction.setValeur(sSiteDedie);
									/*Si l'ajout dans 'mouvementserveur' échoue*/
									if (!WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("mouvementserveur")).opEgal(true, 0))
									{
										/*Si GWDLangueUtilisateur = "EN"*/
										if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN", 0))
										{
											// gsItedeproduction already holds sSiteDedie at this
											// point, since it was set before hAjoute, and
											// returning does not restore it.
											WDAPIDialogue.erreur("Impossible to store the Movement in the server.");
										}
										else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR", 0))
										{
											WDAPIDialogue.erreur("Impossible d'enregistrer le mouvement dans le serveur.");
										}
										else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL", 0))
										{
											WDAPIDialogue.erreur("Het is onmogelijk om verbinding te maken met de server.");
										}
										// Neither movement row has been written when this add
										// fails, so returning leaves both files without a row for
										// this reference.
										return;
									}
									/*GSMemoIDmouvementServer = 2:mouvementserveur.idmouvementserveur*/
									GWDPTestComHolcimDDNS.getInstance().vWD_MemoIDmouvementServer.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mouvementserveur").getRubriqueSansCasseNiAccent("idmouvementserveur"));
									/*Prépare le mouvement local*/
									WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("idchauffeur").setValeur(mWD_SAI_idchauffeur);
									// The local row repeats driver, plate and reference, sets
									// closed to 0 and laststatus to LOADING, and keeps in
									// ifo_id_mvt_serveur the server id, which the resume path
									// later copies back into MemoIDmouvementServer.
									WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("plaque").setValeur(mWD_SAI_Plaque);
									WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("bl").setValeur(mWD_SAI_BL);
									// The lookup at the start of this handler searches mouvement2
									// by bl only, so it finds this row whatever its closed value.
									WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("closed").setValeur(0);
									WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("laststatus").setValeur("LOADING");
									// MemoIDmouvementServer was read from idmouvementserveur after
									// the server hAjoute succeeded, so this links the local row to
									// the server row just added.
									WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("ifo_id_mvt_serveur").setValeur(GWDPTestComHolcimDDNS.getInstance().vWD_MemoIDmouvementServer);
									WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("datechauffeur").setValeur(WDAPIDate.dateSys());
									WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("siteproduction").setValeur(sSiteDedie);
									WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("sitetemporaire").setValeur(sSiteTemporaire);
									WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("lastlatitude").setValeur(GWDPTestComHolcimDDNS.getInstance().vWD_gPscoordonnees.getProp(EWDPropriete.PROP_LATITUDE));
									WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("lastlongitude").setValeur(GWDPTestComHolcimDDNS.getInstance().vWD_gPscoordonnees.getProp(EWDPropriete.PROP_LONGITUDE));
									/*Si l'ajout dans 'mouvement2' échoue*/
									if (!WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("mouvement2")).opEgal(true, 0))
									{
										/*Si GWDLangueUtilisateur = "EN"*/
										if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN", 0))
										{
											WDAPIDialogue.erreur("Impossible to store the Movement in the Mobile.");
										}
										else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR", 0))
										{
											WDAPIDialogue.erreur("Impossible d'enregistrer le Mouvement dans le GSM.");
										}
										else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL", 0))
										{
											WDAPIDialogue.erreur("Onmogelijk om de gegevens op te slaan in de GSM");
										}
										// By now the server row from the earlier hAjoute is
										// stored; returning here does not remove it, and no status
										// row is written.
										return;
									}
									/*GSMemoIDmouvementLocal = 2:mouvement2.idmouvement2*/
									GWDPTestComHolcimDDNS.getInstance().vWD_MemoIDmouvementLocal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("idmouvement2"));
									/*Prépare le statut LOADING*/
									WDAPIHF.getFichierSansCasseNiAccent("statuts").getRubriqueSansCasseNiAccent("idmouvement2").setValeur(GWDPTestComHolcimDDNS.getInstance().vWD_MemoIDmouvementLocal);
									// The statuts row points at the local movement through
									// MemoIDmouvementLocal, read from idmouvement2 after the local
									// add succeeded; it gets the system date and time and the
									// status LOADING.
									WDAPIHF.getFichierSansCasseNiAccent("statuts").getRubriqueSansCasseNiAccent("datechauffeur").setValeur(WDAPIDate.dateSys());
									WDAPIHF.getFichierSansCasseNiAccent("statuts").getRubriqueSansCasseNiAccent("heurechauffeur").setValeur(WDAPIDate.heureSys());
									// gsLaststatus is taken from this item right after it is set,
									// so it becomes LOADING even if the add below fails.
									WDAPIHF.getFichierSansCasseNiAccent("statuts").getRubriqueSansCasseNiAccent("statut").setValeur("LOADING");
									/*GSLaststatus = 2:statuts.statut*/
									GWDPTestComHolcimDDNS.getInstance().vWD_gsLaststatus.setValeur(WDAPIHF.getFichierSansCasseNiAccent("statuts").getRubriqueSansCasseNiAccent("statut"));
									/*Si l'ajout dans 'statuts' échoue*/
									if (WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("statuts")).opEgal(false, 0))
									{
										/*Si GWDLangueUtilisateur = "EN"*/
										if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN", 0))
										{
											// Unlike the two adds above, this failure branch has
											// no return: after the message the handler still goes
											// on and opens FEN_EtatsCamion.
											WDAPIDialogue.erreur("Impossible to store the Status in the Mobile.");
										}
										else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR", 0))
										{
											WDAPIDialogue.erreur("Impossible d'enregistrer le Statut dans le GSM.");
										}
										else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL", 0))
										{
											WDAPIDialogue.erreur("Onmogelijk om de gegevens op te slaan in de GSM");
										}
									}
								}
							}
						}
					}
					/*Si bLivraisonNonCloturee = Vrai*/
					if (bLivraisonNonCloturee.opEgal(1, 0))
					{
						/*Recherche dans 'mouvement2' l'enregistrement dont bl = SAI_BL*/
						WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("mouvement2"), WDAPIHF.getRubriqueSansCasseNiAccent("bl"), mWD_SAI_BL, 524288L);
						/*Si NON '2:mouvement2.plaque = 1:SAI_Plaque'*/
						if (WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("plaque").opDiff(mWD_SAI_Plaque))
						{
							/*Si GWDLangueUtilisateur = "EN"*/
							if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN", 0))
							{
								/*Message d'erreur : "This Reference is only allowed with the plate : "{2:mouvement2.plaque}*/
								WDAPIDialogue.erreur((((WDObjet)(new WDChaineU("This Reference is only allowed with the plate : "))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("plaque"))).getString());
							}
							else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR", 0))
							{
								/*Message d'erreur : "Cette Référence est uniquement autorisée avec la plaque : "{2:mouvement2.plaque}*/
								WDAPIDialogue.erreur((((WDObjet)(new WDChaineU("Cette Référence est uniquement autorisée avec la plaque : "))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("plaque"))).getString());
							}
							else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL", 0))
							{
								/*Message d'erreur : "Deze levering is enkel toegelaten met de nummerplaat : "{2:mouvement2.plaque}*/
								WDAPIDialogue.erreur((((WDObjet)(new WDChaineU("Deze levering is enkel toegelaten met de nummerplaat : "))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("plaque"))).getString());
							}
							// On resume the stored plate must equal SAI_Plaque; a different plate
							// refuses the reference, and the message shows the plate the row
							// holds.
							return;
						}
						else
						{
							/*Recherche dans 'mouvement2' l'enregistrement dont bl = SAI_BL*/
							WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("mouvement2"), WDAPIHF.getRubriqueSansCasseNiAccent("bl"), mWD_SAI_BL, 524288L);
							/*Si NON '2:mouvement2.siteproduction = 1:SAI_Plant'*/
							if (WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("siteproduction").opDiff(mWD_SAI_Plant))
							{
								/*Si GWDLangueUtilisateur = "EN"*/
								if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN", 0))
								{
									/*Si fWDYesNoLangue("You have changed the Production PLant.", "Plant Stored :"{2:mouvement2.siteproduction}, "Do you want to continue with :"{1:SAI_Plant}"?", "Yes", "No") <> Vrai*/
									if (!GWDCPCOL_ProceduresGlobales.fWD_yesNoLangue(new WDChaineU("You have changed the Production PLant."), (((WDObjet)(new WDChaineU("Plant Stored :"))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("siteproduction"))), (((WDObjet)(new WDChaineU("Do you want to continue with :"))).opPlus(mWD_SAI_Plant)).opPlus("?"), new WDChaineU("Yes"), new WDChaineU("No")).opEgal(true, 0))
									{
										// fWD_yesNoLangue gets a title, the stored plant, the new
										// plant and two button texts. Example: stored plant A and
										// field B give "Plant Stored :A" and "Do you want to
										// continue with :B?"; Yes writes B into siteproduction and
										// saves it with hModifie, while any other result returns
										// with the row unchanged.
										return;
									}
									else
									{
										/*'2:mouvement2.siteproduction' = 1:SAI_Plant*/
										WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("siteproduction").setValeur(mWD_SAI_Plant);
										/*Enregistre l'enregistrement en cours*/
										WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mouvement2"), 0L);
									}
								}
								else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR", 0))
								{
									/*Si fWDYesNoLangue("Vous avez changé de site.", "Ancien site :"{2:mouvement2.siteproduction}, "Voulez-vous poursuivre avec le site :"{1:SAI_Plant}"?", "Oui", "Non") <> Vrai*/
									if (!GWDCPCOL_ProceduresGlobales.fWD_yesNoLangue(new WDChaineU("Vous avez changé de site."), (((WDObjet)(new WDChaineU("Ancien site :"))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("siteproduction"))), (((WDObjet)(new WDChaineU("Voulez-vous poursuivre avec le site :"))).opPlus(mWD_SAI_Plant)).opPlus("?"), new WDChaineU("Oui"), new WDChaineU("Non")).opEgal(true, 0))
									{
										// French form of the same question; a yes writes SAI_Plant
										// into siteproduction and saves the row the search just
										// above found.
										return;
									}
									else
									{
										/*'2:mouvement2.siteproduction' = 1:SAI_Plant*/
										WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("siteproduction").setValeur(mWD_SAI_Plant);
										/*Enregistre l'enregistrement en cours*/
										WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mouvement2"), 0L);
									}
								}
								else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL", 0))
								{
									/*Si fWDYesNoLangue("Jullie centrale zal veranderen.", "Vorige centrale :"{2:mouvement2.siteproduction}, "Wilt u doorgaan met de nieuwe centrale : "{1:SAI_Plant}"?", "Ja", "Nee") <> Vrai*/
									if (!GWDCPCOL_ProceduresGlobales.fWD_yesNoLangue(new WDChaineU("Jullie centrale zal veranderen."), (((WDObjet)(new WDChaineU("Vorige centrale :"))).opPlus(WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("siteproduction"))), (((WDObjet)(new WDChaineU("Wilt u doorgaan met de nieuwe centrale : "))).opPlus(mWD_SAI_Plant)).opPlus("?"), new WDChaineU("Ja"), new WDChaineU("Nee")).opEgal(true, 0))
									{
										// Dutch form; a language other than EN, FR or NL reaches
										// none of these branches, so no question is asked and
										// siteproduction keeps its stored value.
										return;
									}
									else
									{
										/*'2:mouvement2.siteproduction' = 1:SAI_Plant*/
										WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("siteproduction").setValeur(mWD_SAI_Plant);
										/*Enregistre l'enregistrement en cours*/
										WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mouvement2"), 0L);
									}
								}
							}
							/*GSMemoIDmouvementLocal = 2:mouvement2.idmouvement2*/
							GWDPTestComHolcimDDNS.getInstance().vWD_MemoIDmouvementLocal.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("idmouvement2"));
							/*GSMemoIDmouvementServer = 2:mouvement2.ifo_id_mvt_serveur*/
							GWDPTestComHolcimDDNS.getInstance().vWD_MemoIDmouvementServer.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("ifo_id_mvt_serveur"));
							/*GSItedeproduction = 1:SAI_Plant*/
							GWDPTestComHolcimDDNS.getInstance().vWD_gsItedeproduction.setValeur(mWD_SAI_Plant);
							/*sSiteTemporaire = 2:mouvement2.sitetemporaire*/
							sSiteTemporaire.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("sitetemporaire"));
						}
					}
					/*Ouvre la fenêtre fille FEN_EtatsCamion (IDDriverLogin, sSiteTemporaire)*/
					WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_EtatsCamion, new WDObjet[]{vWD_IDDriverLogin, sSiteTemporaire});
				}
			}
			catch (WDErreurNonFatale erreur)
			{
				// A caught error ends the handler at the point of failure, so FEN_EtatsCamion is
				// not opened after an error.
				erreur.catch_GEN();
			}
			catch (WDException erreur)
			{
				erreur.catch_GEN();
			}
		}


		/**
		 * Called from initialiserObjet; activerEcouterClic is called only by the two buttons and
		 * IMG_SansNom4, the controls that override clicSurBoutonGauche.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Plant input, between SAI_Plaque and SAI_BL (tab 3). It is editable: the resume path of
	 * BTN_GoTOEtatCamions asks before storing a plant that differs from the one on the movement.
	 */
	class GWDSAI_Plant
		extends WDChampSaisieSimple
	{
		/**
		 * Same layout as the other inputs, at y 283 and third in tab order; init fills it from
		 * PlantDriver. Its label is Plant in English, Site in FR and Centrale in NL.
		 */
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MainTest.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 303, 21);
			super.setRectCompPrincipal(0, 21, 303, 32);
			super.setNom("SAI_Plant");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Plant");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 283);
			super.setTailleInitiale(303, 55);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(5, 0, 1000, 500, 500, 0, false);
			super.setEllipse(0);
			super.setIndication("");
			super.setNumTab(3);
			super.setModeAscenseur(2, 2);
			super.setEffacementAutomatique(true);
			super.setFinSaisieAutomatique(false);
			super.setLettreAppel(65535);
			super.setSelectionEnAffichage(true);
			super.setPersistant(true);
			super.setClavierEnSaisie(true);
			super.setMasqueAffichage(new WDChaineU(""));
			super.setParamBtnActionClavier(0, "");
			super.setMiseABlancSiZero(true);
			super.setVerifieOrthographe(true);
			super.setTauxParallaxe(0, 0, false);
			super.setBoutonSuppression(0);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			super.setStyleLibelle(0, creerPolice_GEN("MS Shell Dlg", -8.0F, 2, 0, 1.0F, 0.0F), 2, 0, 8421504);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, 8421504, 0, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setCadreInterne(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(2, -234881024, -218103808, -251658240, 2.0, 2.0, 1, 1, 0, null), 0, 0, 0, 0);
			super.setStyleSaisie(0, creerPolice_GEN("MS Shell Dlg", -9.0F, 2, 0, 1.0F, 0.0F));
			super.setStyleJeton(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27, 16744448, 16744448, 16744448, 4.0, 4.0, 1, 1, 0, null), 16777215, -16777215, "", 1);
			super.setParamSaisieObligatoire(true, true);
			super.setParamErreurSaisieInvalide("", true, false, false);
			super.setParamErreurSaisieObligatoire("", true, false, false);
			super.setParamIndicationSaisieObligatoire(true, false, false);
			super.setVisualisationMarkdown(false);
			super.setStyleChampErreurSaisieInvalide(null, null, 255, 255);
			super.setStyleLibelleErreurSaisieInvalide(0, creerPolice_GEN("MS Shell Dlg", -8.0F, 2, 0, 1.0F, 0.0F));
			super.setStylePictoErreurSaisieInvalide(21, 141);
			super.setStyleChampErreurSaisieObligatoire(null, null, 255, 255);
			super.setStyleLibelleErreurSaisieObligatoire(0, creerPolice_GEN("MS Shell Dlg", -8.0F, 2, 0, 1.0F, 0.0F));
			super.setStylePictoErreurSaisieObligatoire(21, 141);
			super.setStyleChampIndicationSaisieObligatoire(null, null, 255, 255);
			super.setStyleLibelleIndicationSaisieObligatoire(0, creerPolice_GEN("MS Shell Dlg", -8.0F, 2, 0, 1.0F, 0.0F));
			super.setStylePictoIndicationSaisieObligatoire(21, 141);
			super.setParamAnimationChamp(42, 1, 200);
			activerEcoute();
			super.terminerInitialisation();
		}


		public void activerEcoute()
		{
		}
	}
	/**
	 * Return button on the bottom row, x 8 to 147, tab 5; its click closes the window without any
	 * check or write.
	 */
	class GWDBTN_GoTOWaitingSatus
		extends WDBouton
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MainTest.this.getWDFenetreThis());
			super.setQuid(3185310710735344422L);
			super.setChecksum("819272061");
			super.setNom("BTN_GoTOWaitingSatus");
			super.setType(4);
			super.setBulle("");
			// English label; init sets a French and a Dutch text for the same button.
			super.setLibelle("RETURN  to Waiting Status");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 495);
			super.setTailleInitiale(139, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(1, 1000, 1000, 500, 1000, 0, false);
			super.setNumTab(5);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0, false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\B@Connect_Andoid\\Material Design Grey_Pict_BrwForward_H_24_5@dpi160.png", 0, 1, 1, null, null, null);
			super.setOpacite(100);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.0F, 2, 1, 1.0F, 0.0F), 0, 2236962);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.0F, 2, 1, 1.0F, 0.0F), 0, 2236962);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.0F, 2, 1, 1.0F, 0.0F), 0, 2236962);
			super.setCadreRepos(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27, 3064212, 16660, 3064212, 15.0, 15.0, 1, 1, 0, null));
			super.setCadreSurvol(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27, 3064212, 16660, 16438423, 15.0, 15.0, 1, 1, 0, null));
			super.setCadreEnfonce(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27, 3064212, 16660, 15000804, 15.0, 15.0, 1, 1, 0, null));
			super.setCadreGrise(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(27, 3064212, 16660, 9737364, 15.0, 15.0, 1, 1, 0, null));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("", 1, 0, 1, 1);
			super.setParamAnimationChamp(41, 32, 300);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}


		/**
		 * Closes the project-held FEN_MainTest instance with the same call fWD_retourWaiting uses,
		 * but leaves gbRetourWaiting as it is.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
				/*Ferme cette fenêtre*/
				WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_MainTest);
			}
			catch (WDErreurNonFatale erreur)
			{
				erreur.catch_GEN();
			}
			catch (WDException erreur)
			{
				erreur.catch_GEN();
			}
		}


		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Right-hand header image, x 165 to 297 and 65 high from y -1; the only image with a click
	 * handler.
	 */
	class GWDIMG_SansNom4
		extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MainTest.this.getWDFenetreThis());
			super.setQuid(3422779280848869589L);
			super.setChecksum("990940852");
			super.setNom("IMG_SansNom4");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(165, -1);
			super.setTailleInitiale(132, 65);
			super.setValeurInitiale("D:\\Mes Projets\\B@Connect_Andoid\\LogoBConnect.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0, false);
			super.setTransparence(1);
			super.setParamImage(2097158, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), -1, 0, 2236962);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			activerEcoute();
			super.terminerInitialisation();
		}


		/**
		 * A tap opens FEN_ScreenBlack as a sister window; this handler does not close the current
		 * window.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
				/*Ouvre la fenêtre soeur de "FEN_ScreenBlack"*/
				WDAPIFenetre.ouvreSoeur(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_ScreenBlack);
			}
			catch (WDErreurNonFatale erreur)
			{
				erreur.catch_GEN();
			}
			catch (WDException erreur)
			{
				erreur.catch_GEN();
			}
		}


		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Left header image at x 0 to 132, the same size as IMG_SansNom4; it has no click handler.
	 */
	class GWDIMG_SansNom2
		extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MainTest.this.getWDFenetreThis());
			super.setQuid(3422779280849393971L);
			super.setChecksum("991465234");
			super.setNom("IMG_SansNom2");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, -1);
			super.setTailleInitiale(132, 65);
			super.setValeurInitiale("D:\\Mes Projets\\B@Connect_Andoid\\Logo_Holcim.svg.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
			super.setTransparence(1);
			super.setParamImage(2097158, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), -1, 0, 2236962);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			activerEcoute();
			super.terminerInitialisation();
		}


		public void activerEcoute()
		{
		}
	}
	/**
	 * Centre image at x 105 to 219 and y 88 to 174, just above the first input at y 177; it has no
	 * click handler.
	 */
	class GWDIMG_Prestation
		extends WDChampImage
	{
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_MainTest.this.getWDFenetreThis());
			super.setQuid(3422784812768886821L);
			super.setChecksum("993082124");
			super.setNom("IMG_Prestation");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(105, 88);
			super.setTailleInitiale(114, 86);
			super.setValeurInitiale("D:\\Mes Projets\\B@Connect_Andoid\\PrestationsSigle.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(4, 0, 1000, 500, 1000, 0, false);
			super.setTransparence(1);
			super.setParamImage(2097158, 0, true, 100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1, 1, false, 300, true, false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), -1, 0, 2236962);
			super.setCadreExterieur(fr.pcsoft.wdjava.ui.cadre.WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			activerEcoute();
			super.terminerInitialisation();
		}


		public void activerEcoute()
		{
		}
	}


	/**
	 * Activity wrapper whose getFenetre returns the project's mWD_FEN_MainTest field on each call,
	 * so it refers to the instance the project holds and creates none itself.
	 */
	public static class WDActiviteFenetre
		extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPTestComHolcimDDNS.getInstance().mWD_FEN_MainTest;
		}

	}


}
