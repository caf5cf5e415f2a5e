/*
 * Holds the login, plate and temporary site given by its opener and lets the user either continue
 * to FEN_MainTest or leave. declarerGlobale stores the three positional parameters, and init only
 * relabels the cancel button. The continue button runs req_localnonclosed on every click and,
 * depending on whether it finds a row, passes on either that row's values or the stored
 * parameters. Both buttons act on windows held by the project object, and the cancel button closes
 * this window and its opener in one step.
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
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Plate step of the truck flow, opened by FEN_First_login1 with the login, the plate and the
 * temporary site. Its button opens FEN_MainTest with them, no delivery reference and Acloturer false,
 * or resumes a delivery of the phone that is not closed; BTN_Exit goes back to the hub.
 */
public class GWDFFEN_Plate extends WDFenetre
{
	/**
	 * Window parameters, filled by position in declarerGlobale; a parameter the opener does
	 * not pass is set to null.
	 */
	public WDObjet vWD_Loginutilisateur = WDVarNonAllouee.ref;
	/**
	 * These stay WDVarNonAllouee.ref until declarerGlobale runs. The continue button reads
	 * vWD_Loginutilisateur in both branches, but vWD_Plaque and vWD_SiteTemporairePrestation only
	 * when the query finds nothing.
	 */
	public WDObjet vWD_Plaque = WDVarNonAllouee.ref;
	public WDObjet vWD_SiteTemporairePrestation = WDVarNonAllouee.ref;
	/**
	 * Allocated by creerChamps and configured by initialiserObjet, which dereferences both.
	 */
	public GWDBTN_MainTest mWD_BTN_MainTest;
	public GWDBTN_Exit mWD_BTN_Exit;

