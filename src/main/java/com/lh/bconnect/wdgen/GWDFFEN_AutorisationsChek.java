/*
 * Builds an Android screen that shows permission names on a grid of buttons, turns a button green
 * (RGB 148, 193, 46) once its permission is granted, and lets a tap ask the system for a
 * permission that is still missing. Each permission button's init reads the granted flag and
 * paints itself. Its click handler registers an inner callback, requests the permission only when
 * it is not yet granted, and the callback repaints that same button through the window's field
 * when the answer is a grant. One button follows the background battery-optimisation state
 * instead: the window's init starts system timer 87 while optimisation reads 1, and CheckBatteries
 * paints that button and stops timer 87 once the state reads 0. creerChamps must run before
 * initialiserObjet, which configures the window and then initialises and registers every control
 * in turn.
 */
package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.api.WDAPIBatterie;
import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIPermission;
import fr.pcsoft.wdjava.api.WDAPITimer;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDParametre;
import fr.pcsoft.wdjava.core.application.WDProcedureInterne;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.permission.WDPermission;
import fr.pcsoft.wdjava.core.context.WDAppelContexte;
import fr.pcsoft.wdjava.core.context.WDContexte;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.poo.WDInstance;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.cadre.WDCadreFactory;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/**
 * Window object for the permission screen. Each public field holds one instance of an inner
 * control class; the instances are built in creerChamps and configured in initialiserObjet. The
 * inner classes reach their window through GWDFFEN_AutorisationsChek.this, which is how the
 * permission callbacks find the button to recolour.
 */
public class GWDFFEN_AutorisationsChek extends WDFenetre
{
	//liste des controles de la fenetre
	public GWDBTN_Exit mWD_BTN_Exit;
	/**
	 * Exit button: a tap runs the project-wide permission check and then closes this window. The
	 * button has no init handler of its own, so its colour never depends on any permission state.
	 */
	class GWDBTN_Exit extends WDBouton
	{
		//initialisation du controle
		public void initialiserObjet()
		{
			// Base initialisation runs first. The setters that follow give name, type, geometry,
			// styles and frames, and the method ends with activerEcoute and then
			// terminerInitialisation; every control in this window keeps that same order.
			super.initialiserObjet();
			// Binds the control to the window instance that encloses it. This works because the
			// control is an inner class, instantiated from the window's creerChamps.
			this.setFenetre(GWDFFEN_AutorisationsChek.this.getWDFenetreThis());
			this.setQuid(2684413479515129454L);
			this.setChecksum("1778778468");
this.setNom("BTN_Exit");
this.setType(4);
this.setBulle("");
this.setLibelle("Exit");
this.setMenuContextuelSysteme();
this.setNote("", "");
this.setCurseurSouris(0);
this.setNavigable(true);
this.setEtatInitial(0);
// Placed at x 90, y 528 with a size of 140 by 36. Its bottom edge lands at 564, inside the
// 576-pixel height set for the window, and 7 pixels below the last permission row, which ends at
// 456 + 65 = 521.
this.setPositionInitiale(90, 528);
this.setTailleInitiale(140, 36);
this.setPlan(0);
this.setImageEtat(1);
this.setImageFondEtat(5);
this.setTailleMin(0, 0);
this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
this.setVisibleInitial(true);
this.setAltitude(1);
this.setAncrageInitial(9, 1000, 1000, 500, 1000, 0, false);
// Tab index 15 puts the exit after the fourteen permission buttons, which use indexes 1 through 14
// in reading order.
this.setNumTab(15);
this.setLettreAppel(65535);
this.setTypeBouton(0);
this.setTypeActionPredefinie(0);
this.setBoutonOnOff(false);
this.setTauxParallaxe(0, 0, false);
this.setLibelleVAlign(1);
this.setLibelleHAlign(4);
this.setPresenceLibelle(true);
this.setImage("D:\\Mes Projets\\B@Connect_Andoid\\Material Design Grey_Pict_BrwForward_H_24_5@dpi160.png", 0, 1, 1, null, null, null);
this.setOpacite(100);
this.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -8F, 2, 1, 1, 0F), 0, 2236962);
this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -8F, 2, 1, 1, 0F), 0, 2236962);
this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -8F, 2, 1, 1, 0F), 0, 2236962);
this.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 3064212, 16660, 3064212, 15D, 15D, 1, 1, 0, null));
this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 3064212, 16660, 16438423, 15D, 15D, 1, 1, 0, null));
this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 3064212, 16660, 15000804, 15D, 15D, 1, 1, 0, null));
this.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, 3064212, 16660, 9737364, 15D, 15D, 1, 1, 0, null));
this.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
this.setImageFond("", 1, 0, 1, 1);
this.setParamAnimationChamp(41, 32, 300);
this.setParamAnimationChamp(42, 1, 200);
this.setMarges(3, 3, 2);
			// Enables click handling before terminerInitialisation closes the setup. The
			// clicSurBoutonGauche override below is the code that reacts to those clicks.
			activerEcoute();
			super.terminerInitialisation();
		}

		//gestion des actions sur l'objet
		public void clicSurBoutonGauche()
		{
			// The base click behaviour runs before this button's own actions.
			super.clicSurBoutonGauche();
			try
			{
				// verification globale des permissions puis fermeture de la fenetre
				GWDCPCOL_ProceduresGlobales.fWD_check_PermissionsAndroid();
				// Closes the window held in the project instance's field, which is this screen.
				// Both calls share one try, so if the global permission check throws either caught
				// error type, this close is skipped and the window stays open.
				WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_AutorisationsChek);
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				// Hands the caught error to the runtime's own handling; nothing is rethrown from
				// the click.
				erreur.catch_GEN();
			}
		}
		public void activerEcoute()
		{
			// Turns on click listening so that taps reach clicSurBoutonGauche.
			super.activerEcouteurClic();
		}
	}
	/**
	 * First image control on the screen. It is initialised and added after BTN_SansNom13,
	 * following the order used in both creerChamps and initialiserObjet.
	 */
	public GWDIMG_SansNom2 mWD_IMG_SansNom2;
	/**
	 * Static image at the top-left corner. Its activerEcoute is empty and it defines no click
	 * override, so taps on it start nothing from this class.
	 */
	class GWDIMG_SansNom2 extends WDChampImage
	{
		//initialisation du controle
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_AutorisationsChek.this.getWDFenetreThis());
			this.setQuid(2684461215152643604L);
			this.setChecksum("-1145189484");
this.setNom("IMG_SansNom2");
this.setType(30001);
this.setBulle("");
this.setLibelle("");
this.setMenuContextuelSysteme();
this.setNote("", "");
this.setCurseurSouris(0);
this.setNavigable(false);
this.setEtatInitial(0);
// Top-left corner at x 0, y -1, size 132 by 41. The second image starts at x 169 with the same
// width, so the two pictures do not overlap: 0 + 132 = 132, which is less than 169.
this.setPositionInitiale(0, -1);
this.setTailleInitiale(132, 41);
// The initial value is the picture file shown by the control.
this.setValeurInitiale("D:\\Mes Projets\\B@Connect_Andoid\\Logo_Holcim.svg.png");
this.setPlan(0);
this.setTailleMin(0, 0);
this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
this.setVisibleInitial(true);
// Altitude 15 places this image above the buttons that use altitudes 1 to 14.
this.setAltitude(15);
this.setAncrageInitial(0, 1000, 1000, 500, 1000, 0, false);
this.setTransparence(1);
this.setParamImage(2097158, 0, true, 100);
this.setSymetrie(0);
this.setZoneClicage(true);
this.setPCodeMultitouch(false);
this.setChargementEnTacheDeFond(false);
this.setOrientationExif(false);
this.setParamAnimation(1, 1, false, 300, true, false);
this.setAnimationInitiale(false);
this.setTauxParallaxe(0, 0, false);
this.setPresenceLibelle(false);
this.setOpacite(100);
this.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8F, 2, 0, 1, 0F), -1, 0, 2236962);
this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2D, 2D, 0, 1, 0, null), 0, 0, 0, 0);
this.setParamAnimationChamp(42, 1, 200);
			// The activerEcoute override for this image does nothing, so unlike the buttons no
			// click listener is registered.
			activerEcoute();
			super.terminerInitialisation();
		}

		//gestion des actions sur l'objet
		public void activerEcoute()
		{
		}
	}
	/**
	 * Second image control; a tap on it opens another window.
	 */
	public GWDIMG_SansNom4 mWD_IMG_SansNom4;
	/**
	 * Top-right image that opens the window held in the project's mWD_FEN_ScreenBlack field as a
	 * sibling of this one.
	 */
	class GWDIMG_SansNom4 extends WDChampImage
	{
		//initialisation du controle
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_AutorisationsChek.this.getWDFenetreThis());
			this.setQuid(2687343738052575473L);
			this.setChecksum("1699343381");
this.setNom("IMG_SansNom4");
this.setType(30001);
this.setBulle("");
this.setLibelle("");
this.setMenuContextuelSysteme();
this.setNote("", "");
this.setCurseurSouris(0);
this.setNavigable(false);
this.setEtatInitial(0);
// Starts at x 169, y 2, size 132 by 41, so its right edge is at 301, inside the 320-pixel window
// width.
this.setPositionInitiale(169, 2);
this.setTailleInitiale(132, 41);
this.setValeurInitiale("D:\\Mes Projets\\B@Connect_Andoid\\LogoBConnect.png");
this.setPlan(0);
this.setTailleMin(0, 0);
this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
this.setVisibleInitial(true);
this.setAltitude(17);
// The anchoring mode here differs from the other image, which uses 0, so the two pictures respond
// to resizing in different ways.
this.setAncrageInitial(4, 1000, 1000, 1000, 1000, 0, false);
this.setTransparence(1);
this.setParamImage(2097158, 0, true, 100);
this.setSymetrie(0);
this.setZoneClicage(true);
this.setPCodeMultitouch(false);
this.setChargementEnTacheDeFond(false);
this.setOrientationExif(false);
this.setParamAnimation(1, 1, false, 300, true, false);
this.setAnimationInitiale(false);
this.setTauxParallaxe(0, 0, false);
this.setPresenceLibelle(false);
this.setOpacite(100);
this.setStyleLibelle(2236962, creerPolice_GEN("Roboto", -8F, 2, 0, 1, 0F), -1, 0, 2236962);
this.setCadreExterieur(WDCadreFactory.creerCadre_GEN(1, -1, -1, -1, 2D, 2D, 0, 1, 0, null), 0, 0, 0, 0);
this.setParamAnimationChamp(42, 1, 200);
			// Unlike the first image, this control registers a click listener, which its
			// clicSurBoutonGauche needs.
			activerEcoute();
			super.terminerInitialisation();
		}

		//gestion des actions sur l'objet
		public void clicSurBoutonGauche()
		{
			// The base click behaviour runs before the sibling window is opened.
			super.clicSurBoutonGauche();
			try
			{
				// ouvre l'ecran noir en fenetre soeur
				WDAPIFenetre.ouvreSoeur(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_ScreenBlack);
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				// A failure to open the sibling window is passed to the runtime handler and leaves
				// this screen unchanged.
				erreur.catch_GEN();
			}
		}
		public void activerEcoute()
		{
			// Enables clicks so that the image acts as a button.
			super.activerEcouteurClic();
		}
	}
	/**
	 * Field read by this button's permission callback to recolour it, so it must keep pointing at
	 * the added control.
	 */
	public GWDBTN_SansNom1 mWD_BTN_SansNom1;
	/**
	 * Button in the first row and first column. Init and click both work on
	 * android.permission.WAKE_LOCK, passed as a string literal in each method.
	 */
	class GWDBTN_SansNom1 extends WDBouton
	{
		//initialisation du controle
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_AutorisationsChek.this.getWDFenetreThis());
			this.setQuid(2684418466126217191L);
			this.setChecksum("1932836710");
