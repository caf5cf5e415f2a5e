/*
 * Lets a user record manual work-time entries from a small form: pick a plant and a function, then
 * press OK to either open a new activity line or, in end-of-cycle mode, close the day's planning.
 * init localises the labels from the last row of the langue file, fills the form from the five
 * values given to declarerGlobale, and starts a timer that keeps the date-time label current
 * through fWD_horloge. The OK handler builds a key from the login, an '@' and the system date, and
 * hands it to fWD_encodage_ligne or fWD_fin_Encodage. Both of those run
 * req_encodagejournalierutilisateur with that key and write to prestations_login_serveur and
 * hrrprestations_serveur. The user language is a shared variable on the project instance, and
 * several handlers read it.
 */
package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.combo.WDComboFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;

/**
 * Window class. Each control is an inner class that creerChamps creates and initialiserObjet
 * configures. The handlers and procedures reach the controls through the mWD_ fields declared
 * after each inner class.
 */
public class GWDFFEN_HR6Manual extends WDFenetre
{
	public GWDFFEN_HR6Manual()
	{
	}

	// 'Encodage_ligne' 

public void fWD_encodage_ligne(WDObjet WDPP_param1,WDObjet WDPP_param2,WDObjet WDPP_param3)
	{
		// Opens the local execution context for this procedure. The matching finExecProcLocale
		// sits in the outer finally, so it runs on every exit, including the early returns after
		// the lastline dialogs. param1 is the login@date query key, param2 the function value
		// written to fonctionutilisateur, and param3 the site value written to site.
		initExecProcLocale("Encodage_ligne");
		try
		{
			// Holds the login header id that the new activity line is linked to. It is copied from
			// the first query row when rows exist; otherwise it comes from the header record this
			// call adds in the else branch.
			WDEntier8 vWD_idprestations_login_site_localLOCAL = new WDEntier8();
			
			// With rows, the activity record named by the first row is read by id. If it is found,
			// heurefin is set to now and the record is saved, which closes the current line. A new
			// line is then added: start now, empty end and duration, the chosen function and site,
			// and state Manual. With no rows, a fresh login header is added first (lastline false,
			// no_pause 0, state Manual). Only if that add succeeds is the first activity line
			// attached to the header's new id. The window is closed at the end unless a guard
			// returned earlier.
			try
			{
				// Exécuter requête(req_encodagejournalierutilisateur ; WDPP_param1) 
				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_encodagejournalierutilisateur"),new WDEntier4(0),new WDObjet[]{WDPP_param1});

				// Si ( (Nombre d'enregistrements (req_encodagejournalierutilisateur)) > 0)  
				if(WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_encodagejournalierutilisateur")).opSup(0))  
				{
					// Lire premier (req_encodagejournalierutilisateur) 
					WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_encodagejournalierutilisateur"));

					// vLOCAL idprestations_login_site = req_encodagejournalierutilisateur.idprestations_login_serveur  
					vWD_idprestations_login_site_localLOCAL.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("idprestations_login_serveur"));

					// Selon vLangueUtilisateur  
					WDObjet vWD_LangueUtilisateur = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
					// The three language branches make the same check and differ only in the
					// message text. fWD_fin_Encodage sets lastline to true on the login header,
					// and a true value on the first row here stops the method before any record is
					// read, written, or the window closed.
					if(vWD_LangueUtilisateur.opEgal("EN", 0))
					{
						// Si (req_encodagejournalierutilisateur.lastline = Vrai)  
						if(WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("lastline").opEgal(true, 0))  
						{
							WDAPIDialogue.erreur("Impossible to modify.");
							// Returning here leaves this window open. The finally block below
							// still ends the local context.
							return;
						}
					}
					else if(vWD_LangueUtilisateur.opEgal("FR", 0))
					{
						// Si (req_encodagejournalierutilisateur.lastline = Vrai)  
						if(WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("lastline").opEgal(true, 0))  
						{
							WDAPIDialogue.erreur("Impossible de modifier.");
							// Same early exit as the EN branch, with the French text.
							return;
						}
					}
					else if(vWD_LangueUtilisateur.opEgal("NL", 0))
					{
						// Si (req_encodagejournalierutilisateur.lastline = Vrai)  
						if(WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("lastline").opEgal(true, 0))  
						{
							WDAPIDialogue.erreur("Kan niet bewerken.");
							// Same early exit, with the Dutch text.
							return;
						}
					}

					// Lire (hrrprestations_serveur ; idhrrprestations_serveur ; req_encodagejournalierutilisateur.idhrrprestations_serveur) 
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur"),WDAPIHF.getRubriqueSansCasseNiAccent("idhrrprestations_serveur"),WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("idhrrprestations_serveur"), 524288L);

					// Si (Trouvé(hrrprestations_serveur) = Vrai)  
					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur")).getBoolean())  
					{
						// hrrprestations_serveur.heurefin = Heure Système  
						WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heurefin").setValeur(WDAPIDate.heureSys());

						// Modifier(hrrprestations_serveur) 
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur"), 0L);
					}

					// hrrprestations_serveur.heuredebut = Heure Système  
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heuredebut").setValeur(WDAPIDate.heureSys());

					// hrrprestations_serveur.heurefin = ''  
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heurefin").setValeur("");

					// hrrprestations_serveur.fonctionutilisateur = WDPP_param2  
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("fonctionutilisateur").setValeur(WDPP_param2);

					// hrrprestations_serveur.dureeprestation = ''  
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("dureeprestation").setValeur("");

					// hrrprestations_serveur.site = WDPP_param3  
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("site").setValeur(WDPP_param3);

					// hrrprestations_serveur.idprestations_login_serveur = vLOCAL idprestations_login_site  
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("idprestations_login_serveur").setValeur(vWD_idprestations_login_site_localLOCAL);

					// hrrprestations_serveur.state = 'Manual'  
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("state").setValeur("Manual");

					// hrrprestations_serveur.heuresysteme = Heure Système  
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heuresysteme").setValeur(WDAPIDate.heureSys());

					// Ajouter(hrrprestations_serveur) 
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur"));
				}
				// Sinon  
				else
				{
					// prestations_login_serveur.logindate = WDPP_param1  
					WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("logindate").setValeur(WDPP_param1);

					// prestations_login_serveur.no_pause = 0  
					WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("no_pause").setValeur(0);

					// prestations_login_serveur.login = vLOCAL loginutilisateur  
					WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("login").setValeur(vWD_loginutilisateur);

					// prestations_login_serveur.date = Date Système  
					WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("date").setValeur(WDAPIDate.dateSys());

					// prestations_login_serveur.heure = Heure Système  
					WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("heure").setValeur(WDAPIDate.heureSys());

					// prestations_login_serveur.lastline = Faux  
					WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("lastline").setValeur(false);

					// prestations_login_serveur.heurefin = ''  
					WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("heurefin").setValeur("");

					// prestations_login_serveur.state = 'Manual'  
					WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("state").setValeur("Manual");

					// prestations_login_serveur.remarquepause = ''  
					WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("remarquepause").setValeur("");

					// Si (Ajouter(prestations_login_serveur) = Vrai)  
					if(WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur")).opEgal(true, 0))  
					{
						// vLOCAL idprestations_login_site = prestations_login_serveur.idprestations_login_serveur  
						vWD_idprestations_login_site_localLOCAL.setValeur(WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("idprestations_login_serveur"));

						// hrrprestations_serveur.heuredebut = Heure Système  
						WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heuredebut").setValeur(WDAPIDate.heureSys());

						// hrrprestations_serveur.heurefin = ''  
						WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heurefin").setValeur("");

						// hrrprestations_serveur.fonctionutilisateur = WDPP_param2  
						WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("fonctionutilisateur").setValeur(WDPP_param2);

						// hrrprestations_serveur.dureeprestation = ''  
						WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("dureeprestation").setValeur("");

						// hrrprestations_serveur.site = WDPP_param3  
						WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("site").setValeur(WDPP_param3);

						// hrrprestations_serveur.idprestations_login_serveur = vLOCAL idprestations_login_site  
						WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("idprestations_login_serveur").setValeur(vWD_idprestations_login_site_localLOCAL);

						// hrrprestations_serveur.state = 'Manual'  
						WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("state").setValeur("Manual");

						// hrrprestations_serveur.heuresysteme = Heure Système  
						WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heuresysteme").setValeur(WDAPIDate.heureSys());

						// Ajouter(hrrprestations_serveur) 
						WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur"));
					}
				}

				// Fermer cette fenêtre  
				WDAPIFenetre.ferme();
			}
			catch(final WDErreurNonFatale error)
			{
				// Non-fatal framework errors raised by the HF calls or dialogs go to catch_GEN and
				// are not propagated to the BTN_OK handler.
				error.catch_GEN();
			}
			catch(final WDException e)
			{
				// Other framework exceptions are handled the same way, so BTN_OK still goes on to
				// close the window after a failure here.
				e.catch_GEN();
			}
		}
		finally
		{
			// Runs on normal completion, on the early returns and after a caught error, pairing
			// the initExecProcLocale call.
			finExecProcLocale();
		}
	}


	// 'Horloge' 

public void fWD_horloge()
	{
		// Timer callback. init registers it under the name FEN_HR6Manual.Horloge, and each tick
		// rewrites LIB_DateHeure. Its body adds the system time to the system date, giving one
		// date-time value that matches the label's stored date-and-time format.
		initExecProcLocale("Horloge");
		try
		{
			try
			{
				// LIB_DateHeure = Date Système + Heure Système  
				mWD_LIB_DateHeure.setValeur(((WDObjet)(WDAPIDate.dateSys())).opPlus(WDAPIDate.heureSys()));
			}
			catch(final WDErreurNonFatale error)
			{
				// Errors are handled locally so one failing tick does not stop later ones from
				// updating the label.
				error.catch_GEN();
			}
			catch(final WDException e)
			{
				e.catch_GEN();
			}
		}
		finally
		{
			// Closes the local context opened at the start of the callback.
			finExecProcLocale();
		}
	}


	// 'Fin_Encodage' 

public void fWD_fin_Encodage(WDObjet WDPP_param1,WDObjet WDPP_param2)
	{
		// Closes the user's planning for the day. param1 is the same login@date key used by
		// fWD_encodage_ligne, and param2 is the site. The function written is always the literal
		// 'END', so no function value is taken in.
		initExecProcLocale("Fin_Encodage");
		try
		{
			// Login header id read from the first query row. It is used both to find the header to
			// flag lastline and as the link on the final END line.
			WDEntier8 vWD_idprestations_login_site_localLOCAL = new WDEntier8();
			
			// The order matters. The language is reloaded from the langue file first, so the
			// prompt and the lastline messages use it. The user must then confirm, and only after
			// that are records read and written. Declining returns before the query runs, so
			// neither file changes.
			try
			{
				// Lire dernier(langue ; idlangue) 
				WDAPIHF.hLitDernier(WDAPIHF.getFichierSansCasseNiAccent("langue"),WDAPIHF.getRubriqueSansCasseNiAccent("idlangue"));

				// Si (Trouvé) = Vrai  
				if(WDAPIHF.hTrouve().getBoolean())  
				{
					// vLangueUtilisateur = langue.langue  
					GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.setValeur(WDAPIHF.getFichierSansCasseNiAccent("langue").getRubriqueSansCasseNiAccent("langue"));
				}
				// Sinon  
				else
				{
					// vLangueUtilisateur = 'EN'  
					GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.setValeur("EN");
				}

				// Selon vLangueUtilisateur  
				WDObjet vWD_LangueUtilisateur = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
				// Each branch asks a yes/no question through the global fWD_yesNoLangue with two
				// text lines, an empty third one, and the yes and no captions. An answer equal to
				// false returns. Only EN, FR and NL have a prompt; for any other language value no
				// question is asked and processing continues.
				if(vWD_LangueUtilisateur.opEgal("EN", 0))
				{
					if(GWDCPCOL_ProceduresGlobales.fWD_yesNoLangue(new WDChaineU("Are you sure to close"),new WDChaineU("the current Planning ?"),new WDChaineU(""),new WDChaineU("Yes"),new WDChaineU("No")).opEgal(false, 0))  
					{
						// Returns without writing. BTN_OK still closes the window after this
						// method returns, so declining closes the form with nothing recorded.
						return;
					}
				}
				else if(vWD_LangueUtilisateur.opEgal("FR", 0))
				{
					if(GWDCPCOL_ProceduresGlobales.fWD_yesNoLangue(new WDChaineU("Etes-vous certain de clôturer"),new WDChaineU("le planning actuel ?"),new WDChaineU(""),new WDChaineU("Oui"),new WDChaineU("Non")).opEgal(false, 0))  
					{
						// Same refusal path as the EN branch, in French.
						return;
					}
				}
				else if(vWD_LangueUtilisateur.opEgal("NL", 0))
				{
					if(GWDCPCOL_ProceduresGlobales.fWD_yesNoLangue(new WDChaineU("Weet je zeker dat je het"),new WDChaineU("huidige schema wilt sluiten?"),new WDChaineU(""),new WDChaineU("Ya"),new WDChaineU("Nee")).opEgal(false, 0))  
					{
						// Same refusal path, in Dutch.
						return;
					}
				}

				// Exécuter requête(req_encodagejournalierutilisateur ; WDPP_param1) 
				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_encodagejournalierutilisateur"),new WDEntier4(0),new WDObjet[]{WDPP_param1});

				// Si ( (Nombre d'enregistrements (req_encodagejournalierutilisateur)) > 0)  
				if(WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_encodagejournalierutilisateur")).opSup(0))  
				{
					// Lire premier (req_encodagejournalierutilisateur) 
					WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_encodagejournalierutilisateur"));

					// vLOCAL idprestations_login_site = req_encodagejournalierutilisateur.idprestations_login_serveur  
					vWD_idprestations_login_site_localLOCAL.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("idprestations_login_serveur"));

					// Selon vLangueUtilisateur  
					WDObjet vWD_LangueUtilisateur1 = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
					// Same lastline guard as in fWD_encodage_ligne, checked on the first row of
					// the freshly run query. Past the guard, the header found by id gets lastline
					// true and heurefin now and is saved. The open activity line, if found, is
					// end-stamped and saved. A final line is then added with fonctionutilisateur
					// 'END', heuredebut and heurefin both set to the current time, and state
					// Manual. If the query returns no rows, only an error asking for a plant QR
					// scan is shown.
					if(vWD_LangueUtilisateur1.opEgal("EN", 0))
					{
						// Si (req_encodagejournalierutilisateur.lastline = Vrai)  
						if(WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("lastline").opEgal(true, 0))  
						{
							WDAPIDialogue.erreur("Impossible to modify.");
							// Returning here skips every write. BTN_OK then closes the window
							// anyway.
							return;
						}
					}
					else if(vWD_LangueUtilisateur1.opEgal("FR", 0))
					{
						// Si (req_encodagejournalierutilisateur.lastline = Vrai)  
						if(WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("lastline").opEgal(true, 0))  
						{
							WDAPIDialogue.erreur("Impossible de modifier.");
							return;
						}
					}
					else if(vWD_LangueUtilisateur1.opEgal("NL", 0))
					{
						// Si (req_encodagejournalierutilisateur.lastline = Vrai)  
						if(WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("lastline").opEgal(true, 0))  
						{
							WDAPIDialogue.erreur("Kan niet bewerken.");
							return;
						}
					}

					// Lire (prestations_login_serveur ; idprestations_login_serveur ; vLOCAL idprestations_login_site) 
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur"),WDAPIHF.getRubriqueSansCasseNiAccent("idprestations_login_serveur"),vWD_idprestations_login_site_localLOCAL, 524288L);

					// Si (Trouvé(prestations_login_serveur) = Vrai)  
					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur")).getBoolean())  
					{
						// prestations_login_serveur.lastline = Vrai  
						WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("lastline").setValeur(true);

						// prestations_login_serveur.heurefin = Heure Système  
						WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("heurefin").setValeur(WDAPIDate.heureSys());

						// Modifier(prestations_login_serveur) 
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur"), 0L);
					}

					// Lire (hrrprestations_serveur ; idhrrprestations_serveur ; req_encodagejournalierutilisateur.idhrrprestations_serveur) 
					WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur"),WDAPIHF.getRubriqueSansCasseNiAccent("idhrrprestations_serveur"),WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("idhrrprestations_serveur"), 524288L);

					// Si (Trouvé(hrrprestations_serveur) = Vrai)  
					if(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur")).getBoolean())  
					{
						// hrrprestations_serveur.heurefin = Heure Système  
						WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heurefin").setValeur(WDAPIDate.heureSys());

						// Modifier(hrrprestations_serveur) 
						WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur"), 0L);
					}

					// hrrprestations_serveur.heuredebut = Heure Système  
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heuredebut").setValeur(WDAPIDate.heureSys());

					// hrrprestations_serveur.heurefin = Heure Système  
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heurefin").setValeur(WDAPIDate.heureSys());

					// hrrprestations_serveur.fonctionutilisateur = 'END'  
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("fonctionutilisateur").setValeur("END");

					// hrrprestations_serveur.dureeprestation = ''  
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("dureeprestation").setValeur("");

					// hrrprestations_serveur.site = WDPP_param2  
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("site").setValeur(WDPP_param2);

					// hrrprestations_serveur.idprestations_login_serveur = vLOCAL idprestations_login_site  
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("idprestations_login_serveur").setValeur(vWD_idprestations_login_site_localLOCAL);

					// hrrprestations_serveur.state = 'Manual'  
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("state").setValeur("Manual");

					// hrrprestations_serveur.heuresysteme = Heure Système  
					WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heuresysteme").setValeur(WDAPIDate.heureSys());

					// Ajouter(hrrprestations_serveur) 
					WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur"));
				}
				// Sinon  
				else
				{
					// Erreur('You have to Scan your input with Plant QRCode.')  
					WDAPIDialogue.erreur("You have to Scan your input with Plant QRCode.");
				}
			}
			catch(final WDErreurNonFatale error)
			{
				// Non-fatal errors from the HF calls or dialogs are handled here rather than
				// reaching BTN_OK.
				error.catch_GEN();
			}
			catch(final WDException e)
			{
				// Other framework exceptions are handled the same way. The OK handler still closes
				// the window afterwards.
				e.catch_GEN();
			}
		}
		finally
		{
			// Runs on every exit, including the early returns after a declined prompt or a
			// lastline refusal.
			finExecProcLocale();
		}
	}

	/**
	 * Opening parameter slot 0, registered as NomUtilisateur.
	 */
	public WDObjet vWD_NomUtilisateur = WDVarNonAllouee.ref;
	/**
	 * Opening parameter slot 1. init copies it into COMBO_SiteRMXServeur as the preselected plant.
	 */
	public WDObjet vWD_SiteUtilisateur = WDVarNonAllouee.ref;
	/**
	 * Opening parameter slot 2. init copies it into COMBO_Liste_Fonctions as the preselected
	 * function.
	 */
	public WDObjet vWD_FonctionUtilisateur = WDVarNonAllouee.ref;
	/**
	 * Opening parameter slot 3. It is shown in LIB_LoginUtilisateur, joined with '@' and the
	 * system date to form the query key, and written as login on a new header record.
	 */
	public WDObjet vWD_loginutilisateur = WDVarNonAllouee.ref;
	/**
	 * Opening parameter slot 4. True puts the window in end-of-cycle mode: init hides the function
	 * combo, and BTN_OK calls fWD_fin_Encodage instead of fWD_encodage_ligne.
	 */
	public WDObjet vWD_FinDeCycle = WDVarNonAllouee.ref;

/**
 * Binds the positional opening parameters to the five variables, and any position not supplied
 * becomes null. Example: with three values, NomUtilisateur, SiteUtilisateur and
 * FonctionUtilisateur are set, and loginutilisateur and FinDeCycle are null. init and BTN_OK call
 * methods on FinDeCycle and loginutilisateur, so the window expects all five values.
 */
public void declarerGlobale(WDObjet[]p)
	{
		super.declarerGlobale(p,5,5);
		// i is the number of supplied values. A null array leaves it at 0, the same as an empty
		// one, and every variable becomes null.
		int i=0;
		if(p!=null)
			i=p.length;
		// Each test below compares the slot index with i, so the slots are filled strictly in
		// order; a value cannot be given for slot 3 without slots 0 to 2.
		if(i>0)
			vWD_NomUtilisateur=p[0];
		else
			vWD_NomUtilisateur=null;
		if(1<i)
			vWD_SiteUtilisateur=p[1];
		else
			vWD_SiteUtilisateur=null;
		if(2<i)
			vWD_FonctionUtilisateur=p[2];
		else
			vWD_FonctionUtilisateur=null;
		if(3<i)
			vWD_loginutilisateur=p[3];
		else
			vWD_loginutilisateur=null;
		if(4<i)
			vWD_FinDeCycle=p[4];
		else
			vWD_FinDeCycle=null;

		// Registers each variable by name after the choice between value and null, so each name
		// maps to the same object the field holds. Later setValeur calls on that object are then
		// visible through both.
		super.ajouterVariableGlobale("NomUtilisateur",vWD_NomUtilisateur);
		super.ajouterVariableGlobale("SiteUtilisateur",vWD_SiteUtilisateur);
		super.ajouterVariableGlobale("FonctionUtilisateur",vWD_FonctionUtilisateur);
		super.ajouterVariableGlobale("loginutilisateur",vWD_loginutilisateur);
		super.ajouterVariableGlobale("FinDeCycle",vWD_FinDeCycle);
	}

/**
 * Runs when the window opens. It sets the language, localises three control labels, starts the
 * clock timer, loads the opening values into the form, and in end-of-cycle mode hides the function
 * combo. The timer refers to fWD_horloge by its qualified name, and its interval and mode are
 * passed as framework values.
 */
public void init()
	{
		// The base init runs first so that every control, including LIB_DateHeure's own init, is
		// ready before labels and values are written.
		super.init();
		// The last langue row by idlangue decides the language, and when no row is found the
		// default is 'EN'. The value is stored on the project instance, so this window's handlers
		// and the two procedures all read the same value.
		try
		{
			// Lire dernier(langue ; idlangue) 
			WDAPIHF.hLitDernier(WDAPIHF.getFichierSansCasseNiAccent("langue"),WDAPIHF.getRubriqueSansCasseNiAccent("idlangue"));

			// Si (Trouvé) = Vrai  
			if(WDAPIHF.hTrouve().getBoolean())  
			{
				// vLangueUtilisateur = langue.langue  
				GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.setValeur(WDAPIHF.getFichierSansCasseNiAccent("langue").getRubriqueSansCasseNiAccent("langue"));
			}
			// Sinon  
			else
			{
				// vLangueUtilisateur = 'EN'  
				GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.setValeur("EN");
			}

			// Selon vLangueUtilisateur  
			WDObjet vWD_LangueUtilisateur = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
			// Only EN, FR and NL relabel the controls. Any other code keeps the captions set in
			// each control's initialiserObjet: Cancel, Functions and Plant.
			if(vWD_LangueUtilisateur.opEgal("EN", 0))
			{
				// BTN_Cancel.Libellé = 'Cancel'  
				mWD_BTN_Cancel.setProp(EWDPropriete.PROP_LIBELLE,"Cancel");

				// COMBO_Liste_Fonctions.Libellé = 'Function'  
				mWD_COMBO_Liste_Fonctions.setProp(EWDPropriete.PROP_LIBELLE,"Function");

				// COMBO_SiteRMXServeur.Libellé = 'Plant'  
				mWD_COMBO_SiteRMXServeur.setProp(EWDPropriete.PROP_LIBELLE,"Plant");
			}
			else if(vWD_LangueUtilisateur.opEgal("FR", 0))
			{
				// BTN_Cancel.Libellé = 'Annuler'  
				mWD_BTN_Cancel.setProp(EWDPropriete.PROP_LIBELLE,"Annuler");

				// COMBO_Liste_Fonctions.Libellé = 'Fonction'  
				mWD_COMBO_Liste_Fonctions.setProp(EWDPropriete.PROP_LIBELLE,"Fonction");

				// COMBO_SiteRMXServeur.Libellé = 'Centrale'  
				mWD_COMBO_SiteRMXServeur.setProp(EWDPropriete.PROP_LIBELLE,"Centrale");
			}
			else if(vWD_LangueUtilisateur.opEgal("NL", 0))
			{
				// BTN_Cancel.Libellé = 'Annuleren'  
				mWD_BTN_Cancel.setProp(EWDPropriete.PROP_LIBELLE,"Annuleren");

				// COMBO_Liste_Fonctions.Libellé = 'Functie'  
				mWD_COMBO_Liste_Fonctions.setProp(EWDPropriete.PROP_LIBELLE,"Functie");

				// COMBO_SiteRMXServeur.Libellé = 'Fabriek'  
				mWD_COMBO_SiteRMXServeur.setProp(EWDPropriete.PROP_LIBELLE,"Fabriek");
			}

			// Lancer une tâche(FEN_HR6Manual.Horloge ; 1000 ) 
			WDAPITimer.timerSys(new WDChaineU("FEN_HR6Manual.Horloge"),new WDDuree("0000001000"), 69L);

			// LIB_LoginUtilisateur = vLOCAL loginutilisateur  
			mWD_LIB_LoginUtilisateur.setValeur(vWD_loginutilisateur);

			// COMBO_SiteRMXServeur = vLOCAL SiteUtilisateur  
			mWD_COMBO_SiteRMXServeur.setProp(EWDPropriete.PROP_VALEUR,vWD_SiteUtilisateur);

			// COMBO_Liste_Fonctions = vLOCAL FonctionUtilisateur  
			mWD_COMBO_Liste_Fonctions.setValeur(vWD_FonctionUtilisateur);

			// Si (vLOCAL FinDeCycle = Vrai)  
			if(vWD_FinDeCycle.opEgal(true, 0))  
			{
				// COMBO_Liste_Fonctions.Visible = Faux  
				mWD_COMBO_Liste_Fonctions.setProp(EWDPropriete.PROP_VISIBLE,false);
			}
		}
		catch(final WDErreurNonFatale error)
		{
			// An error while loading the form is handled here and does not stop the window from
			// opening.
			error.catch_GEN();
		}
		catch(final WDException e)
		{
			// Other framework exceptions during opening are handled the same way.
			e.catch_GEN();
		}
	}

	/**
	 * Cancel button. Its click closes the window without writing anything.
	 */
	class GWDBTN_Cancel extends WDBouton
	{
		public GWDBTN_Cancel()
		{
			super();
		}
		

		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			// Links the control to the enclosing window before the other setters run.
			super.setFenetre(GWDFFEN_HR6Manual.this.getWDFenetreThis());
			super.setQuid(3239804869233692917l);
			super.setChecksum("825717106");
			// This name matches the key passed to ajouter in the window's initialiserObjet.
			super.setNom("BTN_Cancel");
			super.setType(4);
			super.setBulle("");
			// Default caption, which init replaces for EN, FR and NL.
			super.setLibelle("Cancel");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(4,495);
			super.setTailleInitiale(139,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(1,0,1000,500,1000,0,false);
			super.setNumTab(3);
			super.setLettreAppel((char)65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0,false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(4);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\B@Connect_Andoid\\Material Design Grey_Pict_BrwForward_H_24_5@dpi160.png",0,1,1,null,null,null);
			super.setOpacite(100);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8f,2,1,1f,0f),0,2236962);
			super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8f,2,1,1f,0f),0,2236962);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8f,2,1,1f,0f),0,2236962);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,3064212,16660,3064212,15.0d,15.0d,1,1,0,null));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,3064212,16660,16438423,15.0d,15.0d,1,1,0,null));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,3064212,16660,15000804,15.0d,15.0d,1,1,0,null));
			super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27,3064212,16660,9737364,15.0d,15.0d,1,1,0,null));
			super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},10,10,10,10);
			super.setImageFond("",1,0,1,1);
			super.setParamAnimationChamp(41,32,300);
			super.setParamAnimationChamp(42,1,200);
			super.setMarges(3,3,2);
			
			// Attaches the click listener before terminerInitialisation finalises the control.
			activerEcoute();
			super.terminerInitialisation();
		}
		
		
		
		
		/**
		 * Runs the base click handling first, then closes the window through the reference held on
		 * the project instance, the same field that WDActiviteFenetre returns.
		 */
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
				// Fermer (FEN_HR6Manual) 
				WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR6Manual);
			}
			catch(final WDErreurNonFatale error)
			{
				error.catch_GEN();
			}
			catch(final WDException e)
			{
				e.catch_GEN();
			}
		}
		
		/**
		 * Attaches the click listener. Controls without a click action leave their activerEcoute
		 * empty.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	public GWDBTN_Cancel mWD_BTN_Cancel;



	/**
	 * Function combo, filled directly from a data file. BTN_OK passes its stored value
	 * (PROP_VALEURMEMORISEE) on as the function, not the text shown to the user.
	 */
	class GWDCOMBO_Liste_Fonctions extends WDComboFichierAccesDirect
	{
		public GWDCOMBO_Liste_Fonctions()
		{
			super();
		}
		

		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_HR6Manual.this.getWDFenetreThis());
			super.setRectLibelle(0,2,114,40);
			super.setRectCompPrincipal(114,2,190,40);
			super.setQuid(3239804869233889525l);
			super.setChecksum("839582282");
			super.setNom("COMBO_Liste_Fonctions");
			super.setType(10002);
			super.setBulle("");
			// Default caption, which init replaces for EN, FR and NL.
			super.setLibelle("Functions");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(8,427);
			super.setTailleInitiale(304,44);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			// Names the file the combo is filled from and the items it browses, shows and stores.
			// The stored item is what BTN_OK reads through PROP_VALEURMEMORISEE.
			super.setSourceRemplissage("liste_fonctions_langue","idliste_fonctions_langue","fonctionlangue","codefonction",true,"");
			super.setContenuInitial("");
			super.setTriee(false);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(4,1000,1000,500,500,0,false);
			super.setNumTab(2);
			super.setLettreAppel((char)65535);
			// init selects a value programmatically and BTN_OK compares the combo with an empty
			// string, so the required-input checks are done in code rather than by the control.
			super.setRetourneValeurProgrammation(false);
			super.setPersistant(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8f,2,0,1f,0f),-2,0,2236962);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2.0d,2.0d,0,1,0,null),0,0,0,0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN("D:\\Mes Projets\\B@Connect_Andoid\\Gabarits\\WM\\210 Material Design Grey\\Material Design Grey_Combo@dpi160.png?E5_3NP_6_6_42_6",new int[]{1,4,1,2,2,2,1,4,1},new int[]{6,42,6,6},-1,5,1,null));
			super.setStyleElement(2236962,-1,creerPolice_GEN("Roboto",-8f,2,0,1f,0f),48);
			super.setStyleSelection(2236962,14869218,creerPolice_GEN("Roboto",-8f,2,0,1f,0f));
			super.setStyleBouton(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2.0d,2.0d,0,1,0,null),-1);
			super.setParamSaisieObligatoire(false);
			super.setParamErreurSaisieObligatoire("",true,false,false);
			super.setParamIndicationSaisieObligatoire(true,false,false);
			super.setStyleChampErreurSaisieObligatoire(null,null,255,255);
			super.setStyleLibelleErreurSaisieObligatoire(2236962,creerPolice_GEN("Roboto",-8f,2,0,1f,0f));
			super.setStylePictoErreurSaisieObligatoire(21,141);
			super.setStyleChampIndicationSaisieObligatoire(null,null,255,255);
			super.setStyleLibelleIndicationSaisieObligatoire(2236962,creerPolice_GEN("Roboto",-8f,2,0,1f,0f));
			super.setStylePictoIndicationSaisieObligatoire(21,141);
			super.setParamAnimationChamp(42,1,200);
			
			activerEcoute();
			super.terminerInitialisation();
		}
		
		
		
		
		/**
		 * No listeners: selection changes trigger no code in this window.
		 */
		public void activerEcoute()
		{
		}
	}
	public GWDCOMBO_Liste_Fonctions mWD_COMBO_Liste_Fonctions;



	/**
	 * Plant combo, filled from the sitermxlocal file with site as every item. init preselects
	 * SiteUtilisateur. Both OK paths require it to be non-empty and pass the control itself as the
	 * site value.
	 */
	class GWDCOMBO_SiteRMXServeur extends WDComboFichierAccesDirect
	{
		public GWDCOMBO_SiteRMXServeur()
		{
			super();
		}
		

		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_HR6Manual.this.getWDFenetreThis());
			super.setRectLibelle(0,2,110,40);
			super.setRectCompPrincipal(110,2,194,40);
			super.setQuid(3239805135528149218l);
			super.setChecksum("843981685");
			super.setNom("COMBO_SiteRMXServeur");
			super.setType(10002);
			super.setBulle("");
			super.setLibelle("Plant");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(8,368);
			super.setTailleInitiale(304,44);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			// The browsed, shown and stored items are all the site field, so the displayed text
			// and the stored value are the same.
			super.setSourceRemplissage("sitermxlocal","site","site","site",true,"");
			super.setContenuInitial("");
			super.setTriee(false);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(4,1000,1000,500,500,0,false);
			super.setNumTab(1);
			super.setLettreAppel((char)65535);
			super.setRetourneValeurProgrammation(false);
			super.setPersistant(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8f,2,1,1f,0f),-2,0,2236962);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0d,2.0d,0,1,0,null),0,0,0,0);
			super.setCadreInterne(WDCadreFactory.creerCadre_GEN(2,15395562,6974058,16777215,2.0d,2.0d,1,1,0,null));
			super.setStyleElement(2236962,16777215,creerPolice_GEN("Roboto",-9f,2,0,1f,0f),48);
			super.setStyleSelection(2236962,14869218,creerPolice_GEN("Roboto",-8f,2,1,1f,0f));
			super.setStyleBouton(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2.0d,2.0d,0,1,0,null),9737364);
			super.setParamSaisieObligatoire(false);
			super.setParamErreurSaisieObligatoire("",true,false,false);
			super.setParamIndicationSaisieObligatoire(true,false,false);
			super.setStyleChampErreurSaisieObligatoire(null,null,255,255);
			super.setStyleLibelleErreurSaisieObligatoire(2236962,creerPolice_GEN("Roboto",-8f,2,1,1f,0f));
			super.setStylePictoErreurSaisieObligatoire(21,141);
			super.setStyleChampIndicationSaisieObligatoire(null,null,255,255);
			super.setStyleLibelleIndicationSaisieObligatoire(2236962,creerPolice_GEN("Roboto",-8f,2,1,1f,0f));
			super.setStylePictoIndicationSaisieObligatoire(21,141);
			super.setParamAnimationChamp(42,1,200);
			
			activerEcoute();
			super.terminerInitialisation();
		}
		
		
		
		
		public void activerEcoute()
		{
		}
	}
	public GWDCOMBO_SiteRMXServeur mWD_COMBO_SiteRMXServeur;



	/**
	 * Date-time label. Its own init fills it once when created, and fWD_horloge refreshes it on
	 * every timer tick.
	 */
	class GWDLIB_DateHeure extends WDLibelle
	{
		public GWDLIB_DateHeure()
		{
			super();
		}
		

		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_HR6Manual.this.getWDFenetreThis());
			super.setQuid(3239805844209387374l);
			super.setChecksum("843835142");
			super.setNom("LIB_DateHeure");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(2);
			// The value is kept as a full date-time and shown through the mask on the next line.
			super.setFormatMemorise("AAAAMMJJHHmmSSCCC");
			super.setMasqueSaisie(new WDChaineU("JJ/MM/AAAA HH:mm:SS"));
			// Placeholder caption, overwritten by init before the window is displayed.
			super.setLibelle("20091116165300");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(11,289);
			super.setTailleInitiale(186,59);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(134217727,134217727);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4,1000,1000,500,1000,0,false);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-11f,2,0,1f,0f),3,0,2236962,0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2.0d,2.0d,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			
			activerEcoute();
			super.terminerInitialisation();
		}
		
		
		
		
		public void init()
		{
			// The base init runs before the content is set.
			super.init();
			// getMoiMeme is the control itself, so the label shows the current date and time
			// before the first timer tick.
			try
			{
				// Contenu = Date Système + Heure Système  
				WDContexte.getMoiMeme().setValeur(((WDObjet)(WDAPIDate.dateSys())).opPlus(WDAPIDate.heureSys()));
			}
			catch(final WDErreurNonFatale error)
			{
				error.catch_GEN();
			}
			catch(final WDException e)
			{
				e.catch_GEN();
			}
		}
		
		
		public void activerEcoute()
		{
		}
	}
	public GWDLIB_DateHeure mWD_LIB_DateHeure;



	/**
	 * Login label. The window's init writes loginutilisateur into it.
	 */
	class GWDLIB_LoginUtilisateur extends WDLibelle
	{
		public GWDLIB_LoginUtilisateur()
		{
			super();
		}
		

		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_HR6Manual.this.getWDFenetreThis());
			super.setQuid(3239810993879060660l);
			super.setChecksum("847721723");
			super.setNom("LIB_LoginUtilisateur");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			// Placeholder caption, replaced by init with loginutilisateur.
			super.setLibelle("Login");
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(195,302);
			super.setTailleInitiale(114,43);
			super.setPlan(0);
			super.setCadrageHorizontal(2);
			super.setCadrageVertical(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(4,1000,1000,500,1000,0,false);
			super.setEllipse(0);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(2236962,-1,creerPolice_GEN("Roboto",-13f,2,1,1f,0f),3,0,2236962,0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,14803425,6381921,-1,2.0d,2.0d,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			
			activerEcoute();
			super.terminerInitialisation();
		}
		
		
		
		
		public void activerEcoute()
		{
		}
	}
	public GWDLIB_LoginUtilisateur mWD_LIB_LoginUtilisateur;



	/**
	 * OK button. It validates the form and chooses between opening a line and closing the
	 * planning.
	 */
	class GWDBTN_OK extends WDBouton
	{
		public GWDBTN_OK()
		{
			super();
		}
		

		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_HR6Manual.this.getWDFenetreThis());
			super.setQuid(3239804869233955061l);
			super.setChecksum("825979250");
			super.setNom("BTN_OK");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("OK");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(170,495);
			super.setTailleInitiale(139,48);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(5,0,1000,1000,1000,0,false);
			super.setNumTab(4);
			super.setLettreAppel((char)65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setTauxParallaxe(0,0,false);
			super.setLibelleVAlign(1);
			super.setLibelleHAlign(5);
			super.setPresenceLibelle(true);
			super.setImage("D:\\Mes Projets\\B@Connect_Andoid\\Gabarits\\WM\\210 Material Design Grey\\Material Design Grey_Pict_Save_16_5@dpi320.png",0,1,1,null,null,null);
			super.setOpacite(100);
			super.setStyleLibelleRepos(16777215,creerPolice_GEN("Roboto",-8f,2,1,1f,0f),0,2236962);
			super.setStyleLibelleSurvol(16777215,creerPolice_GEN("Roboto",-8f,2,1,1f,0f),0,2236962);
			super.setStyleLibelleEnfonce(16777215,creerPolice_GEN("Roboto",-8f,2,1,1f,0f),0,2236962);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27,8607001,196608,8607001,15.0d,15.0d,1,1,0,null));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27,8607001,196608,8357874,15.0d,15.0d,1,1,0,null));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27,8607001,196608,10066431,15.0d,15.0d,1,1,0,null));
			super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27,8607001,196608,4607,15.0d,15.0d,1,1,0,null));
			super.setImageFond9Images(new int[]{1,2,1,2,2,2,1,2,1},10,10,10,10);
			super.setImageFond("",1,0,1,1);
			super.setParamAnimationChamp(41,32,300);
			super.setParamAnimationChamp(42,1,200);
			super.setMarges(3,3,2);
			
			activerEcoute();
			super.terminerInitialisation();
		}
		
		
		
		
		/**
		 * Any FinDeCycle value that is not equal to false takes the end-of-cycle branch. Normal
		 * mode needs both combos filled, then calls fWD_encodage_ligne with the key, the
		 * function's stored value and the plant combo. End mode needs only the plant and calls
		 * fWD_fin_Encodage. In both modes the window is closed after the call returns, even when
		 * the procedure stopped on a lastline guard or a declined prompt. Example: login u42 gives
		 * the key u42@ followed by the system date.
		 */
		public void clicSurBoutonGauche()
		{
			// Base click handling runs before validation.
			super.clicSurBoutonGauche();
			try
			{
				// Si (vLOCAL FinDeCycle = Faux)  
				if(vWD_FinDeCycle.opEgal(false, 0))  
				{
					// Si ( COMBO_Liste_Fonctions = ''  OU  COMBO_SiteRMXServeur = ''  )   
					if(mWD_COMBO_Liste_Fonctions.opEgal("", 0)|mWD_COMBO_SiteRMXServeur.opEgal("", 0))  
					{
						// Selon vLangueUtilisateur  
						WDObjet vWD_LangueUtilisateur = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
						// Unlike the procedures, any language other than EN or FR gets the Dutch
						// message here.
						if(vWD_LangueUtilisateur.opEgal("EN", 0))
						{
							WDAPIDialogue.erreur("You have to select one Plant and one Function");
						}
						else if(vWD_LangueUtilisateur.opEgal("FR", 0))
						{
							WDAPIDialogue.erreur("Vous devez sélectionner une Usine et une fonction");
						}
						else
						{
							WDAPIDialogue.erreur("U moet een fabriek en een functie selecteren");
						}
						// Returns with the window open so the user can complete the selection.
						// Nothing is written.
						return;
					}

					// fWD_encodage_ligne ( vLOCAL loginutilisateur + '@'   + Date Système ; COMBO_Liste_Fonctions ;  COMBO_SiteRMXServeur ) 
					fWD_encodage_ligne ( vWD_loginutilisateur.opPlus("@").opPlus(WDAPIDate.dateSys()),mWD_COMBO_Liste_Fonctions.getProp(EWDPropriete.PROP_VALEURMEMORISEE),mWD_COMBO_SiteRMXServeur);

					// Fermer (FEN_HR6Manual) 
					WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR6Manual);
				}
				// Sinon  
				else
				{
					// Si (COMBO_SiteRMXServeur = '')  
					if(mWD_COMBO_SiteRMXServeur.opEgal("", 0))  
					{
						// Selon vLangueUtilisateur  
						WDObjet vWD_LangueUtilisateur = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
						// Same language choice as the normal branch, with Dutch as the fallback.
						if(vWD_LangueUtilisateur.opEgal("EN", 0))
						{
							WDAPIDialogue.erreur("You have to select one Plant and one Function");
						}
						else if(vWD_LangueUtilisateur.opEgal("FR", 0))
						{
							WDAPIDialogue.erreur("Vous devez sélectionner une Usine et une fonction");
						}
						else
						{
							WDAPIDialogue.erreur("U moet een fabriek en een functie selecteren");
						}
						// Returns with the window open. In this mode the function combo is hidden,
						// so only the plant is checked.
						return;
					}

					// fWD_fin_Encodage ( vLOCAL loginutilisateur + '@'   + Date Système ;  COMBO_SiteRMXServeur ) 
					fWD_fin_Encodage ( vWD_loginutilisateur.opPlus("@").opPlus(WDAPIDate.dateSys()),mWD_COMBO_SiteRMXServeur);

					// Fermer (FEN_HR6Manual) 
					WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR6Manual);
				}
			}
			catch(final WDErreurNonFatale error)
			{
				error.catch_GEN();
			}
			catch(final WDException e)
			{
				e.catch_GEN();
			}
		}
		
		/**
		 * Attaches the click listener so clicks on the button reach the handler.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	public GWDBTN_OK mWD_BTN_OK;



	/**
	 * Image control with no click action, placed between the logos and the form fields. Its
	 * picture comes from the initial value.
	 */
	class GWDIMG_SansNom3 extends WDChampImage
	{
		public GWDIMG_SansNom3()
		{
			super();
		}
		

		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_HR6Manual.this.getWDFenetreThis());
			super.setQuid(3422112203605593342l);
			super.setChecksum("888054825");
			super.setNom("IMG_SansNom3");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(101,114);
			super.setTailleInitiale(122,167);
			// Initial value giving the image file the control shows.
			super.setValeurInitiale("D:\\Mes Projets\\B@Connect_Andoid\\LectureNoQRCode.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(4,1000,1000,500,1000,0,false);
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8f,2,0,1f,0f),-1,0,2236962);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0d,2.0d,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			
			activerEcoute();
			super.terminerInitialisation();
		}
		
		
		
		
		public void activerEcoute()
		{
		}
	}
	public GWDIMG_SansNom3 mWD_IMG_SansNom3;



	/**
	 * Image control with no click action, at the top-left corner of the window.
	 */
	class GWDIMG_SansNom2 extends WDChampImage
	{
		public GWDIMG_SansNom2()
		{
			super();
		}
		

		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_HR6Manual.this.getWDFenetreThis());
			super.setQuid(3422108325246928138l);
			super.setChecksum("884857006");
			super.setNom("IMG_SansNom2");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0,-1);
			super.setTailleInitiale(132,65);
			super.setValeurInitiale("D:\\Mes Projets\\B@Connect_Andoid\\Logo_Holcim.svg.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(0,1000,1000,500,1000,0,false);
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8f,2,0,1f,0f),-1,0,2236962);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0d,2.0d,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			
			activerEcoute();
			super.terminerInitialisation();
		}
		
		
		
		
		public void activerEcoute()
		{
		}
	}
	public GWDIMG_SansNom2 mWD_IMG_SansNom2;



	/**
	 * Image control at the top right. Clicking it opens FEN_ScreenBlack.
	 */
	class GWDIMG_SansNom4 extends WDChampImage
	{
		public GWDIMG_SansNom4()
		{
			super();
		}
		

		
		public void initialiserObjet()
		{
			super.initialiserObjet();
			
			super.setFenetre(GWDFFEN_HR6Manual.this.getWDFenetreThis());
			super.setQuid(3422108325247190313l);
			super.setChecksum("885119181");
			super.setNom("IMG_SansNom4");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("","");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(165,-1);
			super.setTailleInitiale(132,65);
			super.setValeurInitiale("D:\\Mes Projets\\B@Connect_Andoid\\LogoBConnect.png");
			super.setPlan(0);
			super.setTailleMin(0,0);
			super.setTailleMax(Integer.MAX_VALUE,Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(4,1000,1000,1000,1000,0,false);
			super.setTransparence(1);
			super.setParamImage(2097158,0,true,100);
			super.setSymetrie(0);
			super.setZoneClicage(true);
			super.setPCodeMultitouch(false);
			super.setChargementEnTacheDeFond(false);
			super.setOrientationExif(false);
			super.setParamAnimation(1,1,false,300,true,false);
			super.setAnimationInitiale(false);
			super.setTauxParallaxe(0,0,false);
			super.setPresenceLibelle(false);
			super.setOpacite(100);
			super.setStyleLibelle(2236962,creerPolice_GEN("Roboto",-8f,2,0,1f,0f),-1,0,2236962);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1,-1,-1,-1,2.0d,2.0d,0,1,0,null),0,0,0,0);
			super.setParamAnimationChamp(42,1,200);
			
			activerEcoute();
			super.terminerInitialisation();
		}
		
		
		
		
		public void clicSurBoutonGauche()
		{
			// Base click handling runs before the other window is opened.
			super.clicSurBoutonGauche();
			// ouvreSoeur opens FEN_ScreenBlack as a sibling window, so this form stays open
			// underneath it.
			try
			{
				// Ouvrir (FEN_ScreenBlack) 
				WDAPIFenetre.ouvreSoeur(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_ScreenBlack);
			}
			catch(final WDErreurNonFatale error)
			{
				error.catch_GEN();
			}
			catch(final WDException e)
			{
				e.catch_GEN();
			}
		}
		
		/**
		 * Only this image registers a click listener; the other two images leave activerEcoute
		 * empty.
		 */
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	public GWDIMG_SansNom4 mWD_IMG_SansNom4;


	/**
	 * Creates one instance of each control. This must run before initialiserObjet, which calls
	 * methods on every mWD_ field and would fail on any field still null.
	 */
	protected void creerChamps()
	{
		mWD_BTN_Cancel=new GWDBTN_Cancel();
		mWD_COMBO_Liste_Fonctions=new GWDCOMBO_Liste_Fonctions();
		mWD_BTN_OK=new GWDBTN_OK();
		mWD_COMBO_SiteRMXServeur=new GWDCOMBO_SiteRMXServeur();
		mWD_LIB_DateHeure=new GWDLIB_DateHeure();
		mWD_LIB_LoginUtilisateur=new GWDLIB_LoginUtilisateur();
		mWD_IMG_SansNom2=new GWDIMG_SansNom2();
		mWD_IMG_SansNom4=new GWDIMG_SansNom4();
		mWD_IMG_SansNom3=new GWDIMG_SansNom3();
	}

	/**
	 * Sets the window-level properties, then initialises each control and adds it under its name.
	 * terminerInitialisation runs only after every control has been added.
	 */
	public void initialiserObjet()
	{
		super.setQuid(3239804869233627381l);
		super.setChecksum("831734755");
		super.setNom("FEN_HR6Manual");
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
		
		// The window registers no listeners of its own; see activerEcoute below.
		activerEcoute();
		mWD_BTN_Cancel.initialiserObjet();
		super.ajouter("BTN_Cancel",mWD_BTN_Cancel);
		mWD_COMBO_Liste_Fonctions.initialiserObjet();
		super.ajouter("COMBO_Liste_Fonctions",mWD_COMBO_Liste_Fonctions);
		mWD_BTN_OK.initialiserObjet();
		super.ajouter("BTN_OK",mWD_BTN_OK);
		mWD_COMBO_SiteRMXServeur.initialiserObjet();
		super.ajouter("COMBO_SiteRMXServeur",mWD_COMBO_SiteRMXServeur);
		mWD_LIB_DateHeure.initialiserObjet();
		super.ajouter("LIB_DateHeure",mWD_LIB_DateHeure);
		mWD_LIB_LoginUtilisateur.initialiserObjet();
		super.ajouter("LIB_LoginUtilisateur",mWD_LIB_LoginUtilisateur);
		mWD_IMG_SansNom2.initialiserObjet();
		super.ajouter("IMG_SansNom2",mWD_IMG_SansNom2);
		mWD_IMG_SansNom4.initialiserObjet();
		super.ajouter("IMG_SansNom4",mWD_IMG_SansNom4);
		mWD_IMG_SansNom3.initialiserObjet();
		super.ajouter("IMG_SansNom3",mWD_IMG_SansNom3);
		// Finalises the window after all nine controls have been initialised and added.
		super.terminerInitialisation();
	}


	
	/**
	 * Empty: the window has no event listeners, and all actions belong to the controls.
	 */
	public void activerEcoute()
	{
	}
	
	/**
	 * Fixed display-mode values that the framework reads for this window.
	 */
	public int getModeActionBar()
	{
		return 0;
	}
	
	public int getModeBarreSysteme()
	{
		return 1;
	}
	
	public int getModeContexteHF()
	{
		return 1;
	}
	
	public String getNomGabarit()
	{
		// Returns the name of the template that the window's style belongs to.
		return "210 MATERIAL DESIGN GREY#WM";
	}
	
	public boolean isAvecAscenseurAuto()
	{
		return true;
	}
	
	/**
	 * No title bar is shown, so the window has no visible title.
	 */
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}
	
	public boolean isGabaritSombre()
	{
		return false;
	}
	
	public boolean isIgnoreModeNuit()
	{
		return false;
	}
	
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}
	
	/**
	 * The window opens maximised.
	 */
	public boolean isMaximisee()
	{
		return true;
	}
	
	public boolean isUniteAffichageLogique()
	{
		return false;
	}
	
	/**
	 * Returns the project instance, which also holds the shared language variable and the window
	 * reference that the Cancel and OK handlers close.
	 */
	public WDProjet getProjet()
	{
		return GWDPTestComHolcimDDNS.getInstance();
	}
	
	/**
	 * Returns the same project instance as getProjet.
	 */
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPTestComHolcimDDNS.getInstance();
	}
	/**
	 * Activity class for this window. getFenetre returns the window stored on the project
	 * instance, the same field that the button handlers pass to ferme.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		protected WDFenetre getFenetre()
		{
			return GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR6Manual;
		}
	}
}
