/*
 * Shows a login screen that takes a plate and a login, checks both against server tables, and on
 * success opens the plate window. creerChamps builds the seven controls, initialiserObjet
 * configures each one and registers it with the window by name, and declarerGlobale stores up to
 * two opening parameters: a login to prefill and a site value that is passed on. When the window
 * starts, init sets the interface language from the local langue file, translates the labels,
 * prefills the login and deletes local movement records not dated today or yesterday, together
 * with their geoloc and statuts rows. The user language lives on the project instance; init reads
 * it, the click handler reads it, and a successful login rewrites it.
 */
package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChaine;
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
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Window whose controls are held in the mWD_ fields. These fields stay null until creerChamps
 * runs, and every method that touches them relies on it having run.
 */
public class GWDFFEN_First_login1 extends WDFenetre
{
	/**
	 * Opening parameter 0, which init copies into SAI_Login. It holds WDVarNonAllouee.ref until
	 * declarerGlobale assigns it, and becomes null if the caller passed no parameters.
	 */
	public WDObjet vWD_Loginutilisateur = WDVarNonAllouee.ref;
	/**
	 * Opening parameter 1. It is not read here except to forward it, as the third parameter, when
	 * the plate window opens after a successful login.
	 */
	public WDObjet vWD_SiteTemporairePrestation = WDVarNonAllouee.ref;
	/**
	 * Control fields, created by creerChamps and configured by initialiserObjet. The inner classes
	 * reach them through the enclosing window instance.
	 */
	public GWDSAI_Plaque mWD_SAI_Plaque;
	public GWDSAI_Login mWD_SAI_Login;
	public GWDBTN_Login mWD_BTN_Login;
	public GWDBTN_Exit mWD_BTN_Exit;
	public GWDIMG_Prestation mWD_IMG_Prestation;
	public GWDIMG_SansNom4 mWD_IMG_SansNom4;
	public GWDIMG_SansNom2 mWD_IMG_SansNom2;

	/**
	 * Plate entry field. The click handler trims its value and searches
	 * identificationplaqueserveur with it.
	 */
	class GWDSAI_Plaque extends WDChampSaisieSimple
	{
		public GWDSAI_Plaque()
		{
		}

