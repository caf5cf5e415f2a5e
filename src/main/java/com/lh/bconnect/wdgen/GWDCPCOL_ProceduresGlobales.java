package com.lh.bconnect.wdgen;

import com.mivaren.apis.TLKit;

import fr.pcsoft.wdjava.api.WDAPIDialogue;
import fr.pcsoft.wdjava.api.WDAPIPermission;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/**
 * Global procedure collection "COL_ProcéduresGlobales". Every procedure is static; the project adds
 * the single instance with ajouterCollectionProcedures, and the runtime reaches the procedures it
 * calls by name ("COL_ProcéduresGlobales.Reconnexion", "COL_ProcéduresGlobales.Procedure_Pertecom")
 * through the methods fWD_ + the name with its first letter in lower case.
 */
public class GWDCPCOL_ProceduresGlobales
{
	private static GWDCPCOL_ProceduresGlobales ms_instance = new GWDCPCOL_ProceduresGlobales();

	/**
	 * The collection object the project registers.
	 */
	public static GWDCPCOL_ProceduresGlobales getInstance()
	{
		return ms_instance;
	}

	/**
	 * Set-up of the collection, called by the project's initCollections. Nothing to set up.
	 */
	public static void init()
	{
	}

	/**
	 * Tear-down of the collection, called by the project's terminaisonCollections.
	 */
	public static void term()
	{
	}

