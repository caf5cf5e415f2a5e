/*
 * Shows one user's appointments in an agenda control and writes a header label that names the
 * displayed month in the user's language. declarerGlobale stores the login passed to the window.
 * init sets the Exit button's label from the stored language and then calls fWD_synchro_Agenda,
 * which runs the query req_agendauser for that login, empties the agenda and adds one coloured
 * appointment per row. The agenda's own init and period-change events call fWD_afficherMois to
 * rewrite the month label. Selecting an appointment opens a reading window with its details. The
 * language is shared state kept on the project instance and rewritten on each label refresh, while
 * the login lives on this window.
 */
package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.api.WDAPIChampAgenda;
import fr.pcsoft.wdjava.api.WDAPIDate;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDVoid;
import fr.pcsoft.wdjava.rdv.WDRendezVous;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;
import fr.pcsoft.wdjava.ui.champs.libelle.WDLibelle;
import fr.pcsoft.wdjava.ui.champs.time.scheduler.WDChampAgenda;

public class GWDFFEN_HR8Agenda extends WDFenetre
{
	/**
	 * These fields are null until creerChamps runs and are only usable after initialiserObjet has
	 * initialised and registered them, so fWD_synchro_Agenda and fWD_afficherMois depend on that
	 * order.
	 */
	public GWDAGD_recapUser mWD_AGD_recapUser;
	public GWDBTN_Exit mWD_BTN_Exit;
	public GWDBTN_Refresh mWD_BTN_Refresh;
	public GWDIMG_SansNom2 mWD_IMG_SansNom2;
	public GWDIMG_SansNom4 mWD_IMG_SansNom4;
	public GWDLIB_MoisEnCours mWD_LIB_MoisEnCours;
	
	/**
	 * Login of the user whose agenda is shown. It starts as the runtime's unallocated marker and
	 * is replaced in declarerGlobale by the first window parameter or null. It then feeds the
	 * query parameter and the first argument sent to the reading window.
	 */
	public WDObjet vWD_loginutilisateur = WDVarNonAllouee.ref;
	
	/**
	 * Rebuilds the agenda from the database. It returns early unless the connectivity test reports
	 * 1, then runs the per-user query, empties the agenda, turns each row into an appointment and
	 * moves the agenda to the system date. Both init and the Refresh button call it, so every call
	 * must start from a cleared agenda.
	 */
	public void fWD_synchro_Agenda()
	{
		// initExecProcLocale opens a local-procedure context that the outer finally closes with
		// finExecProcLocale, including on the early returns below.
		initExecProcLocale("Synchro_Agenda");
		// Sends non-fatal errors and exceptions raised in this procedure to a named global
		// procedure. The catch blocks below still report through catch_GEN and end the reload.
		WDAppelContexte.getContexte().activerGestionAutoErreurNonFatale(1, "COL_Proc\u00e9duresGlobales.Procedure_Pertecom");
		WDAppelContexte.getContexte().activerGestionAutoException(1, "COL_Proc\u00e9duresGlobales.Procedure_Pertecom");
		try
		{
			try
			{
				WDObjet wVarNJUR = WDVarNonAllouee.ref;
				
				// Any result other than 1 ends the procedure before the query runs, so the agenda
				// keeps whatever it showed before.
				if (GWDCPCOL_ProceduresGlobales.fWD_testConnectivite().opDiff(1))
				{
					return ;
				}
				WDAPIVM.multitache(new WDEntier4(100));
				// The login is the query's only parameter, so the rows read below belong to that
				// user. When declarerGlobale received no parameters, null is passed here.
				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_agendauser"), new WDEntier4(0),new WDObjet[] {
						vWD_loginutilisateur});
				// Clearing before the loop stops repeated calls, from Refresh or from a closing
				// child window, from adding the same appointments twice.
				WDAPIChampAgenda.agendaSupprimeTout(mWD_AGD_recapUser);
				// One appointment object is reused for every row, and nothing resets it between
				// iterations. Properties not written in an iteration therefore keep the value set
				// for the previous row.
				WDObjet wVarRendezVous = new WDInstance(new WDRendezVous());
				IWDParcours wvParcours = null;
				try
				{
					// pourTout walks the rows of the query just executed. The rubric reads inside
					// the loop use the same query name, so they read the current row.
					wvParcours = WDParcoursFichier.pourTout(WDAPIHF.getRequeteSansCasseNiAccent("req_agendauser"), null, false);
					while (wvParcours.testParcours())
					{
						// Content, start, end and category come from the current row's columns of
						// the same names. Category is written before the test below because the
						// test reads it back from the appointment.
						wVarRendezVous.setProp(EWDPropriete.PROP_CONTENU, WDAPIHF.getFichierSansCasseNiAccent("req_agendauser").getRubriqueSansCasseNiAccent("contenu"));
						wVarRendezVous.setProp(EWDPropriete.PROP_DATEDEBUT, WDAPIHF.getFichierSansCasseNiAccent("req_agendauser").getRubriqueSansCasseNiAccent("datedebut"));
						wVarRendezVous.setProp(EWDPropriete.PROP_DATEFIN, WDAPIHF.getFichierSansCasseNiAccent("req_agendauser").getRubriqueSansCasseNiAccent("datefin"));
						wVarRendezVous.setProp(EWDPropriete.PROP_CATEGORIE, WDAPIHF.getFichierSansCasseNiAccent("req_agendauser").getRubriqueSansCasseNiAccent("categorie"));
						// Colour and title depend on the appointment category
						WDObjet ref00 = wVarRendezVous.getProp(EWDPropriete.PROP_CATEGORIE);
						// Each of the four known categories gets a fixed RGB background and a
						// padded title; for example, a row with category ABSVALIDATED gets
						// rvb(148, 193, 46) and the title "   VALID". Any other category sets
						// neither, so that appointment carries the colour and title left from the
						// previous row, or none on the first row.
						if (ref00.opEgal("ABSREQUEST", 0))
						{
							wVarRendezVous.setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(4, 185, 239));
							wVarRendezVous.setProp(EWDPropriete.PROP_TITRE, "   REQ");
						}
						else
						{
							if (ref00.opEgal("ABSVALIDATED", 0))
							{
								wVarRendezVous.setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
								wVarRendezVous.setProp(EWDPropriete.PROP_TITRE, "   VALID");
							}
							else
							{
								if (ref00.opEgal("REJECTED", 0))
								{
									wVarRendezVous.setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(255, 17, 0));
									wVarRendezVous.setProp(EWDPropriete.PROP_TITRE, " REFUSE");
								}
								else
								{
									if (ref00.opEgal("JOB", 0))
									{
										wVarRendezVous.setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(29, 67, 112));
										wVarRendezVous.setProp(EWDPropriete.PROP_TITRE, "    JOB");
									}
								}
							}
						}
						