		/**
		 * Registers no listeners, so this field has no event code of its own.
		 */
		@Override
		public void activerEcoute()
		{
		}
		@Override
		public void initialiserObjet()
		{
			// Base initialisation runs first so the setters below override its defaults. The
			// sequence ends with activerEcoute and then terminerInitialisation, and all seven
			// controls in this window follow the same order.
			super.initialiserObjet();
			// Binds the control to this window instance through the enclosing-class reference.
			setFenetre(GWDFFEN_First_login1.this.getWDFenetreThis());
			setRectLibelle(0,0,288,21);
			setRectCompPrincipal(0,21,288,40);
			setQuid(3189772335711992393L);
			setChecksum("884971235");
			setNom("SAI_Plaque");
			setType(20001);
			setBulle("");
			// Design-time label. init replaces it with "NumPlaat" when the language is NL and sets
			// the same text for FR.
			setLibelle("Plaque");
			setMenuContextuelSysteme();
			setNote("","");
			setCurseurSouris(0);
			setTaille(0);
			setNavigable(true);
			setEtatInitial(0);
			// Placed below the login field (y 256 against 187) and, with tab number 2, comes after
			// the login's 1.
			setPositionInitiale(18,256);
			setTailleInitiale(288,63);
			setValeurInitiale("");
			setPlan(0);
			setCadrageHorizontal(1);
			setMotDePasse(false);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("8"));
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(1);
			setAncrageInitial(5,0,1000,500,500,0,false);
			setEllipse(0);
			setIndication("");
			setNumTab(2);
			setModeAscenseur(2,2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
			setPersistant(true);
			setClavierEnSaisie(true);
			setMasqueAffichage(new WDChaineU(""));
			setParamBtnActionClavier(9,"");
			setMiseABlancSiZero(true);
			setVerifieOrthographe(true);
			setTauxParallaxe(0,0,false);
			setBoutonSuppression(0);
			setPresenceLibelle(true);
			setOpacite(100);
			setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-8,2,0,1,0),2,0,8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,8421504,0,-1,2,2,0,1,0,null),0,0,0,0);
			setCadreInterne(WDCadreFactory.creerCadre_GEN(2,-234881024,-218103808,-251658240,2,2,1,1,0,null),0,0,0,0);
			setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg",-9,2,0,1,0));
			setStyleJeton(WDCadreFactory.creerCadre_GEN(27,16744448,16744448,16744448,4,4,1,1,0,null),16777215,-16777215,"",1);
			setParamSaisieObligatoire(true,true);
			setParamErreurSaisieInvalide("",true,false,false);
			setParamErreurSaisieObligatoire("",true,false,false);
			setParamIndicationSaisieObligatoire(true,false,false);
			setVisualisationMarkdown(false);
			setStyleChampErreurSaisieInvalide(null,null,255,255);
			setStyleLibelleErreurSaisieInvalide(0,creerPolice_GEN("MS Shell Dlg",-8,2,0,1,0));
			setStylePictoErreurSaisieInvalide(21,141);
			setStyleChampErreurSaisieObligatoire(null,null,255,255);
			setStyleLibelleErreurSaisieObligatoire(0,creerPolice_GEN("MS Shell Dlg",-8,2,0,1,0));
			setStylePictoErreurSaisieObligatoire(21,141);
			setStyleChampIndicationSaisieObligatoire(null,null,255,255);
			setStyleLibelleIndicationSaisieObligatoire(0,creerPolice_GEN("MS Shell Dlg",-8,2,0,1,0));
			setStylePictoIndicationSaisieObligatoire(21,141);
			setParamAnimationChamp(42,1,200);
			activerEcoute();
			terminerInitialisation();
		}

	}

	/**
	 * Login entry field. init prefills it from the Loginutilisateur parameter. The click handler
	 * uses its value as the key in loginpasswserveur and passes the control itself to the plate
	 * window.
	 */
	class GWDSAI_Login extends WDChampSaisieSimple
	{
		public GWDSAI_Login()
		{
		}

		@Override
		public void activerEcoute()
		{
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_First_login1.this.getWDFenetreThis());
			setRectLibelle(0,0,288,21);
			setRectCompPrincipal(0,21,288,40);
			setQuid(3189772335712123543L);
			setChecksum("885102385");
			setNom("SAI_Login");
			setType(20001);
			setBulle("");
			// Design-time label. init overwrites it with "Gebruiker" for NL and rewrites the same
			// text for FR.
			setLibelle("Identifiant");
			setMenuContextuelSysteme();
			setNote("","");
			setCurseurSouris(0);
			setTaille(0);
			setNavigable(true);
			setEtatInitial(4);
			// Sits above the plate field and takes tab number 1, so the tab numbers run login 1,
			// plate 2, Cancel 3, Valid 4.
			setPositionInitiale(18,187);
			setTailleInitiale(288,63);
			setValeurInitiale("");
			setPlan(0);
			setCadrageHorizontal(1);
			setMotDePasse(false);
			setTypeSaisie(0);
			setMasqueSaisie(new WDChaineU("0"));
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(2);
			setAncrageInitial(5,0,1000,500,500,0,false);
			setEllipse(0);
			setIndication("");
			setNumTab(1);
			setModeAscenseur(2,2);
			setEffacementAutomatique(true);
			setFinSaisieAutomatique(false);
			setLettreAppel(65535);
			setSelectionEnAffichage(true);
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
			setStyleLibelle(0,creerPolice_GEN("MS Shell Dlg",-8,2,0,1,0),2,0,8421504);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,8421504,0,-1,2,2,0,1,0,null),0,0,0,0);
			setCadreInterne(WDCadreFactory.creerCadre_GEN(2,-234881024,-218103808,-251658240,2,2,1,1,0,null),0,0,0,0);
			setStyleSaisie(0,creerPolice_GEN("MS Shell Dlg",-9,2,0,1,0));
			setStyleJeton(WDCadreFactory.creerCadre_GEN(27,16744448,16744448,16744448,4,4,1,1,0,null),16777215,-16777215,"",1);
			setParamSaisieObligatoire(true,true);
			setParamErreurSaisieInvalide("",true,false,false);
			setParamErreurSaisieObligatoire("",true,false,false);
			setParamIndicationSaisieObligatoire(true,false,false);
			setVisualisationMarkdown(false);
			setStyleChampErreurSaisieInvalide(null,null,255,255);
			setStyleLibelleErreurSaisieInvalide(0,creerPolice_GEN("MS Shell Dlg",-8,2,0,1,0));
			setStylePictoErreurSaisieInvalide(21,141);
			setStyleChampErreurSaisieObligatoire(null,null,255,255);
			setStyleLibelleErreurSaisieObligatoire(0,creerPolice_GEN("MS Shell Dlg",-8,2,0,1,0));
			setStylePictoErreurSaisieObligatoire(21,141);
			setStyleChampIndicationSaisieObligatoire(null,null,255,255);
			setStyleLibelleIndicationSaisieObligatoire(0,creerPolice_GEN("MS Shell Dlg",-8,2,0,1,0));
			setStylePictoIndicationSaisieObligatoire(21,141);
			setParamAnimationChamp(42,1,200);
			activerEcoute();
			terminerInitialisation();
		}

	}

	/**
	 * Valid button. Its click runs the whole plate and login check.
	 */
	class GWDBTN_Login extends WDBouton
	{
		public GWDBTN_Login()
		{
		}

		@Override
		public void activerEcoute()
		{
			// Enables only the click listener, which is what lets clicSurBoutonGauche below fire.
			super.activerEcouteurClic();
		}
		/**
		 * Checks in a fixed order: plate non-empty, connection test, plate known on the server,
		 * login non-empty, connection test again, login known on the server. A failed check shows
		 * at most one error, in the user's language (EN, FR or NL), and ends the handler. Only a
		 * run that passes every check updates the language and opens the plate window.
		 */
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			// Holds the plate text after space removal. Every later test and the plate search use
			// this value, not the raw field.
			WDObjet plaque = new WDChaineU();

			try
			{
				// Stores the field value after WDAPIChaine.sansEspace. The empty test just below
				// applies to that result.
				plaque.setValeur(WDAPIChaine.sansEspace(mWD_SAI_Plaque,7));
				if (plaque.opDiff(""))
				{
					// The connection is tested before each server read. Any result other than 1
					// leaves the handler without this method showing a message.
					if (GWDCPCOL_ProceduresGlobales.fWD_testConnectMessage().opDiff(1))
					{
						return ;
					}
					// Searches identificationplaqueserveur for a record whose plaque equals the
					// processed plate. hTrouve on the same file then tells whether one was found.
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("identificationplaqueserveur"),
							WDAPIHF.getRubriqueSansCasseNiAccent("plaque"),plaque,524288L);
					if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("identificationplaqueserveur")).getBoolean())
					{
						// The login is checked only after the plate is found, so an unknown plate
						// is reported even when the login is also empty.
						if (mWD_SAI_Login.opDiff(""))
						{
							// Tested again before the second server read. The first test ran
							// before the plate lookup.
							if (GWDCPCOL_ProceduresGlobales.fWD_testConnectMessage().opDiff(1))
							{
								return ;
							}
							// Searches with the control's own value. Unlike the plate, no space
							// removal is applied here.
							WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur"),
									WDAPIHF.getRubriqueSansCasseNiAccent("login"),mWD_SAI_Login,524288L);
							if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur")).getBoolean())
							{
								// Copies numsap and langue from the found server record into the
								// project-wide variables. The user's server-side language
								// therefore replaces the one init read locally.
								GWDPTestComHolcimDDNS.getInstance().vWD_gsNumsaploginuser.setValeur(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("numsap"));
								GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.setValeur(WDAPIHF.getFichierSansCasseNiAccent("loginpasswserveur").getRubriqueSansCasseNiAccent("langue"));
								// Updates the local language preference: the last langue record by
								// idlangue is rewritten if one exists, otherwise a record is
								// added. The next init reads that same last record, so it starts
								// in this language.
								WDAPIHF.hLitDernier(WDAPIHF.getFichierSansCasseNiAccent("langue"),WDAPIHF.getRubriqueSansCasseNiAccent("idlangue"));
								if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("langue")).getBoolean())
								{
									WDAPIHF.getFichierSansCasseNiAccent("langue").getRubriqueSansCasseNiAccent("langue").setValeur(GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur);
									// Writes back the langue record positioned by the hLitDernier
									// above, now holding the new language.
									WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("langue"),0L);
								}
								else
								{
									WDAPIHF.getFichierSansCasseNiAccent("langue").getRubriqueSansCasseNiAccent("langue").setValeur(GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur);
									WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("langue"));
								}
								
								// Opens the plate window as a child, passing the login control,
								// the processed plate and this window's site parameter, in that
								// order.
								WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_Plate,new WDObjet[] {
										mWD_SAI_Login,plaque,vWD_SiteTemporairePrestation});
							}
							else
							{
								// Login not found on the server. The message follows the current
								// language; a value other than EN, FR or NL matches no branch, so
								// no message appears.
								if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN",0))
								{
									WDAPIDialogue.erreur("Please Call Acme B.S.A.",new String[] {
											"No Authorisation."});
								}
								else
								{
									if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR",0))
									{
										WDAPIDialogue.erreur("Appelez Acme B.S.A.",new String[] {
												"Vous n\'avez pas d\'autorisation."});
									}
									else
									{
										if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL",0))
										{
											WDAPIDialogue.erreur("Contacteer het BSA-Team, jullie hebben geen rechten.");
										}
									}
								}
							}
						}
						else
						{
							// Plate found but login field empty; no login search is made.
							if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN",0))
							{
								WDAPIDialogue.erreur("A login is needed.");
							}
							else
							{
								if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR",0))
								{
									WDAPIDialogue.erreur("Un identifiant est obligatoire.");
								}
								else
								{
									if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL",0))
									{
										WDAPIDialogue.erreur("Een ID is verplicht.");
									}
								}
							}
						}
					}
					else
					{
						// Plate not found in identificationplaqueserveur, so the login is never
						// looked at.
						if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN",0))
						{
							WDAPIDialogue.erreur("This Plate is not used by a Plant.",new String[] {" Call your Dispatching."});
						}
						else
						{
							if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR",0))
							{
								WDAPIDialogue.erreur("Cette Plaque n\'est pas attachée à un site de production",new String[] {" Appelez votre Dispatching."});
							}
							else
							{
								if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL",0))
								{
									WDAPIDialogue.erreur("Deze nummerplaat is niet gelinkt met een centrale",new String[] {" Contacteer jullie Dispatching."});
								}
							}
						}
					}
				}
				else
				{
					// Plate empty after space removal. In this case no connection test or server
					// read takes place.
					if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN",0))
					{
						WDAPIDialogue.erreur("A PLate is needed.");
					}
					else
					{
						if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR",0))
						{
							WDAPIDialogue.erreur("Une plaque est nécessaire.");
						}
						else
						{
							if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL",0))
							{
								WDAPIDialogue.erreur("Een nummerplaat is nodig.");
							}
						}
					}
				}
			}
			catch (WDErreurNonFatale e2)
			{
				
				
				// Errors raised by the checks or dialogs are handed to catch_GEN here instead of
				// leaving the click handler.
				e2.catch_GEN();
			}
			catch (WDException e2)
			{
				
				
				e2.catch_GEN();
			}
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_First_login1.this.getWDFenetreThis());
			setQuid(3189772335712385703L);
			setChecksum("885365457");
			setNom("BTN_Login");
			setType(4);
			setBulle("");
			// Design-time label, shown as-is for EN. init sets "Valider" for FR and "Bevestigen"
			// for NL.
			setLibelle("Valid");
			setMenuContextuelSysteme();
			setNote("","");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(170,495);
			setTailleInitiale(139,48);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(3);
			setAncrageInitial(5,1000,1000,1000,1000,0,false);
			setNumTab(4);
			setLettreAppel(65535);
			setTypeBouton(0);
			setTypeActionPredefinie(0);
			setBoutonOnOff(false);
			setTauxParallaxe(0,0,false);
			setLibelleVAlign(1);
			setLibelleHAlign(5);
			setPresenceLibelle(true);
			setImage("D:\\Mes Projets\\B@Connect_Andoid\\Gabarits\\WM\\210 Material Design Grey\\Material Design Grey_Pict_Save_16_5@dpi320.png",0,1,1,null,null,null);
			setOpacite(100);
			setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8,2,1,1,0),0,2236962);
			setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8,2,1,1,0),0,2236962);
			setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8,2,1,1,0),0,2236962);
			setCadreRepos(WDCadreFactory.creerCadre_GEN(27,8607001,196608,8607001,15,15,1,1,0,null));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,8607001,196608,8357874,15,15,1,1,0,null));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,8607001,196608,10066431,15,15,1,1,0,null));
			setCadreGrise(WDCadreFactory.creerCadre_GEN(27,8607001,196608,4607,15,15,1,1,0,null));
			setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1},10,10,10,10);
			setImageFond("",1,0,1,1);
			setParamAnimationChamp(41,32,300);
			setParamAnimationChamp(42,1,200);
			setMarges(3,3,2);
			activerEcoute();
			terminerInitialisation();
		}

	}

	/**
	 * Cancel button. It closes this window through the project's reference to it.
	 */
	class GWDBTN_Exit extends WDBouton
	{
		public GWDBTN_Exit()
		{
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

			try
			{
				// Closes the window instance held by the project, the same instance
				// WDActiviteFenetre returns.
				WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_First_login1);
			}
			catch (WDErreurNonFatale e2)
			{
				
				
				e2.catch_GEN();
			}
			catch (WDException e2)
			{
				
				
				e2.catch_GEN();
			}
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_First_login1.this.getWDFenetreThis());
			setQuid(3189772335712647878L);
			setChecksum("885627632");
			setNom("BTN_Exit");
			setType(4);
			setBulle("");
			// Design-time label. init sets "Quitter" for FR and "Verlaten" for NL.
			setLibelle("Cancel");
			setMenuContextuelSysteme();
			setNote("","");
			setCurseurSouris(0);
			setNavigable(true);
			setEtatInitial(0);
			setPositionInitiale(9,495);
			setTailleInitiale(139,48);
			setPlan(0);
			setImageEtat(1);
			setImageFondEtat(5);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(4);
			setAncrageInitial(1,1000,1000,500,1000,0,false);
			setNumTab(3);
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
			setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8,2,1,1,0),0,2236962);
			setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8,2,1,1,0),0,2236962);
			setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8,2,1,1,0),0,2236962);
			setCadreRepos(WDCadreFactory.creerCadre_GEN(27,3064212,16660,3064212,15,15,1,1,0,null));
			setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,3064212,16660,16438423,15,15,1,1,0,null));
			setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,3064212,16660,15000804,15,15,1,1,0,null));
			setCadreGrise(WDCadreFactory.creerCadre_GEN(27,3064212,16660,9737364,15,15,1,1,0,null));
			setImageFond9Images(new int[] {1,2,1,2,2,2,1,2,1},10,10,10,10);
			setImageFond("",1,0,1,1);
			setParamAnimationChamp(41,32,300);
			setParamAnimationChamp(42,1,200);
			setMarges(3,3,2);
			activerEcoute();
			terminerInitialisation();
		}

	}

	/**
	 * Static picture with no event code.
	 */
	class GWDIMG_Prestation extends WDChampImage
	{
		public GWDIMG_Prestation()
		{
		}

		@Override
		public void activerEcoute()
		{
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_First_login1.this.getWDFenetreThis());
			setQuid(3422118306813671797L);
			setChecksum("947607085");
			setNom("IMG_Prestation");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("","");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(105,93);
			setTailleInitiale(114,86);
			setValeurInitiale("D:\\Mes Projets\\B@Connect_Andoid\\PrestationsSigle.png");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(5);
			setAncrageInitial(4,0,1000,500,1000,0,false);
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
			setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8,2,0,1,0),-1,0,2236962);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2,2,0,1,0,null),0,0,0,0);
			setParamAnimationChamp(42,1,200);
			activerEcoute();
			terminerInitialisation();
		}

	}

	/**
	 * Picture with a click handler, unlike the other two pictures.
	 */
	class GWDIMG_SansNom4 extends WDChampImage
	{
		public GWDIMG_SansNom4()
		{
		}

		@Override
		public void activerEcoute()
		{
			// Only the click listener is enabled for this picture.
			super.activerEcouteurClic();
		}
		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();

			try
			{
				// Opens FEN_ScreenBlack as a sister window; nothing here closes the login window.
				WDAPIFenetre.ouvreSoeur(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_ScreenBlack);
			}
			catch (WDErreurNonFatale e2)
			{
				
				
				e2.catch_GEN();
			}
			catch (WDException e2)
			{
				
				
				e2.catch_GEN();
			}
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_First_login1.this.getWDFenetreThis());
			setQuid(3422118633232770199L);
			setChecksum("949191067");
			setNom("IMG_SansNom4");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("","");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(165,-1);
			setTailleInitiale(132,65);
			setValeurInitiale("D:\\Mes Projets\\B@Connect_Andoid\\LogoBConnect.png");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(6);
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
			setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8,2,0,1,0),-1,0,2236962);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2,2,0,1,0,null),0,0,0,0);
			setParamAnimationChamp(42,1,200);
			activerEcoute();
			terminerInitialisation();
		}

	}

	/**
	 * Static picture with no event code.
	 */
	class GWDIMG_SansNom2 extends WDChampImage
	{
		public GWDIMG_SansNom2()
		{
		}

		@Override
		public void activerEcoute()
		{
		}
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			setFenetre(GWDFFEN_First_login1.this.getWDFenetreThis());
			setQuid(3422118633233294565L);
			setChecksum("949715433");
			setNom("IMG_SansNom2");
			setType(30001);
			setBulle("");
			setLibelle("");
			setMenuContextuelSysteme();
			setNote("","");
			setCurseurSouris(0);
			setNavigable(false);
			setEtatInitial(0);
			setPositionInitiale(0,-1);
			setTailleInitiale(132,65);
			setValeurInitiale("D:\\Mes Projets\\B@Connect_Andoid\\Logo_Holcim.svg.png");
			setPlan(0);
			setTailleMin(0,0);
			setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			setVisibleInitial(true);
			setAltitude(7);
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
			setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8,2,0,1,0),-1,0,2236962);
			setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2,2,0,1,0,null),0,0,0,0);
			setParamAnimationChamp(42,1,200);
			activerEcoute();
			terminerInitialisation();
		}

	}

	/**
	 * Empty. The controls come from creerChamps, not from the constructor.
	 */
	public GWDFFEN_First_login1()
	{
	}

	@Override
	public void activerEcoute()
	{
	}
	/**
	 * Template name the framework uses to style the window. The overrides that follow return fixed
	 * window options.
	 */
	@Override
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN GREY#WM";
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
	public int getModeBarreSysteme()
	{
		return 1;
	}
	@Override
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	@Override
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	@Override
	public boolean isMaximisee()
	{
		return true;
	}
	@Override
	public boolean isIgnoreModeNuit()
	{
		return false;
	}
	@Override
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	@Override
	public boolean isGabaritSombre()
	{
		return false;
	}

	/**
	 * Stores up to two opening parameters by position and then publishes them as window globals
	 * under the names registered below.
	 */
	@Override
	public void declarerGlobale(WDObjet[] params)
	{
		super.declarerGlobale(params,2,2);
		// A null array counts as zero parameters, and each missing position sets its variable to
		// null, replacing the WDVarNonAllouee.ref default. Example: a call with only a login gives
		// l = 1, so Loginutilisateur is params[0] and SiteTemporairePrestation is null.
		int l = (params!=null)?params.length:0;
		if (l>0)
		{
			vWD_Loginutilisateur = params[0];
		}
		else
		{
			vWD_Loginutilisateur = null;
		}
		if (1<l)
		{
			vWD_SiteTemporairePrestation = params[1];
		}
		else
		{
			vWD_SiteTemporairePrestation = null;
		}
		// Registration comes after the assignments, so each global name is bound to the final
		// object, including null.
		super.ajouterVariableGlobale("Loginutilisateur",vWD_Loginutilisateur);
		super.ajouterVariableGlobale("SiteTemporairePrestation",vWD_SiteTemporairePrestation);
	}

	/**
	 * Sets the window's own properties, then initialises each control and adds it under its name.
	 * The fields must already have been filled by creerChamps, because each one is dereferenced
	 * here.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3189771266258791638L);
		super.setChecksum("884711032");
		super.setNom("FEN_First_login1");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("","");
		super.setCouleur(0);
		super.setCouleurFond(16250871);
		super.setPositionInitiale(0,0);
		super.setTailleInitiale(325,576);
		super.setTitre("B@Connect");
		super.setTailleMin(-1,-1);
		super.setTailleMax(20000,20000);
		super.setVisibleInitial(true);
		super.setPositionFenetre(2);
		super.setPersistant(true);
		super.setGFI(true);
		super.setAnimationFenetre(0);
		super.setImageFond("",3,0,1);
		super.setCouleurTexteAutomatique(-201326592);
		super.setCouleurBarreSysteme(-16777215);
		super.setCopieEcranAutorisee(true);
		activerEcoute();
		// Each control is initialised before it is added, so the window only ever receives fully
		// configured controls.
		mWD_SAI_Plaque.initialiserObjet();
		super.ajouter("SAI_Plaque",mWD_SAI_Plaque);
		mWD_SAI_Login.initialiserObjet();
		super.ajouter("SAI_Login",mWD_SAI_Login);
		mWD_BTN_Login.initialiserObjet();
		super.ajouter("BTN_Login",mWD_BTN_Login);
		mWD_BTN_Exit.initialiserObjet();
		super.ajouter("BTN_Exit",mWD_BTN_Exit);
		mWD_IMG_Prestation.initialiserObjet();
		super.ajouter("IMG_Prestation",mWD_IMG_Prestation);
		mWD_IMG_SansNom4.initialiserObjet();
		super.ajouter("IMG_SansNom4",mWD_IMG_SansNom4);
		mWD_IMG_SansNom2.initialiserObjet();
		super.ajouter("IMG_SansNom2",mWD_IMG_SansNom2);
		// Ends the window's initialisation only after all seven controls have been added.
		super.terminerInitialisation();
	}

	/**
	 * Both the project and the element set resolve to the same single project instance.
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
	 * Creates the seven control instances that initialiserObjet later configures and registers.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_SAI_Plaque = new GWDSAI_Plaque();
		mWD_SAI_Login = new GWDSAI_Login();
		mWD_BTN_Login = new GWDBTN_Login();
		mWD_BTN_Exit = new GWDBTN_Exit();
		mWD_IMG_Prestation = new GWDIMG_Prestation();
		mWD_IMG_SansNom4 = new GWDIMG_SansNom4();
		mWD_IMG_SansNom2 = new GWDIMG_SansNom2();
	}

	/**
	 * Activity entry point. It builds no window of its own but returns the instance stored on the
	 * project, so the activity and the project share one window object.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPTestComHolcimDDNS.getInstance().mWD_FEN_First_login1;
		}
	}

	/**
	 * Runs when the window starts. It chooses the language and labels, prefills the login and then
	 * purges old movement records.
	 */
	@Override
	public void init()
	{
		super.init();
		// noMouv and idSite are 8-byte integers used in the purge. todayDate and todayDateMinusOne
		// are the two dates whose movements are kept.
		WDObjet noMouv = new WDEntier8();
		WDObjet idSite = new WDEntier8();
		WDObjet todayDate = new WDDate();
		WDObjet todayDateMinusOne = new WDDate();

		try
		{
			// Reads the last langue record by idlangue, the same record the click handler rewrites
			// after a successful login.
			WDAPIHF.hLitDernier(WDAPIHF.getFichierSansCasseNiAccent("langue"),
					WDAPIHF.getRubriqueSansCasseNiAccent("idlangue"));
			// hTrouve is called without a file here, so it reports on the most recent read, which
			// is the langue read just above.
			if (WDAPIHF.hTrouve().getBoolean())
			{
				GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.setValeur(WDAPIHF.getFichierSansCasseNiAccent("langue").getRubriqueSansCasseNiAccent("langue"));
			}
			else
			{
				// With no stored langue record, the language defaults to EN.
				GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.setValeur("EN");
			}
			// For EN the labels set in each control's initialiserObjet stay unchanged. Any
			// language other than FR or NL keeps them too.
			if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN",0))
			{
				
			}
			else
			{
				if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR",0))
				{
					mWD_SAI_Plaque.setProp(EWDPropriete.PROP_LIBELLE,"Plaque");
					mWD_SAI_Login.setProp(EWDPropriete.PROP_LIBELLE,"Identifiant");
					mWD_BTN_Login.setProp(EWDPropriete.PROP_LIBELLE,"Valider");
					mWD_BTN_Exit.setProp(EWDPropriete.PROP_LIBELLE,"Quitter");
				}
				else
				{
					if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL",0))
					{
						mWD_SAI_Plaque.setProp(EWDPropriete.PROP_LIBELLE,"NumPlaat");
						mWD_SAI_Login.setProp(EWDPropriete.PROP_LIBELLE,"Gebruiker");
						mWD_BTN_Login.setProp(EWDPropriete.PROP_LIBELLE,"Bevestigen");
						mWD_BTN_Exit.setProp(EWDPropriete.PROP_LIBELLE,"Verlaten");
					}
				}
			}
			// Prefills the login from opening parameter 0. If no parameter was passed, the
			// variable is null.
			mWD_SAI_Login.setValeur(vWD_Loginutilisateur);
			// Delete movements dated neither today nor yesterday, with their geoloc and statuts records
			todayDate.setValeur(WDAPIDate.dateSys());
			// Copies today's date and then takes one day off through the day property. For
			// example, a system date on day 10 keeps movements dated day 10 and day 9.
			todayDateMinusOne.setValeur(todayDate);
			todayDateMinusOne.opDecProp(EWDPropriete.PROP_JOUR,(WDObjet) null);
			// Walks mouvement2 in bl order. The hLitSuivant at the end of each pass advances
			// whether or not the current record was deleted.
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("mouvement2"),
					WDAPIHF.getRubriqueSansCasseNiAccent("bl"));
			while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("mouvement2")).getBoolean())
			{
				// Deletes only when datechauffeur differs from both kept dates. The
				// non-short-circuit & evaluates both comparisons and gives the same result as &&
				// would.
				if (WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("datechauffeur").opDiff(todayDate) & WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("datechauffeur").opDiff(todayDateMinusOne))
				{
					// noMouv is set to 0 here and is passed to the hSupprime call on mouvement2
					// below.
					noMouv.setValeur(0);
					// idSite takes the movement's idmouvement2 value and serves as the key for
					// both the geoloc and statuts searches.
					idSite.setValeur(WDAPIHF.getFichierSansCasseNiAccent("mouvement2").getRubriqueSansCasseNiAccent("idmouvement2"));
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("geoloc"),
							WDAPIHF.getRubriqueSansCasseNiAccent("idmouvement2"),idSite,524288L);
					// Deletes the geoloc rows found for that key, reading the next one after each
					// delete until hTrouve is false.
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("geoloc")).getBoolean())
					{
						WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("geoloc"));
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("geoloc"));
					}
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("statuts"),
							WDAPIHF.getRubriqueSansCasseNiAccent("idmouvement2"),idSite,524288L);
					// Same delete-and-advance loop, applied to the statuts rows for that key.
					while (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("statuts")).getBoolean())
					{
						WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("statuts"));
						WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("statuts"));
					}
					// The movement record itself is deleted last, after its geoloc and statuts
					// rows.
					WDAPIHF.hSupprime(WDAPIHF.getFichierSansCasseNiAccent("mouvement2"),noMouv.getLong());
				}
				WDAPIHF.hLitSuivant(WDAPIHF.getFichierSansCasseNiAccent("mouvement2"),
						WDAPIHF.getRubriqueSansCasseNiAccent("bl"));
			}
		}
		catch (WDErreurNonFatale e2)
		{
			
			
			// Any error in the language read or the purge is handed to catch_GEN. The rest of the
			// try block, including the remaining purge, is skipped.
			e2.catch_GEN();
		}
		catch (WDException e2)
		{
			
			
			e2.catch_GEN();
		}

	}
}