	/**
	 * Checks the IVMS (telematics) state at project start, once every global exists, and keeps it
	 * in gbIvmsactive: true when the telematics SDK runs and monitors trips.
	 */
	public static void Ckeck_IVMS()
	{
		try
		{
			/*gbIvmsactive = (TLKit.IsInitialized() ET TLKit.IsMonitoringTrips())*/
			GWDPTestComHolcimDDNS.vWD_gbIvmsactive.setValeur(TLKit.IsInitialized() && TLKit.IsMonitoringTrips());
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
	 * Switches IVMS off when the login window closes: the telematics SDK stops monitoring trips and
	 * gbIvmsactive goes back to false.
	 */
	public static void IVMSOFF()
	{
		try
		{
			/*TLKit.MonitorTrips(Faux)*/
			TLKit.MonitorTrips(false);
			/*gbIvmsactive = Faux*/
			GWDPTestComHolcimDDNS.vWD_gbIvmsactive.setValeur(false);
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
	 * GPS acquisition: fills the global gPscoordonnées with the device's last known position
	 * (Android's location service); gbErreurGPS tells whether none could be read.
	 */
	public static void fWD_gPS_Acquisition()
	{
		try
		{
			// derniere position connue du GPS, sinon du reseau (procedure Java : service de localisation Android)
			android.location.LocationManager vWD_gestionnaire = (android.location.LocationManager) fr.pcsoft.wdjava.core.application.WDProjet.getContexteAndroid().getSystemService(android.content.Context.LOCATION_SERVICE);
			android.location.Location vWD_position = null;
			try
			{
				vWD_position = vWD_gestionnaire.getLastKnownLocation(android.location.LocationManager.GPS_PROVIDER);
				if (vWD_position == null) vWD_position = vWD_gestionnaire.getLastKnownLocation(android.location.LocationManager.NETWORK_PROVIDER);
			}
			catch (SecurityException vWD_refus)
			{
				// permission de localisation refusee : pas de position
			}
			/*gbErreurGPS = (position inconnue)*/
			GWDPTestComHolcimDDNS.vWD_gbErreurGPS.setValeur(vWD_position == null);
			if (vWD_position != null)
			{
				/*gPscoordonnées..Latitude = position..Latitude*/
				GWDPTestComHolcimDDNS.vWD_gPscoordonnees.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LATITUDE, new fr.pcsoft.wdjava.core.types.WDChaineU(WDObjet.texte(vWD_position.getLatitude())));
				/*gPscoordonnées..Longitude = position..Longitude*/
				GWDPTestComHolcimDDNS.vWD_gPscoordonnees.setProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_LONGITUDE, new fr.pcsoft.wdjava.core.types.WDChaineU(WDObjet.texte(vWD_position.getLongitude())));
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
	 * Answers 1 when the HFSQL server can be reached; otherwise tells the user, in the user's
	 * language, and answers 0. Callers stop on any answer other than 1.
	 */
	public static WDObjet fWD_testConnectMessage()
	{
		WDObjet vWD_nResultat = new WDEntier4();
		try
		{
			/*nResultat = TestConnectivite()*/
			vWD_nResultat.setValeur(fWD_testConnectivite());
			/*SI nResultat <> 1 ALORS*/
			if (vWD_nResultat.opDiff(1))
			{
				WDObjet loc_s_Langue = GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur;
				if (loc_s_Langue.opEgal("EN", 0))
				{
					WDAPIDialogue.erreur("No connection to the server.", new String[]{"Check your connection."});
				}
				else if (loc_s_Langue.opEgal("FR", 0))
				{
					WDAPIDialogue.erreur("Pas de connexion au serveur.", new String[]{"V\u00e9rifiez votre connexion."});
				}
				else if (loc_s_Langue.opEgal("NL", 0))
				{
					WDAPIDialogue.erreur("Geen verbinding met de server.", new String[]{"Verifieer jullie connectie."});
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
		return vWD_nResultat;
	}

	/**
	 * Same test as fWD_testConnectMessage, without a message: 1 when the HFSQL server answers on
	 * its port (the same socket check as FEN_HR1Login's Keep_Contact_HFSQL), else 0.
	 */
	public static WDObjet fWD_testConnectivite()
	{
		WDObjet vWD_nResultat = new WDEntier4(0);
		try
		{
			/*SI SocketConnecte("HolcimHFSQL", 4910, "203.0.113.17", 2000) ALORS*/
			if (fr.pcsoft.wdjava.api.WDAPISocket.socketConnecte("HolcimHFSQL", 4910, "203.0.113.17", new WDEntier4(2000)).opEgal(true, 0))
			{
				fr.pcsoft.wdjava.api.WDAPISocket.socketFerme("HolcimHFSQL");
				vWD_nResultat.setValeur(1);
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
		return vWD_nResultat;
	}

	/**
	 * Asks a Yes/No question of up to three lines (the third may be empty) with the given button
	 * captions. Answers true for the first (Yes) button and false otherwise; with no answer, false.
	 */
	public static WDObjet fWD_yesNoLangue(WDObjet vWD_sLigne1, WDObjet vWD_sLigne2, WDObjet vWD_sLigne3, WDObjet vWD_sOui, WDObjet vWD_sNon)
	{
		WDObjet vWD_bReponse = new WDBooleen();
		vWD_bReponse.setValeur(false);
		try
		{
			/*sMessage = sLigne1 + RC + sLigne2 + [RC + sLigne3]*/
			String vWD_sMessage = vWD_sLigne1.getString() + "\n" + vWD_sLigne2.getString();
			if(!vWD_sLigne3.getString().isEmpty()) vWD_sMessage += "\n" + vWD_sLigne3.getString();
			/*bReponse = (Dialogue(sMessage, [sOui, sNon]) = 1)*/
			vWD_bReponse.setValeur(WDAPIDialogue.dialogue(vWD_sMessage, new String[] {vWD_sOui.getString(), vWD_sNon.getString()}).opEgal(1, 0));
		}
		catch (WDErreurNonFatale __WD_error)
		{
			__WD_error.catch_GEN();
		}
		catch (WDException __WD_error)
		{
			__WD_error.catch_GEN();
		}
		return vWD_bReponse;
	}

	/**
	 * Records the device's Android permission states for the given login.
	 */
	public static void fWD_enregistrement_Permissions(WDObjet vWD_sLogin)
	{
		// permissions demandees par FEN_AutorisationsChek
		String[] vWD_tabPermissions = new String[] {"android.permission.WAKE_LOCK", "android.permission.ACCESS_NETWORK_STATE", "android.permission.INTERNET", "android.permission.RECEIVE_BOOT_COMPLETED", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION", "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", "android.permission.ACTIVITY_RECOGNITION", "android.permission.FOREGROUND_SERVICE", "android.permission.CAMERA", "com.google.android.gms.permission.ACTIVITY_RECOGNITION", "android.permission.POST_NOTIFICATIONS"};
		try
		{
			/*POUR i = 1 _A_ TableauOccurrence(tabPermissions)*/
			for (int i = 1; i <= vWD_tabPermissions.length; i++)
			{
				/*p = PermissionListe(tabPermissions[i])*/
				WDObjet vWD_p = fr.pcsoft.wdjava.api.WDAPIPermission.permissionListe(vWD_tabPermissions[i - 1]);
				/*gtabPermAndroid[i] = sLogin + TAB + tabPermissions[i] + TAB + p..Accordée*/
				((fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple) GWDPTestComHolcimDDNS.vWD_gtabPermAndroid).get(i).setValeur(vWD_sLogin.opPlus("\t").opPlus(vWD_tabPermissions[i - 1]).opPlus("\t").opPlus(vWD_p.getProp(fr.pcsoft.wdjava.core.EWDPropriete.PROP_ACCORDE)));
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
	 * Re-checks every Android permission the application needs; the permission window calls it
	 * before it closes. Each permission of the window that is still refused is asked for again.
	 */
	public static void fWD_check_PermissionsAndroid()
	{
		// permissions des boutons de FEN_AutorisationsChek
		String[] vWD_tabPermissions = new String[] {"android.permission.WAKE_LOCK", "android.permission.INTERNET", "android.permission.RECEIVE_BOOT_COMPLETED", "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION", "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", "android.permission.ACTIVITY_RECOGNITION", "android.permission.FOREGROUND_SERVICE", "android.permission.CAMERA", "com.google.android.gms.permission.ACTIVITY_RECOGNITION", "android.permission.POST_NOTIFICATIONS"};
		try
		{
			/*POUR TOUT sPermission DE tabPermissions*/
			for (String vWD_sPermission : vWD_tabPermissions)
			{
				/*p = PermissionListe(sPermission)*/
				WDObjet vWD_p = WDAPIPermission.permissionListe(vWD_sPermission);
				/*SI PAS p..Accordée ALORS PermissionDemande(p)*/
				if (!vWD_p.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					WDAPIPermission.permissionDemande(vWD_p);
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
	 * HF error handler registered for every file (hSurErreur "*", 1024): loss of the connection to
	 * the HFSQL server. gbHfsqlconnecté goes false, then back to true, with gbFinperteconnexion,
	 * once hReconnecte has opened the connection again.
	 */
	public static void fWD_reconnexion()
	{
		try
		{
			/*gbHfsqlconnecté = Faux*/
			GWDPTestComHolcimDDNS.vWD_gbHfsqlconnecte.setValeur(false);
			/*SI HReconnecte() ALORS*/
			if (fr.pcsoft.wdjava.api.WDAPIHF.hReconnecte().getBoolean())
			{
				/*gbHfsqlconnecté = Vrai*/
				GWDPTestComHolcimDDNS.vWD_gbHfsqlconnecte.setValeur(true);
				/*gbFinperteconnexion = Vrai*/
				GWDPTestComHolcimDDNS.vWD_gbFinperteconnexion.setValeur(true);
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
	 * Automatic handler for non-fatal errors and exceptions of FEN_HR8Agenda's server query (loss
	 * of communication): tells the user, in the user's language, that the server cannot be reached.
	 */
	public static void fWD_procedure_Pertecom()
	{
		try
		{
			/*Si GWDLangueUtilisateur = "EN"*/
			if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("EN", 0))
			{
				WDAPIDialogue.erreur("The communication with the server is lost.");
			}
			else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR", 0))
			{
				WDAPIDialogue.erreur("La communication avec le serveur est perdue.");
			}
			else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL", 0))
			{
				WDAPIDialogue.erreur("De verbinding met de server is verbroken.");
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
	 * Fills anew, in the user's language (EN, FR or NL), liste_fonctions_langue (the function combos'
	 * source) from liste_fonctions_locales and type_absence_langue (the leave type combo's source)
	 * from typeabsences: each code with its label. The login calls it on every login, once the local
	 * lists are up to date.
	 */
	public static void fWD_remplissage_Fonctions_Langue()
	{
		WDObjet vWD_sRubrique = new fr.pcsoft.wdjava.core.types.WDChaineU();
		WDObjet vWD_sRubriqueAbsence = new fr.pcsoft.wdjava.core.types.WDChaineU();
		try
		{
			/*SELON vLangueUtilisateur : les rubriques du libellé dans la langue de l'utilisateur*/
			if (GWDPTestComHolcimDDNS.vWD_LangueUtilisateur.opEgal("EN", 0))
			{
				vWD_sRubrique.setValeur("fonctionen");
				vWD_sRubriqueAbsence.setValeur("abs_en");
			}
			else if (GWDPTestComHolcimDDNS.vWD_LangueUtilisateur.opEgal("FR", 0))
			{
				vWD_sRubrique.setValeur("fonctionfr");
				vWD_sRubriqueAbsence.setValeur("abs_fr");
			}
			else if (GWDPTestComHolcimDDNS.vWD_LangueUtilisateur.opEgal("NL", 0))
			{
				vWD_sRubrique.setValeur("fonctionnl");
				vWD_sRubriqueAbsence.setValeur("abs_nl");
			}
			else
			{
				return;
			}
			/*POUR TOUT liste_fonctions_langue : HSUPPRIME*/
			fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_langue"));
			while (fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_langue")).getBoolean())
			{
				fr.pcsoft.wdjava.api.WDAPIHF.hSupprime(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_langue"), 0L);
				fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_langue"));
			}
			/*POUR TOUT liste_fonctions_locales*/
			fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_locales"));
			while (fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_locales")).getBoolean())
			{
				/*HRAZ(liste_fonctions_langue)*/
				fr.pcsoft.wdjava.api.WDAPIHF.hRaz(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_langue"));
				/*liste_fonctions_langue.fonctionlangue = liste_fonctions_locales.{sRubrique}*/
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_langue").getRubriqueSansCasseNiAccent("fonctionlangue").setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_locales").getRubriqueSansCasseNiAccent(vWD_sRubrique.getString()));
				/*liste_fonctions_langue.codefonction = liste_fonctions_locales.codefonction*/
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_langue").getRubriqueSansCasseNiAccent("codefonction").setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_locales").getRubriqueSansCasseNiAccent("codefonction"));
				/*HAJOUTE(liste_fonctions_langue)*/
				fr.pcsoft.wdjava.api.WDAPIHF.hAjoute(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_langue"));
				fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("liste_fonctions_locales"));
			}
			/*POUR TOUT type_absence_langue : HSUPPRIME*/
			fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("type_absence_langue"));
			while (fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("type_absence_langue")).getBoolean())
			{
				fr.pcsoft.wdjava.api.WDAPIHF.hSupprime(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("type_absence_langue"), 0L);
				fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("type_absence_langue"));
			}
			/*POUR TOUT typeabsences*/
			fr.pcsoft.wdjava.api.WDAPIHF.hLitPremier(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("typeabsences"));
			while (fr.pcsoft.wdjava.api.WDAPIHF.hTrouve(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("typeabsences")).getBoolean())
			{
				/*type_absence_langue.abs_langue = typeabsences.{sRubriqueAbsence}, type_absence_langue.codesap = typeabsences.codesap*/
				fr.pcsoft.wdjava.api.WDAPIHF.hRaz(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("type_absence_langue"));
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("type_absence_langue").getRubriqueSansCasseNiAccent("abs_langue").setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("typeabsences").getRubriqueSansCasseNiAccent(vWD_sRubriqueAbsence.getString()));
				fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("type_absence_langue").getRubriqueSansCasseNiAccent("codesap").setValeur(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("typeabsences").getRubriqueSansCasseNiAccent("codesap"));
				fr.pcsoft.wdjava.api.WDAPIHF.hAjoute(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("type_absence_langue"));
				fr.pcsoft.wdjava.api.WDAPIHF.hLitSuivant(fr.pcsoft.wdjava.api.WDAPIHF.getFichierSansCasseNiAccent("typeabsences"));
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
}
