/*
 * A full-screen window for adding a new work line to the current user's daily record. When OK is
 * clicked, it builds the key login + "@" + today's date and looks up the matching encoding row
 * with a query. If that row's open line in hrrprestations_serveur is found, its end time is set to
 * now. A new open line is then appended with the chosen function. init() chooses the UI language
 * from the last stored langue record, falling back to EN, and writes it into a static on the
 * project singleton; fWD_encodage_ligne later reads that static to pick its error text.
 * declarerGlobale receives up to four positional parameters, and only the login one is read by the
 * shown code.
 */
package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDComboFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

public class GWDFFEN_HR5AddLine extends WDFenetre
{
	/**
	 * Control members are null until creerChamps() builds them, and initialiserObjet() and init()
	 * dereference them, so creerChamps() must run first.
	 */
	public GWDBTN_Cancel mWD_BTN_Cancel;
	public GWDCOMBO_Liste_Fonctions mWD_COMBO_Liste_Fonctions;
	public GWDBTN_OK mWD_BTN_OK;
	public GWDIMG_SansNom2 mWD_IMG_SansNom2;
	public GWDIMG_SansNom4 mWD_IMG_SansNom4;
	public GWDIMG_Prestation mWD_IMG_Prestation;
	/**
	 * The four parameter-backed variables start as the unallocated placeholder. declarerGlobale
	 * replaces each with the caller's argument, or with null when that position was not passed.
	 */
	public WDObjet vWD_NomUtilisateur = WDVarNonAllouee.ref;
	public WDObjet vWD_SiteUtilisateur = WDVarNonAllouee.ref;
	public WDObjet vWD_FonctionUtilisateur = WDVarNonAllouee.ref;
	public WDObjet vWD_loginutilisateur = WDVarNonAllouee.ref;
	