						// Adds the current row's appointment to the agenda once its category
						// styling has been applied.
						WDAPIChampAgenda.agendaAjouteRendezVous(mWD_AGD_recapUser, wVarRendezVous);
					}
				}
				finally
				{
					// finParcours runs even when a row throws, so the iteration over the query is
					// closed before the method leaves.
					if (wvParcours != null)
					{
						wvParcours.finParcours();
					}
				}
				// Moves the visible period to the system date after loading, whatever dates the
				// rows cover.
				WDAPIChampAgenda.agendaPosition(mWD_AGD_recapUser, WDAPIDate.dateSys());
			}
			catch (WDErreurNonFatale __vWDe)
			{
				// The error is reported and the procedure ends without repositioning the agenda.
				// Appointments added before the failure stay displayed.
				__vWDe.catch_GEN();
				return ;
			}
			catch (WDException e)
			{
				e.catch_GEN();
				return ;
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	/**
	 * Writes "<month name> <year>" into LIB_MoisEnCours for the agenda's current position, in
	 * English, French or Dutch. The agenda's init and changementPeriode events call it, so the
	 * label follows each period the user moves to.
	 */
	public void fWD_afficherMois()
	{
		initExecProcLocale("AfficherMois");
		try
		{
			WDObjet wVarDateDuMois = new WDDate();
			WDObjet wVarAnneeDuMois = new WDEntier4();
			WDObjet wVarMoisDuMois = new WDEntier4();
			WDObjet wVarJourDuMois = new WDEntier4();
			WDObjet wVarMoisAffichage = new WDEntier4();
			WDObjet wVarAnneeMoisAffichage = new WDEntier4();
			try
			{
				// Day, month and year all come from the agenda's current position date, not from
				// the system date.
				wVarDateDuMois.setValeur(WDAPIChampAgenda.agendaPosition(mWD_AGD_recapUser));
				wVarAnneeDuMois.setValeur(wVarDateDuMois.getProp(EWDPropriete.PROP_ANNEE));
				wVarMoisDuMois.setValeur(wVarDateDuMois.getProp(EWDPropriete.PROP_MOIS));
				wVarJourDuMois.setValeur(wVarDateDuMois.getProp(EWDPropriete.PROP_JOUR));
				// The display year starts as the position's year and changes only when December
				// rolls over to January below.
				wVarAnneeMoisAffichage.setValeur(wVarDateDuMois.getProp(EWDPropriete.PROP_ANNEE));
				// Reads the last record of the langue file by idlangue; its langue column becomes
				// the project-wide user language, and "EN" is used when the file has no record.
				// This repeats the lookup in init, so the label follows any later change to that
				// file.
				WDAPIHF.hLitDernier(WDAPIHF.getFichierSansCasseNiAccent("langue"), WDAPIHF.getRubriqueSansCasseNiAccent("idlangue"));
				if (WDAPIHF.hTrouve().getBoolean())
				{
					GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.setValeur(WDAPIHF.getFichierSansCasseNiAccent("langue").getRubriqueSansCasseNiAccent("langue"));
				}
				else
				{
					GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.setValeur("EN");
				}
				// After the 20th, the following month is displayed
				if (wVarJourDuMois.opSup(20))
				{
					// Worked example for day 25 of month 12 in year N: the display month becomes 1
					// and the display year N+1. Day 25 of month 4 gives month 5 of year N. Day 20
					// of month 4 is not above 20, so the display stays on month 4.
					if (wVarMoisDuMois.opEgal(12, 0))
					{
						wVarMoisAffichage.setValeur(1);
						wVarAnneeMoisAffichage.setValeur(wVarAnneeMoisAffichage.opPlus(1));
					}
					else
					{
						wVarMoisAffichage.setValeur(wVarMoisDuMois.opPlus(1));
					}
				}
				else
				{
					wVarMoisAffichage.setValeur(wVarMoisDuMois);
				}
				// Twelve independent tests follow, and only one of them can match a month from 1
				// to 12; each then picks the text by language. For a language other than EN, FR or
				// NL the label is not touched, so it keeps its previous text or the initial "---".
				if (wVarMoisAffichage.opEgal(1, 0))
				{
					WDObjet ref00 = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
					if (ref00.opEgal("EN", 0))
					{
						// opPlus on the string appends the display year; after the December
						// rollover in the example above this gives "January N+1".
						mWD_LIB_MoisEnCours.setValeur(new WDChaineU("January ").opPlus(wVarAnneeMoisAffichage));
					}
					else
					{
						if (ref00.opEgal("FR", 0))
						{
							mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Janvier ").opPlus(wVarAnneeMoisAffichage));
						}
						else
						{
							if (ref00.opEgal("NL", 0))
							{
								mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Januari ").opPlus(wVarAnneeMoisAffichage));
							}
						}
					}
				}
				if (wVarMoisAffichage.opEgal(2, 0))
				{
					WDObjet ref01 = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
					if (ref01.opEgal("EN", 0))
					{
						mWD_LIB_MoisEnCours.setValeur(new WDChaineU("February ").opPlus(wVarAnneeMoisAffichage));
					}
					else
					{
						if (ref01.opEgal("FR", 0))
						{
							mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Février ").opPlus(wVarAnneeMoisAffichage));
						}
						else
						{
							if (ref01.opEgal("NL", 0))
							{
								mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Februari ").opPlus(wVarAnneeMoisAffichage));
							}
						}
					}
				}
				if (wVarMoisAffichage.opEgal(3, 0))
				{
					WDObjet ref02 = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
					if (ref02.opEgal("EN", 0))
					{
						mWD_LIB_MoisEnCours.setValeur(new WDChaineU("March ").opPlus(wVarAnneeMoisAffichage));
					}
					else
					{
						if (ref02.opEgal("FR", 0))
						{
							mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Mars ").opPlus(wVarAnneeMoisAffichage));
						}
						else
						{
							if (ref02.opEgal("NL", 0))
							{
								mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Maart ").opPlus(wVarAnneeMoisAffichage));
							}
						}
					}
				}
				if (wVarMoisAffichage.opEgal(4, 0))
				{
					WDObjet ref03 = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
					if (ref03.opEgal("EN", 0))
					{
						mWD_LIB_MoisEnCours.setValeur(new WDChaineU("April ").opPlus(wVarAnneeMoisAffichage));
					}
					else
					{
						if (ref03.opEgal("FR", 0))
						{
							mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Avril ").opPlus(wVarAnneeMoisAffichage));
						}
						else
						{
							if (ref03.opEgal("NL", 0))
							{
								mWD_LIB_MoisEnCours.setValeur(new WDChaineU("April ").opPlus(wVarAnneeMoisAffichage));
							}
						}
					}
				}
				if (wVarMoisAffichage.opEgal(5, 0))
				{
					WDObjet ref04 = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
					if (ref04.opEgal("EN", 0))
					{
						mWD_LIB_MoisEnCours.setValeur(new WDChaineU("May ").opPlus(wVarAnneeMoisAffichage));
					}
					else
					{
						if (ref04.opEgal("FR", 0))
						{
							mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Mai ").opPlus(wVarAnneeMoisAffichage));
						}
						else
						{
							if (ref04.opEgal("NL", 0))
							{
								mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Mei ").opPlus(wVarAnneeMoisAffichage));
							}
						}
					}
				}
				if (wVarMoisAffichage.opEgal(6, 0))
				{
					WDObjet ref05 = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
					if (ref05.opEgal("EN", 0))
					{
						mWD_LIB_MoisEnCours.setValeur(new WDChaineU("June ").opPlus(wVarAnneeMoisAffichage));
					}
					else
					{
						if (ref05.opEgal("FR", 0))
						{
							mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Juin ").opPlus(wVarAnneeMoisAffichage));
						}
						else
						{
							if (ref05.opEgal("NL", 0))
							{
								mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Juni ").opPlus(wVarAnneeMoisAffichage));
							}
						}
					}
				}
				if (wVarMoisAffichage.opEgal(7, 0))
				{
					WDObjet ref06 = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
					if (ref06.opEgal("EN", 0))
					{
						mWD_LIB_MoisEnCours.setValeur(new WDChaineU("July ").opPlus(wVarAnneeMoisAffichage));
					}
					else
					{
						if (ref06.opEgal("FR", 0))
						{
							mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Juillet ").opPlus(wVarAnneeMoisAffichage));
						}
						else
						{
							if (ref06.opEgal("NL", 0))
							{
								mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Juli ").opPlus(wVarAnneeMoisAffichage));
							}
						}
					}
				}
				if (wVarMoisAffichage.opEgal(8, 0))
				{
					WDObjet ref07 = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
					if (ref07.opEgal("EN", 0))
					{
						mWD_LIB_MoisEnCours.setValeur(new WDChaineU("August ").opPlus(wVarAnneeMoisAffichage));
					}
					else
					{
						if (ref07.opEgal("FR", 0))
						{
							mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Août ").opPlus(wVarAnneeMoisAffichage));
						}
						else
						{
							if (ref07.opEgal("NL", 0))
							{
								mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Augustus ").opPlus(wVarAnneeMoisAffichage));
							}
						}
					}
				}
				if (wVarMoisAffichage.opEgal(9, 0))
				{
					WDObjet ref08 = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
					if (ref08.opEgal("EN", 0))
					{
						mWD_LIB_MoisEnCours.setValeur(new WDChaineU("September ").opPlus(wVarAnneeMoisAffichage));
					}
					else
					{
						if (ref08.opEgal("FR", 0))
						{
							mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Septembre ").opPlus(wVarAnneeMoisAffichage));
						}
						else
						{
							if (ref08.opEgal("NL", 0))
							{
								mWD_LIB_MoisEnCours.setValeur(new WDChaineU("September ").opPlus(wVarAnneeMoisAffichage));
							}
						}
					}
				}
				if (wVarMoisAffichage.opEgal(10, 0))
				{
					WDObjet ref09 = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
					if (ref09.opEgal("EN", 0))
					{
						mWD_LIB_MoisEnCours.setValeur(new WDChaineU("October ").opPlus(wVarAnneeMoisAffichage));
					}
					else
					{
						if (ref09.opEgal("FR", 0))
						{
							mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Octobre ").opPlus(wVarAnneeMoisAffichage));
						}
						else
						{
							if (ref09.opEgal("NL", 0))
							{
								mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Oktober ").opPlus(wVarAnneeMoisAffichage));
							}
						}
					}
				}
				if (wVarMoisAffichage.opEgal(11, 0))
				{
					WDObjet ref010 = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
					if (ref010.opEgal("EN", 0))
					{
						mWD_LIB_MoisEnCours.setValeur(new WDChaineU("November ").opPlus(wVarAnneeMoisAffichage));
					}
					else
					{
						if (ref010.opEgal("FR", 0))
						{
							mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Novembre ").opPlus(wVarAnneeMoisAffichage));
						}
						else
						{
							if (ref010.opEgal("NL", 0))
							{
								mWD_LIB_MoisEnCours.setValeur(new WDChaineU("November ").opPlus(wVarAnneeMoisAffichage));
							}
						}
					}
				}
				// Month 12 is displayed in two cases: the position is in December on or before the
				// 20th, or it is in November after the 20th.
				if (wVarMoisAffichage.opEgal(12, 0))
				{
					WDObjet ref011 = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
					if (ref011.opEgal("EN", 0))
					{
						mWD_LIB_MoisEnCours.setValeur(new WDChaineU("December ").opPlus(wVarAnneeMoisAffichage));
					}
					else
					{
						if (ref011.opEgal("FR", 0))
						{
							mWD_LIB_MoisEnCours.setValeur(new WDChaineU("Décembre ").opPlus(wVarAnneeMoisAffichage));
						}
						else
						{
							if (ref011.opEgal("NL", 0))
							{
								mWD_LIB_MoisEnCours.setValeur(new WDChaineU("December ").opPlus(wVarAnneeMoisAffichage));
							}
						}
					}
				}
			}
			catch (WDErreurNonFatale __vWDe)
			{
				// On failure the label keeps its previous text.
				__vWDe.catch_GEN();
				return ;
			}
			catch (WDException e)
			{
				e.catch_GEN();
				return ;
			}
		}
		finally
		{
			finExecProcLocale();
		}
	}
	
	/**
	 * Receives the window's opening parameters, the first of which, when present, is the user's
	 * login. The value is registered as a window global under the name "loginutilisateur".
	 */
	@Override
	public  void  declarerGlobale(WDObjet[] pWDParamFenetre)
	{
		super.declarerGlobale(pWDParamFenetre, 1, 1);
		
		if (((pWDParamFenetre != null) ? pWDParamFenetre.length : 0)    > 0)
		{
			vWD_loginutilisateur = pWDParamFenetre[0];
		}
		else
		{
			// With no parameters the login becomes null rather than staying the unallocated
			// marker, and null is then passed to the query.
			vWD_loginutilisateur = null;
		}
		
		super.ajouterVariableGlobale("loginutilisateur", vWD_loginutilisateur);
	}
	/**
	 * Runs when the window opens. It stores the user language on the project, defaulting to "EN",
	 * labels the Exit button in that language and then loads the agenda. For a language other than
	 * EN, FR or NL the button keeps its designed label "Back".
	 */
	@Override
	public  void  init()
	{
		super.init();
		try
		{
			WDAPIHF.hLitDernier(WDAPIHF.getFichierSansCasseNiAccent("langue"), WDAPIHF.getRubriqueSansCasseNiAccent("idlangue"));
			if (WDAPIHF.hTrouve().getBoolean())
			{
				GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.setValeur(WDAPIHF.getFichierSansCasseNiAccent("langue").getRubriqueSansCasseNiAccent("langue"));
			}
			else
			{
				GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.setValeur("EN");
			}
			WDObjet ref00 = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
			if (ref00.opEgal("EN", 0))
			{
				mWD_BTN_Exit.setProp(EWDPropriete.PROP_LIBELLE, "Back");
			}
			else
			{
				if (ref00.opEgal("FR", 0))
				{
					mWD_BTN_Exit.setProp(EWDPropriete.PROP_LIBELLE, "Retour");
				}
				else
				{
					if (ref00.opEgal("NL", 0))
					{
						mWD_BTN_Exit.setProp(EWDPropriete.PROP_LIBELLE, "Verlaten");
					}
				}
			}
			// The agenda loads only after the language has been stored, although
			// fWD_synchro_Agenda itself does not read the language.
			fWD_synchro_Agenda();
		}
		catch (WDErreurNonFatale __vWDe)
		{
			__vWDe.catch_GEN();
			return ;
		}
		catch (WDException e)
		{
			e.catch_GEN();
			return ;
		}
	}
	
	/**
	 * When a child window of this one closes, this asks the runtime to execute processing 18 of
	 * BTN_Refresh. The only processing code that button defines here is its click handler, which
	 * reloads the agenda through fWD_synchro_Agenda.
	 */
	@Override
	public  void  fermetureFenetreFille()
	{
		super.fermetureFenetreFille();
		try
		{
			WDAPIVM.executeTraitement(mWD_BTN_Refresh, 18);
		}
		catch (WDErreurNonFatale __vWDe)
		{
			__vWDe.catch_GEN();
			return ;
		}
		catch (WDException e)
		{
			e.catch_GEN();
			return ;
		}
	}
	
	/**
	 * Instantiates the six controls. This must happen before initialiserObjet, which calls
	 * initialiserObjet on each of these fields and would otherwise hit null.
	 */
	@Override
	protected  void  creerChamps()
	{
		mWD_BTN_Exit = new GWDBTN_Exit();
		mWD_BTN_Refresh = new GWDBTN_Refresh();
		mWD_IMG_SansNom2 = new GWDIMG_SansNom2();
		mWD_IMG_SansNom4 = new GWDIMG_SansNom4();
		mWD_LIB_MoisEnCours = new GWDLIB_MoisEnCours();
		mWD_AGD_recapUser = new GWDAGD_recapUser();
	}
	
	/**
	 * Applies the window's designed properties, then initialises each control and registers it by
	 * name with ajouter. terminerInitialisation closes the sequence once all controls are added,
	 * so a new control must be both created in creerChamps and registered here before that call.
	 */
	@Override
	public void initialiserObjet()
	{
		super.setQuid(3245076086895657376L);
		super.setChecksum("837643955");
		super.setNom("FEN_HR8Agenda");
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
		super.setCouleurTexteAutomatique(- 201326592);
		super.setCouleurBarreSysteme(- 16777215);
		super.setCopieEcranAutorisee(true);
		// The window's own activerEcoute is empty, so this call attaches no listener to the
		// window.
		activerEcoute();
		mWD_BTN_Exit.initialiserObjet();
		super.ajouter("BTN_Exit", mWD_BTN_Exit);
		mWD_BTN_Refresh.initialiserObjet();
		super.ajouter("BTN_Refresh", mWD_BTN_Refresh);
		mWD_IMG_SansNom2.initialiserObjet();
		super.ajouter("IMG_SansNom2", mWD_IMG_SansNom2);
		mWD_IMG_SansNom4.initialiserObjet();
		super.ajouter("IMG_SansNom4", mWD_IMG_SansNom4);
		mWD_LIB_MoisEnCours.initialiserObjet();
		super.ajouter("LIB_MoisEnCours", mWD_LIB_MoisEnCours);
		mWD_AGD_recapUser.initialiserObjet();
		super.ajouter("AGD_recapUser", mWD_AGD_recapUser);
		super.terminerInitialisation();
	}
	
	@Override
	public WDProjet getProjet()
	{
		// getProjet and getEnsemble both return the project instance, which also holds the user
		// language and the references to this window and its sibling windows.
		return GWDPTestComHolcimDDNS.getInstance();
	}
	
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPTestComHolcimDDNS.getInstance();
	}
	@Override
	public  void  activerEcoute()
	{
	}
	/**
	 * This override and the ones after it return fixed display settings read by the runtime:
	 * context mode, action and system bar modes, template name, and flags such as no title bar,
	 * automatic scrollbars and a maximised window.
	 */
	@Override
	public int getModeContexteHF()
	{
		return 1;
	}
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
	public String getNomGabarit()
	{
		return "210 MATERIAL DESIGN GREY#WM";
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
	 * Exit button. The window's init rewrites its label by language, and a click closes the
	 * window.
	 */
	class GWDBTN_Exit extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR8Agenda.this.getWDFenetreThis());
			super.setQuid(3245076086895722912L);
			super.setChecksum("831626306");
			super.setNom("BTN_Exit");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Back");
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
			super.setImageFond9Images(new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("", 1, 0, 1, 1);
			super.setParamAnimationChamp(41, 32, 300);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMarges(3, 3, 2);
			// activerEcoute registers the click listener; without it clicSurBoutonGauche would
			// never be called.
			activerEcoute();
			
			super.terminerInitialisation();
		}
		@Override
		public  void  activerEcoute()
		{
			super.activerEcouteurClic();
		}
		@Override
		public  void  clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
				// Closes the window through the reference held by the project instance rather than
				// through this.
				WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR8Agenda);
			}
			catch (WDErreurNonFatale __vWDe)
			{
				__vWDe.catch_GEN();
				return ;
			}
			catch (WDException e)
			{
				e.catch_GEN();
				return ;
			}
		}
	}
	
	/**
	 * Refresh button. It starts hidden (setVisibleInitial(false)), and fermetureFenetreFille runs
	 * its processing from code. Its click handler reruns fWD_synchro_Agenda.
	 */
	class GWDBTN_Refresh extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR8Agenda.this.getWDFenetreThis());
			super.setQuid(3250299407057643670L);
			super.setChecksum("812700109");
			super.setNom("BTN_Refresh");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Refresh");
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
			super.setVisibleInitial(false);
			super.setAltitude(2);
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
			super.setImage("", 0, 1, 1, null, null, null);
			super.setOpacite(100);
			super.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8.0F, 2, 1, 1.0F, 0.0F), 0, 2236962);
			super.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8.0F, 2, 1, 1.0F, 0.0F), 0, 2236962);
			super.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8.0F, 2, 1, 1.0F, 0.0F), 0, 2236962);
			super.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8607001, 15.0, 15.0, 1, 1, 0, null));
			super.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8357874, 15.0, 15.0, 1, 1, 0, null));
			super.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 10066431, 15.0, 15.0, 1, 1, 0, null));
			super.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 4607, 15.0, 15.0, 1, 1, 0, null));
			super.setImageFond9Images(new int[] {1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
			super.setImageFond("", 1, 0, 1, 1);
			super.setParamAnimationChamp(41, 32, 300);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMarges(3, 3, 2);
			activerEcoute();
			
			super.terminerInitialisation();
		}
		@Override
		public  void  activerEcoute()
		{
			super.activerEcouteurClic();
		}
		@Override
		public  void  clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
				// A reload shows the query's rows again through the same path as the first load.
				fWD_synchro_Agenda();
			}
			catch (WDErreurNonFatale __vWDe)
			{
				__vWDe.catch_GEN();
				return ;
			}
			catch (WDException e)
			{
				e.catch_GEN();
				return ;
			}
		}
	}
	
	/**
	 * Image whose activerEcoute is empty, so no click handler is attached to it.
	 */
	class GWDIMG_SansNom2 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR8Agenda.this.getWDFenetreThis());
			super.setQuid(3408291960906494653L);
			super.setChecksum("871592056");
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
			super.setAltitude(3);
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
		public  void  activerEcoute()
		{
		}
	}
	
	/**
	 * Image whose click opens the sibling window that the project holds as mWD_FEN_ScreenBlack,
	 * without parameters.
	 */
	class GWDIMG_SansNom4 extends WDChampImage
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR8Agenda.this.getWDFenetreThis());
			super.setQuid(3408291960907018956L);
			super.setChecksum("872116359");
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
			super.setAltitude(4);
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
		public  void  activerEcoute()
		{
			// Registering the click listener here is what makes clicSurBoutonGauche below
			// reachable, unlike the other image.
			super.activerEcouteurClic();
		}
		@Override
		public  void  clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
				WDAPIFenetre.ouvreSoeur(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_ScreenBlack);
			}
			catch (WDErreurNonFatale __vWDe)
			{
				__vWDe.catch_GEN();
				return ;
			}
			catch (WDException e)
			{
				e.catch_GEN();
				return ;
			}
		}
	}
	
	
	/**
	 * Header label that shows "---" until fWD_afficherMois writes the month name and year into it.
	 */
	class GWDLIB_MoisEnCours extends WDLibelle
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR8Agenda.this.getWDFenetreThis());
			super.setQuid(3408326939814000335L);
			super.setChecksum("1565444978");
			super.setNom("LIB_MoisEnCours");
			super.setType(3);
			super.setBulle("");
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setLibelle("---");
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 108);
			super.setTailleInitiale(307, 30);
			super.setPlan(0);
			super.setCadrageHorizontal(0);
			super.setCadrageVertical(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(0, 1000, 1000, 1000, 1000, 0, false);
			super.setEllipse(0);
			super.setTauxParallaxe(0, 0, false);
			super.setPresenceLibelle(true);
			super.setStyleLibelle(7357213, -1, creerPolice_GEN("Roboto", -13.0F, 2, 1, 1.0F, 0.0F), 3, 0, 2236962, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, 14803425, 6381921, -1, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			super.setMiseABlancSiZero(true);
			super.setOpacite(100);
			activerEcoute();
			
			super.terminerInitialisation();
		}
		@Override
		public  void  activerEcoute()
		{
		}
	}
	
	/**
	 * Agenda control that holds the user's appointments. Its visible and working hour ranges both
	 * run from 0000 to 2359, and its event overrides keep the month label current and open the
	 * details of a selected appointment.
	 */
	class GWDAGD_recapUser extends WDChampAgenda
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR8Agenda.this.getWDFenetreThis());
			super.setQuid(3421761390708340810L);
			super.setChecksum("919489990");
			super.setNom("AGD_recapUser");
			super.setType(76);
			super.setBulle("");
			super.setLibelle("Organizer");
			super.setMenuContextuelSysteme();
			super.setCurseurSouris(32512);
			super.setNote("", "");
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(8, 146);
			super.setTailleInitiale(309, 341);
			super.setPlan(0);
			super.setAncrageInitial(10, 1000, 1000, 1000, 1000, 0, false);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setPresenceLibelle(false);
			super.setNumTab(1);
			super.setMasquesAffichage("", "", null, false, true);
			super.setPlageHoraireVisible("0000", "2359");
			super.setPlageHoraireOuvrable("0000", "2359");
			super.setFenetreInterneRDV("", false);
			super.setPeriodeInitiale(2, 7);
			super.setParamAffichageRDV(0, 720, 720, false);
			super.setParamEditionRDV(true, false, true, true);
			super.setTauxParallaxe(0, 0, false);
			super.setPersistant(true);
			super.setOpacite(100);
			super.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F), -1, 0, 0);
			super.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, 16777215, 2.0, 2.0, 0, 1, 0, null), 0, 0, 0, 0);
			super.setParamPlageHoraire(48, true);
			super.setStyleDefaut(WDCadreFactory.creerCadre_GEN(13, 14803425, 6381921, 16777215, 0.0, 0.0, 1, 1, 0, null), 16777215, 2236962, creerPolice_GEN("Roboto", -8.0F, 2, 0, 1.0F, 0.0F));
			super.setStyleSamedi(-1, -1, null);
			super.setStyleDimanche(-1, -1, null);
			super.setStyleJourFerie(3556340, 2236962, null);
			super.setStyleAujourdhui(WDCadreFactory.creerCadre_GEN(1, -1, -1, 15592164, 2.0, 2.0, 0, 1, 0, null), 15592164, 2236962, null);
			super.setStyleHoraireOuvrable(-1, -1, null);
			super.setStyleHoraireNonOuvrable(15790320, 2236962, creerPolice_GEN("", -11.0F, 2, 2, 1.0F, 0.0F, 4));
			super.setStyleHoraireSelectionne(14869218, 2236962, null);
			super.setStyleRendezVous(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2.0, 2.0, 0, 1, 0, null), 16777215, null, 2, false, new int[] {3754721, 2531578, 7191649, 8759296, 13806676, 13206059, 11099384, 12084626, 12012126, 6639172, 10855829});
			super.setStyleRendezVousSelectionne(WDCadreFactory.creerCadre_GEN(2, 14869218, 6447714, -1, 2.0, 2.0, 2, 1, 0, null), -16777215, null);
			super.setStyleEnteteJourSemaine(WDCadreFactory.creerCadre_GEN(2, 14803425, 6381921, -1, 2.0, 2.0, 1, 1, 0, null), -1, 2236962, null, 1, 0);
			super.setStylePlageHoraire(WDCadreFactory.creerCadre_GEN(13, 14803425, 6381921, -1, 0.0, 0.0, 1, 1, 0, null), -1, 2236962, creerPolice_GEN("", -7.0F, 2, 0, 1.0F, 0.0F, 32));
			super.setStyleEnteteNumSemaine(WDCadreFactory.creerCadre_GEN(2, 14803425, 6381921, -1, 2.0, 2.0, 1, 1, 0, null), -1, -1, null, 1);
			super.setStyleLignePaire(-1, -1, null);
			super.setStyleLigneImpaire(-1, -1, null);
			super.setStyleJourHorsMois(15790320, 2236962, null);
			super.setStyleLibelleJourEnModeMois(0, 0);
			super.setParamAnimationChamp(42, 1, 200);
			activerEcoute();
			
			super.terminerInitialisation();
		}
		@Override
		public  void  activerEcoute()
		{
		}
		@Override
		public  void  init()
		{
			// super.init runs first so the agenda has a position before fWD_afficherMois reads it
			// to fill the month label.
			super.init();
			try
			{
				fWD_afficherMois();
			}
			catch (WDErreurNonFatale __vWDe)
			{
				__vWDe.catch_GEN();
				return ;
			}
			catch (WDException e)
			{
				e.catch_GEN();
				return ;
			}
		}
		@Override
		public  void  changementPeriode()
		{
			// Every change of displayed period, including one made by the user, rewrites the month
			// label from the new position.
			super.changementPeriode();
			try
			{
				fWD_afficherMois();
			}
			catch (WDErreurNonFatale __vWDe)
			{
				__vWDe.catch_GEN();
				return ;
			}
			catch (WDException e)
			{
				e.catch_GEN();
				return ;
			}
		}
		@Override
		public WDObjet  creationRendezVous()
		{
			// Registers fWD_creationRendezVous as the callback by its name as a string, so the
			// string must stay in step with the method name below.
			setCallbackPCodeCreationRendezVous("fWD_creationRendezVous");
			return new WDVoid("fWD_creationRendezVous");
		}
		/**
		 * Only checks that the argument is an appointment and returns. This code writes nothing to
		 * the database, and the next fWD_synchro_Agenda call clears the agenda and rebuilds it
		 * from the query alone.
		 */
		public WDObjet fWD_creationRendezVous(final WDObjet vWDPCodeParam_Nouvel1)
		{
			WDParametre.traiterParametreClasse(vWDPCodeParam_Nouvel1, 1, false, WDRendezVous.class, 111);
			return new WDVoid("fWD_creationRendezVous");
		}
		@Override
		public void selectionRendezVous()
		{
			// Registers fWD_selectionRendezVous by name as the selection callback, in the same way
			// as the creation callback.
			setCallbackPCodeSelectionRendezVous("fWD_selectionRendezVous");
		}
		/**
		 * Opens the reading window held by the project as a sibling. It passes six values in a
		 * fixed order: login, start, end, title, category, content. The receiving window depends
		 * on that order.
		 */
		public void fWD_selectionRendezVous(final WDObjet vWDPCodeParam_Rendezvous2)
		{
			// The checked parameter, not the raw argument, is the object whose start, end, title,
			// category and content are read below.
			WDObjet wDPCodeParam_Rendezvous2 = WDParametre.traiterParametreClasse(vWDPCodeParam_Rendezvous2, 1, false, WDRendezVous.class, 111);
			try
			{
				WDAPIFenetre.ouvreSoeur(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR9LectureAgenda, new WDObjet[] {GWDFFEN_HR8Agenda.this.vWD_loginutilisateur, wDPCodeParam_Rendezvous2.getProp(EWDPropriete.PROP_DATEDEBUT), wDPCodeParam_Rendezvous2.getProp(EWDPropriete.PROP_DATEFIN), wDPCodeParam_Rendezvous2.getProp(EWDPropriete.PROP_TITRE), wDPCodeParam_Rendezvous2.getProp(EWDPropriete.PROP_CATEGORIE), wDPCodeParam_Rendezvous2.getProp(EWDPropriete.PROP_CONTENU)});
			}
			catch (WDErreurNonFatale __vWDe)
			{
				__vWDe.catch_GEN();
				return ;
			}
			catch (WDException e)
			{
				e.catch_GEN();
				return ;
			}
		}
		@Override
		public void deplacementRendezVous()
		{
			setCallbackPCodeDeplacementRendezVous("fWD_deplacementRendezVous");
		}
		/**
		 * Like the creation callback, this only checks the argument type. A moved appointment is
		 * not written back by this code, and the next reload shows the query's dates again.
		 */
		public void fWD_deplacementRendezVous(final WDObjet vWDPCodeParam_Nouvel3)
		{
			WDParametre.traiterParametreClasse(vWDPCodeParam_Nouvel3, 1, false, WDRendezVous.class, 111);
		}
	}
	
	/**
	 * Activity class for this window. getFenetre hands the runtime the single window instance held
	 * by the project rather than a new one.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR8Agenda;
		}
	}
	
}