this.setNom("BTN_SansNom1");
this.setType(4);
this.setBulle("");
// The label is display text only. The permission queried comes from the separate literals in init
// and click, so editing the label does not change the permission that is checked or requested.
this.setLibelle("android.permission.WAKE_LOCK");
this.setMenuContextuelSysteme();
this.setNote("", "");
this.setCurseurSouris(0);
this.setNavigable(true);
this.setEtatInitial(0);
// First column at x 18, first row at y 48. The second column starts at x 170, which leaves a
// 20-pixel gap after 18 + 132 = 150; rows step by 68, which is 65 of height plus a 3-pixel gap.
this.setPositionInitiale(18, 48);
this.setTailleInitiale(132, 65);
this.setPlan(0);
this.setImageEtat(1);
this.setImageFondEtat(5);
this.setTailleMin(0, 0);
this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
this.setVisibleInitial(true);
this.setAltitude(2);
// All fourteen permission buttons share this anchoring, so they move together when the window is
// resized.
this.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
// Tab indexes run in reading order across the grid, left then right in each row; this button is 1.
this.setNumTab(1);
this.setLettreAppel(65535);
this.setTypeBouton(0);
this.setTypeActionPredefinie(0);
this.setBoutonOnOff(false);
this.setTauxParallaxe(0, 0, false);
this.setLibelleVAlign(1);
this.setLibelleHAlign(5);
this.setPresenceLibelle(true);
this.setImage("", 0, 1, 1, null, null, null);
this.setOpacite(100);
this.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -7F, 2, 0, 1, 0F), 0, 2236962);
this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8607001, 15D, 15D, 1, 1, 0, null));
this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8357874, 15D, 15D, 1, 1, 0, null));
this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 10066431, 15D, 15D, 1, 1, 0, null));
this.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 4607, 15D, 15D, 1, 1, 0, null));
this.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
this.setImageFond("", 1, 0, 1, 1);
this.setParamAnimationChamp(41, 32, 300);
this.setParamAnimationChamp(42, 1, 200);
this.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Init handler: it builds a permission object, reads its granted flag and paints this
		 * element green when the flag is set. When the permission is not granted, the button keeps
		 * the colour from its style.
		 */
		public void init()
		{
			// The base init runs before the permission lookup.
			super.init();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			try
			{
				// The new WDPermission is wrapped in a WDInstance so that it can take a value and
				// expose properties through the WDObjet interface.
				WDObjet permission = new WDInstance(new WDPermission());
				// permissionListe looks up the named permission, and the result is assigned into
				// the wrapped object; PROP_ACCORDE is read from it next.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.WAKE_LOCK"));
				// fond vert si la permission est deja accordee
				if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					// getMoiMeme returns the element whose handler is running, here this button,
					// so no field access is needed during init.
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				// Errors raised by the permission API are handled by the runtime and leave the
				// button's colour as it was.
				erreur.catch_GEN();
			}
		}

		//gestion des actions sur l'objet
		public void clicSurBoutonGauche()
		{
			// The base click behaviour runs first. The callback is then built and declared, and a
			// request is made only when the permission is missing.
			super.clicSurBoutonGauche();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			//procedure interne ProcDemandePermission, rappelee apres la demande de permission
			WDProcedureInterne[] internes = {new WDProcedureInterne()
			{
				// Entry point the runtime calls when the request finishes. It checks that exactly
				// one argument was passed before objets[0] is read, then delegates.
				@Override
				public void executer_void(WDObjet... objets)
				{
					// Compares the number of arguments received with 1, so the typed procedure
					// below is reached only with one argument present.
					verifNbParametres(objets.length, 1);
					fWD_procDemandePermission(objets[0]);
				}

				// Body of ProcDemandePermission. It receives the permission object from the
				// runtime after the request and recolours this button when the permission is
				// granted.
				public void fWD_procDemandePermission(WDObjet GPerm)
				{
					// Opens the inner-procedure execution frame. The finally block closes it with
					// finExecProcInterne whatever the outcome.
					initExecProcInterne();
					try
					{
						// Converts parameter 1 into a WDPermission-typed object so that
						// PROP_ACCORDE can be read. The remaining arguments are the framework's
						// parameter options.
						WDObjet permission = WDParametre.traiterParametreClasse(GPerm, 1, false, WDPermission.class, 111);
						try
						{
							if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
							{
								// Reaches the button through the window field rather than
								// getMoiMeme, so the colour is tied to this button whenever the
								// callback runs. A refusal leaves the colour unchanged.
								GWDFFEN_AutorisationsChek.this.mWD_BTN_SansNom1.setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
							}
						}
						catch (WDErreurNonFatale | WDException erreur)
						{
							erreur.catch_GEN();
						}
					}
					finally
					{
						// Always closes the frame opened by initExecProcInterne, including when an
						// exception other than the two caught types escapes.
						finExecProcInterne();
					}
				}

				@Override
				public String getNom()
				{
					// Name under which the inner procedure is declared in the call context. Every
					// permission button uses this same name.
					return "ProcDemandePermission";
				}
			}};
			// Registers the callback with the current call context before it is passed to
			// permissionDemande. A new declaration is made on every click.
			WDAppelContexte.getContexte().declarerProcedureInterne(internes[0]);
			try
			{
				// A fresh permission object is built for the click; nothing is shared with the one
				// created in init.
				WDObjet permission = new WDInstance(new WDPermission());
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.WAKE_LOCK"));
				// When the permission is already granted, no request is sent and the callback
				// never runs; the green colour set by init remains.
				if (!permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					// Asks the system for the permission and names internes[0] as the procedure to
					// call with the result.
					WDAPIPermission.permissionDemande(permission, internes[0]);
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				// A failure while building or sending the request goes to the runtime handler, and
				// the colour is left as it was.
				erreur.catch_GEN();
			}
		}
		public void activerEcoute()
		{
			// Without this listener the permission request in clicSurBoutonGauche cannot start.
			super.activerEcouteurClic();
		}
	}
	/**
	 * Field used by the second button's callback for its recolouring.
	 */
	public GWDBTN_SansNom2 mWD_BTN_SansNom2;
	/**
	 * Second button of the first row, at x 170, y 48, tab index 2. Both its init and its click
	 * query android.permission.WAKE_LOCK.
	 */
	class GWDBTN_SansNom2 extends WDBouton
	{
		//initialisation du controle
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_AutorisationsChek.this.getWDFenetreThis());
			this.setQuid(2684419698785394381L);
			this.setChecksum("1936400235");
