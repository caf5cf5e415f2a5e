/*
 * Builds a menu window of ten buttons stacked down a 320 by 576 screen; each button opens another
 * project window as a child and passes it some of the four user values this window receives.
 * declarerGlobale copies those values by position from the opening call into fields and registers
 * them as window globals, and the click handlers later read those fields. creerChamps must create
 * the buttons before initialiserObjet configures and adds them. Each handler catches errors raised
 * while opening a child and passes them to catch_GEN.
 */
package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window opened after login with the user's name, site, function and login. Its buttons open the
 * time-entry, agenda, leave, permission, truck and account windows with the parameters each declares.
 */
public class GWDFFEN_HR2Connect_Modif extends WDFenetre
{
	/**
	 * Window parameters, filled by position in declarerGlobale; a parameter the opener does
	 * not pass is set to null.
	 */
	public WDObjet vWD_NomUtilisateur = WDVarNonAllouee.ref;
	/**
	 * Site, function and login follow the same positional rule as the name: indexes 1, 2 and 3 of
	 * the parameter array.
	 */
	public WDObjet vWD_SiteUtilisateur = WDVarNonAllouee.ref;
	public WDObjet vWD_FonctionUtilisateur = WDVarNonAllouee.ref;
	public WDObjet vWD_loginutilisateur = WDVarNonAllouee.ref;
	/**
	 * One field per button; each stays null until creerChamps runs, and initialiserObjet
	 * dereferences all ten, so creerChamps must run first or a NullPointerException follows.
	 */
	public GWDBTN_AddLine mWD_BTN_AddLine;
	public GWDBTN_Manual mWD_BTN_Manual;
	public GWDBTN_EndOfDay mWD_BTN_EndOfDay;
	public GWDBTN_ScanIn mWD_BTN_ScanIn;
	public GWDBTN_ScanOut mWD_BTN_ScanOut;
	public GWDBTN_Agenda mWD_BTN_Agenda;
	public GWDBTN_Conge mWD_BTN_Conge;
	public GWDBTN_Autorisations mWD_BTN_Autorisations;
	public GWDBTN_Camion mWD_BTN_Camion;
	public GWDBTN_MyAccount mWD_BTN_MyAccount;

