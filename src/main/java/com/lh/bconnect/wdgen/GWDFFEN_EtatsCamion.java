package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Truck status window for the delivery that FEN_MainTest starts or resumes, opened with the
 * driver and the temporary site. Its button closes it, back to FEN_MainTest.
 */
public class GWDFFEN_EtatsCamion extends WDFenetre
{
	/**
	 * Window parameters, filled by position in declarerGlobale; a parameter the opener does
	 * not pass is set to null.
	 */
	public WDObjet vWD_IDDriverLogin = WDVarNonAllouee.ref;
	public WDObjet vWD_SiteTemporaire = WDVarNonAllouee.ref;
	public GWDBTN_Fermer mWD_BTN_Fermer;

	/**
	 * Closes FEN_EtatsCamion, back to FEN_MainTest.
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
		mWD_BTN_Fermer = new GWDBTN_Fermer();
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
		mWD_BTN_Fermer.initialiserObjet();
		super.ajouter("BTN_Fermer", mWD_BTN_Fermer);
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
		final int vWD_NombreParametres = (pArriveeParametree != null) ? pArriveeParametree.length : 0;
		if (0 < vWD_NombreParametres) {
			vWD_IDDriverLogin = pArriveeParametree[0];
		} else {
			vWD_IDDriverLogin = null;
		}
		if (1 < vWD_NombreParametres) {
			vWD_SiteTemporaire = pArriveeParametree[1];
		} else {
			vWD_SiteTemporaire = null;
		}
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
			return GWDPTestComHolcimDDNS.getInstance().mWD_FEN_EtatsCamion;
		}
	}
}