	/**
	 * Closes the user's open work line and appends a new one. The first argument is the query key
	 * (login@date, as built by the OK handler) and the second is the function code chosen in the
	 * combo. Errors are reported through catch_GEN and are not rethrown, so the caller always
	 * continues afterwards.
	 */
	public void fWD_encodage_ligne(WDObjet pWD_I_loginutilisateur, WDObjet pWD_I_FonctionUtilisateur)
	{
		// Paired with finExecProcLocale() in the finally block, so the local procedure context is
		// released even on the early returns below.
		initExecProcLocale("Encodage_ligne");
		try
		{
			// Holds the row's idprestations_login_serveur before the hrrprestations_serveur buffer
			// is reused, so that it can be copied into the new line.
			WDObjet vWD_Variable = new WDEntier8();
			try
			{
				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_encodagejournalierutilisateur"), new WDEntier4((int)0), new WDObjet[]{pWD_I_loginutilisateur});
				
				// No matching row means nothing was scanned for this login and date; that case
				// skips every write and only shows the message in the else branch.
				if (WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_encodagejournalierutilisateur")).opSup(0))
				{
					// Only the first row is used, even when the query returns several.
					WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_encodagejournalierutilisateur"));
					
					vWD_Variable.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("idprestations_login_serveur"));
					
					// getInstance() is called first so the project singleton exists before its
					// static language field is read.
					GWDPTestComHolcimDDNS.getInstance();
					// The lastline check sits inside each language branch, so it applies only when
					// the language is EN, FR or NL. A row with lastline true stops the procedure
					// before any record is read or written.
					if (GWDPTestComHolcimDDNS.vWD_LangueUtilisateur.opEgal("EN", 0))
					{
						if (WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("lastline").opEgal(true, 0))
						{
							WDAPIDialogue.erreur("Impossible to modify.");
							return;
						}
					}
					else
					{
						if (GWDPTestComHolcimDDNS.vWD_LangueUtilisateur.opEgal("FR", 0))
						{
							if (WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("lastline").opEgal(true, 0))
							{
								WDAPIDialogue.erreur("Impossible de modifier.");
								return;
							}
						}
						else
						{
							if (GWDPTestComHolcimDDNS.vWD_LangueUtilisateur.opEgal("NL", 0))
							{
								if (WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("lastline").opEgal(true, 0))
								{
									WDAPIDialogue.erreur("Kan niet bewerken.");
									return;
								}
							}
						}
					}
					// Positions hrrprestations_serveur on the line whose id the query row
					// references; this is the line that is currently open.
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur"), WDAPIHF.getRubriqueSansCasseNiAccent("idhrrprestations_serveur"), WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("idhrrprestations_serveur"), 524288L);
					
					// When the line is found, its end time is stamped with the system time and
					// saved in place with hModifie. When it is not found, nothing is closed, but a
					// new line is still added below.
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur")).getBoolean())
					{
						WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heurefin").setValeur(WDAPIDate.heureSys());
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur"), 0L);
					}
					// The same record buffer is reused for the new line. Fields that are not
					// assigned here keep whatever the buffer holds, for example the values of the
					// line just closed.
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heuredebut").setValeur(WDAPIDate.heureSys());
					// An empty end time and an empty duration mark the new line as still open,
					// ready for the next call to close it.
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heurefin").setValeur("");
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("fonctionutilisateur").setValeur(pWD_I_FonctionUtilisateur);
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("dureeprestation").setValeur("");
					// The site is taken from the query row, not from the SiteUtilisateur
					// parameter.
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("site").setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("site"));
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("idprestations_login_serveur").setValeur(vWD_Variable);
					// The state "ADD_Line" tags lines created through this window.
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("state").setValeur("ADD_Line");
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heuresysteme").setValeur(WDAPIDate.heureSys());
					// hAjoute writes the buffer as a new record, so the file gains one line per
					// successful call.
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur"));
				}
				else
				{
					// This message is in English whatever the language setting is.
					WDAPIDialogue.erreur("You have to Scan your input with Plant QRCode.");
				}
			}
			catch (WDErreurNonFatale __WD_error)
			{
				__WD_error.catch_GEN();
			}
			catch (WDException __WD_error)
			{
				__WD_error.catch_GEN();
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	
	
	/**
	 * The parameters are positional and optional. A null array counts as zero parameters. For
	 * example, two arguments fill NomUtilisateur and SiteUtilisateur and set FonctionUtilisateur
	 * and loginutilisateur to null, which leaves the OK handler without a login to build its key
	 * from.
	 */
	@Override
	public void declarerGlobale(WDObjet[] pArriveeParametree)
	{
		super.declarerGlobale(pArriveeParametree, 4, 4);
		final int vWD_NombreParametres = (pArriveeParametree != null) ? pArriveeParametree.length : 0 ;
		if (vWD_NombreParametres > 0) {
			vWD_NomUtilisateur = pArriveeParametree[0];
		} else {
			vWD_NomUtilisateur = null;
		}
		if (1 < vWD_NombreParametres) {
			vWD_SiteUtilisateur = pArriveeParametree[1];
		} else {
			vWD_SiteUtilisateur = null;
		}
		if (2 < vWD_NombreParametres) {
			vWD_FonctionUtilisateur = pArriveeParametree[2];
		} else {
			vWD_FonctionUtilisateur = null;
		}
		if (3 < vWD_NombreParametres) {
			vWD_loginutilisateur = pArriveeParametree[3];
		} else {
			vWD_loginutilisateur = null;
		}
		// Registering each value under its name makes it reachable by that name as a window
		// global. The registration happens after the assignments above, so null is registered for
		// any position the caller did not pass.
		ajouterVariableGlobale("NomUtilisateur", vWD_NomUtilisateur);
		ajouterVariableGlobale("SiteUtilisateur", vWD_SiteUtilisateur);
		ajouterVariableGlobale("FonctionUtilisateur", vWD_FonctionUtilisateur);
		ajouterVariableGlobale("loginutilisateur", vWD_loginutilisateur);
	}
	
	/**
	 * Sets the shared user language and then relabels the Cancel button and the combo. The OK
	 * button keeps its design-time label "OK" in every language.
	 */
	@Override
	public void init()
	{
		super.init();
		try
		{
			// Reads the langue record that comes last in idlangue order; its langue field becomes
			// the active language.
			WDAPIHF.hLitDernier(WDAPIHF.getFichierSansCasseNiAccent("langue"), WDAPIHF.getRubriqueSansCasseNiAccent("idlangue"));
			// hTrouve() without a file argument tests the read just made, so an empty langue file
			// takes the else branch.
			if (WDAPIHF.hTrouve().getBoolean())
			{
				GWDPTestComHolcimDDNS.getInstance();
				GWDPTestComHolcimDDNS.vWD_LangueUtilisateur.setValeur(WDAPIHF.getFichierSansCasseNiAccent("langue").getRubriqueSansCasseNiAccent("langue"));
			}
			else
			{
				GWDPTestComHolcimDDNS.getInstance();
				// EN is the fallback when no langue record exists.
				GWDPTestComHolcimDDNS.vWD_LangueUtilisateur.setValeur("EN");
			}
			
			GWDPTestComHolcimDDNS.getInstance();
			// A language value other than EN, FR or NL matches no branch, so the labels keep the
			// English text set in initialiserObjet().
			if (GWDPTestComHolcimDDNS.vWD_LangueUtilisateur.opEgal("EN", 0))
			{
				mWD_BTN_Cancel.setProp(EWDPropriete.PROP_LIBELLE, "Cancel");
				mWD_COMBO_Liste_Fonctions.setProp(EWDPropriete.PROP_LIBELLE, "Function");
			}
			else
			{
				if (GWDPTestComHolcimDDNS.vWD_LangueUtilisateur.opEgal("FR", 0))
				{
					mWD_BTN_Cancel.setProp(EWDPropriete.PROP_LIBELLE, "Annuler");
					mWD_COMBO_Liste_Fonctions.setProp(EWDPropriete.PROP_LIBELLE, "Fonction");
				}
				else
				{
					if (GWDPTestComHolcimDDNS.vWD_LangueUtilisateur.opEgal("NL", 0))
					{
						mWD_BTN_Cancel.setProp(EWDPropriete.PROP_LIBELLE, "Annuleren");
						mWD_COMBO_Liste_Fonctions.setProp(EWDPropriete.PROP_LIBELLE, "Functie");
					}
				}
			}
		}
		catch (WDErreurNonFatale __WD_error)
		{
			__WD_error.catch_GEN();
		}
		catch (WDException __WD_error)
		{
			__WD_error.catch_GEN();
		}
	}
	
	
	/**
	 * Only instantiates the controls; their properties are applied later in initialiserObjet().
	 */
	@Override
	protected void creerChamps() {
		mWD_BTN_Cancel = new GWDBTN_Cancel();
		mWD_COMBO_Liste_Fonctions = new GWDCOMBO_Liste_Fonctions();
		mWD_BTN_OK = new GWDBTN_OK();
		mWD_IMG_SansNom2 = new GWDIMG_SansNom2();
		mWD_IMG_SansNom4 = new GWDIMG_SansNom4();
		mWD_IMG_Prestation = new GWDIMG_Prestation();
	}
	
	/**
	 * Applies the window's properties, then initialises each control and registers it under its
	 * name with ajouter. terminerInitialisation() comes last, after every control has been added.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3239494063871041031L);
		super.setChecksum("777451080");
		super.setNom("FEN_HR5AddLine");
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
		// This calls the empty override below, so the window itself registers no listener; only
		// its controls do.
		activerEcoute();
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel", mWD_BTN_Cancel);
		mWD_COMBO_Liste_Fonctions.initialiserObjet();
		super.ajouter("COMBO_Liste_Fonctions", mWD_COMBO_Liste_Fonctions);
		mWD_BTN_OK.initialiserObjet();
		super.ajouter("BTN_OK", mWD_BTN_OK);
		mWD_IMG_SansNom2.initialiserObjet();
		super.ajouter("IMG_SansNom2", mWD_IMG_SansNom2);
		mWD_IMG_SansNom4.initialiserObjet();
		super.ajouter("IMG_SansNom4", mWD_IMG_SansNom4);
		mWD_IMG_Prestation.initialiserObjet();
		super.ajouter("IMG_Prestation", mWD_IMG_Prestation);
		super.terminerInitialisation();
	}
	
	/**
	 * Returning true opens the window maximised.
	 */
	@Override
	public boolean isMaximisee()
	{
		return true;
	}
	
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	
	/**
	 * getProjet() and getEnsemble() both resolve to the same project singleton.
	 */
	@Override
	public WDProjet getProjet()
	{
		return GWDPTestComHolcimDDNS.getInstance();
	}
	
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPTestComHolcimDDNS.getInstance();
	}
	
	/**
	 * Left empty because the window has no window-level events to listen to.
	 */
	@Override
	public void activerEcoute()
	{
	}
	
	@Override
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN GREY#WM";
	}
	