	/**
	 * Opens FEN_MainTest: IDDriverLogin, PlateDriver, PlantDriver, BLdriver, Acloturer. When
	 * REQ_LocalNonClosed finds a delivery of the phone that is not closed, it is reopened with its
	 * BL, plate and plant and Acloturer true, so MainTest's init resumes it.
	 */
	class GWDBTN_MainTest extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Plate.this.getWDFenetreThis());
			super.setNom("BTN_MainTest");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("OK");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// The continue button sits at the top (y 20) across the full 303-pixel width. The
			// cancel button is 139 wide at y 495, so 495 + 48 = 543 leaves 33 pixels below it in
			// the 576-pixel window.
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
			// Both buttons register a click listener here; the window's own activerEcoute
			// registers none.
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			super.clicSurBoutonGauche();
			try
			{
				// A fresh flag is made on every click, so no value carries over from an earlier
				// click.
				WDObjet vWD_Acloturer = new WDBooleen();
				/*Exécute la requête 'req_localnonclosed'*/
				WDAPIHF.hExecuteRequete(WDAPIHF.getRequeteSansCasseNiAccent("req_localnonclosed"), new WDEntier4(0));
				// The query is run again on each click and only its first record is read, so when
				// it returns several rows the later ones are never used.
				WDAPIHF.hLitPremier(WDAPIHF.getRequeteSansCasseNiAccent("req_localnonclosed"));
				/*Si la requête a trouvé une livraison non clôturée*/
				if (WDAPIHF.hTrouve(WDAPIHF.getRequeteSansCasseNiAccent("req_localnonclosed")).getBoolean())
				{
					// Resume case: the plate, site and reference come from the current record's
					// Plaque, SITEPRODUCTION and BL columns, replacing the plate and site this
					// window was opened with; only the login is kept.
					vWD_Acloturer.setValeur(true);
					// The array is positional and has the same five slots in both branches: login,
					// plate, site, delivery reference, flag.
					WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_MainTest, new WDObjet[] {vWD_Loginutilisateur, WDAPIHF.getFichierSansCasseNiAccent("req_localnonclosed").getRubriqueSansCasseNiAccent("Plaque"), WDAPIHF.getFichierSansCasseNiAccent("req_localnonclosed").getRubriqueSansCasseNiAccent("SITEPRODUCTION"), WDAPIHF.getFichierSansCasseNiAccent("req_localnonclosed").getRubriqueSansCasseNiAccent("BL"), vWD_Acloturer});
				}
				else
				{
					vWD_Acloturer.setValeur(false);
					// New-delivery case: the stored parameters are passed with an empty reference,
					// so login L, plate P and site S become {L, P, S, "", false}.
					WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_MainTest, new WDObjet[] {vWD_Loginutilisateur, vWD_Plaque, vWD_SiteTemporairePrestation, new WDChaineU(""), vWD_Acloturer});
				}
			}
			catch (WDErreurNonFatale __WD_error)
			{
				// The query and the opening share one try, so an error in hExecuteRequete skips
				// the opening, and either error goes to catch_GEN.
				__WD_error.catch_GEN();
			}
			catch (WDException __WD_error)
			{
				__WD_error.catch_GEN();
			}
		}
	}

	/**
	 * Closes FEN_Plate and the FEN_First_login1 that opened it, back to the hub.
	 */
	class GWDBTN_Exit extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_Plate.this.getWDFenetreThis());
			super.setNom("BTN_Exit");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Cancel");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 495);
			super.setTailleInitiale(139, 48);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(1, 1000, 1000, 500, 1000, 0, false);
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
			super.clicSurBoutonGauche();
			// Both closes share one try, so an error while closing FEN_Plate skips closing
			// FEN_First_login1.
			try
			{
				/*Ferme cette fenêtre*/
				WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_Plate);
				/*Ferme FEN_First_login1*/
				WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_First_login1);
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
		// Only allocates the two buttons; initialiserObjet configures and registers them.
		mWD_BTN_MainTest = new GWDBTN_MainTest();
		mWD_BTN_Exit = new GWDBTN_Exit();
	}

	/**
	 * BTN_Exit's label for FR or NL, as FEN_First_login1 sets its own; EN keeps "Cancel".
	 */
	@Override
	public void init()
	{
		super.init();
		try
		{
			// BTN_MainTest keeps its OK caption in every language, since only BTN_Exit is
			// relabelled here.
			if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR", 0))
			{
				mWD_BTN_Exit.setProp(EWDPropriete.PROP_LIBELLE, "Quitter");
			}
			else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL", 0))
			{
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
	public void initialiserObjet()
	{
		super.setNom("FEN_Plate");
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
		// Each button is initialised and then registered with ajouter, before
		// terminerInitialisation finishes the window's setup.
		mWD_BTN_MainTest.initialiserObjet();
		super.ajouter("BTN_MainTest", mWD_BTN_MainTest);
		mWD_BTN_Exit.initialiserObjet();
		super.ajouter("BTN_Exit", mWD_BTN_Exit);
		super.terminerInitialisation();
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	public void declarerGlobale(WDObjet[] pArriveeParametree)
	{
		// The 3 and 3 match the three positional parameters read below.
		super.declarerGlobale(pArriveeParametree, 3, 3);
		// A null array counts as zero parameters. For example, an opener passing only the login
		// and plate leaves vWD_SiteTemporairePrestation null, and the continue button passes that
		// null on when the query finds nothing.
		final int vWD_NombreParametres = (pArriveeParametree != null) ? pArriveeParametree.length : 0;
		if (0 < vWD_NombreParametres) {
			vWD_Loginutilisateur = pArriveeParametree[0];
		} else {
			vWD_Loginutilisateur = null;
		}
		if (1 < vWD_NombreParametres) {
			vWD_Plaque = pArriveeParametree[1];
		} else {
			vWD_Plaque = null;
		}
		if (2 < vWD_NombreParametres) {
			vWD_SiteTemporairePrestation = pArriveeParametree[2];
		} else {
			vWD_SiteTemporairePrestation = null;
		}
		// Registers each value under its name without the vWD_ prefix, once all three are
		// assigned.
		ajouterVariableGlobale("Loginutilisateur", vWD_Loginutilisateur);
		ajouterVariableGlobale("Plaque", vWD_Plaque);
		ajouterVariableGlobale("SiteTemporairePrestation", vWD_SiteTemporairePrestation);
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
	 * Activity that shows the window FEN_Plate; it takes the project's instance of the window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Returns the project's shared field, which is also what BTN_Exit closes, so the
			// activity and the button act on the same window.
			return GWDPTestComHolcimDDNS.getInstance().mWD_FEN_Plate;
		}
	}
}
