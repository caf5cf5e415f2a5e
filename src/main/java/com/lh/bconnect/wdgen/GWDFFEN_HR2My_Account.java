/*
 * Shows a single button that toggles the autologinactive field of the first autologin record and
 * displays its state in the button's caption. On init and after every tap, the first record is
 * read, then fWD_libelleAutoLogin builds the caption from that current record in French, Dutch or
 * English, chosen by the project's user language. The caption helper does not read the file
 * itself, so it depends on a prior hLitPremier having positioned the record.
 */
package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window FEN_HR2My_Account: User account. Its switch turns auto-login on or off (autologinactive
 * of the autologin record, which the login writes for the logged-in user).
 */
public class GWDFFEN_HR2My_Account extends WDFenetre
{
	/**
	 * Created in creerChamps and set up in initialiserObjet; fWD_libelleAutoLogin writes its
	 * caption, so both must have run before the state is shown.
	 */
	public GWDBTN_AutoLogin mWD_BTN_AutoLogin;

	/**
	 * Shows in the switch's caption whether auto-login is on, from the autologin record read.
	 */
	public void fWD_libelleAutoLogin()
	{
		// Paired with finExecProcLocale in the finally block, so the local procedure context is
		// closed even when an error is caught.
		initExecProcLocale("LibelleAutoLogin");
		try
		{
			WDObjet vWD_Actif = new WDBooleen();
			// The state is on only when the last read found a record and that record's
			// autologinactive equals true; when no record was found the caption shows off.
			vWD_Actif.setValeur(WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("autologin")).getBoolean() && WDAPIHF.getFichierSansCasseNiAccent("autologin").getRubriqueSansCasseNiAccent("autologinactive").opEgal(true, 0));
			// FR and NL choose the French and Dutch captions; any other language value falls
			// through to English.
			if (GWDPTestComHolcimDDNS.vWD_LangueUtilisateur.opEgal("FR", 0))
			{
				if (vWD_Actif.getBoolean())
				{
					mWD_BTN_AutoLogin.setProp(EWDPropriete.PROP_LIBELLE, "Connexion automatique : oui");
				}
				else
				{
					mWD_BTN_AutoLogin.setProp(EWDPropriete.PROP_LIBELLE, "Connexion automatique : non");
				}
			}
			else if (GWDPTestComHolcimDDNS.vWD_LangueUtilisateur.opEgal("NL", 0))
			{
				if (vWD_Actif.getBoolean())
				{
					mWD_BTN_AutoLogin.setProp(EWDPropriete.PROP_LIBELLE, "Automatisch aanmelden: aan");
				}
				else
				{
					mWD_BTN_AutoLogin.setProp(EWDPropriete.PROP_LIBELLE, "Automatisch aanmelden: uit");
				}
			}
			else
			{
				if (vWD_Actif.getBoolean())
				{
					mWD_BTN_AutoLogin.setProp(EWDPropriete.PROP_LIBELLE, "Auto-login: on");
				}
				else
				{
					mWD_BTN_AutoLogin.setProp(EWDPropriete.PROP_LIBELLE, "Auto-login: off");
				}
			}
		}
		catch (WDErreurNonFatale | WDException __WD_error)
		{
			__WD_error.catch_GEN();
		}
		finally
		{
			finExecProcLocale();
		}
	}

	/**
	 * The auto-login switch: a tap turns it over in the autologin record.
	 */
	class GWDBTN_AutoLogin extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR2My_Account.this.getWDFenetreThis());
			super.setNom("BTN_AutoLogin");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Auto-login");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 20);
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
			super.clicSurBoutonGauche();
			try
			{
				// The first record is read again before toggling, so the flip starts from the
				// value stored in that record.
				WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("autologin"));
				// With no record there is nothing to change; the caption is still refreshed and
				// then reads off.
				if (WDAPIHF.hTrouve(WDAPIHF.getFichierSansCasseNiAccent("autologin")).getBoolean())
				{
					// The field is negated and the record is written back with hModifie, so the
					// new state persists.
					WDAPIHF.getFichierSansCasseNiAccent("autologin").getRubriqueSansCasseNiAccent("autologinactive").setValeur(!WDAPIHF.getFichierSansCasseNiAccent("autologin").getRubriqueSansCasseNiAccent("autologinactive").getBoolean());
					WDAPIHF.hModifie(WDAPIHF.getFichierSansCasseNiAccent("autologin"), 0L);
				}
				// Runs after the write so the caption reflects the toggled value: a record at
				// false becomes true and shows on.
				fWD_libelleAutoLogin();
			}
			catch (WDErreurNonFatale | WDException __WD_error)
			{
				__WD_error.catch_GEN();
			}
		}
	}

	@Override
	protected void creerChamps()
	{
		mWD_BTN_AutoLogin = new GWDBTN_AutoLogin();
	}

	/**
	 * Initialisation: the switch shows the autologin record's state.
	 */
	@Override
	public void init()
	{
		// The base init runs first; the record is then read so the caption helper has a current
		// record to test.
		super.init();
		try
		{
			WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("autologin"));
			fWD_libelleAutoLogin();
		}
		catch (WDErreurNonFatale | WDException __WD_error)
		{
			__WD_error.catch_GEN();
		}
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("FEN_HR2My_Account");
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
		// The button is initialised before being added, after the window's own settings.
		mWD_BTN_AutoLogin.initialiserObjet();
		super.ajouter("BTN_AutoLogin", mWD_BTN_AutoLogin);
		super.terminerInitialisation();
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	public void declarerGlobale(WDObjet[] objets)
	{
		// The window takes no parameters.
		super.declarerGlobale(objets, 0, 0);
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
	 * Activity that shows the window FEN_HR2My_Account; it takes the project's instance of the window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			return GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR2My_Account;
		}
	}
}