this.setNom("BTN_SansNom2");
this.setType(4);
this.setBulle("");
this.setLibelle("android.permission.ACCESS_NETWORK_STATE");
this.setMenuContextuelSysteme();
this.setNote("", "");
this.setCurseurSouris(0);
this.setNavigable(true);
this.setEtatInitial(0);
// Same row as BTN_SansNom1, shifted by one column: 18 + 132 + 20 = 170.
this.setPositionInitiale(170, 48);
this.setTailleInitiale(132, 65);
this.setPlan(0);
this.setImageEtat(1);
this.setImageFondEtat(5);
this.setTailleMin(0, 0);
this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
this.setVisibleInitial(true);
this.setAltitude(3);
this.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
this.setNumTab(2);
this.setLettreAppel(65535);
this.setTypeBouton(0);
this.setTypeActionPredefinie(0);
this.setBoutonOnOff(false);
this.setTauxParallaxe(0, 0, false);
this.setLibelleVAlign(1);
this.setLibelleHAlign(5);
this.setPresenceLibelle(true);
this.setImage("D:\\Mes Projets\\B@Connect_Andoid\\Gabarits\\WM\\210 Material Design Grey\\Material Design Grey_Pict_BrwForward_H_24_5@dpi160.png", 0, 1, 1, null, null, null);
this.setOpacite(100);
this.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -7F, 2, 0, 1, 0F), 0, 2236962);
this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8607001, 15D, 15D, 1, 1, 0, null));
this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8357874, 15D, 15D, 1, 1, 0, null));
this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 10066431, 15D, 15D, 1, 1, 0, null));
this.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 4607, 15D, 15D, 1, 1, 0, null));
this.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
this.setImageFond("", 1, 0, 1, 1);
this.setParamAnimationChamp(41, 32, 300);
this.setParamAnimationChamp(42, 1, 200);
this.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Paints the button green at initialisation when WAKE_LOCK is already granted.
		 */
		public void init()
		{
			super.init();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// The string literal chosen here decides which permission colours this button.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.WAKE_LOCK"));
				// fond vert si la permission est deja accordee
				if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}

		//gestion des actions sur l'objet
		public void clicSurBoutonGauche()
		{
			// The click flow matches BTN_SansNom1, with its own callback instance that writes to
			// mWD_BTN_SansNom2.
			super.clicSurBoutonGauche();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			//procedure interne ProcDemandePermission, rappelee apres la demande de permission
			WDProcedureInterne[] internes = {new WDProcedureInterne()
			{
				@Override
				public void executer_void(WDObjet... objets)
				{
					verifNbParametres(objets.length, 1);
					fWD_procDemandePermission(objets[0]);
				}

				public void fWD_procDemandePermission(WDObjet GPerm)
				{
					initExecProcInterne();
					try
					{
						WDObjet permission = WDParametre.traiterParametreClasse(GPerm, 1, false, WDPermission.class, 111);
						try
						{
							if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
							{
								// The recolouring goes to this button's own field, so a grant here
								// does not repaint BTN_SansNom1.
								GWDFFEN_AutorisationsChek.this.mWD_BTN_SansNom2.setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
							}
						}
						catch (WDErreurNonFatale | WDException erreur)
						{
							erreur.catch_GEN();
						}
					}
					finally
					{
						finExecProcInterne();
					}
				}

				@Override
				public String getNom()
				{
					return "ProcDemandePermission";
				}
			}};
			// Declared anew on each tap, just before the request is made.
			WDAppelContexte.getContexte().declarerProcedureInterne(internes[0]);
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// The click requests the same permission that init checked.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.WAKE_LOCK"));
				if (!permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					// Runs only when WAKE_LOCK is not yet granted.
					WDAPIPermission.permissionDemande(permission, internes[0]);
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Field for the INTERNET button, used by its callback.
	 */
	public GWDBTN_SansNom3 mWD_BTN_SansNom3;
	/**
	 * Button for android.permission.INTERNET in the first column of the second row.
	 */
	class GWDBTN_SansNom3 extends WDBouton
	{
		//initialisation du controle
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_AutorisationsChek.this.getWDFenetreThis());
			this.setQuid(2684419707375462295L);
			this.setChecksum("1936533559");
this.setNom("BTN_SansNom3");
this.setType(4);
this.setBulle("");
this.setLibelle("android.permission.INTERNET");
this.setMenuContextuelSysteme();
this.setNote("", "");
this.setCurseurSouris(0);
this.setNavigable(true);
this.setEtatInitial(0);
// Second row: y = 48 + 68 = 116, same column as BTN_SansNom1.
this.setPositionInitiale(18, 116);
this.setTailleInitiale(132, 65);
this.setPlan(0);
this.setImageEtat(1);
this.setImageFondEtat(5);
this.setTailleMin(0, 0);
this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
this.setVisibleInitial(true);
this.setAltitude(4);
this.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
// Tab index 3 opens the second row in reading order.
this.setNumTab(3);
this.setLettreAppel(65535);
this.setTypeBouton(0);
this.setTypeActionPredefinie(0);
this.setBoutonOnOff(false);
this.setTauxParallaxe(0, 0, false);
this.setLibelleVAlign(1);
this.setLibelleHAlign(5);
this.setPresenceLibelle(true);
this.setImage("D:\\Mes Projets\\B@Connect_Andoid\\Gabarits\\WM\\210 Material Design Grey\\Material Design Grey_Pict_BrwForward_H_24_5@dpi160.png", 0, 1, 1, null, null, null);
this.setOpacite(100);
this.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -7F, 2, 0, 1, 0F), 0, 2236962);
this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8607001, 15D, 15D, 1, 1, 0, null));
this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8357874, 15D, 15D, 1, 1, 0, null));
this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 10066431, 15D, 15D, 1, 1, 0, null));
this.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 4607, 15D, 15D, 1, 1, 0, null));
this.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
this.setImageFond("", 1, 0, 1, 1);
this.setParamAnimationChamp(41, 32, 300);
this.setParamAnimationChamp(42, 1, 200);
this.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * The init handler reads the INTERNET grant and paints the button green when it is set.
		 */
		public void init()
		{
			super.init();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// Init and click each pass their own copy of this permission name; both must
				// change together.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.INTERNET"));
				// fond vert si la permission est deja accordee
				if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}

		//gestion des actions sur l'objet
		public void clicSurBoutonGauche()
		{
			// Click flow identical to the other permission buttons, bound to this button's field.
			super.clicSurBoutonGauche();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			//procedure interne ProcDemandePermission, rappelee apres la demande de permission
			WDProcedureInterne[] internes = {new WDProcedureInterne()
			{
				@Override
				public void executer_void(WDObjet... objets)
				{
					verifNbParametres(objets.length, 1);
					fWD_procDemandePermission(objets[0]);
				}

				public void fWD_procDemandePermission(WDObjet GPerm)
				{
					initExecProcInterne();
					try
					{
						WDObjet permission = WDParametre.traiterParametreClasse(GPerm, 1, false, WDPermission.class, 111);
						try
						{
							if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
							{
								// Recolours mWD_BTN_SansNom3 when the system reports a grant.
								GWDFFEN_AutorisationsChek.this.mWD_BTN_SansNom3.setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
							}
						}
						catch (WDErreurNonFatale | WDException erreur)
						{
							erreur.catch_GEN();
						}
					}
					finally
					{
						finExecProcInterne();
					}
				}

				@Override
				public String getNom()
				{
					return "ProcDemandePermission";
				}
			}};
			WDAppelContexte.getContexte().declarerProcedureInterne(internes[0]);
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// Same permission string as init, so the check and the request match.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.INTERNET"));
				if (!permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					// Requested only when INTERNET reads as not granted.
					WDAPIPermission.permissionDemande(permission, internes[0]);
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Field for the RECEIVE_BOOT_COMPLETED button, used by its callback.
	 */
	public GWDBTN_SansNom4 mWD_BTN_SansNom4;
	/**
	 * Button for android.permission.RECEIVE_BOOT_COMPLETED in the second column of the second row.
	 */
	class GWDBTN_SansNom4 extends WDBouton
	{
		//initialisation du controle
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_AutorisationsChek.this.getWDFenetreThis());
			this.setQuid(2684419720260498052L);
			this.setChecksum("1936667431");
this.setNom("BTN_SansNom4");
this.setType(4);
this.setBulle("");
this.setLibelle("android.permission.RECEIVE_BOOT_COMPLETED");
this.setMenuContextuelSysteme();
this.setNote("", "");
this.setCurseurSouris(0);
this.setNavigable(true);
this.setEtatInitial(0);
// x 170, y 116: the right-hand cell of row two.
this.setPositionInitiale(170, 116);
this.setTailleInitiale(132, 65);
this.setPlan(0);
this.setImageEtat(1);
this.setImageFondEtat(5);
this.setTailleMin(0, 0);
this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
this.setVisibleInitial(true);
this.setAltitude(5);
this.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
// Tab index 4 follows BTN_SansNom3 on the same row.
this.setNumTab(4);
this.setLettreAppel(65535);
this.setTypeBouton(0);
this.setTypeActionPredefinie(0);
this.setBoutonOnOff(false);
this.setTauxParallaxe(0, 0, false);
this.setLibelleVAlign(1);
this.setLibelleHAlign(5);
this.setPresenceLibelle(true);
this.setImage("D:\\Mes Projets\\B@Connect_Andoid\\Gabarits\\WM\\210 Material Design Grey\\Material Design Grey_Pict_BrwForward_H_24_5@dpi160.png", 0, 1, 1, null, null, null);
this.setOpacite(100);
this.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -7F, 2, 0, 1, 0F), 0, 2236962);
this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8607001, 15D, 15D, 1, 1, 0, null));
this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8357874, 15D, 15D, 1, 1, 0, null));
this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 10066431, 15D, 15D, 1, 1, 0, null));
this.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 4607, 15D, 15D, 1, 1, 0, null));
this.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
this.setImageFond("", 1, 0, 1, 1);
this.setParamAnimationChamp(41, 32, 300);
this.setParamAnimationChamp(42, 1, 200);
this.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Initial colour follows the current grant of RECEIVE_BOOT_COMPLETED.
		 */
		public void init()
		{
			super.init();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// Permission name used for the initial check.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.RECEIVE_BOOT_COMPLETED"));
				// fond vert si la permission est deja accordee
				if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}

		//gestion des actions sur l'objet
		public void clicSurBoutonGauche()
		{
			// Tap handler that requests RECEIVE_BOOT_COMPLETED if it is missing.
			super.clicSurBoutonGauche();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			//procedure interne ProcDemandePermission, rappelee apres la demande de permission
			WDProcedureInterne[] internes = {new WDProcedureInterne()
			{
				@Override
				public void executer_void(WDObjet... objets)
				{
					verifNbParametres(objets.length, 1);
					fWD_procDemandePermission(objets[0]);
				}

				public void fWD_procDemandePermission(WDObjet GPerm)
				{
					initExecProcInterne();
					try
					{
						WDObjet permission = WDParametre.traiterParametreClasse(GPerm, 1, false, WDPermission.class, 111);
						try
						{
							if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
							{
								// Only this button is repainted by its callback.
								GWDFFEN_AutorisationsChek.this.mWD_BTN_SansNom4.setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
							}
						}
						catch (WDErreurNonFatale | WDException erreur)
						{
							erreur.catch_GEN();
						}
					}
					finally
					{
						finExecProcInterne();
					}
				}

				@Override
				public String getNom()
				{
					return "ProcDemandePermission";
				}
			}};
			WDAppelContexte.getContexte().declarerProcedureInterne(internes[0]);
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// The request uses the same literal as init.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.RECEIVE_BOOT_COMPLETED"));
				if (!permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					// Skipped when the permission is already granted, so a second tap on a green
					// button does nothing.
					WDAPIPermission.permissionDemande(permission, internes[0]);
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Field for the button in the third row, first column.
	 */
	public GWDBTN_SansNom5 mWD_BTN_SansNom5;
	/**
	 * Button at x 18, y 184. Both its init and its click use
	 * android.permission.ACCESS_NETWORK_STATE.
	 */
	class GWDBTN_SansNom5 extends WDBouton
	{
		//initialisation du controle
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_AutorisationsChek.this.getWDFenetreThis());
			this.setQuid(2684419724555597888L);
			this.setChecksum("1936799972");
this.setNom("BTN_SansNom5");
this.setType(4);
this.setBulle("");
this.setLibelle("android.permission.ACCESS_NETWORK_STATE");
this.setMenuContextuelSysteme();
this.setNote("", "");
this.setCurseurSouris(0);
this.setNavigable(true);
this.setEtatInitial(0);
// Third row: y = 116 + 68 = 184.
this.setPositionInitiale(18, 184);
this.setTailleInitiale(132, 65);
this.setPlan(0);
this.setImageEtat(1);
this.setImageFondEtat(5);
this.setTailleMin(0, 0);
this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
this.setVisibleInitial(true);
this.setAltitude(6);
this.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
// Tab index 5 opens the third row.
this.setNumTab(5);
this.setLettreAppel(65535);
this.setTypeBouton(0);
this.setTypeActionPredefinie(0);
this.setBoutonOnOff(false);
this.setTauxParallaxe(0, 0, false);
this.setLibelleVAlign(1);
this.setLibelleHAlign(5);
this.setPresenceLibelle(true);
this.setImage("D:\\Mes Projets\\B@Connect_Andoid\\Gabarits\\WM\\210 Material Design Grey\\Material Design Grey_Pict_BrwForward_H_24_5@dpi160.png", 0, 1, 1, null, null, null);
this.setOpacite(100);
this.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -7F, 2, 0, 1, 0F), 0, 2236962);
this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8607001, 15D, 15D, 1, 1, 0, null));
this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8357874, 15D, 15D, 1, 1, 0, null));
this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 10066431, 15D, 15D, 1, 1, 0, null));
this.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 4607, 15D, 15D, 1, 1, 0, null));
this.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
this.setImageFond("", 1, 0, 1, 1);
this.setParamAnimationChamp(41, 32, 300);
this.setParamAnimationChamp(42, 1, 200);
this.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Green at initialisation when ACCESS_NETWORK_STATE is already granted.
		 */
		public void init()
		{
			super.init();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// Permission name read during init.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.ACCESS_NETWORK_STATE"));
				// fond vert si la permission est deja accordee
				if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}

		//gestion des actions sur l'objet
		public void clicSurBoutonGauche()
		{
			// Click handler with the shared request-then-callback flow.
			super.clicSurBoutonGauche();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			//procedure interne ProcDemandePermission, rappelee apres la demande de permission
			WDProcedureInterne[] internes = {new WDProcedureInterne()
			{
				@Override
				public void executer_void(WDObjet... objets)
				{
					verifNbParametres(objets.length, 1);
					fWD_procDemandePermission(objets[0]);
				}

				public void fWD_procDemandePermission(WDObjet GPerm)
				{
					initExecProcInterne();
					try
					{
						WDObjet permission = WDParametre.traiterParametreClasse(GPerm, 1, false, WDPermission.class, 111);
						try
						{
							if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
							{
								// Recolours mWD_BTN_SansNom5 on a grant.
								GWDFFEN_AutorisationsChek.this.mWD_BTN_SansNom5.setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
							}
						}
						catch (WDErreurNonFatale | WDException erreur)
						{
							erreur.catch_GEN();
						}
					}
					finally
					{
						finExecProcInterne();
					}
				}

				@Override
				public String getNom()
				{
					return "ProcDemandePermission";
				}
			}};
			WDAppelContexte.getContexte().declarerProcedureInterne(internes[0]);
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// The same permission name is requested on click.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.ACCESS_NETWORK_STATE"));
				if (!permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					// The request is sent only while the grant flag is false.
					WDAPIPermission.permissionDemande(permission, internes[0]);
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Field for the ACCESS_FINE_LOCATION button, used by its callback.
	 */
	public GWDBTN_SansNom6 mWD_BTN_SansNom6;
	/**
	 * Button for android.permission.ACCESS_FINE_LOCATION at the right of row three.
	 */
	class GWDBTN_SansNom6 extends WDBouton
	{
		//initialisation du controle
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_AutorisationsChek.this.getWDFenetreThis());
			this.setQuid(2684419733145665584L);
			this.setChecksum("1936933078");
this.setNom("BTN_SansNom6");
this.setType(4);
this.setBulle("");
this.setLibelle("android.permission.ACCESS_FINE_LOCATION");
this.setMenuContextuelSysteme();
this.setNote("", "");
this.setCurseurSouris(0);
this.setNavigable(true);
this.setEtatInitial(0);
// x 170, y 184: the second cell of row three.
this.setPositionInitiale(170, 184);
this.setTailleInitiale(132, 65);
this.setPlan(0);
this.setImageEtat(1);
this.setImageFondEtat(5);
this.setTailleMin(0, 0);
this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
this.setVisibleInitial(true);
this.setAltitude(7);
this.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
// Tab index 6 follows BTN_SansNom5.
this.setNumTab(6);
this.setLettreAppel(65535);
this.setTypeBouton(0);
this.setTypeActionPredefinie(0);
this.setBoutonOnOff(false);
this.setTauxParallaxe(0, 0, false);
this.setLibelleVAlign(1);
this.setLibelleHAlign(5);
this.setPresenceLibelle(true);
this.setImage("D:\\Mes Projets\\B@Connect_Andoid\\Gabarits\\WM\\210 Material Design Grey\\Material Design Grey_Pict_BrwForward_H_24_5@dpi160.png", 0, 1, 1, null, null, null);
this.setOpacite(100);
this.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -7F, 2, 0, 1, 0F), 0, 2236962);
this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8607001, 15D, 15D, 1, 1, 0, null));
this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8357874, 15D, 15D, 1, 1, 0, null));
this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 10066431, 15D, 15D, 1, 1, 0, null));
this.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 4607, 15D, 15D, 1, 1, 0, null));
this.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
this.setImageFond("", 1, 0, 1, 1);
this.setParamAnimationChamp(41, 32, 300);
this.setParamAnimationChamp(42, 1, 200);
this.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Initial colour reflects the ACCESS_FINE_LOCATION grant.
		 */
		public void init()
		{
			super.init();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// Permission name for the init check.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.ACCESS_FINE_LOCATION"));
				// fond vert si la permission est deja accordee
				if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}

		//gestion des actions sur l'objet
		public void clicSurBoutonGauche()
		{
			// Click handler requesting ACCESS_FINE_LOCATION when it is missing.
			super.clicSurBoutonGauche();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			//procedure interne ProcDemandePermission, rappelee apres la demande de permission
			WDProcedureInterne[] internes = {new WDProcedureInterne()
			{
				@Override
				public void executer_void(WDObjet... objets)
				{
					verifNbParametres(objets.length, 1);
					fWD_procDemandePermission(objets[0]);
				}

				public void fWD_procDemandePermission(WDObjet GPerm)
				{
					initExecProcInterne();
					try
					{
						WDObjet permission = WDParametre.traiterParametreClasse(GPerm, 1, false, WDPermission.class, 111);
						try
						{
							if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
							{
								// Repaints only mWD_BTN_SansNom6 when the grant arrives.
								GWDFFEN_AutorisationsChek.this.mWD_BTN_SansNom6.setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
							}
						}
						catch (WDErreurNonFatale | WDException erreur)
						{
							erreur.catch_GEN();
						}
					}
					finally
					{
						finExecProcInterne();
					}
				}

				@Override
				public String getNom()
				{
					return "ProcDemandePermission";
				}
			}};
			WDAppelContexte.getContexte().declarerProcedureInterne(internes[0]);
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// The same literal as the init check.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.ACCESS_FINE_LOCATION"));
				if (!permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					// Not sent when the grant flag is already true.
					WDAPIPermission.permissionDemande(permission, internes[0]);
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Field for the FOREGROUND_SERVICE button, used by its callback.
	 */
	public GWDBTN_SansNom7 mWD_BTN_SansNom7;
	/**
	 * Button for android.permission.FOREGROUND_SERVICE in the right column of row five.
	 */
	class GWDBTN_SansNom7 extends WDBouton
	{
		//initialisation du controle
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_AutorisationsChek.this.getWDFenetreThis());
			this.setQuid(2684419741735733201L);
			this.setChecksum("1937066105");
this.setNom("BTN_SansNom7");
this.setType(4);
this.setBulle("");
this.setLibelle("android.permission.FOREGROUND_SERVICE");
this.setMenuContextuelSysteme();
this.setNote("", "");
this.setCurseurSouris(0);
this.setNavigable(true);
this.setEtatInitial(0);
// y 320 is row five: 48 + 4 × 68 = 320.
this.setPositionInitiale(170, 320);
this.setTailleInitiale(132, 65);
this.setPlan(0);
this.setImageEtat(1);
this.setImageFondEtat(5);
this.setTailleMin(0, 0);
this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
this.setVisibleInitial(true);
this.setAltitude(8);
this.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
// Tab index 10 follows BTN_SansNom12, the left cell of the same row, which has index 9.
this.setNumTab(10);
this.setLettreAppel(65535);
this.setTypeBouton(0);
this.setTypeActionPredefinie(0);
this.setBoutonOnOff(false);
this.setTauxParallaxe(0, 0, false);
this.setLibelleVAlign(1);
this.setLibelleHAlign(5);
this.setPresenceLibelle(true);
this.setImage("D:\\Mes Projets\\B@Connect_Andoid\\Gabarits\\WM\\210 Material Design Grey\\Material Design Grey_Pict_BrwForward_H_24_5@dpi160.png", 0, 1, 1, null, null, null);
this.setOpacite(100);
this.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -7F, 2, 0, 1, 0F), 0, 2236962);
this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8607001, 15D, 15D, 1, 1, 0, null));
this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8357874, 15D, 15D, 1, 1, 0, null));
this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 10066431, 15D, 15D, 1, 1, 0, null));
this.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 4607, 15D, 15D, 1, 1, 0, null));
this.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
this.setImageFond("", 1, 0, 1, 1);
this.setParamAnimationChamp(41, 32, 300);
this.setParamAnimationChamp(42, 1, 200);
this.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Green at initialisation when FOREGROUND_SERVICE is granted.
		 */
		public void init()
		{
			super.init();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// Permission name for the init check.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.FOREGROUND_SERVICE"));
				// fond vert si la permission est deja accordee
				if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}

		//gestion des actions sur l'objet
		public void clicSurBoutonGauche()
		{
			// Click handler with the same request flow.
			super.clicSurBoutonGauche();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			//procedure interne ProcDemandePermission, rappelee apres la demande de permission
			WDProcedureInterne[] internes = {new WDProcedureInterne()
			{
				@Override
				public void executer_void(WDObjet... objets)
				{
					verifNbParametres(objets.length, 1);
					fWD_procDemandePermission(objets[0]);
				}

				public void fWD_procDemandePermission(WDObjet GPerm)
				{
					initExecProcInterne();
					try
					{
						WDObjet permission = WDParametre.traiterParametreClasse(GPerm, 1, false, WDPermission.class, 111);
						try
						{
							if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
							{
								// Callback target is this button's field.
								GWDFFEN_AutorisationsChek.this.mWD_BTN_SansNom7.setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
							}
						}
						catch (WDErreurNonFatale | WDException erreur)
						{
							erreur.catch_GEN();
						}
					}
					finally
					{
						finExecProcInterne();
					}
				}

				@Override
				public String getNom()
				{
					return "ProcDemandePermission";
				}
			}};
			WDAppelContexte.getContexte().declarerProcedureInterne(internes[0]);
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// The same literal as the init check.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.FOREGROUND_SERVICE"));
				if (!permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					// Requested only when the grant flag is false.
					WDAPIPermission.permissionDemande(permission, internes[0]);
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Field for the POST_NOTIFICATIONS button, used by its callback.
	 */
	public GWDBTN_SansNom8 mWD_BTN_SansNom8;
	/**
	 * Button for android.permission.POST_NOTIFICATIONS in the right cell of the last row.
	 */
	class GWDBTN_SansNom8 extends WDBouton
	{
		//initialisation du controle
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_AutorisationsChek.this.getWDFenetreThis());
			this.setQuid(2684419750325800443L);
			this.setChecksum("1937198757");
this.setNom("BTN_SansNom8");
this.setType(4);
this.setBulle("");
this.setLibelle("android.permission.POST_NOTIFICATIONS");
this.setMenuContextuelSysteme();
this.setNote("", "");
this.setCurseurSouris(0);
this.setNavigable(true);
this.setEtatInitial(0);
// y 456 is row seven: 48 + 6 × 68 = 456. Its bottom edge at 521 stays clear of the exit button at
// 528.
this.setPositionInitiale(170, 456);
this.setTailleInitiale(132, 65);
this.setPlan(0);
this.setImageEtat(1);
this.setImageFondEtat(5);
this.setTailleMin(0, 0);
this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
this.setVisibleInitial(true);
this.setAltitude(9);
this.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
// Tab index 14 is the last permission button, just before the exit button at 15.
this.setNumTab(14);
this.setLettreAppel(65535);
this.setTypeBouton(0);
this.setTypeActionPredefinie(0);
this.setBoutonOnOff(false);
this.setTauxParallaxe(0, 0, false);
this.setLibelleVAlign(1);
this.setLibelleHAlign(5);
this.setPresenceLibelle(true);
this.setImage("D:\\Mes Projets\\B@Connect_Andoid\\Gabarits\\WM\\210 Material Design Grey\\Material Design Grey_Pict_BrwForward_H_24_5@dpi160.png", 0, 1, 1, null, null, null);
this.setOpacite(100);
this.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -7F, 2, 0, 1, 0F), 0, 2236962);
this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8607001, 15D, 15D, 1, 1, 0, null));
this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8357874, 15D, 15D, 1, 1, 0, null));
this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 10066431, 15D, 15D, 1, 1, 0, null));
this.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 4607, 15D, 15D, 1, 1, 0, null));
this.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
this.setImageFond("", 1, 0, 1, 1);
this.setParamAnimationChamp(41, 32, 300);
this.setParamAnimationChamp(42, 1, 200);
this.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Initial colour follows the POST_NOTIFICATIONS grant.
		 */
		public void init()
		{
			super.init();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// Permission name for the init check.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.POST_NOTIFICATIONS"));
				// fond vert si la permission est deja accordee
				if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}

		//gestion des actions sur l'objet
		public void clicSurBoutonGauche()
		{
			// Click handler requesting POST_NOTIFICATIONS when it is missing.
			super.clicSurBoutonGauche();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			//procedure interne ProcDemandePermission, rappelee apres la demande de permission
			WDProcedureInterne[] internes = {new WDProcedureInterne()
			{
				@Override
				public void executer_void(WDObjet... objets)
				{
					verifNbParametres(objets.length, 1);
					fWD_procDemandePermission(objets[0]);
				}

				public void fWD_procDemandePermission(WDObjet GPerm)
				{
					initExecProcInterne();
					try
					{
						WDObjet permission = WDParametre.traiterParametreClasse(GPerm, 1, false, WDPermission.class, 111);
						try
						{
							if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
							{
								// Repaints mWD_BTN_SansNom8 on a grant.
								GWDFFEN_AutorisationsChek.this.mWD_BTN_SansNom8.setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
							}
						}
						catch (WDErreurNonFatale | WDException erreur)
						{
							erreur.catch_GEN();
						}
					}
					finally
					{
						finExecProcInterne();
					}
				}

				@Override
				public String getNom()
				{
					return "ProcDemandePermission";
				}
			}};
			WDAppelContexte.getContexte().declarerProcedureInterne(internes[0]);
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// The same literal as in init.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.POST_NOTIFICATIONS"));
				if (!permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					// The request is skipped when the permission already reads as granted.
					WDAPIPermission.permissionDemande(permission, internes[0]);
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Field for the ACCESS_BACKGROUND_LOCATION button, used by its callback.
	 */
	public GWDBTN_SansNom9 mWD_BTN_SansNom9;
	/**
	 * Button for android.permission.ACCESS_BACKGROUND_LOCATION in the left cell of row four.
	 */
	class GWDBTN_SansNom9 extends WDBouton
	{
		//initialisation du controle
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_AutorisationsChek.this.getWDFenetreThis());
			this.setQuid(2684419758915868310L);
			this.setChecksum("1937332034");
this.setNom("BTN_SansNom9");
this.setType(4);
this.setBulle("");
this.setLibelle("android.permission.ACCESS_BACKGROUND_LOCATION");
this.setMenuContextuelSysteme();
this.setNote("", "");
this.setCurseurSouris(0);
this.setNavigable(true);
this.setEtatInitial(0);
// y 252 is row four: 184 + 68 = 252.
this.setPositionInitiale(18, 252);
this.setTailleInitiale(132, 65);
this.setPlan(0);
this.setImageEtat(1);
this.setImageFondEtat(5);
this.setTailleMin(0, 0);
this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
this.setVisibleInitial(true);
this.setAltitude(10);
this.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
// Tab index 7 opens row four.
this.setNumTab(7);
this.setLettreAppel(65535);
this.setTypeBouton(0);
this.setTypeActionPredefinie(0);
this.setBoutonOnOff(false);
this.setTauxParallaxe(0, 0, false);
this.setLibelleVAlign(1);
this.setLibelleHAlign(5);
this.setPresenceLibelle(true);
this.setImage("D:\\Mes Projets\\B@Connect_Andoid\\Gabarits\\WM\\210 Material Design Grey\\Material Design Grey_Pict_BrwForward_H_24_5@dpi160.png", 0, 1, 1, null, null, null);
this.setOpacite(100);
this.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -7F, 2, 0, 1, 0F), 0, 2236962);
this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8607001, 15D, 15D, 1, 1, 0, null));
this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8357874, 15D, 15D, 1, 1, 0, null));
this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 10066431, 15D, 15D, 1, 1, 0, null));
this.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 4607, 15D, 15D, 1, 1, 0, null));
this.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
this.setImageFond("", 1, 0, 1, 1);
this.setParamAnimationChamp(41, 32, 300);
this.setParamAnimationChamp(42, 1, 200);
this.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Green at initialisation when ACCESS_BACKGROUND_LOCATION is granted.
		 */
		public void init()
		{
			super.init();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// Permission name for the init check.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.ACCESS_BACKGROUND_LOCATION"));
				// fond vert si la permission est deja accordee
				if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}

		//gestion des actions sur l'objet
		public void clicSurBoutonGauche()
		{
			// Click handler with the shared request flow.
			super.clicSurBoutonGauche();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			//procedure interne ProcDemandePermission, rappelee apres la demande de permission
			WDProcedureInterne[] internes = {new WDProcedureInterne()
			{
				@Override
				public void executer_void(WDObjet... objets)
				{
					verifNbParametres(objets.length, 1);
					fWD_procDemandePermission(objets[0]);
				}

				public void fWD_procDemandePermission(WDObjet GPerm)
				{
					initExecProcInterne();
					try
					{
						WDObjet permission = WDParametre.traiterParametreClasse(GPerm, 1, false, WDPermission.class, 111);
						try
						{
							if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
							{
								// Callback repaints this button only.
								GWDFFEN_AutorisationsChek.this.mWD_BTN_SansNom9.setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
							}
						}
						catch (WDErreurNonFatale | WDException erreur)
						{
							erreur.catch_GEN();
						}
					}
					finally
					{
						finExecProcInterne();
					}
				}

				@Override
				public String getNom()
				{
					return "ProcDemandePermission";
				}
			}};
			WDAppelContexte.getContexte().declarerProcedureInterne(internes[0]);
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// The same literal as the init check.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.ACCESS_BACKGROUND_LOCATION"));
				if (!permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					// Sent only while the grant flag is false.
					WDAPIPermission.permissionDemande(permission, internes[0]);
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Field for the REQUEST_IGNORE_BATTERY_OPTIMIZATIONS button, used by its callback.
	 */
	public GWDBTN_SansNom10 mWD_BTN_SansNom10;
	/**
	 * Button in the right cell of row four. It handles
	 * android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS through the permission API, while
	 * BTN_SansNom13 handles the battery state through the battery API.
	 */
	class GWDBTN_SansNom10 extends WDBouton
	{
		//initialisation du controle
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_AutorisationsChek.this.getWDFenetreThis());
			this.setQuid(2684419767505936037L);
			this.setChecksum("1937465171");
this.setNom("BTN_SansNom10");
this.setType(4);
this.setBulle("");
this.setLibelle("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
this.setMenuContextuelSysteme();
this.setNote("", "");
this.setCurseurSouris(0);
this.setNavigable(true);
this.setEtatInitial(0);
// x 170, y 252: beside BTN_SansNom9.
this.setPositionInitiale(170, 252);
this.setTailleInitiale(132, 65);
this.setPlan(0);
this.setImageEtat(1);
this.setImageFondEtat(5);
this.setTailleMin(0, 0);
this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
this.setVisibleInitial(true);
this.setAltitude(11);
this.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
// Tab index 8 closes row four.
this.setNumTab(8);
this.setLettreAppel(65535);
this.setTypeBouton(0);
this.setTypeActionPredefinie(0);
this.setBoutonOnOff(false);
this.setTauxParallaxe(0, 0, false);
this.setLibelleVAlign(1);
this.setLibelleHAlign(5);
this.setPresenceLibelle(true);
this.setImage("D:\\Mes Projets\\B@Connect_Andoid\\Gabarits\\WM\\210 Material Design Grey\\Material Design Grey_Pict_BrwForward_H_24_5@dpi160.png", 0, 1, 1, null, null, null);
this.setOpacite(100);
this.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -7F, 2, 0, 1, 0F), 0, 2236962);
this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8607001, 15D, 15D, 1, 1, 0, null));
this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8357874, 15D, 15D, 1, 1, 0, null));
this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 10066431, 15D, 15D, 1, 1, 0, null));
this.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 4607, 15D, 15D, 1, 1, 0, null));
this.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
this.setImageFond("", 1, 0, 1, 1);
this.setParamAnimationChamp(41, 32, 300);
this.setParamAnimationChamp(42, 1, 200);
this.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * The initial colour comes from the grant flag of this permission, not from the battery
		 * optimisation state.
		 */
		public void init()
		{
			super.init();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// Permission name for the init check.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"));
				// fond vert si la permission est deja accordee
				if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}

		//gestion des actions sur l'objet
		public void clicSurBoutonGauche()
		{
			// Click handler requesting this permission when it is missing.
			super.clicSurBoutonGauche();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			//procedure interne ProcDemandePermission, rappelee apres la demande de permission
			WDProcedureInterne[] internes = {new WDProcedureInterne()
			{
				@Override
				public void executer_void(WDObjet... objets)
				{
					verifNbParametres(objets.length, 1);
					fWD_procDemandePermission(objets[0]);
				}

				public void fWD_procDemandePermission(WDObjet GPerm)
				{
					initExecProcInterne();
					try
					{
						WDObjet permission = WDParametre.traiterParametreClasse(GPerm, 1, false, WDPermission.class, 111);
						try
						{
							if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
							{
								// Repaints mWD_BTN_SansNom10 on a grant.
								GWDFFEN_AutorisationsChek.this.mWD_BTN_SansNom10.setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
							}
						}
						catch (WDErreurNonFatale | WDException erreur)
						{
							erreur.catch_GEN();
						}
					}
					finally
					{
						finExecProcInterne();
					}
				}

				@Override
				public String getNom()
				{
					return "ProcDemandePermission";
				}
			}};
			WDAppelContexte.getContexte().declarerProcedureInterne(internes[0]);
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// The same literal as in init.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"));
				if (!permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					// Requested only when not granted.
					WDAPIPermission.permissionDemande(permission, internes[0]);
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Field for the button that uses the com.google.android.gms ACTIVITY_RECOGNITION name.
	 */
	public GWDBTN_SansNom11 mWD_BTN_SansNom11;
	/**
	 * Button in the left cell of the last row. It works with
	 * com.google.android.gms.permission.ACTIVITY_RECOGNITION, a separate string from the
	 * android.permission one used by BTN_SansNom12.
	 */
	class GWDBTN_SansNom11 extends WDBouton
	{
		//initialisation du controle
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_AutorisationsChek.this.getWDFenetreThis());
			this.setQuid(2684419780390972403L);
			this.setChecksum("1937599652");
this.setNom("BTN_SansNom11");
this.setType(4);
this.setBulle("");
this.setLibelle("com.google.android.gms.permission.ACTIVITY_RECOGNITION");
this.setMenuContextuelSysteme();
this.setNote("", "");
this.setCurseurSouris(0);
this.setNavigable(true);
this.setEtatInitial(0);
// x 18, y 456: left cell of row seven, beside BTN_SansNom8.
this.setPositionInitiale(18, 456);
this.setTailleInitiale(132, 65);
this.setPlan(0);
this.setImageEtat(1);
this.setImageFondEtat(5);
this.setTailleMin(0, 0);
this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
this.setVisibleInitial(true);
this.setAltitude(12);
this.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
// Tab index 13 opens the last row.
this.setNumTab(13);
this.setLettreAppel(65535);
this.setTypeBouton(0);
this.setTypeActionPredefinie(0);
this.setBoutonOnOff(false);
this.setTauxParallaxe(0, 0, false);
this.setLibelleVAlign(1);
this.setLibelleHAlign(5);
this.setPresenceLibelle(true);
this.setImage("D:\\Mes Projets\\B@Connect_Andoid\\Gabarits\\WM\\210 Material Design Grey\\Material Design Grey_Pict_BrwForward_H_24_5@dpi160.png", 0, 1, 1, null, null, null);
this.setOpacite(100);
this.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -7F, 2, 0, 1, 0F), 0, 2236962);
this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8607001, 15D, 15D, 1, 1, 0, null));
this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8357874, 15D, 15D, 1, 1, 0, null));
this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 10066431, 15D, 15D, 1, 1, 0, null));
this.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 4607, 15D, 15D, 1, 1, 0, null));
this.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
this.setImageFond("", 1, 0, 1, 1);
this.setParamAnimationChamp(41, 32, 300);
this.setParamAnimationChamp(42, 1, 200);
this.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * The initial colour follows the grant of the com.google.android.gms name.
		 */
		public void init()
		{
			super.init();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// The full permission string, including its package prefix, is passed unchanged.
				permission.setValeur(WDAPIPermission.permissionListe("com.google.android.gms.permission.ACTIVITY_RECOGNITION"));
				// fond vert si la permission est deja accordee
				if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}

		//gestion des actions sur l'objet
		public void clicSurBoutonGauche()
		{
			// Click handler with the shared request flow.
			super.clicSurBoutonGauche();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			//procedure interne ProcDemandePermission, rappelee apres la demande de permission
			WDProcedureInterne[] internes = {new WDProcedureInterne()
			{
				@Override
				public void executer_void(WDObjet... objets)
				{
					verifNbParametres(objets.length, 1);
					fWD_procDemandePermission(objets[0]);
				}

				public void fWD_procDemandePermission(WDObjet GPerm)
				{
					initExecProcInterne();
					try
					{
						WDObjet permission = WDParametre.traiterParametreClasse(GPerm, 1, false, WDPermission.class, 111);
						try
						{
							if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
							{
								// Repaints mWD_BTN_SansNom11 on a grant.
								GWDFFEN_AutorisationsChek.this.mWD_BTN_SansNom11.setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
							}
						}
						catch (WDErreurNonFatale | WDException erreur)
						{
							erreur.catch_GEN();
						}
					}
					finally
					{
						finExecProcInterne();
					}
				}

				@Override
				public String getNom()
				{
					return "ProcDemandePermission";
				}
			}};
			WDAppelContexte.getContexte().declarerProcedureInterne(internes[0]);
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// The same literal as in init.
				permission.setValeur(WDAPIPermission.permissionListe("com.google.android.gms.permission.ACTIVITY_RECOGNITION"));
				if (!permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					// Requested only when that permission reads as not granted.
					WDAPIPermission.permissionDemande(permission, internes[0]);
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Field for the android.permission.ACTIVITY_RECOGNITION button, used by its callback.
	 */
	public GWDBTN_SansNom12 mWD_BTN_SansNom12;
	/**
	 * Button for android.permission.ACTIVITY_RECOGNITION in the left cell of row five.
	 */
	class GWDBTN_SansNom12 extends WDBouton
	{
		//initialisation du controle
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_AutorisationsChek.this.getWDFenetreThis());
			this.setQuid(2684419793276008207L);
			this.setChecksum("1937733571");
this.setNom("BTN_SansNom12");
this.setType(4);
this.setBulle("");
this.setLibelle("android.permission.ACTIVITY_RECOGNITION");
this.setMenuContextuelSysteme();
this.setNote("", "");
this.setCurseurSouris(0);
this.setNavigable(true);
this.setEtatInitial(0);
// x 18, y 320: left of BTN_SansNom7.
this.setPositionInitiale(18, 320);
this.setTailleInitiale(132, 65);
this.setPlan(0);
this.setImageEtat(1);
this.setImageFondEtat(5);
this.setTailleMin(0, 0);
this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
this.setVisibleInitial(true);
this.setAltitude(13);
this.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
// Tab index 9 opens row five.
this.setNumTab(9);
this.setLettreAppel(65535);
this.setTypeBouton(0);
this.setTypeActionPredefinie(0);
this.setBoutonOnOff(false);
this.setTauxParallaxe(0, 0, false);
this.setLibelleVAlign(1);
this.setLibelleHAlign(5);
this.setPresenceLibelle(true);
this.setImage("D:\\Mes Projets\\B@Connect_Andoid\\Gabarits\\WM\\210 Material Design Grey\\Material Design Grey_Pict_BrwForward_H_24_5@dpi160.png", 0, 1, 1, null, null, null);
this.setOpacite(100);
this.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -7F, 2, 0, 1, 0F), 0, 2236962);
this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8607001, 15D, 15D, 1, 1, 0, null));
this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8357874, 15D, 15D, 1, 1, 0, null));
this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 10066431, 15D, 15D, 1, 1, 0, null));
this.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 4607, 15D, 15D, 1, 1, 0, null));
this.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
this.setImageFond("", 1, 0, 1, 1);
this.setParamAnimationChamp(41, 32, 300);
this.setParamAnimationChamp(42, 1, 200);
this.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Green at initialisation when android.permission.ACTIVITY_RECOGNITION is granted.
		 */
		public void init()
		{
			super.init();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// Permission name for the init check.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.ACTIVITY_RECOGNITION"));
				// fond vert si la permission est deja accordee
				if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}

		//gestion des actions sur l'objet
		public void clicSurBoutonGauche()
		{
			// Click handler with the shared request flow.
			super.clicSurBoutonGauche();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			//procedure interne ProcDemandePermission, rappelee apres la demande de permission
			WDProcedureInterne[] internes = {new WDProcedureInterne()
			{
				@Override
				public void executer_void(WDObjet... objets)
				{
					verifNbParametres(objets.length, 1);
					fWD_procDemandePermission(objets[0]);
				}

				public void fWD_procDemandePermission(WDObjet GPerm)
				{
					initExecProcInterne();
					try
					{
						WDObjet permission = WDParametre.traiterParametreClasse(GPerm, 1, false, WDPermission.class, 111);
						try
						{
							if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
							{
								// Callback target is this button's field.
								GWDFFEN_AutorisationsChek.this.mWD_BTN_SansNom12.setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
							}
						}
						catch (WDErreurNonFatale | WDException erreur)
						{
							erreur.catch_GEN();
						}
					}
					finally
					{
						finExecProcInterne();
					}
				}

				@Override
				public String getNom()
				{
					return "ProcDemandePermission";
				}
			}};
			WDAppelContexte.getContexte().declarerProcedureInterne(internes[0]);
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// The same literal as in init.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.ACTIVITY_RECOGNITION"));
				if (!permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					// Requested only when the grant flag is false.
					WDAPIPermission.permissionDemande(permission, internes[0]);
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	/**
	 * Field also written by the window's CheckBatteries, which is run by timer 87, so the battery
	 * button can turn green without being tapped.
	 */
	public GWDBTN_SansNom13 mWD_BTN_SansNom13;
	/**
	 * Battery-optimisation button. Instead of a permission, it reads and changes the background
	 * battery-optimisation state. Green means the state reads 0.
	 */
	class GWDBTN_SansNom13 extends WDBouton
	{
		//initialisation du controle
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_AutorisationsChek.this.getWDFenetreThis());
			this.setQuid(2684447985975467404L);
			this.setChecksum("-1823098908");
this.setNom("BTN_SansNom13");
this.setType(4);
this.setBulle("");
this.setLibelle("SysBatteryOptimBackground");
this.setMenuContextuelSysteme();
this.setNote("", "");
this.setCurseurSouris(0);
this.setNavigable(true);
this.setEtatInitial(0);
// x 18, y 388: left cell of row six, since 320 + 68 = 388.
this.setPositionInitiale(18, 388);
this.setTailleInitiale(132, 65);
this.setPlan(0);
this.setImageEtat(1);
this.setImageFondEtat(5);
this.setTailleMin(0, 0);
this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
this.setVisibleInitial(true);
this.setAltitude(14);
this.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
// Tab index 11 opens row six.
this.setNumTab(11);
this.setLettreAppel(65535);
this.setTypeBouton(0);
this.setTypeActionPredefinie(0);
this.setBoutonOnOff(false);
this.setTauxParallaxe(0, 0, false);
this.setLibelleVAlign(1);
this.setLibelleHAlign(5);
this.setPresenceLibelle(true);
this.setImage("D:\\Mes Projets\\B@Connect_Andoid\\Gabarits\\WM\\210 Material Design Grey\\Material Design Grey_Pict_BrwForward_H_24_5@dpi160.png", 0, 1, 1, null, null, null);
this.setOpacite(100);
this.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -7F, 2, 0, 1, 0F), 0, 2236962);
this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8607001, 15D, 15D, 1, 1, 0, null));
this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8357874, 15D, 15D, 1, 1, 0, null));
this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 10066431, 15D, 15D, 1, 1, 0, null));
this.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 4607, 15D, 15D, 1, 1, 0, null));
this.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
this.setImageFond("", 1, 0, 1, 1);
this.setParamAnimationChamp(41, 32, 300);
this.setParamAnimationChamp(42, 1, 200);
this.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Init reads the state once. If optimisation is already at 0, the button starts green and
		 * CheckBatteries has nothing left to change.
		 */
		public void init()
		{
			super.init();
			try
			{
				// fond vert si l'optimisation batterie en arriere-plan est deja desactivee
				if (WDAPIBatterie.sysOptimBatterieArrierePlan().opEgal(0, 0))
				{
					// getMoiMeme here is this button, the element whose init is running.
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				// Errors from the battery API are handled by the runtime, and the colour stays
				// unchanged.
				erreur.catch_GEN();
			}
		}

		//gestion des actions sur l'objet
		public void clicSurBoutonGauche()
		{
			// The base click behaviour runs before the battery state is read.
			super.clicSurBoutonGauche();
			// Four-byte integer holding the state read from the battery API, so the following
			// comparisons test a stored value.
			WDObjet batteryOptim = new WDEntier4();
			try
			{
				// Reads the current background battery-optimisation state.
				batteryOptim.setValeur(WDAPIBatterie.sysOptimBatterieArrierePlan());
				// Acts only when the state reads 1. A state of 0 is already shown green, and other
				// values leave the tap with no effect.
				if (batteryOptim.opEgal(1, 0))
				{
					// Calls the one-argument form of the battery API with 1, then reads the state
					// again below.
					WDAPIBatterie.sysOptimBatterieArrierePlan(1);
					// verification a posteriori
					batteryOptim.setValeur(WDAPIBatterie.sysOptimBatterieArrierePlan());
					// Turns green only if the second read gives 0. If it still reads 1, the button
					// stays as it was, and timer 87, if running, checks again later.
					if (batteryOptim.opEgal(0, 0))
					{
						// Same colour as the permission buttons: RGB 148, 193, 46.
						WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
					}
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				// A failure while reading or changing the state goes to the runtime handler.
				erreur.catch_GEN();
			}
		}
		public void activerEcoute()
		{
			// Enables taps so that the optimisation change can be started from this button.
			super.activerEcouteurClic();
		}
	}
	/**
	 * Field for the CAMERA button, used by its callback.
	 */
	public GWDBTN_SansNom14 mWD_BTN_SansNom14;
	/**
	 * Button for android.permission.CAMERA in the right cell of row six.
	 */
	class GWDBTN_SansNom14 extends WDBouton
	{
		//initialisation du controle
		public void initialiserObjet()
		{
			super.initialiserObjet();
			this.setFenetre(GWDFFEN_AutorisationsChek.this.getWDFenetreThis());
			this.setQuid(2684468514405125374L);
			this.setChecksum("957856258");
this.setNom("BTN_SansNom14");
this.setType(4);
this.setBulle("");
this.setLibelle("android.permission.CAMERA");
this.setMenuContextuelSysteme();
this.setNote("", "");
this.setCurseurSouris(0);
this.setNavigable(true);
this.setEtatInitial(0);
// x 170, y 388: beside the battery button.
this.setPositionInitiale(170, 388);
this.setTailleInitiale(132, 65);
this.setPlan(0);
this.setImageEtat(1);
this.setImageFondEtat(5);
this.setTailleMin(0, 0);
this.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
this.setVisibleInitial(true);
this.setAltitude(16);
this.setAncrageInitial(5, 1000, 1000, 500, 500, 0, false);
// Tab index 12 closes row six.
this.setNumTab(12);
this.setLettreAppel(65535);
this.setTypeBouton(0);
this.setTypeActionPredefinie(0);
this.setBoutonOnOff(false);
this.setTauxParallaxe(0, 0, false);
this.setLibelleVAlign(1);
this.setLibelleHAlign(5);
this.setPresenceLibelle(true);
this.setImage("D:\\Mes Projets\\B@Connect_Andoid\\Gabarits\\WM\\210 Material Design Grey\\Material Design Grey_Pict_BrwForward_H_24_5@dpi160.png", 0, 1, 1, null, null, null);
this.setOpacite(100);
this.setStyleLibelleRepos(16777215, creerPolice_GEN("Roboto", -7F, 2, 0, 1, 0F), 0, 2236962);
this.setStyleLibelleSurvol(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setStyleLibelleEnfonce(16777215, creerPolice_GEN("Roboto", -7F, 2, 1, 1, 0F), 0, 2236962);
this.setCadreRepos(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8607001, 15D, 15D, 1, 1, 0, null));
this.setCadreSurvol(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 8357874, 15D, 15D, 1, 1, 0, null));
this.setCadreEnfonce(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 10066431, 15D, 15D, 1, 1, 0, null));
this.setCadreGrise(WDCadreFactory.creerCadre_GEN(27, 8607001, 196608, 4607, 15D, 15D, 1, 1, 0, null));
this.setImageFond9Images(new int[]{1, 2, 1, 2, 2, 2, 1, 2, 1}, 10, 10, 10, 10);
this.setImageFond("", 1, 0, 1, 1);
this.setParamAnimationChamp(41, 32, 300);
this.setParamAnimationChamp(42, 1, 200);
this.setMarges(3, 3, 2);
			activerEcoute();
			super.terminerInitialisation();
		}
		/**
		 * Green at initialisation when CAMERA is granted.
		 */
		public void init()
		{
			super.init();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// Permission name for the init check.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.CAMERA"));
				// fond vert si la permission est deja accordee
				if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					WDContexte.getMoiMeme().setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}

		//gestion des actions sur l'objet
		public void clicSurBoutonGauche()
		{
			// Click handler with the shared request flow.
			super.clicSurBoutonGauche();
			WDVarNonAllouee ref = WDVarNonAllouee.ref;
			//procedure interne ProcDemandePermission, rappelee apres la demande de permission
			WDProcedureInterne[] internes = {new WDProcedureInterne()
			{
				@Override
				public void executer_void(WDObjet... objets)
				{
					verifNbParametres(objets.length, 1);
					fWD_procDemandePermission(objets[0]);
				}

				public void fWD_procDemandePermission(WDObjet GPerm)
				{
					initExecProcInterne();
					try
					{
						WDObjet permission = WDParametre.traiterParametreClasse(GPerm, 1, false, WDPermission.class, 111);
						try
						{
							if (permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
							{
								// Repaints mWD_BTN_SansNom14 only, on a grant.
								GWDFFEN_AutorisationsChek.this.mWD_BTN_SansNom14.setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
							}
						}
						catch (WDErreurNonFatale | WDException erreur)
						{
							erreur.catch_GEN();
						}
					}
					finally
					{
						finExecProcInterne();
					}
				}

				@Override
				public String getNom()
				{
					return "ProcDemandePermission";
				}
			}};
			WDAppelContexte.getContexte().declarerProcedureInterne(internes[0]);
			try
			{
				WDObjet permission = new WDInstance(new WDPermission());
				// The same literal as in init.
				permission.setValeur(WDAPIPermission.permissionListe("android.permission.CAMERA"));
				if (!permission.getProp(EWDPropriete.PROP_ACCORDE).getBoolean())
				{
					// Requested only when CAMERA is not granted.
					WDAPIPermission.permissionDemande(permission, internes[0]);
				}
			}
			catch (WDErreurNonFatale | WDException erreur)
			{
				erreur.catch_GEN();
			}
		}
		public void activerEcoute()
		{
			super.activerEcouteurClic();
		}
	}
	//fonction de traitement, preprocedures et procedures eventuelles
	public void fWD_checkBatteries()
	{
		// Opens a local-procedure frame named CheckBatteries, the same name that follows the
		// window name in the string given to timerSys in init; finExecProcLocale in the finally
		// block closes it.
		initExecProcLocale("CheckBatteries");
		try
		{
			// optimisation desactivee : bouton en vert et arret de la minuterie 87
			if (WDAPIBatterie.sysOptimBatterieArrierePlan().opEgal(0, 0))
			{
				// Writes to the battery button through its field, because this procedure belongs
				// to the window and not to the button.
				mWD_BTN_SansNom13.setProp(EWDPropriete.PROP_COULEURFOND, WDAPIDessin.rvb(148, 193, 46));
				// Stops timer 87, the same id started in the window's init, so the checks end as
				// soon as the state reads 0. While it reads anything else, the timer keeps calling
				// this procedure.
				WDAPITimer.finTimerSys(87);
			}
		}
		catch (WDErreurNonFatale | WDException erreur)
		{
			// Errors in a timed check are handled by the runtime; the timer is stopped only on the
			// success path.
			erreur.catch_GEN();
		}
		finally
		{
			// Closes the local-procedure frame even if the body throws.
			finExecProcLocale();
		}
	}
	@Override
	public void declarerGlobale(WDObjet[] objets)
	{
		// Forwards the window's parameters to the base with both counts given as 0.
		super.declarerGlobale(objets, 0, 0);
		if (objets != null)
		{
			int length = objets.length;
		}
	}
	@Override
	public void init()
	{
		// The base init runs before the battery settings are applied.
		super.init();
		// Holds the optimisation state read below, so that the decision to start the timer uses
		// one stored value.
		WDObjet batteryOptim = new WDEntier4();
		try
		{
			// Two calls to sysMiseEnVeille, with modes 1 and 2 and a value of 0 each, are made on
			// every window init, before the battery state is read.
			WDAPIBatterie.sysMiseEnVeille(1, 0);
			WDAPIBatterie.sysMiseEnVeille(2, 0);
			// Reads the background battery-optimisation state once for the decision below.
			batteryOptim.setValeur(WDAPIBatterie.sysOptimBatterieArrierePlan());
			// optimisation active : verification chaque seconde via CheckBatteries
			if (batteryOptim.opEgal(1, 0))
			{
				// Starts system timer 87, which calls the window's CheckBatteries procedure; the
				// duration string gives the interval. The same id 87 is what CheckBatteries passes
				// to finTimerSys, so the two must stay equal.
				WDAPITimer.timerSys(new WDChaineU("FEN_AutorisationsChek.CheckBatteries"), new WDDuree("0000001000"), 87L);
			}
		}
		catch (WDErreurNonFatale | WDException erreur)
		{
			// An error here means the timer may not be started, and the battery button then
			// changes only through its own init or a tap.
			erreur.catch_GEN();
		}
	}
	@Override
	protected void creerChamps()
	{
		// Every control field is instantiated here, and initialiserObjet dereferences each one, so
		// this method must run first. The order matches the initialise-and-add order.
		mWD_BTN_Exit = new GWDBTN_Exit();
		mWD_BTN_SansNom1 = new GWDBTN_SansNom1();
		mWD_BTN_SansNom2 = new GWDBTN_SansNom2();
		mWD_BTN_SansNom3 = new GWDBTN_SansNom3();
		mWD_BTN_SansNom4 = new GWDBTN_SansNom4();
		mWD_BTN_SansNom5 = new GWDBTN_SansNom5();
		mWD_BTN_SansNom6 = new GWDBTN_SansNom6();
		mWD_BTN_SansNom7 = new GWDBTN_SansNom7();
		mWD_BTN_SansNom8 = new GWDBTN_SansNom8();
		mWD_BTN_SansNom9 = new GWDBTN_SansNom9();
		mWD_BTN_SansNom10 = new GWDBTN_SansNom10();
		mWD_BTN_SansNom11 = new GWDBTN_SansNom11();
		mWD_BTN_SansNom12 = new GWDBTN_SansNom12();
		mWD_BTN_SansNom13 = new GWDBTN_SansNom13();
		mWD_IMG_SansNom2 = new GWDIMG_SansNom2();
		mWD_BTN_SansNom14 = new GWDBTN_SansNom14();
		mWD_IMG_SansNom4 = new GWDIMG_SansNom4();
	}
	@Override
	public WDProjet getProjet()
	{
		// Returns the project singleton, the same object whose fields are used to close this
		// window and to open the sibling window.
		return GWDPTestComHolcimDDNS.getInstance();
	}
	@Override
	public IWDEnsembleElement getEnsemble()
	{
		// The element set is that same project instance.
		return GWDPTestComHolcimDDNS.getInstance();
	}
	//description de la fenetre
	@Override
	public void initialiserObjet()
	{
		// Window description: identity, colours, size and flags are set first, then each control
		// is initialised and added under its name.
		setQuid(2684413479514867310L);
		setChecksum("1784594509");
setNom("FEN_AutorisationsChek");
setType(1);
setBulle("");
setMenuContextuelSysteme();
setCurseurSouris(0);
setNote("", "");
setCouleur(0);
setCouleurFond(16250871);
setPositionInitiale(0, 0);
// Window size 320 by 576. The grid spans x 18 to 302 and y 48 to 521, and the exit button reaches
// y 564, so every control fits.
setTailleInitiale(320, 576);
// Title text of the window. The title bar itself is turned off by isAvecBarreDeTitre.
setTitre("AutorisationsChek");
setTailleMin(-1, -1);
setTailleMax(20000, 20000);
setVisibleInitial(true);
setPositionFenetre(1);
// Marks the window as persistent.
setPersistant(true);
setGFI(true);
setAnimationFenetre(0);
setImageFond("", 3, 0, 1);
setCouleurTexteAutomatique(-201326592);
setCouleurBarreSysteme(-16777215);
setCopieEcranAutorisee(true);
		// The window's own activerEcoute is empty, so the window itself registers no listener; the
		// controls register theirs in their own initialiserObjet.
		activerEcoute();
		// For each control, initialiserObjet runs before ajouter, so the control is fully set up
		// when it is added to the window. Each name string matches the one the control sets in
		// setNom.
		mWD_BTN_Exit.initialiserObjet();
		ajouter("BTN_Exit",mWD_BTN_Exit);
		mWD_BTN_SansNom1.initialiserObjet();
		ajouter("BTN_SansNom1",mWD_BTN_SansNom1);
		mWD_BTN_SansNom2.initialiserObjet();
		ajouter("BTN_SansNom2",mWD_BTN_SansNom2);
		mWD_BTN_SansNom3.initialiserObjet();
		ajouter("BTN_SansNom3",mWD_BTN_SansNom3);
		mWD_BTN_SansNom4.initialiserObjet();
		ajouter("BTN_SansNom4",mWD_BTN_SansNom4);
		mWD_BTN_SansNom5.initialiserObjet();
		ajouter("BTN_SansNom5",mWD_BTN_SansNom5);
		mWD_BTN_SansNom6.initialiserObjet();
		ajouter("BTN_SansNom6",mWD_BTN_SansNom6);
		mWD_BTN_SansNom7.initialiserObjet();
		ajouter("BTN_SansNom7",mWD_BTN_SansNom7);
		mWD_BTN_SansNom8.initialiserObjet();
		ajouter("BTN_SansNom8",mWD_BTN_SansNom8);
		mWD_BTN_SansNom9.initialiserObjet();
		ajouter("BTN_SansNom9",mWD_BTN_SansNom9);
		mWD_BTN_SansNom10.initialiserObjet();
		ajouter("BTN_SansNom10",mWD_BTN_SansNom10);
		mWD_BTN_SansNom11.initialiserObjet();
		ajouter("BTN_SansNom11",mWD_BTN_SansNom11);
		mWD_BTN_SansNom12.initialiserObjet();
		ajouter("BTN_SansNom12",mWD_BTN_SansNom12);
		mWD_BTN_SansNom13.initialiserObjet();
		ajouter("BTN_SansNom13",mWD_BTN_SansNom13);
		mWD_IMG_SansNom2.initialiserObjet();
		ajouter("IMG_SansNom2",mWD_IMG_SansNom2);
		mWD_BTN_SansNom14.initialiserObjet();
		ajouter("BTN_SansNom14",mWD_BTN_SansNom14);
		mWD_IMG_SansNom4.initialiserObjet();
		ajouter("IMG_SansNom4",mWD_IMG_SansNom4);
		// Closes the window's initialisation after all seventeen controls have been added.
		super.terminerInitialisation();
	}
	/**
	 * Activity used to display this screen. It does not build a window of its own but returns the
	 * instance stored in the project's field.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// The window comes from the project singleton, the same field that the exit button
			// closes.
			return GWDPTestComHolcimDDNS.getInstance().mWD_FEN_AutorisationsChek;
		}
	}
	//passerelles
	@Override
	public void activerEcoute()
	{
	}
	/**
	 * Name of the visual template applied to the window.
	 */
	@Override
