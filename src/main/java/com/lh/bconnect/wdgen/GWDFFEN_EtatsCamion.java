/*
 * The window shows the delivery in progress and writes its closing state. declarerGlobale takes
 * the two opening parameters, creerChamps builds the six controls, initialiserObjet sets each one
 * up and registers it, and init translates the captions and fills the labels from mouvement2 and
 * from project globals. BTN_Cloturer is the only code here that writes data: the statuts,
 * mouvement2 and mouvementserveur records, then the project globals gsLaststatus,
 * gbFindecylecomplet and gbRetourWaiting that FEN_MainTest reads once the window has closed. Both
 * the movement IDs it uses, MemoIDmouvementLocal and MemoIDmouvementServer, come from the project
 * and not from the parameters.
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
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Truck status window for the delivery that FEN_MainTest starts or resumes, opened with the
 * driver and the temporary site. It shows the delivery in progress; BTN_Cloturer ends it (CLOSED)
 * and lets FEN_MainTest end the cycle, back to FEN_Plate; BTN_Fermer closes it, back to FEN_MainTest.
 */
public class GWDFFEN_EtatsCamion extends WDFenetre
{
	/**
	 * Window parameters, filled by position in declarerGlobale; a parameter the opener does
	 * not pass is set to null.
	 */
	public WDObjet vWD_IDDriverLogin = WDVarNonAllouee.ref;
	public WDObjet vWD_SiteTemporaire = WDVarNonAllouee.ref;
	/**
	 * The control fields stay null until creerChamps runs, and initialiserObjet and init
	 * dereference them, so creerChamps must run before either of those.
	 */
	public GWDBTN_Fermer mWD_BTN_Fermer;
	public GWDLIB_BL mWD_LIB_BL;
	public GWDLIB_Plaque mWD_LIB_Plaque;
	public GWDLIB_Site mWD_LIB_Site;
	public GWDLIB_Statut mWD_LIB_Statut;
	public GWDBTN_Cloturer mWD_BTN_Cloturer;