	@Override
	public boolean isGabaritSombre()
	{
		return false;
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
	public int getModeBarreSysteme()
	{
		return 1;
	}
	
	@Override
	public int getModeActionBar()
	{
		return 0;
	}
	
	@Override
	public boolean isIgnoreModeNuit()
	{
		return false;
	}
	
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
	
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	
	
	
	
	/**
	 * Closes the window without writing anything.
	 */
	class GWDBTN_Cancel extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR5AddLine.this.getWDFenetreThis());
			super.setQuid(3239494063871106567L);
			super.setChecksum("771433431");
			super.setNom("BTN_Cancel");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Cancel");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(4, 495);
			super.setTailleInitiale(139, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(1, 0, 1000, 500, 1000, 0, false);
			super.setNumTab(2);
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
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 3064212, 16660, 3064212, 15.0, 15.0, 1, 1, 0, null));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 3064212, 16660, 16438423, 15.0, 15.0, 1, 1, 0, null));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 3064212, 16660, 15000804, 15.0, 15.0, 1, 1, 0, null));
			super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, 3064212, 16660, 9737364, 15.0, 15.0, 1, 1, 0, null));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("", 1, 0, 1, 1);
			super.setParamAnimationChamp(41, 32, 300);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		/**
		 * Registering the click listener is what makes clicSurBoutonGauche() fire; controls whose
		 * activerEcoute() is empty never receive clicks.
		 */
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try {
				// This closes the instance held by the project singleton, which is this window
				// only when the singleton holds this object.
				WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR5AddLine);
			}
			catch (WDErreurNonFatale __WD_error) {
				__WD_error.catch_GEN();
			}
			catch (WDException __WD_error) {
				__WD_error.catch_GEN();
			}
		}
	}
	

	
	/**
	 * A combo filled directly from the liste_fonctions_langue file. The OK handler reads its
	 * memorised value and passes it on as the function code.
	 */
	class GWDCOMBO_Liste_Fonctions extends WDComboFichierAccesDirect
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR5AddLine.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 86, 40);
			super.setRectCompPrincipal(86, 2, 218, 40);
			super.setQuid(3239507515720198029L);
			super.setChecksum("796081523");
			super.setNom("COMBO_Liste_Fonctions");
			super.setType(10002);
			super.setBulle("");
			super.setLibelle("Function");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(10, 410);
			super.setTailleInitiale(304, 44);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			// Fills the list from liste_fonctions_langue using the item names given here, so
			// renaming any of those items in the file breaks the fill.
			super.setSourceRemplissage("liste_fonctions_langue", "idliste_fonctions_langue", "fonctionlangue", "codefonction", true, "");
			super.setContenuInitial("");
			super.setTriee(false);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4, 1000, 1000, 500, 500, 0, false);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			// Persistence is off, so the combo opens without a previously chosen function.
			super.setRetourneValeurProgrammation(false);
			super.setPersistant(false);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0F, 2, 1, 1.0F, 0.0F), -2, 0, 2236962);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2, 15395562, 6974058, 16777215, 2.0, 2.0, 1, 1, 0, null));
			super.setStyleElement(2236962, 16777215, creerPolice_GEN("Roboto", -9.0F, 2, 0, 1.0F, 0.0F), 48);
			super.setStyleSelection(2236962, 14869218, creerPolice_GEN("Roboto", -8.0F, 2, 1, 1.0F, 0.0F));
			super.setStyleBouton(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1, 0, null), 9737364);
			super.setParamSaisieObligatoire(false);
			super.setParamErreurSaisieObligatoire("", true, false, false);
			super.setParamIndicationSaisieObligatoire(true, false, false);
			super.setStyleChampErreurSaisieObligatoire(null, null, 255, 255);
			super.setStyleLibelleErreurSaisieObligatoire(2236962, creerPolice_GEN("Roboto", -8.0F, 2, 1, 1.0F, 0.0F));
			super.setStylePictoErreurSaisieObligatoire(21, 141);
			super.setStyleChampIndicationSaisieObligatoire(null, null, 255, 255);
			super.setStyleLibelleIndicationSaisieObligatoire(2236962, creerPolice_GEN("Roboto", -8.0F, 2, 1, 1.0F, 0.0F));
			super.setStylePictoIndicationSaisieObligatoire(21, 141);
			super.setParamAnimationChamp(42, 1, 200);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}
	

	
	/**
	 * Runs the add-line procedure and then closes the window.
	 */
	class GWDBTN_OK extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR5AddLine.this.getWDFenetreThis());
			super.setQuid(3239509435575811219L);
			super.setChecksum("788189278");
			super.setNom("BTN_OK");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("OK");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(170, 495);
			super.setTailleInitiale(139, 48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(5, 0, 1000, 1000, 1000, 0, false);
			super.setNumTab(3);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0, 0, false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\B@Connect_Andoid\\Gabarits\\WM\\210 Material Design Grey\\Material Design Grey_Pict_Save_16_5@dpi320.png", 0, 1, 1, null, null, null);
			super.setOpacite(100);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.0F, 2, 1, 1.0F, 0.0F), 0, 2236962);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.0F, 2, 1, 1.0F, 0.0F), 0, 2236962);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.0F, 2, 1, 1.0F, 0.0F), 0, 2236962);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8607001, 15.0, 15.0, 1, 1, 0, null));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8357874, 15.0, 15.0, 1, 1, 0, null));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 10066431, 15.0, 15.0, 1, 1, 0, null));
			super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 4607, 15.0, 15.0, 1, 1, 0, null));
			super.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("", 1, 0, 1, 1);
			super.setParamAnimationChamp(41, 32, 300);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try {
				// The key is the login, then "@", then the system date; for login "u1" it is "u1@"
				// followed by today's date. The combo's memorised value is read at click time, so
				// an empty selection is passed through as the function.
				GWDFFEN_HR5AddLine.this.fWD_encodage_ligne(vWD_loginutilisateur.opPlus("@").opPlus(WDAPIDate.dateSys()), mWD_COMBO_Liste_Fonctions.getProp(EWDPropriete.PROP_VALEURMEMORISEE));
				// The window closes after the procedure returns, including when it stopped on
				// lastline or reported a missing scan, because those paths return normally.
				WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR5AddLine);
			}
			catch (WDErreurNonFatale __WD_error) {
				__WD_error.catch_GEN();
			}
			catch (WDException __WD_error) {
				__WD_error.catch_GEN();
			}
		}
	}
	

	
	/**
	 * A static image that receives no clicks, because its activerEcoute() is empty.
	 */
	class GWDIMG_SansNom2 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR5AddLine.this.getWDFenetreThis());
			super.setQuid(3422115021118558250L);
			super.setChecksum("902474213");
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
			super.setAltitude(4);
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
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}
	

	
	/**
	 * The only image that listens for clicks; its click opens another window.
	 */
	class GWDIMG_SansNom4 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR5AddLine.this.getWDFenetreThis());
			super.setQuid(3422115021119082632L);
			super.setChecksum("902998595");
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
			super.setAltitude(5);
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
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
		
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try {
				// ouvreSoeur opens the ScreenBlack window as a sister window held by the project
				// singleton, without closing this one.
				WDAPIFenetre.ouvreSoeur(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_ScreenBlack);
			}
			catch (WDErreurNonFatale __WD_error) {
				__WD_error.catch_GEN();
			}
			catch (WDException __WD_error) {
				__WD_error.catch_GEN();
			}
		}
	}
	

	
	/**
	 * A static image with no click handling.
	 */
	class GWDIMG_Prestation extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR5AddLine.this.getWDFenetreThis());
			super.setQuid(3422115777046085578L);
			super.setChecksum("915757621");
			super.setNom("IMG_Prestation");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(27, 170);
			super.setTailleInitiale(271, 232);
			super.setValeurInitiale("D:\\Mes Projets\\B@Connect_Andoid\\PrestationsSigle.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(4, 1000, 1000, 500, 1000, 0, false);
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
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			activerEcoute();
			super.terminerInitialisation();
		}
		
		@Override
		public void activerEcoute()
		{
		}
	}
	

	/**
	 * The activity that hosts this window always hands back the instance held by the project
	 * singleton, not a new window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR5AddLine;
		}
	}
}