public String getNomGabarit(){return "210 MATERIAL DESIGN GREY#WM";}
	/**
	 * Mode value returned to the framework for the HF context.
	 */
	@Override
public int getModeContexteHF(){return 1;}
	/**
	 * Action bar mode 0.
	 */
	@Override
public int getModeActionBar(){return 0;}
	/**
	 * System bar mode 1.
	 */
	@Override
public int getModeBarreSysteme(){return 1;}
	/**
	 * Automatic scrollbars are enabled, so content taller than the screen can scroll.
	 */
	@Override
public boolean isAvecAscenseurAuto(){return true;}
	/**
	 * No title bar is shown, which leaves the full height to the control grid.
	 */
	@Override
public boolean isAvecBarreDeTitre(){return false;}
	/**
	 * Display units are not in logical mode.
	 */
	@Override
public boolean isUniteAffichageLogique(){return false;}
	/**
	 * Night mode is not ignored.
	 */
	@Override
public boolean isIgnoreModeNuit(){return false;}
	/**
	 * The action bar is not hidden automatically.
	 */
	@Override
public boolean isMasquageAutomatiqueActionBar(){return false;}
	/**
	 * The window opens maximised.
	 */
	@Override
public boolean isMaximisee(){return true;}
	/**
	 * The template is not a dark one.
	 */
	@Override
public boolean isGabaritSombre(){return false;}
}
