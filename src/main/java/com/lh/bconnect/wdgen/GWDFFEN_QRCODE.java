/*
 * Runs a camera screen that reads a plant QR code and records a user's scan in or scan out in the
 * application's data files. The window gets the user's name, site, function, login and scan type
 * as opening parameters, which declarerGlobale stores in window globals. The camera control's
 * decode callback splits the scanned text on "#", takes the second piece as the site, and calls
 * fWD_ecritureScanIN or fWD_ecritureScanOUT depending on gTypedeScan. Both writers look up the
 * qrcode row for that site, require its qrcode_site to equal the whole scanned text, and then find
 * the day's entry through req_encodagejournalierutilisateur, keyed by login@date. The shared flag
 * gbCodebarredetecte lets only the first accepted code reach the writers, and the callback then
 * asks the runtime to run a handler of the Exit button.
 */
package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.chaine.WDParcoursSousChaine;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.media.WDCodeBarres;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.camera.WDChampCamera;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

public class GWDFFEN_QRCODE extends WDFenetre
{
	/**
	 * First opening parameter. declarerGlobale replaces this placeholder with parameter 0, or with
	 * null when the window opens with no parameters.
	 */
	public WDObjet vWD_NomUtilisateur = WDVarNonAllouee.ref;
	/**
	 * Second opening parameter (index 1). It is null when fewer than two parameters are passed.
	 */
	public WDObjet vWD_SiteUtilisateur = WDVarNonAllouee.ref;
	/**
	 * Third opening parameter. It is copied into fonctionutilisateur of each
	 * hrrprestations_serveur row that fWD_ecritureScanIN adds; scan out writes "END" there
	 * instead.
	 */
	public WDObjet vWD_FonctionUtilisateur = WDVarNonAllouee.ref;
	/**
	 * Fourth opening parameter. It forms the "login@date" key for the day query and fills login
	 * and logindate when a new prestations_login_serveur row is created.
	 */
	public WDObjet vWD_loginutilisateur = WDVarNonAllouee.ref;
	/**
	 * Fifth opening parameter. The decode callback compares it exactly with "SCANIN" and
	 * "SCANOUT". With any other value neither writer runs, but the Exit handler step still does.
	 */
	public WDObjet vWD_gTypedeScan = WDVarNonAllouee.ref;
	/**
	 * This is not a parameter: declarerGlobale creates it as a boolean set to false. The decode
	 * callback sets it to true so that later decodes return at once. In this class, only a new
	 * declarerGlobale call makes it false again.
	 */
	public WDObjet vWD_gbCodebarredetecte = WDVarNonAllouee.ref;
	// Elements de la fenetre
	public GWDBTN_Exit mWD_BTN_Exit;
	/**
	 * Of the image controls, only mWD_IMG_SansNom7 handles clicks, by opening another window. The
	 * other three only display a picture.
	 */
	public GWDIMG_SansNom2 mWD_IMG_SansNom2;
	public GWDIMG_SansNom7 mWD_IMG_SansNom7;
	public GWDIMG_SansNom4 mWD_IMG_SansNom4;
	public GWDIMG_SansNom3 mWD_IMG_SansNom3;
	/**
	 * Camera control whose decode callback is where all scan processing in this window starts.
	 */
	public GWDCAM_QRCode mWD_CAM_QRCode;