	/** Delivery reference (gsBordereauDeLivraison); its caption is set in init. */
	class GWDLIB_BL extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// getWDFenetreThis is reached through the enclosing instance, which is why each
			// control is a non-static inner class tied to this one window object.
			super.setFenetre(GWDFFEN_EtatsCamion.this.getWDFenetreThis());
			super.setNom("LIB_BL");
			super.setType(3);
			// The caption starts empty, and init is the only place that fills it.
			super.setLibelle("");
			super.setEtatInitial(0);
			// The four labels are stacked in one column at x 9: BL at y 177, Plaque at 230, Site
			// at 283 and Statut at 336, each 32 high, so every label starts 53 below the one above
			// it.
			super.setPositionInitiale(9, 177);
			super.setTailleInitiale(303, 32);
			super.setVisibleInitial(true);
			super.setPresenceLibelle(true);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/** Plate of the delivery (its mouvement2 record); its caption is set in init. */
	class GWDLIB_Plaque extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_EtatsCamion.this.getWDFenetreThis());
			super.setNom("LIB_Plaque");
			super.setType(3);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 230);
			super.setTailleInitiale(303, 32);
			super.setVisibleInitial(true);
			super.setPresenceLibelle(true);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/** Production plant (gsItedeproduction); its caption is set in init. */
	class GWDLIB_Site extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_EtatsCamion.this.getWDFenetreThis());
			super.setNom("LIB_Site");
			super.setType(3);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 283);
			super.setTailleInitiale(303, 32);
			super.setVisibleInitial(true);
			super.setPresenceLibelle(true);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/** Last status of the delivery (gsLaststatus); its caption is set in init. */
	class GWDLIB_Statut extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_EtatsCamion.this.getWDFenetreThis());
			super.setNom("LIB_Statut");
			super.setType(3);
			super.setLibelle("");
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 336);
			super.setTailleInitiale(303, 32);
			super.setVisibleInitial(true);
			super.setPresenceLibelle(true);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Ends the delivery, storing CLOSED as FEN_MainTest stores LOADING: the status row (unless
	 * REQ_TestDoublonEnregistrement finds it already), then the phone's movement, then, after the
	 * connection check, the server's. It then raises gbFindecylecomplet and gbRetourWaiting and
	 * closes: FEN_MainTest's fermetureFenetreFille ends the cycle and its timer retourWaiting
	 * closes it, back to FEN_Plate. A failed movement write shows its message and stops there.
	 */
	class GWDBTN_Cloturer extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_EtatsCamion.this.getWDFenetreThis());
			super.setNom("BTN_Cloturer");
			super.setType(4);
			super.setBulle("");
			// This is the English caption; init replaces it through PROP_LIBELLE when the language
			// is FR or NL.
			super.setLibelle("Close the delivery");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 435);
			super.setTailleInitiale(303, 48);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(1, 0, 1000, 500, 1000, 0, false);
			// In tab order BTN_Fermer comes first (1) and BTN_Cloturer second (2).
			super.setNumTab(2);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
			// The only listener subscribed here is the click listener, so clicSurBoutonGauche is
			// the only event this button handles.
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The framework's own click handling runs first, and the delivery code follows it.
			super.clicSurBoutonGauche();
			try
			{
				/*Si fTestConnectMessage() != 1*/
				if (GWDCPCOL_ProceduresGlobales.fWD_testConnectMessage().opDiff(1))
				{
					// Connection check before anything is stored, as in FEN_MainTest.
					return;
				}
				/*Exécute la requête 'req_testdoublonenregistrement' ("CLOSED", GSMemoIDmouvementLocal)*/
				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_testdoublonenregistrement"), new WDEntier4(0), new WDObjet[]{new WDChaineU("CLOSED"), GWDPTestComHolcimDDNS.getInstance().vWD_MemoIDmouvementLocal});
				// hExecuteRequete binds its parameters in order, CLOSED first and then the local
				// movement ID. Reading the first row sets hTrouve, which is true when a CLOSED
				// status row for this movement is already stored, so a second tap adds no
				// duplicate row.
				WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_testdoublonenregistrement"));
				/*Si la requête n'a rien trouvé : prépare le statut CLOSED*/
				if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("req_testdoublonenregistrement")).getBoolean() == false)
				{
					// The statuts buffer is filled one field at a time before hAjoute: the
					// movement it belongs to, the phone's current date and time, and the status
					// text.
					WDAPIHF.getFichierSansCasseNiAccent("statuts").getRubriqueSansCasseNiAccent("idmouvement2").setValeur(GWDPTestComHolcimDDNS.getInstance().vWD_MemoIDmouvementLocal);
					WDAPIHF.getFichierSansCasseNiAccent("statuts").getRubriqueSansCasseNiAccent("datechauffeur").setValeur(WDAPIDate.dateSys());
					WDAPIHF.getFichierSansCasseNiAccent("statuts").getRubriqueSansCasseNiAccent("heurechauffeur").setValeur(WDAPIDate.heureSys());
					WDAPIHF.getFichierSansCasseNiAccent("statuts").getRubriqueSansCasseNiAccent("statut").setValeur("CLOSED");
					/*Si l'ajout dans 'statuts' échoue*/
					if (WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("statuts")).opEgal(false, 0))
					{
						// As in FEN_MainTest, a failed status add shows its message and the flow goes on.
						if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN", 0))
						{
							// When the language is none of EN, FR or NL, no message is shown, and
							// in every case the code goes on to update the movement.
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
				/*GSLaststatus = "CLOSED"*/
				GWDPTestComHolcimDDNS.getInstance().vWD_gsLaststatus.setValeur("CLOSED");
				/*Recherche dans 'mouvement2' l'enregistrement dont idmouvement2 = GSMemoIDmouvementLocal*/
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("mouvement2"), WDAPIHF.getRubriqueSansCasseNiAccent("idmouvement2"), GWDPTestComHolcimDDNS.getInstance().vWD_MemoIDmouvementLocal, 524288L);
				// When no mouvement2 record carries the local ID, the local update is skipped
				// silently and the code goes straight to the server record.
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mouvement2")).getBoolean())
				{
					// Two fields mark the local record as ended: laststatus holds the text CLOSED
					// and closed holds 1.
					WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("laststatus").setValeur("CLOSED");
					WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("closed").setValeur(1);
					/*Si la modification de 'mouvement2' échoue*/
					if (!WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mouvement2"), 0L).opEgal(true, 0))
					{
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
						// Leaving here skips the server update, the two flags and the close, so
						// the window stays open on the same delivery.
						return;
					}
				}
				/*Recherche dans 'mouvementserveur' l'enregistrement dont idmouvementserveur = GSMemoIDmouvementServer*/
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("mouvementserveur"), WDAPIHF.getRubriqueSansCasseNiAccent("idmouvementserveur"), GWDPTestComHolcimDDNS.getInstance().vWD_MemoIDmouvementServer, 524288L);
				// The server record is found by MemoIDmouvementServer, a different ID from the
				// local one. If no record matches, the server step is skipped and the flags are
				// still raised.
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mouvementserveur")).getBoolean())
				{
					WDAPIHF.getFichierSansCasseNiAccent("mouvementserveur").getRubriqueSansCasseNiAccent("laststatus").setValeur("CLOSED");
					/*Si la modification de 'mouvementserveur' échoue*/
					if (!WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("mouvementserveur"), 0L).opEgal(true, 0))
					{
						if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN", 0))
						{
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
						// When the server write fails, the local record is already CLOSED, but
						// gbFindecylecomplet and gbRetourWaiting are not raised and the window
						// stays open.
						return;
					}
				}
				/*GBFindecylecomplet = 1*/
				GWDPTestComHolcimDDNS.getInstance().vWD_gbFindecylecomplet.setValeur(1);
				/*GBRetourWaiting = Vrai*/
				GWDPTestComHolcimDDNS.getInstance().vWD_gbRetourWaiting.setValeur(true);
				/*Ferme cette fenêtre*/
				WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_EtatsCamion);
			}
			catch (WDErreurNonFatale __WD_error)
			{
				// catch_GEN handles errors raised anywhere in the handler; an error cuts the steps
				// short, so the flags may not be raised and the window may not close.
				__WD_error.catch_GEN();
			}
			catch (WDException __WD_error)
			{
				__WD_error.catch_GEN();
			}
		}
	}

	/**
	 * Closes FEN_EtatsCamion, back to FEN_MainTest; the delivery stays open.
	 */
	class GWDBTN_Fermer extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_EtatsCamion.this.getWDFenetreThis());
			super.setNom("BTN_Fermer");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Close");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 495);
			super.setTailleInitiale(303, 48);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(1, 0, 1000, 500, 1000, 0, false);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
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
			// As in BTN_Cloturer, the framework's click handling runs before the close.
			super.clicSurBoutonGauche();
			try
			{
				/*Ferme cette fenêtre*/
				WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_EtatsCamion);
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
	}

	@Override
	protected void creerChamps()
	{
		// The controls are created in the same order in which initialiserObjet later initialises
		// and registers them.
		mWD_BTN_Fermer = new GWDBTN_Fermer();
		mWD_LIB_BL = new GWDLIB_BL();
		mWD_LIB_Plaque = new GWDLIB_Plaque();
		mWD_LIB_Site = new GWDLIB_Site();
		mWD_LIB_Statut = new GWDLIB_Statut();
		mWD_BTN_Cloturer = new GWDBTN_Cloturer();
	}

	/**
	 * Labels for EN (as set in initialiserObjet), FR or NL, then the delivery in progress: the
	 * reference, the plate and last status of its mouvement2 record (GSMemoIDmouvementLocal, so a
	 * resumed delivery shows its own status) and the plant.
	 */
	@Override
	public void init()
	{
		// The framework's init runs before any caption or label is changed.
		super.init();
		// English is the default, so any language other than FR or NL keeps these prefixes; with
		// LangueUtilisateur "DE", for example, LIB_BL reads "Delivery : " followed by the
		// reference.
		WDObjet sBL = new WDChaineU("Delivery : ");
		WDObjet sPlaque = new WDChaineU("Plate : ");
		WDObjet sSite = new WDChaineU("Plant : ");
		WDObjet sStatut = new WDChaineU("Current status : ");
		try
		{
			if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR", 0))
			{
				sBL.setValeur("Bon Livraison : ");
				sPlaque.setValeur("Plaque : ");
				sSite.setValeur("Site : ");
				sStatut.setValeur("Statut actuel : ");
				// The buttons are renamed through the PROP_LIBELLE property, which overrides the
				// caption set in initialiserObjet.
				mWD_BTN_Cloturer.setProp(EWDPropriete.PROP_LIBELLE, "Clôturer la livraison");
				mWD_BTN_Fermer.setProp(EWDPropriete.PROP_LIBELLE, "Fermer");
			}
			else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL", 0))
			{
				sBL.setValeur("Levering : ");
				sPlaque.setValeur("NumPlaat : ");
				sSite.setValeur("Centrale : ");
				sStatut.setValeur("Actuele status : ");
				mWD_BTN_Cloturer.setProp(EWDPropriete.PROP_LIBELLE, "Levering afsluiten");
				mWD_BTN_Fermer.setProp(EWDPropriete.PROP_LIBELLE, "Sluiten");
			}
			/*Recherche dans 'mouvement2' l'enregistrement dont idmouvement2 = GSMemoIDmouvementLocal*/
			WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("mouvement2"), WDAPIHF.getRubriqueSansCasseNiAccent("idmouvement2"), GWDPTestComHolcimDDNS.getInstance().vWD_MemoIDmouvementLocal, 524288L);
			// When no record matches, gsLaststatus keeps whatever value it already held and
			// LIB_Plaque is not set.
			if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mouvement2")).getBoolean())
			{
				/*GSLaststatus = 2:mouvement2.laststatus*/
				GWDPTestComHolcimDDNS.getInstance().vWD_gsLaststatus.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("laststatus"));
				// opPlus joins the prefix and the plate field; with the FR prefix and a plate
				// AB-123, for example, the label reads "Plaque : AB-123".
				mWD_LIB_Plaque.setValeur(sPlaque.opPlus(WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("plaque")));
			}
			mWD_LIB_BL.setValeur(sBL.opPlus(GWDPTestComHolcimDDNS.getInstance().vWD_gsBordereauDeLivraison));
			mWD_LIB_Site.setValeur(sSite.opPlus(GWDPTestComHolcimDDNS.getInstance().vWD_gsItedeproduction));
			// This runs after the lookup, so the label shows the record's status when one was
			// found and the earlier global value otherwise.
			mWD_LIB_Statut.setValeur(sStatut.opPlus(GWDPTestComHolcimDDNS.getInstance().vWD_gsLaststatus));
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

	@Override
	public void initialiserObjet()
	{
		super.setNom("FEN_EtatsCamion");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16250871);
		super.setPositionInitiale(0, 0);
		super.setTailleInitiale(320, 576);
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
		activerEcoute();
		// Each control is set up first and then registered under the same name its own setNom
		// gives it.
		mWD_BTN_Fermer.initialiserObjet();
		super.ajouter("BTN_Fermer", mWD_BTN_Fermer);
		mWD_LIB_BL.initialiserObjet();
		super.ajouter("LIB_BL", mWD_LIB_BL);
		mWD_LIB_Plaque.initialiserObjet();
		super.ajouter("LIB_Plaque", mWD_LIB_Plaque);
		mWD_LIB_Site.initialiserObjet();
		super.ajouter("LIB_Site", mWD_LIB_Site);
		mWD_LIB_Statut.initialiserObjet();
		super.ajouter("LIB_Statut", mWD_LIB_Statut);
		mWD_BTN_Cloturer.initialiserObjet();
		super.ajouter("BTN_Cloturer", mWD_BTN_Cloturer);
		// This is the last step, once all six controls are registered.
		super.terminerInitialisation();
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	public void declarerGlobale(WDObjet[] pArriveeParametree)
	{
		super.declarerGlobale(pArriveeParametree, 2, 2);
		// A null array is taken as zero parameters, so both fields become null.
		final int vWD_NombreParametres = (pArriveeParametree != null) ? pArriveeParametree.length : 0;
		if (0 < vWD_NombreParametres) {
			// Parameters are taken by position: when the window is opened with one argument,
			// IDDriverLogin takes it and SiteTemporaire is set to null.
			vWD_IDDriverLogin = pArriveeParametree[0];
		} else {
			vWD_IDDriverLogin = null;
		}
		if (1 < vWD_NombreParametres) {
			vWD_SiteTemporaire = pArriveeParametree[1];
		} else {
			vWD_SiteTemporaire = null;
		}
		// Both values are registered under their names, including a null value, so window code can
		// reach them by name.
		ajouterVariableGlobale("IDDriverLogin", vWD_IDDriverLogin);
		ajouterVariableGlobale("SiteTemporaire", vWD_SiteTemporaire);
	}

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

	@Override
	public boolean isIgnoreModeNuit()
	{
		return false;
	}

	/**
	 * Activity that shows the window FEN_EtatsCamion; it takes the project's instance of the window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// The activity returns the project's window object, so the parameters and controls
			// live on that one shared instance.
			return GWDPTestComHolcimDDNS.getInstance().mWD_FEN_EtatsCamion;
		}
	}
}