	/**
	 * Opens FEN_HR5AddLine to switch the current line to another function.
	 */
	class GWDBTN_AddLine extends WDBouton
	{
		/**
		 * Sets up the base button first, attaches it to the enclosing window, then applies its
		 * layout; the other nine buttons repeat this sequence, changing only name, caption,
		 * vertical position, altitude and tab number.
		 */
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// getWDFenetreThis of the outer instance binds the button to this window.
			super.setFenetre(GWDFFEN_HR2Connect_Modif.this.getWDFenetreThis());
			super.setNom("BTN_AddLine");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Add line");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// Buttons sit 54 units apart, a 48 high button plus a 6 gap, so the n-th is at y = 20
			// + 54 × (n − 1); the tenth, My account, lands at 20 + 486 = 506. All share x 9 and
			// width 303 on the 320 wide window.
			super.setPositionInitiale(9, 20);
			super.setTailleInitiale(303, 48);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			// Altitude and tab number both equal the button's place in the stack, from 1 here to
			// 10 for My account, so tab order follows screen order.
			super.setAltitude(1);
			super.setAncrageInitial(1, 0, 1000, 500, 1000, 0, false);
			super.setNumTab(1);
			super.setLettreAppel(65535);
			super.setTypeBouton(0);
			super.setTypeActionPredefinie(0);
			super.setBoutonOnOff(false);
			super.setPresenceLibelle(true);
			super.setOpacite(100);
			// Listeners are enabled before terminerInitialisation, which always comes last;
			// activerEcoute below turns on the click listener for this button.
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
			// The base click handling runs first, then the child window is opened.
			super.clicSurBoutonGauche();
			try
			{
				// Passes all four user values in the order this window received them: name, site,
				// function, login. A value that was missing on arrival is passed on as null.
				WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR5AddLine, new WDObjet[] {vWD_NomUtilisateur, vWD_SiteUtilisateur, vWD_FonctionUtilisateur, vWD_loginutilisateur});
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
	 * Opens FEN_HR6Manual for a manual start of a task (FinDeCycle false).
	 */
	class GWDBTN_Manual extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR2Connect_Modif.this.getWDFenetreThis());
			super.setNom("BTN_Manual");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Manual");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 74);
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
			super.clicSurBoutonGauche();
			try
			{
				// A fresh boolean is built on each click and set to false, giving Add line's four
				// values plus a fifth flag.
				WDObjet vWD_FinDeCycle = new WDBooleen();
				vWD_FinDeCycle.setValeur(false);
				WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR6Manual, new WDObjet[] {vWD_NomUtilisateur, vWD_SiteUtilisateur, vWD_FonctionUtilisateur, vWD_loginutilisateur, vWD_FinDeCycle});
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
	 * Opens FEN_HR6Manual to close the day (FinDeCycle true).
	 */
	class GWDBTN_EndOfDay extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR2Connect_Modif.this.getWDFenetreThis());
			super.setNom("BTN_EndOfDay");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("End of day");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 128);
			super.setTailleInitiale(303, 48);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(3);
			super.setAncrageInitial(1, 0, 1000, 500, 1000, 0, false);
			super.setNumTab(3);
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
				// Same call as Manual; only this flag, set to true, differs.
				WDObjet vWD_FinDeCycle = new WDBooleen();
				vWD_FinDeCycle.setValeur(true);
				WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR6Manual, new WDObjet[] {vWD_NomUtilisateur, vWD_SiteUtilisateur, vWD_FonctionUtilisateur, vWD_loginutilisateur, vWD_FinDeCycle});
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
	 * Opens FEN_QRCODE to badge in.
	 */
	class GWDBTN_ScanIn extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR2Connect_Modif.this.getWDFenetreThis());
			super.setNom("BTN_ScanIn");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Scan IN");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 182);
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
			super.clicSurBoutonGauche();
			try
			{
				// The fifth argument is the literal SCANIN; Scan OUT opens the same window with
				// SCANOUT, so this string is all that tells the two buttons apart.
				WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_QRCODE, new WDObjet[] {vWD_NomUtilisateur, vWD_SiteUtilisateur, vWD_FonctionUtilisateur, vWD_loginutilisateur, new WDChaineU("SCANIN")});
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
	 * Opens FEN_QRCODE to badge out.
	 */
	class GWDBTN_ScanOut extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR2Connect_Modif.this.getWDFenetreThis());
			super.setNom("BTN_ScanOut");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Scan OUT");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 236);
			super.setTailleInitiale(303, 48);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(1, 0, 1000, 500, 1000, 0, false);
			super.setNumTab(5);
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
				// Identical to Scan IN except for the SCANOUT literal.
				WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_QRCODE, new WDObjet[] {vWD_NomUtilisateur, vWD_SiteUtilisateur, vWD_FonctionUtilisateur, vWD_loginutilisateur, new WDChaineU("SCANOUT")});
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
	 * Opens the user's agenda.
	 */
	class GWDBTN_Agenda extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR2Connect_Modif.this.getWDFenetreThis());
			super.setNom("BTN_Agenda");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Agenda");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 290);
			super.setTailleInitiale(303, 48);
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
			super.clicSurBoutonGauche();
			try
			{
				// Only the login is passed; name, site and function are not sent to the agenda
				// window.
				WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR8Agenda, new WDObjet[] {vWD_loginutilisateur});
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
	 * Opens the leave request window.
	 */
	class GWDBTN_Conge extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR2Connect_Modif.this.getWDFenetreThis());
			super.setNom("BTN_Conge");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Leave request");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 344);
			super.setTailleInitiale(303, 48);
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
				// Like the agenda, the leave request window receives the login alone.
				WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR10_conge_request, new WDObjet[] {vWD_loginutilisateur});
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
	 * Opens the permission dashboard.
	 */
	class GWDBTN_Autorisations extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR2Connect_Modif.this.getWDFenetreThis());
			super.setNom("BTN_Autorisations");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Permissions");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 398);
			super.setTailleInitiale(303, 48);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(8);
			super.setAncrageInitial(1, 0, 1000, 500, 1000, 0, false);
			super.setNumTab(8);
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
				// An empty array is passed, so the target window gets no parameters from this one.
				WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_AutorisationsChek, new WDObjet[] {});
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
	 * Opens FEN_First_login1 (plate and login) with the login and the site.
	 */
	class GWDBTN_Camion extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR2Connect_Modif.this.getWDFenetreThis());
			super.setNom("BTN_Camion");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Truck");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 452);
			super.setTailleInitiale(303, 48);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(9);
			super.setAncrageInitial(1, 0, 1000, 500, 1000, 0, false);
			super.setNumTab(9);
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
				// The order here is login then site, unlike the buttons above that put the name
				// first; a change to the target window's parameters must keep this order.
				WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_First_login1, new WDObjet[] {vWD_loginutilisateur, vWD_SiteUtilisateur});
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
	 * Opens the user's account window (FEN_HR2My_Account).
	 */
	class GWDBTN_MyAccount extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR2Connect_Modif.this.getWDFenetreThis());
			super.setNom("BTN_MyAccount");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("My account");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			super.setPositionInitiale(9, 506);
			super.setTailleInitiale(303, 48);
			super.setPlan(0);
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(10);
			super.setAncrageInitial(1, 0, 1000, 500, 1000, 0, false);
			super.setNumTab(10);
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
				// No parameters are passed, as for the permission button.
				WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR2My_Account, new WDObjet[] {});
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
		// Creation follows the stacking order, and initialiserObjet later initialises and adds the
		// buttons in the same sequence.
		mWD_BTN_AddLine = new GWDBTN_AddLine();
		mWD_BTN_Manual = new GWDBTN_Manual();
		mWD_BTN_EndOfDay = new GWDBTN_EndOfDay();
		mWD_BTN_ScanIn = new GWDBTN_ScanIn();
		mWD_BTN_ScanOut = new GWDBTN_ScanOut();
		mWD_BTN_Agenda = new GWDBTN_Agenda();
		mWD_BTN_Conge = new GWDBTN_Conge();
		mWD_BTN_Autorisations = new GWDBTN_Autorisations();
		mWD_BTN_Camion = new GWDBTN_Camion();
		mWD_BTN_MyAccount = new GWDBTN_MyAccount();
	}

	@Override
	public void initialiserObjet()
	{
		// Window-level settings come first, then each button is initialised and added, and
		// terminerInitialisation closes the sequence after the last button.
		super.setNom("FEN_HR2Connect_Modif");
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
		// initialiserObjet runs on each button before ajouter registers it, so every control is
		// configured when added; the name given to ajouter matches the one the button sets for
		// itself.
		mWD_BTN_AddLine.initialiserObjet();
		super.ajouter("BTN_AddLine", mWD_BTN_AddLine);
		mWD_BTN_Manual.initialiserObjet();
		super.ajouter("BTN_Manual", mWD_BTN_Manual);
		mWD_BTN_EndOfDay.initialiserObjet();
		super.ajouter("BTN_EndOfDay", mWD_BTN_EndOfDay);
		mWD_BTN_ScanIn.initialiserObjet();
		super.ajouter("BTN_ScanIn", mWD_BTN_ScanIn);
		mWD_BTN_ScanOut.initialiserObjet();
		super.ajouter("BTN_ScanOut", mWD_BTN_ScanOut);
		mWD_BTN_Agenda.initialiserObjet();
		super.ajouter("BTN_Agenda", mWD_BTN_Agenda);
		mWD_BTN_Conge.initialiserObjet();
		super.ajouter("BTN_Conge", mWD_BTN_Conge);
		mWD_BTN_Autorisations.initialiserObjet();
		super.ajouter("BTN_Autorisations", mWD_BTN_Autorisations);
		mWD_BTN_Camion.initialiserObjet();
		super.ajouter("BTN_Camion", mWD_BTN_Camion);
		mWD_BTN_MyAccount.initialiserObjet();
		super.ajouter("BTN_MyAccount", mWD_BTN_MyAccount);
		super.terminerInitialisation();
	}

	@Override
	public void activerEcoute()
	{
	}

	@Override
	public void declarerGlobale(WDObjet[] pArriveeParametree)
	{
		// The base class receives the raw array first; the assignments that follow then pick the
		// four values by position.
		super.declarerGlobale(pArriveeParametree, 4, 4);
		// A null array counts as zero parameters, making all four fields null. Example: with two
		// values passed, indexes 0 and 1 fill name and site, while the tests 2 < 2 and 3 < 2 fail,
		// so function and login become null.
		final int vWD_NombreParametres = (pArriveeParametree != null) ? pArriveeParametree.length : 0;
		if (0 < vWD_NombreParametres) {
			vWD_NomUtilisateur = pArriveeParametree[0];
		} else {
			vWD_NomUtilisateur = null;
		}
		if (1 < vWD_NombreParametres) {
			vWD_SiteUtilisateur = pArriveeParametree[1];
		} else {
			vWD_SiteUtilisateur = null;
		}
		if (2 < vWD_NombreParametres) {
			vWD_FonctionUtilisateur = pArriveeParametree[2];
		} else {
			vWD_FonctionUtilisateur = null;
		}
		if (3 < vWD_NombreParametres) {
			vWD_loginutilisateur = pArriveeParametree[3];
		} else {
			vWD_loginutilisateur = null;
		}
		// Each field, null or not, is registered as a window global under its parameter name, only
		// after all four have been set.
		ajouterVariableGlobale("NomUtilisateur", vWD_NomUtilisateur);
		ajouterVariableGlobale("SiteUtilisateur", vWD_SiteUtilisateur);
		ajouterVariableGlobale("FonctionUtilisateur", vWD_FonctionUtilisateur);
		ajouterVariableGlobale("loginutilisateur", vWD_loginutilisateur);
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
		// Same template name and display settings as the agenda and account windows in this
		// package.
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
	 * Activity that shows the window FEN_HR2Connect_Modif; it takes the project's instance of the window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Returns the project singleton's instance of this window instead of creating one
			// here.
			return GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR2Connect_Modif;
		}
	}
}