	/**
	 * Records a scan in. parametreSite selects the qrcode row, and parametreCodeScanne is the
	 * barcode object whose raw value must equal that row's qrcode_site. If the user already has a
	 * day row, the segment the query points to is closed at heureqrcode and a new segment is
	 * opened. If not, a prestations_login_serveur day row is created first and the new segment is
	 * linked to its id. Each refusal shows an error dialog and returns without writing.
	 */
	public void fWD_ecritureScanIN(WDObjet parametreSite, WDObjet parametreCodeScanne)
	{
		// Opens the local procedure context named EcritureScanIN. The finally block closes it on
		// every exit path, including the early returns after error dialogs.
		initExecProcLocale("EcritureScanIN");
		try
		{
			// Holds the day row id (idprestations_login_serveur) that each new segment stores. It
			// is taken either from the query row or from the day row added below.
			WDObjet vWD_iDPrestation = new WDEntier8();
			try
			{
				// Positions the qrcode file on the row whose site equals the site piece of the
				// scan. On success its dateqrcode, heureqrcode and site fields feed every write
				// that follows.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("qrcode"), WDAPIHF.getRubriqueSansCasseNiAccent("site"), parametreSite, 524288L);
				// An unknown site ends the method with the "No Valid PLANT." dialog in the else
				// branch.
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("qrcode")).getBoolean())
				{
					// The comparison uses the whole raw scanned text, "#" and site piece included,
					// not only the site the callback extracted. Any mismatch leads to the "QRCode
					// not UptoDate" dialog.
					if (WDAPIHF.getFichierSansCasseNiAccent("qrcode").getRubriqueSansCasseNiAccent("qrcode_site").opEgal(parametreCodeScanne.getProp(EWDPropriete.PROP_VALEURBRUTE), 0))
					{
						// Loads the user's entries for the QR code's day. The only query parameter
						// is login, "@" and dateqrcode joined together: login abc with dateqrcode
						// D gives "abc@D". The date comes from the qrcode row, not from the device
						// clock.
						WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_encodagejournalierutilisateur"), new WDEntier4(0), new WDObjet[]{ vWD_loginutilisateur.opPlus("@").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qrcode").getRubriqueSansCasseNiAccent("dateqrcode")) });
						// A positive count means a day row already exists, so only a new segment
						// is needed. A count of zero sends control to the else branch, which opens
						// the day.
						if (WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_encodagejournalierutilisateur")).opSup(0))
						{
							// Only the first returned row is used. Its fields supply both the day
							// id and the id of the segment to close.
							WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_encodagejournalierutilisateur"));
							vWD_iDPrestation.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("idprestations_login_serveur"));
							// The closed-day check on lastline runs only when the user language is
							// EN, FR or NL. With any other language value, lastline is not checked
							// and the scan is recorded anyway.
							if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN", 0))
							{
								if (WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("lastline").opEgal(true, 0))
								{
									WDAPIDialogue.erreur("Impossible to modify. The day is over.");
									return;
								}
							}
							else
							{
								if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR", 0))
								{
									if (WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("lastline").opEgal(true, 0))
									{
										WDAPIDialogue.erreur("Impossible de modifier. La journée est terminée");
										return;
									}
								}
								else
								{
									if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL", 0))
									{
										if (WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("lastline").opEgal(true, 0))
										{
											WDAPIDialogue.erreur("Kan niet bewerken. De dag is voorbij.");
											return;
										}
									}
								}
							}
							// Positions hrrprestations_serveur on the segment that the query row
							// refers to. If that row is found, its heurefin is set to the QR time
							// and saved, which closes that segment.
							WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur"), WDAPIHF.getRubriqueSansCasseNiAccent("idhrrprestations_serveur"), WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("idhrrprestations_serveur"), 524288L);
							if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur")).getBoolean())
							{
								WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heurefin").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qrcode").getRubriqueSansCasseNiAccent("heureqrcode"));
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur"), 0L);
							}
							// These assignments run whether or not the search found a row. They
							// overwrite the record buffer, and hAjoute then adds a new row, so the
							// found row changes only through the hModifie above.
							WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heuredebut").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qrcode").getRubriqueSansCasseNiAccent("heureqrcode"));
							// heurefin and dureeprestation are left empty for the new segment. A
							// later scan fills heurefin through the search above.
							WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heurefin").setValeur("");
							WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("fonctionutilisateur").setValeur(vWD_FonctionUtilisateur);
							WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("dureeprestation").setValeur("");
							WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("site").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qrcode").getRubriqueSansCasseNiAccent("site"));
							WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("idprestations_login_serveur").setValeur(vWD_iDPrestation);
							WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("state").setValeur("QRCode");
							// heuresysteme stores the device time, while heuredebut stores the
							// time read from the qrcode row.
							WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heuresysteme").setValeur(WDAPIDate.heureSys());
							WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur"));
						}
						else
						{
							// No day row exists yet, so one is built with the same login@date
							// string that was passed to the query. The next scan of that day then
							// finds it.
							WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("logindate").setValeur(vWD_loginutilisateur.opPlus("@").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qrcode").getRubriqueSansCasseNiAccent("dateqrcode")));
							WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("no_pause").setValeur(0);
							WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("login").setValeur(vWD_loginutilisateur);
							WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("date").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qrcode").getRubriqueSansCasseNiAccent("dateqrcode"));
							WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("heure").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qrcode").getRubriqueSansCasseNiAccent("heureqrcode"));
							WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("lastline").setValeur(false);
							WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("heurefin").setValeur("");
							WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("state").setValeur("QRCode");
							WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("remarquepause").setValeur("");
							WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("lastline").setValeur(false);
							// The segment is written only when the day row is added. If hAjoute
							// does not return true, nothing more is written and this method shows
							// no message.
							if (WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur")).opEgal(true, 0))
							{
								// After hAjoute the buffer holds the added row, so its
								// idprestations_login_serveur is read back and used as the link
								// for the first segment.
								vWD_iDPrestation.setValeur(WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("idprestations_login_serveur"));
								WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heuredebut").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qrcode").getRubriqueSansCasseNiAccent("heureqrcode"));
								WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heurefin").setValeur("");
								WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("fonctionutilisateur").setValeur(vWD_FonctionUtilisateur);
								WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("dureeprestation").setValeur("");
								WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("site").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qrcode").getRubriqueSansCasseNiAccent("site"));
								WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("idprestations_login_serveur").setValeur(vWD_iDPrestation);
								WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("state").setValeur("QRCode");
								WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heuresysteme").setValeur(WDAPIDate.heureSys());
								WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur"));
							}
						}
					}
					else
					{
						WDAPIDialogue.erreur("QRCode not UptoDate, please Retry.");
						return;
					}
				}
				else
				{
					WDAPIDialogue.erreur("No Valid PLANT.");
					return;
				}
			}
			catch (WDErreurNonFatale erreur)
			{
				// HF and dialog errors are handled here, and the method then ends normally. The
				// decode callback therefore continues to its Exit step.
				erreur.catch_GEN();
			}
			catch (WDException erreur)
			{
				erreur.catch_GEN();
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Records a scan out after the user confirms. It marks the day row finished (lastline true,
	 * heurefin at the QR time) and closes the current segment. It then adds a final segment with
	 * function "END" whose start and end are both the QR time. It refuses when no day row exists
	 * for this login and date, because there is nothing to close.
	 */
	public void fWD_ecritureScanOUT(WDObjet parametreSite, WDObjet parametreCodeScanne)
	{
		// Same context handling as the scan-in writer: finExecProcLocale in the finally block runs
		// on every return, including a declined confirmation.
		initExecProcLocale("EcritureScanOUT");
		try
		{
			WDObjet vWD_iDPrestation = new WDEntier8();
			try
			{
				WDObjet vWD_reponse;
				// Confirmation is asked only for EN, FR and NL, and a false answer ends the method
				// before any read. With any other language value there is no prompt and the scan
				// out goes ahead directly.
				if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN", 0))
				{
					vWD_reponse = GWDCPCOL_ProceduresGlobales.fWD_yesNoLangue(new WDChaineU("Are you sure to close"), new WDChaineU("the current Planning ?"), new WDChaineU(""), new WDChaineU("Yes"), new WDChaineU("No"));
					if (vWD_reponse.opEgal(false, 0))
					{
						return;
					}
				}
				else
				{
					if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR", 0))
					{
						vWD_reponse = GWDCPCOL_ProceduresGlobales.fWD_yesNoLangue(new WDChaineU("Etes-vous certain de clôturer"), new WDChaineU("le planning actuel ?"), new WDChaineU(""), new WDChaineU("Oui"), new WDChaineU("Non"));
						if (vWD_reponse.opEgal(false, 0))
						{
							return;
						}
					}
					else
					{
						if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL", 0))
						{
							vWD_reponse = GWDCPCOL_ProceduresGlobales.fWD_yesNoLangue(new WDChaineU("Weet je zeker dat je het"), new WDChaineU("huidige schema wilt sluiten?"), new WDChaineU(""), new WDChaineU("Ya"), new WDChaineU("Nee"));
							if (vWD_reponse.opEgal(false, 0))
							{
								return;
							}
						}
					}
				}
				// The site lookup, exact-match check and login@date query from fWD_ecritureScanIN
				// follow. A user may therefore confirm and still be refused below.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("qrcode"), WDAPIHF.getRubriqueSansCasseNiAccent("site"), parametreSite, 524288L);
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("qrcode")).getBoolean())
				{
					if (WDAPIHF.getFichierSansCasseNiAccent("qrcode").getRubriqueSansCasseNiAccent("qrcode_site").opEgal(parametreCodeScanne.getProp(EWDPropriete.PROP_VALEURBRUTE), 0))
					{
						WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_encodagejournalierutilisateur"), new WDEntier4(0), new WDObjet[]{ vWD_loginutilisateur.opPlus("@").opPlus(WDAPIHF.getFichierSansCasseNiAccent("qrcode").getRubriqueSansCasseNiAccent("dateqrcode")) });
						if (WDAPIHF.hNbEnr(WDAPIHF.getRequeteSansCasseNiAccent("req_encodagejournalierutilisateur")).opSup(0))
						{
							WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_encodagejournalierutilisateur"));
							vWD_iDPrestation.setValeur(WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("idprestations_login_serveur"));
							// The closed-day check runs after confirmation. For EN, FR and NL, a
							// second scan out on a day whose row already has lastline set is
							// refused here.
							if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN", 0))
							{
								if (WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("lastline").opEgal(true, 0))
								{
									WDAPIDialogue.erreur("Impossible to modify. The day is over.");
									return;
								}
							}
							else
							{
								if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR", 0))
								{
									if (WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("lastline").opEgal(true, 0))
									{
										WDAPIDialogue.erreur("Impossible de modifier. La journée est terminée");
										return;
									}
								}
								else
								{
									if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL", 0))
									{
										if (WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("lastline").opEgal(true, 0))
										{
											WDAPIDialogue.erreur("Kan niet bewerken. De dag is voorbij.");
											return;
										}
									}
								}
							}
							// Reads the day row itself by the id taken from the query, so the
							// changes are saved on prestations_login_serveur. If it is not found,
							// the day row stays unchanged but the segment steps still run.
							WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur"), WDAPIHF.getRubriqueSansCasseNiAccent("idprestations_login_serveur"), vWD_iDPrestation, 524288L);
							if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur")).getBoolean())
							{
								WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("lastline").setValeur(true);
								WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur").getRubriqueSansCasseNiAccent("heurefin").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qrcode").getRubriqueSansCasseNiAccent("heureqrcode"));
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("prestations_login_serveur"), 0L);
							}
							// Closes the segment the query row points to at the QR time, as in
							// fWD_ecritureScanIN.
							WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur"), WDAPIHF.getRubriqueSansCasseNiAccent("idhrrprestations_serveur"), WDAPIHF.getFichierSansCasseNiAccent("req_encodagejournalierutilisateur").getRubriqueSansCasseNiAccent("idhrrprestations_serveur"), 524288L);
							if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur")).getBoolean())
							{
								WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heurefin").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qrcode").getRubriqueSansCasseNiAccent("heureqrcode"));
								WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur"), 0L);
							}
							// The final segment starts and ends at the same QR time and carries
							// "END" instead of the user's function, so its span is zero.
							WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heuredebut").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qrcode").getRubriqueSansCasseNiAccent("heureqrcode"));
							WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heurefin").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qrcode").getRubriqueSansCasseNiAccent("heureqrcode"));
							WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("fonctionutilisateur").setValeur("END");
							WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("dureeprestation").setValeur("");
							WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("site").setValeur(WDAPIHF.getFichierSansCasseNiAccent("qrcode").getRubriqueSansCasseNiAccent("site"));
							WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("idprestations_login_serveur").setValeur(vWD_iDPrestation);
							WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("state").setValeur("QRCode");
							WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur").getRubriqueSansCasseNiAccent("heuresysteme").setValeur(WDAPIDate.heureSys());
							WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("hrrprestations_serveur"));
						}
						else
						{
							// Scanning out with no day row for this login and date is refused, and
							// nothing is written.
							WDAPIDialogue.erreur("You have to Scan your input with Plant QRCode.");
							return;
						}
					}
					else
					{
						WDAPIDialogue.erreur("QRCode not UptoDate, please Retry.");
						return;
					}
				}
				else
				{
					WDAPIDialogue.erreur("No Valid PLANT.");
					return;
				}
			}
			catch (WDErreurNonFatale erreur)
			{
				// Errors end the method normally after catch_GEN, so the decode callback still
				// reaches its Exit step.
				erreur.catch_GEN();
			}
			catch (WDException erreur)
			{
				erreur.catch_GEN();
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * Maps the opening parameters by position onto the five window globals. Each missing trailing
	 * parameter becomes null: opening with three parameters leaves loginutilisateur and
	 * gTypedeScan null. The fields are then registered by name, and the detection flag is
	 * recreated as false on each call.
	 */
	@Override
	public void declarerGlobale(WDObjet parametres[])
	{
		super.declarerGlobale(parametres, 5, 5);
		// A null array counts as zero parameters, so all five fields become null instead of an
		// index error being thrown.
		int nombreParametres = ((parametres != null) ? parametres.length : 0);
		if (nombreParametres > 0)
		{
			vWD_NomUtilisateur = parametres[0];
		}
		else
		{
			vWD_NomUtilisateur = null;
		}
		if (1 < nombreParametres)
		{
			vWD_SiteUtilisateur = parametres[1];
		}
		else
		{
			vWD_SiteUtilisateur = null;
		}
		if (2 < nombreParametres)
		{
			vWD_FonctionUtilisateur = parametres[2];
		}
		else
		{
			vWD_FonctionUtilisateur = null;
		}
		if (3 < nombreParametres)
		{
			vWD_loginutilisateur = parametres[3];
		}
		else
		{
			vWD_loginutilisateur = null;
		}
		if (4 < nombreParametres)
		{
			vWD_gTypedeScan = parametres[4];
		}
		else
		{
			vWD_gTypedeScan = null;
		}
		// Registration happens after all five assignments, so each name gets either the parameter
		// object or the null chosen above.
		super.ajouterVariableGlobale("NomUtilisateur", vWD_NomUtilisateur);
		super.ajouterVariableGlobale("SiteUtilisateur", vWD_SiteUtilisateur);
		super.ajouterVariableGlobale("FonctionUtilisateur", vWD_FonctionUtilisateur);
		super.ajouterVariableGlobale("loginutilisateur", vWD_loginutilisateur);
		super.ajouterVariableGlobale("gTypedeScan", vWD_gTypedeScan);
		try
		{
			// A new boolean set to false is created on every call, so each declaration of globals
			// starts with no code detected.
			vWD_gbCodebarredetecte = new WDBooleen();
			vWD_gbCodebarredetecte.setValeur(false);
			// The registered name is spelled with an accented é, while the Java field name has no
			// accent; both are kept as written.
			super.ajouterVariableGlobale("gbCodebarredétecté", vWD_gbCodebarredetecte);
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
	 * Only constructs the control objects. initialiserObjet dereferences these fields, so this
	 * method must run before it or the fields are still null there.
	 */
	@Override
	protected void creerChamps()
	{
		mWD_BTN_Exit = new GWDBTN_Exit();
		mWD_IMG_SansNom2 = new GWDIMG_SansNom2();
		mWD_IMG_SansNom7 = new GWDIMG_SansNom7();
		mWD_IMG_SansNom4 = new GWDIMG_SansNom4();
		mWD_IMG_SansNom3 = new GWDIMG_SansNom3();
		mWD_CAM_QRCode = new GWDCAM_QRCode();
	}

	/**
	 * Sets the window properties, then initialises each control and registers it under its name,
	 * with CAM_QRCode first. terminerInitialisation comes after every control has been added.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3420165080115513453L);
		super.setChecksum("827239547");
		super.setNom("FEN_QRCODE");
		super.setType(1);
		super.setBulle("");
		super.setMenuContextuelSysteme();
		super.setCurseurSouris(0);
		super.setNote("", "");
		super.setCouleur(0);
		super.setCouleurFond(16250871);
		super.setPositionInitiale(0, 0);
		// The control positions use this 320 by 576 frame. For example, BTN_Exit at y 506 with
		// height 47 ends at 553, inside the 576 height.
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
		// The window's own activerEcoute is empty, so no window-level listener is registered. Each
		// control turns on its own listeners in its initialiserObjet.
		activerEcoute();
		// Creation des champs de la fenetre
		// Champ : CAM_QRCode
		mWD_CAM_QRCode.initialiserObjet();
		super.ajouter("CAM_QRCode", mWD_CAM_QRCode);
		// Champ : BTN_Exit
		mWD_BTN_Exit.initialiserObjet();
		super.ajouter("BTN_Exit", mWD_BTN_Exit);
		// Champ : IMG_SansNom2
		mWD_IMG_SansNom2.initialiserObjet();
		super.ajouter("IMG_SansNom2", mWD_IMG_SansNom2);
		// Champ : IMG_SansNom7
		mWD_IMG_SansNom7.initialiserObjet();
		super.ajouter("IMG_SansNom7", mWD_IMG_SansNom7);
		// Champ : IMG_SansNom4
		mWD_IMG_SansNom4.initialiserObjet();
		super.ajouter("IMG_SansNom4", mWD_IMG_SansNom4);
		// Champ : IMG_SansNom3
		mWD_IMG_SansNom3.initialiserObjet();
		super.ajouter("IMG_SansNom3", mWD_IMG_SansNom3);
		super.terminerInitialisation();
	}

	/**
	 * Both getProjet and getEnsemble return the project singleton. The same singleton holds the
	 * mWD_FEN_QRCODE reference that WDActiviteFenetre and the Exit button use.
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

	@Override
	public void activerEcoute()
	{
	}

	/**
	 * These overrides return fixed display settings that the base window reads. Their numeric
	 * codes are passed through unchanged.
	 */
	@Override
	public int getModeActionBar()
	{
		return 0;
	}

	@Override
	public int getModeBarreSysteme()
	{
		return 1;
	}

	@Override
	public int getModeContexteHF()
	{
		return 1;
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
	public boolean isAvecBarreDeTitre()
	{
		return false;
	}

	@Override
	public boolean isGabaritSombre()
	{
		return false;
	}

	@Override
	public boolean isIgnoreModeNuit()
	{
		return false;
	}

	@Override
	public boolean isMasquageAutomatiqueActionBar()
	{
		return false;
	}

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
	 * Activity class for this window. It creates no window of its own but returns the instance
	 * held by the project singleton, so the window and its globals are reached through that
	 * singleton.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		public WDActiviteFenetre()
		{
			super();
		}

		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPTestComHolcimDDNS.getInstance().mWD_FEN_QRCODE;
		}
	}

	/**
	 * Exit button. Its click handler closes this window, and the decode callback drives it through
	 * WDAPIVM.executeTraitement.
	 */
	class GWDBTN_Exit extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_QRCODE.this.getWDFenetreThis());
			super.setQuid(3420165080115578989L);
			super.setChecksum("821226898");
			super.setNom("BTN_Exit");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Exit");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(15, 506);
			super.setTailleInitiale(71, 47);
			super.setPlan(0);
			super.setImageEtat(1);
			super.setImageFondEtat(5);
			super.setTailleMin(0, 0);
			super.setTailleMax(0x7fffffff, 0x7fffffff);
			// The button starts hidden, so the user cannot tap it at first; code can still run its
			// handler.
			super.setVisibleInitial(false);
			super.setAltitude(1);
			super.setAncrageInitial(1, 0, 1000, 1000, 1000, 0, false);
			super.setNumTab(1);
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

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
				// Closes the window through the project singleton's mWD_FEN_QRCODE reference
				// rather than through this.
				WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_QRCODE);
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

		@Override
		public void activerEcoute()
		{
			// Registers the click listener that routes taps to clicSurBoutonGauche.
			super.activerEcouteurClic();
		}
	}

	/**
	 * Display-only image at the top left. Its empty activerEcoute registers no click listener.
	 */
	class GWDIMG_SansNom2 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_QRCODE.this.getWDFenetreThis());
			super.setQuid(3420165080115644525L);
			super.setChecksum("821294258");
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
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(2);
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
	 * Image at the top right that reacts to taps.
	 */
	class GWDIMG_SansNom7 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_QRCODE.this.getWDFenetreThis());
			super.setQuid(3420165080115775597L);
			super.setChecksum("821425330");
			super.setNom("IMG_SansNom7");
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
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(3);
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
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
				// ouvreSoeur opens mWD_FEN_ScreenBlack as a sister window, so this window stays
				// open alongside it.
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

		@Override
		public void activerEcoute()
		{
			// Without this listener, the clicSurBoutonGauche override above would not be reached.
			super.activerEcouteurClic();
		}
	}

	/**
	 * Large display-only image behind the camera area. It has no listener.
	 */
	class GWDIMG_SansNom4 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_QRCODE.this.getWDFenetreThis());
			super.setQuid(3422774629350101097L);
			super.setChecksum("941752845");
			super.setNom("IMG_SansNom4");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(0, 102);
			super.setTailleInitiale(320, 376);
			super.setValeurInitiale("D:\\Mes Projets\\B@Connect_Andoid\\Moniteur43.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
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
	 * Display-only image below the camera. It has no listener.
	 */
	class GWDIMG_SansNom3 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_QRCODE.this.getWDFenetreThis());
			super.setQuid(3422110640235494870L);
			super.setChecksum("886051733");
			super.setNom("IMG_SansNom3");
			super.setType(30001);
			super.setBulle("");
			super.setLibelle("");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(false);
			super.setEtatInitial(0);
			super.setPositionInitiale(94, 464);
			super.setTailleInitiale(147, 104);
			super.setValeurInitiale("D:\\Mes Projets\\B@Connect_Andoid\\LectureQRCode.png");
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(5, 0, 1000, 500, 1000, 0, false);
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
	 * Camera control that decodes barcodes and passes each result to fWD_decodageCodeBarres.
	 */
	class GWDCAM_QRCode extends WDChampCamera
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_QRCODE.this.getWDFenetreThis());
			super.setQuid(3420165080115841133L);
			super.setChecksum("821498162");
			super.setNom("CAM_QRCode");
			super.setType(24);
			super.setBulle("");
			super.setLibelle("");
			super.setCurseurSouris(0);
			super.setNote("", "");
			super.setCouleurFond(15790320);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 138);
			super.setTailleInitiale(304, 261);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(2147483647, 2147483647);
			super.setVisibleInitial(true);
			super.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
			super.setParamDecodageCodeBarres(2, 23, 100);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(false);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -11.0F, 2, 0, 1.0F, 0.0F), -1, 0, 2236962);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(2, 3754721, 97, 15790320, 2.0, 2.0, 1, 1, 0, null), 0, 0, 0, 0);
			activerEcoute();
			super.terminerInitialisation();
		}

		/**
		 * Registers fWD_decodageCodeBarres by name as the decode callback. The string must match
		 * the method name exactly, so renaming the method breaks scanning.
		 */
		@Override
		public WDObjet decodageCodeBarres()
		{
			setCallbackPCodeDecodage("fWD_decodageCodeBarres");
			return new WDVoid("fWD_decodageCodeBarres");
		}

		/**
		 * Handles each decoded barcode. It shows a toast, stops when the connection test does not
		 * return 1, and accepts only the first code while the flag is false. It then extracts the
		 * site, calls the writer chosen by gTypedeScan and finally runs an Exit button handler.
		 * Early exits return a void value named after this callback.
		 */
		public WDObjet fWD_decodageCodeBarres(WDObjet parametre)
		{
			WDObjet vWD_sSite = new WDChaineU();
			WDObjet vWD_sCode = new WDChaineU();
			WDObjet vWD_i = new WDEntier4();
			// Converts the incoming parameter to a barcode object. Its raw value is split for the
			// site and is also passed whole to the writers.
			final WDObjet vWD_Code_Barres3 = WDParametre.traiterParametreClasse(parametre, 1, false, WDCodeBarres.class, 111);
			{
				try
				{
					// The toast appears for every decode, including those ignored by the checks
					// below.
					WDAPIToast.toastAffiche(new WDChaineU("BarCode Detected "));
					// When fWD_testConnectMessage returns anything but 1, the code is ignored and
					// the flag stays false, so a later decode can still be processed.
					if (GWDCPCOL_ProceduresGlobales.fWD_testConnectMessage().opDiff(1))
					{
						return new WDVoid("fWD_decodageCodeBarres");
					}
					// Only the first detected code is processed
					if (GWDFFEN_QRCODE.this.vWD_gbCodebarredetecte.opEgal(true, 0))
					{
						return new WDVoid("fWD_decodageCodeBarres");
					}
					// The flag is set only when ErreurDetectee is false; the flag part of the test
					// is always true here because of the return above. If an error is pending, the
					// flag stays false and the next decode is processed again.
					if (WDObjet.ErreurDetectee.opEgal(false, 0) & GWDFFEN_QRCODE.this.vWD_gbCodebarredetecte.opEgal(false, 0))
					{
						GWDFFEN_QRCODE.this.vWD_gbCodebarredetecte.setValeur(true);
					}
					// The scanned value is split on "#": the second part is the site
					vWD_i.setValeur(1);
					// pourTout walks the pieces of the raw text between "#" separators, and vWD_i
					// numbers them from 1. For "X#S", piece 1 is X and piece 2 is S; pieces after
					// the second are read but not kept. With no "#", vWD_sSite keeps the value it
					// was created with.
					IWDParcours parcoursVWD_i2 = null;
					try
					{
						parcoursVWD_i2 = WDParcoursSousChaine.pourTout(new WDChaineU(), new WDEntier4(), null, vWD_Code_Barres3.getProp(EWDPropriete.PROP_VALEURBRUTE), "#", 2);
						while (parcoursVWD_i2.testParcours())
						{
							if (vWD_i.opEgal(1, 0))
							{
								vWD_sCode.setValeur(parcoursVWD_i2.getVariableParcours());
							}
							if (vWD_i.opEgal(2, 0))
							{
								vWD_sSite.setValeur(parcoursVWD_i2.getVariableParcours());
							}
							vWD_i.setValeur(vWD_i.opPlus(1));
						}
					}
					finally
					{
						// finParcours runs even if the loop throws, which ends the walk over the
						// substrings.
						if (parcoursVWD_i2 != null)
						{
							parcoursVWD_i2.finParcours();
						}
					}
					// Both tests use exact equality, so at most one writer runs. The site piece is
					// passed as the search key and the whole barcode object as the value to
					// compare.
					if (GWDFFEN_QRCODE.this.vWD_gTypedeScan.opEgal("SCANIN", 0))
					{
						GWDFFEN_QRCODE.this.fWD_ecritureScanIN(vWD_sSite, vWD_Code_Barres3);
					}
					if (GWDFFEN_QRCODE.this.vWD_gTypedeScan.opEgal("SCANOUT", 0))
					{
						GWDFFEN_QRCODE.this.fWD_ecritureScanOUT(vWD_sSite, vWD_Code_Barres3);
					}
					// This runs after either writer, including when the writer refused the scan
					// with a dialog, and also when gTypedeScan matched neither value. The value 18
					// selects which BTN_Exit handler the runtime executes.
					WDAPIVM.executeTraitement(GWDFFEN_QRCODE.this.mWD_BTN_Exit, 18);
				}
				catch (WDErreurNonFatale erreur)
				{
					// The value taken from the exception is returned instead of the void result.
					// The flag keeps whatever value it had, so an error raised after it was set
					// still blocks later codes.
					erreur.catch_GEN();
					return erreur.getValeurRetour();
				}
				catch (WDException erreur)
				{
					erreur.catch_GEN();
					return erreur.getValeurRetour();
				}
			}
			return new WDVoid("fWD_decodageCodeBarres");
		}

		/**
		 * Registers no listeners; decoded codes reach this control through the callback set in
		 * decodageCodeBarres.
		 */
		@Override
		public void activerEcoute()
		{
		}
	}

}
