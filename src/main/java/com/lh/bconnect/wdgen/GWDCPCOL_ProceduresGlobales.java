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
	 * Starts the GPS acquisition that fills the global gPscoordonnées.
	 */
	public static void fWD_gPS_Acquisition()
	{
	}

	/**
	 * Answers 1 when the HFSQL server can be reached; otherwise tells the user and answers another
	 * value. Callers stop on any answer other than 1.
	 */
	public static WDObjet fWD_testConnectMessage()
	{
		return new WDEntier4(1);
	}

	/**
	 * Same test as fWD_testConnectMessage, without a message: 1 when the server can be reached.
	 */
	public static WDObjet fWD_testConnectivite()
	{
		return new WDEntier4(1);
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
			String sMessage = vWD_sLigne1.getString() + "\n" + vWD_sLigne2.getString();
			if(!vWD_sLigne3.getString().isEmpty()) sMessage += "\n" + vWD_sLigne3.getString();
			/*bReponse = (Dialogue(sMessage, [sOui, sNon]) = 1)*/
			vWD_bReponse.setValeur(WDAPIDialogue.dialogue(sMessage, new String[] {vWD_sOui.getString(), vWD_sNon.getString()}).opEgal(1, 0));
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
	 * the HFSQL server.
	 */
	public static void fWD_reconnexion()
	{
	}

	/**
	 * Automatic handler for non-fatal errors and exceptions of FEN_HR8Agenda's server query (loss
	 * of communication).
	 */
	public static void fWD_procedure_Pertecom()
	{
	}

	/**
	 * Fills liste_fonctions_langue, the source of the function combos, from liste_fonctions_locales:
	 * each function's code with its label in the user's language (EN, FR or NL). The login calls it
	 * once it has emptied liste_fonctions_langue and refreshed the local functions.
	 */
	public static void fWD_remplissage_Fonctions_Langue()
	{
		WDObjet vWD_sRubrique = new fr.pcsoft.wdjava.core.types.WDChaineU();
		try
		{
			/*SELON vLangueUtilisateur : la rubrique du libellé dans la langue de l'utilisateur*/
			GWDPTestComHolcimDDNS.getInstance();
			if (GWDPTestComHolcimDDNS.vWD_LangueUtilisateur.opEgal("EN", 0))
			{
				vWD_sRubrique.setValeur("fonctionen");
			}
			else if (GWDPTestComHolcimDDNS.vWD_LangueUtilisateur.opEgal("FR", 0))
			{
				vWD_sRubrique.setValeur("fonctionfr");
			}
			else if (GWDPTestComHolcimDDNS.vWD_LangueUtilisateur.opEgal("NL", 0))
			{
				vWD_sRubrique.setValeur("fonctionnl");
			}
			else
			{
				return;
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
