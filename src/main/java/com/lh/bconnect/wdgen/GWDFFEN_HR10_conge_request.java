/*
 * Collects one leave request and stores it as a new agendaserver record. declarerGlobale keeps the
 * login passed when the window opens, and creerChamps builds the seven controls. initialiserObjet
 * then sets up the window and each control in tab order, and init swaps the captions to French or
 * Dutch. The two calendar buttons open the calendar as a child window, passing 1 or 2. Send fills
 * the record from both date fields, the combo's stored code and the label read back from
 * type_absence_langue, adds the record and closes the window. Back closes the window without
 * writing anything.
 */
package com.lh.bconnect.wdgen;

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
import fr.pcsoft.wdjava.ui.champs.combo.WDComboFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Leave request of the user whose login FEN_HR2Connect_Modif passes. FEN_HR10_Conge_calendar writes
 * the picked days into SAI_Date_from (Fromto 1) and SAI_Date_to (Fromto 2); Send adds the request to
 * AgendaServer (category ABSREQUEST, shown by FEN_HR8Agenda as REQ).
 */
public class GWDFFEN_HR10_conge_request extends WDFenetre
{
	/**
	 * These control fields stay null until creerChamps fills them. initialiserObjet and the click
	 * handlers dereference them, so creerChamps must run before either.
	 */
	public GWDSAI_Date_from mWD_SAI_Date_from;
	public GWDBTN_Date_from mWD_BTN_Date_from;
	public GWDSAI_Date_to mWD_SAI_Date_to;
	public GWDBTN_Date_to mWD_BTN_Date_to;
	public GWDCOMBO_TypeAbsence mWD_COMBO_TypeAbsence;
	public GWDBTN_Send mWD_BTN_Send;
	public GWDBTN_Exit mWD_BTN_Exit;
	/**
	 * The user's login, the window's parameter.
	 */
	public WDObjet vWD_loginutilisateur = WDVarNonAllouee.ref;

	/**
	 * First day of the leave, in the AAAAMMJJ form the calendar returns.
	 */
	class GWDSAI_Date_from extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// Ties the control to the enclosing window instance through the outer-class reference,
			// before the control's other settings are applied.
			super.setFenetre(GWDFFEN_HR10_conge_request.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 303, 21);
			super.setRectCompPrincipal(0, 21, 303, 32);
			super.setNom("SAI_Date_from");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("From");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 20);
			super.setTailleInitiale(303, 55);
			// The field starts empty. If no calendar pick fills it, Send still appends the time
			// text, and datedebut receives only that time part.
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
			super.setAncrageInitial(5, 0, 1000, 500, 500, 0, false);
			super.setNumTab(1);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Opens the calendar for the first day (Fromto 1).
	 */
	class GWDBTN_Date_from extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR10_conge_request.this.getWDFenetreThis());
			super.setNom("BTN_Date_from");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("From");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 81);
			super.setTailleInitiale(303, 48);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(1, 0, 1000, 500, 1000, 0, false);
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
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs first; the calendar is opened only after it.
			super.clicSurBoutonGauche();
			try
			{
				// ouvreFille opens the calendar as a child of this window rather than replacing
				// it. The single WDEntier4 argument is the only thing that tells the calendar
				// which date is being picked; the To button sends 2 instead.
				WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR10_Conge_calendar, new WDObjet[] {new WDEntier4(1)});
			}
			catch (WDErreurNonFatale __WD_error)
			{
				// Both error types go to catch_GEN, so a failure to open the calendar ends the
				// click here instead of throwing out of the handler.
				__WD_error.catch_GEN();
			}
			catch (WDException __WD_error)
			{
				__WD_error.catch_GEN();
			}
		}
	}

	/**
	 * Last day of the leave, in the AAAAMMJJ form the calendar returns.
	 */
	class GWDSAI_Date_to extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR10_conge_request.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 303, 21);
			super.setRectCompPrincipal(0, 21, 303, 32);
			super.setNom("SAI_Date_to");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("To");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 135);
			super.setTailleInitiale(303, 55);
			// Empty at start, like the From field. Send reads whatever text the field holds at
			// click time; there is no check that it lies after the From day.
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(5, 0, 1000, 500, 500, 0, false);
			super.setNumTab(3);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Opens the calendar for the last day (Fromto 2).
	 */
	class GWDBTN_Date_to extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR10_conge_request.this.getWDFenetreThis());
			super.setNom("BTN_Date_to");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("To");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 196);
			super.setTailleInitiale(303, 48);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(1, 0, 1000, 500, 1000, 0, false);
			super.setNumTab(4);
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
			// Base click handling first, then the calendar for the second date.
			super.clicSurBoutonGauche();
			try
			{
				WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR10_Conge_calendar, new WDObjet[] {new WDEntier4(2)});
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

	/**
	 * The leave types in the user's language, from type_absence_langue; its stored value is the
	 * type's SAP code.
	 */
	class GWDCOMBO_TypeAbsence extends WDComboFichierAccesDirect
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR10_conge_request.this.getWDFenetreThis());
			super.setRectLibelle(0, 2, 86, 40);
			super.setRectCompPrincipal(86, 2, 217, 40);
			super.setNom("COMBO_TypeAbsence");
			super.setType(10002);
			super.setBulle("");
			super.setLibelle("Leave type");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 256);
			super.setTailleInitiale(303, 44);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			// abs_langue and codesap are the same two columns Send uses: it reads the combo's
			// stored code and searches codesap for it to fetch the matching abs_langue label.
			super.setSourceRemplissage("type_absence_langue", "idtype_absence_langue", "abs_langue", "codesap", true, "");
			super.setContenuInitial("");
			super.setTriee(false);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(4, 1000, 1000, 500, 500, 0, false);
			super.setNumTab(5);
			super.setLettreAppel(65535);
			super.setRetourneValeurProgrammation(false);
			super.setPersistant(false);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			activerEcoute();
			super.terminerInitialisation();
		}

		@Override
		public void activerEcoute()
		{
		}
	}

	/**
	 * Sends the request and closes the window.
	 */
	class GWDBTN_Send extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR10_conge_request.this.getWDFenetreThis());
			super.setNom("BTN_Send");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Send");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Send sits on the right of the bottom row. Its x of 166 plus its width of 146 ends at
			// 312, the same right edge as the fields at x 9 with width 303, inside the 320-wide
			// window. Back fills 9 to 155 on the left.
			super.setPositionInitiale(166, 519);
			super.setTailleInitiale(146, 48);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(6);
			super.setAncrageInitial(1, 0, 1000, 500, 1000, 0, false);
			super.setNumTab(6);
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
			// Base click handling runs before the record is built.
			super.clicSurBoutonGauche();
			try
			{
				// The request: the user, the whole days from the first to the last, the category that
				// FEN_HR8Agenda shows as REQ, the type's SAP code as title and its label as content.
				WDAPIHF.hRaz(WDAPIHF.getFichierSansCasseNiAccent("agendaserver"));
				// hRaz, on the line just above, clears the agendaserver buffer, so any column not
				// set below is reset rather than kept from an earlier read or add.
				WDAPIHF.getFichierSansCasseNiAccent("agendaserver").getRubriqueSansCasseNiAccent("utilisateur").setValeur(vWD_loginutilisateur);
				// opPlus appends text, so a day in AAAAMMJJ form becomes AAAAMMJJ000000. datefin
				// on the next line gets AAAAMMJJ235959 from the To field the same way.
				WDAPIHF.getFichierSansCasseNiAccent("agendaserver").getRubriqueSansCasseNiAccent("datedebut").setValeur(mWD_SAI_Date_from.opPlus("000000"));
				WDAPIHF.getFichierSansCasseNiAccent("agendaserver").getRubriqueSansCasseNiAccent("datefin").setValeur(mWD_SAI_Date_to.opPlus("235959"));
				WDAPIHF.getFichierSansCasseNiAccent("agendaserver").getRubriqueSansCasseNiAccent("categorie").setValeur("ABSREQUEST");
				WDAPIHF.getFichierSansCasseNiAccent("agendaserver").getRubriqueSansCasseNiAccent("titre").setValeur(mWD_COMBO_TypeAbsence.getProp(EWDPropriete.PROP_VALEURMEMORISEE));
				// Loads the type_absence_langue row whose codesap equals the combo's stored value.
				// This must run before the next line, which copies abs_langue from the row that is
				// now current.
				WDAPIHF.hLitRecherche(WDAPIHF.getFichierSansCasseNiAccent("type_absence_langue"), WDAPIHF.getRubriqueSansCasseNiAccent("codesap"), mWD_COMBO_TypeAbsence.getProp(EWDPropriete.PROP_VALEURMEMORISEE), 524288L);
				WDAPIHF.getFichierSansCasseNiAccent("agendaserver").getRubriqueSansCasseNiAccent("contenu").setValeur(WDAPIHF.getFichierSansCasseNiAccent("type_absence_langue").getRubriqueSansCasseNiAccent("abs_langue"));
				// hAjoute writes the buffer as a new record, so it has to come after every column
				// above has been set.
				WDAPIHF.hAjoute(WDAPIHF.getFichierSansCasseNiAccent("agendaserver"));
				// The window closes only if every step above ran without throwing. On an error,
				// catch_GEN takes over, ferme is skipped, and the window stays open.
				WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR10_conge_request);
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

	/**
	 * Closes the window without sending anything.
	 */
	class GWDBTN_Exit extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR10_conge_request.this.getWDFenetreThis());
			super.setNom("BTN_Exit");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Back");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 519);
			super.setTailleInitiale(146, 48);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(7);
			super.setAncrageInitial(1, 0, 1000, 500, 1000, 0, false);
			super.setNumTab(7);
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
			super.clicSurBoutonGauche();
			try
			{
				// Closes the window exactly as Send does, but agendaserver is never touched.
				WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR10_conge_request);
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
		// Only builds the control objects. Their settings and their registration with the window
		// wait for initialiserObjet, which dereferences these fields.
		mWD_SAI_Date_from = new GWDSAI_Date_from();
		mWD_BTN_Date_from = new GWDBTN_Date_from();
		mWD_SAI_Date_to = new GWDSAI_Date_to();
		mWD_BTN_Date_to = new GWDBTN_Date_to();
		mWD_COMBO_TypeAbsence = new GWDCOMBO_TypeAbsence();
		mWD_BTN_Send = new GWDBTN_Send();
		mWD_BTN_Exit = new GWDBTN_Exit();
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("FEN_HR10_conge_request");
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
		// Each control is set up before ajouter registers it under the same name its own setNom
		// uses. The order follows tab numbers 1 to 7.
		mWD_SAI_Date_from.initialiserObjet();
		super.ajouter("SAI_Date_from", mWD_SAI_Date_from);
		mWD_BTN_Date_from.initialiserObjet();
		super.ajouter("BTN_Date_from", mWD_BTN_Date_from);
		mWD_SAI_Date_to.initialiserObjet();
		super.ajouter("SAI_Date_to", mWD_SAI_Date_to);
		mWD_BTN_Date_to.initialiserObjet();
		super.ajouter("BTN_Date_to", mWD_BTN_Date_to);
		mWD_COMBO_TypeAbsence.initialiserObjet();
		super.ajouter("COMBO_TypeAbsence", mWD_COMBO_TypeAbsence);
		mWD_BTN_Send.initialiserObjet();
		super.ajouter("BTN_Send", mWD_BTN_Send);
		mWD_BTN_Exit.initialiserObjet();
		super.ajouter("BTN_Exit", mWD_BTN_Exit);
		// Closes the window's set-up only after all seven controls have been added.
		super.terminerInitialisation();
	}

	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Captions in the user's language; EN and any other value keep those of initialiserObjet.
	 */
	@Override
	public void init()
	{
		// The base init runs first. The captions set after it overwrite the English ones given in
		// each control's initialiserObjet.
		super.init();
		try
		{
			// opEgal compares the language code held by the project singleton. Only FR and NL have
			// a branch.
			if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR", 0))
			{
				mWD_SAI_Date_from.setProp(EWDPropriete.PROP_LIBELLE, "Du");
				mWD_BTN_Date_from.setProp(EWDPropriete.PROP_LIBELLE, "Du");
				mWD_SAI_Date_to.setProp(EWDPropriete.PROP_LIBELLE, "Au");
				mWD_BTN_Date_to.setProp(EWDPropriete.PROP_LIBELLE, "Au");
				mWD_COMBO_TypeAbsence.setProp(EWDPropriete.PROP_LIBELLE, "Type d'absence");
				mWD_BTN_Send.setProp(EWDPropriete.PROP_LIBELLE, "Envoyer");
				mWD_BTN_Exit.setProp(EWDPropriete.PROP_LIBELLE, "Retour");
			}
			else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL", 0))
			{
				mWD_SAI_Date_from.setProp(EWDPropriete.PROP_LIBELLE, "Van");
				mWD_BTN_Date_from.setProp(EWDPropriete.PROP_LIBELLE, "Van");
				mWD_SAI_Date_to.setProp(EWDPropriete.PROP_LIBELLE, "Tot");
				mWD_BTN_Date_to.setProp(EWDPropriete.PROP_LIBELLE, "Tot");
				mWD_COMBO_TypeAbsence.setProp(EWDPropriete.PROP_LIBELLE, "Soort afwezigheid");
				mWD_BTN_Send.setProp(EWDPropriete.PROP_LIBELLE, "Verzenden");
				mWD_BTN_Exit.setProp(EWDPropriete.PROP_LIBELLE, "Verlaten");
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

	@Override
	public void declarerGlobale(WDObjet[] pArriveeParametree)
	{
		super.declarerGlobale(pArriveeParametree, 1, 1);
		// With a null or empty array the login becomes null. Otherwise the first element is taken
		// and any further elements are ignored.
		if (((pArriveeParametree != null) ? pArriveeParametree.length : 0) > 0) {
			vWD_loginutilisateur = pArriveeParametree[0];
		} else {
			vWD_loginutilisateur = null;
		}
		// Registers the value as a window global named loginutilisateur. Send reads the Java field
		// directly.
		ajouterVariableGlobale("loginutilisateur", vWD_loginutilisateur);
	}

	@Override
	public WDProjet getProjet()
	{
		// Project and element set are the same singleton, as in the pages without controls.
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
	 * Activity that shows the window FEN_HR10_conge_request; it takes the project's instance of the window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Returns the instance the project holds, so Send and Back close the same window this
			// activity shows.
			return GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR10_conge_request;
		}
	}
}
