/*
 * Shows one appointment in five entry fields and closes with a single button. Data comes in only
 * through declarerGlobale, which copies up to six positional parameters into the vWD_ fields. init
 * reads what declarerGlobale stored, so it depends on declarerGlobale having run first; it
 * translates the captions for FR or NL and then writes five of those values into the fields, while
 * the login is kept but never shown. creerChamps must run before initialiserObjet, because
 * initialiserObjet configures and registers the child objects that only creerChamps allocates. The
 * close button acts on the project's shared instance of this window.
 */
package com.lh.bconnect.wdgen;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.WDVarNonAllouee;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.bouton.WDBouton;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.saisie.WDChampSaisieSimple;

/**
 * Reading view of one agenda appointment, opened by FEN_HR8Agenda: its title, start, end, category
 * and content.
 */
public class GWDFFEN_HR9LectureAgenda extends WDFenetre
{
	/**
	 * Window parameters, filled by position in declarerGlobale; a parameter the opener does
	 * not pass is set to null.
	 */
	public WDObjet vWD_loginutilisateur = WDVarNonAllouee.ref;
	/**
	 * Until declarerGlobale runs, each of these holds WDVarNonAllouee.ref rather than null;
	 * afterwards a parameter that was not passed leaves null.
	 */
	public WDObjet vWD_DateDebut = WDVarNonAllouee.ref;
	public WDObjet vWD_DateFin = WDVarNonAllouee.ref;
	public WDObjet vWD_Titre = WDVarNonAllouee.ref;
	public WDObjet vWD_Categorie = WDVarNonAllouee.ref;
	public WDObjet vWD_Contenu = WDVarNonAllouee.ref;

	/**
	 * The child fields are null until creerChamps allocates them, and initialiserObjet
	 * dereferences all six.
	 */
	public GWDSAI_Titre mWD_SAI_Titre;
	public GWDSAI_DateDebut mWD_SAI_DateDebut;
	public GWDSAI_DateFin mWD_SAI_DateFin;
	public GWDSAI_Categorie mWD_SAI_Categorie;
	public GWDSAI_Contenu mWD_SAI_Contenu;
	public GWDBTN_Exit mWD_BTN_Exit;

	/**
	 * The appointment's title (as the agenda shows it). Read only.
	 */
	class GWDSAI_Titre extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			// The inner-class reference to the enclosing window ties this field to the window
			// instance that allocated it.
			super.setFenetre(GWDFFEN_HR9LectureAgenda.this.getWDFenetreThis());
			// The 55-pixel field height splits into a 21-pixel caption band (0 to 21) and a
			// 32-pixel input band (21 to 53), which leaves 2 pixels below.
			super.setRectLibelle(0, 0, 303, 21);
			super.setRectCompPrincipal(0, 21, 303, 32);
			super.setNom("SAI_Titre");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Title");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			// Fields are stacked at y 20, 81, 142, 203 and 264, each 55 tall, so each leaves a
			// 6-pixel gap (20 + 55 = 75, and the next starts at 81); x 9 plus width 303 ends at
			// 312 of the 320-pixel window.
			super.setPositionInitiale(9, 20);
			super.setTailleInitiale(303, 55);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			// Type 0 with mask "0" is shared by the title, category and content fields; only the
			// two date fields use another type and mask.
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(1);
			super.setAncrageInitial(5, 0, 1000, 500, 500, 0, false);
			// NumTab and altitude both run from 1 to 6 in the order of increasing y, so tabbing
			// follows the top-to-bottom layout, ending on the button.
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
	 * Start of the appointment. Read only.
	 */
	class GWDSAI_DateDebut extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR9LectureAgenda.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 303, 21);
			super.setRectCompPrincipal(0, 21, 303, 32);
			super.setNom("SAI_DateDebut");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Start");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(9, 81);
			super.setTailleInitiale(303, 55);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setMotDePasse(false);
			// Type 2 with a stored format and a display mask makes this a date-time field: the
			// value is kept in the AAAAMMJJHHmmSSCCC form and shown through JJ/MM/AAAA HH:mm,
			// which has no seconds part.
			super.setTypeSaisie(2);
			super.setFormatMemorise("AAAAMMJJHHmmSSCCC");
			super.setMasqueSaisie(new WDChaineU("JJ/MM/AAAA HH:mm"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(2);
			super.setAncrageInitial(5, 0, 1000, 500, 500, 0, false);
			super.setNumTab(2);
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
	 * End of the appointment. Read only.
	 */
	class GWDSAI_DateFin extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR9LectureAgenda.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 303, 21);
			super.setRectCompPrincipal(0, 21, 303, 32);
			super.setNom("SAI_DateFin");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("End");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(9, 142);
			super.setTailleInitiale(303, 55);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setMotDePasse(false);
			// Same date-time setup as SAI_DateDebut, so a change to the stored format or mask has
			// to be made in both fields to keep start and end consistent.
			super.setTypeSaisie(2);
			super.setFormatMemorise("AAAAMMJJHHmmSSCCC");
			super.setMasqueSaisie(new WDChaineU("JJ/MM/AAAA HH:mm"));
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
	 * The appointment's category (JOB, ABSREQUEST, ABSVALIDATED, REJECTED). Read only.
	 */
	class GWDSAI_Categorie extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR9LectureAgenda.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 303, 21);
			super.setRectCompPrincipal(0, 21, 303, 32);
			super.setNom("SAI_Categorie");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Category");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(9, 203);
			super.setTailleInitiale(303, 55);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(4);
			super.setAncrageInitial(5, 0, 1000, 500, 500, 0, false);
			super.setNumTab(4);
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
	 * The appointment's content. Read only.
	 */
	class GWDSAI_Contenu extends WDChampSaisieSimple
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR9LectureAgenda.this.getWDFenetreThis());
			super.setRectLibelle(0, 0, 303, 21);
			super.setRectCompPrincipal(0, 21, 303, 32);
			super.setNom("SAI_Contenu");
			super.setType(20001);
			super.setBulle("");
			super.setLibelle("Content");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setTaille(0);
			super.setNavigable(true);
			super.setEtatInitial(1);
			super.setPositionInitiale(9, 264);
			super.setTailleInitiale(303, 55);
			super.setValeurInitiale("");
			super.setPlan(0);
			super.setCadrageHorizontal(1);
			super.setMotDePasse(false);
			super.setTypeSaisie(0);
			super.setMasqueSaisie(new WDChaineU("0"));
			super.setTailleMin(0, 0);
			super.setTailleMax(Integer.MAX_VALUE, Integer.MAX_VALUE);
			super.setVisibleInitial(true);
			super.setAltitude(5);
			super.setAncrageInitial(5, 0, 1000, 500, 500, 0, false);
			super.setNumTab(5);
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
	 * Closes the reading view; FEN_HR8Agenda, which opened it, then reloads its agenda.
	 */
	class GWDBTN_Exit extends WDBouton
	{
		@Override
		public void initialiserObjet()
		{
			super.initialiserObjet();
			super.setFenetre(GWDFFEN_HR9LectureAgenda.this.getWDFenetreThis());
			super.setNom("BTN_Exit");
			super.setType(4);
			super.setBulle("");
			super.setLibelle("Back");
			super.setMenuContextuelSysteme();
			super.setNote("", "");
			super.setCurseurSouris(0);
			super.setNavigable(true);
			super.setEtatInitial(0);
			// At y 519 with height 48 the button ends at 567, which is 9 pixels above the bottom
			// of the 576-pixel window.
			super.setPositionInitiale(9, 519);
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
			// Only the button registers a click listener; the activerEcoute of every entry field
			// is empty.
			super.activerEcouteurClic();
		}

		@Override
		public void clicSurBoutonGauche()
		{
			// The base click handling runs before the window is closed.
			super.clicSurBoutonGauche();
			try
			{
				// Closes through the project object's field rather than through the enclosing
				// instance, so it relies on the two being the same object.
				WDAPIFenetre.ferme(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR9LectureAgenda);
			}
			catch (WDErreurNonFatale __WD_error)
			{
				// Both error kinds are handled identically by catch_GEN.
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
		// Only allocates the children; initialiserObjet configures and attaches them later.
		mWD_SAI_Titre = new GWDSAI_Titre();
		mWD_SAI_DateDebut = new GWDSAI_DateDebut();
		mWD_SAI_DateFin = new GWDSAI_DateFin();
		mWD_SAI_Categorie = new GWDSAI_Categorie();
		mWD_SAI_Contenu = new GWDSAI_Contenu();
		mWD_BTN_Exit = new GWDBTN_Exit();
	}

	@Override
	public void initialiserObjet()
	{
		super.setNom("FEN_HR9LectureAgenda");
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
		// Each child is initialised before it is registered with ajouter under the same name it
		// gave itself in setNom, and all six are registered before terminerInitialisation.
		mWD_SAI_Titre.initialiserObjet();
		super.ajouter("SAI_Titre", mWD_SAI_Titre);
		mWD_SAI_DateDebut.initialiserObjet();
		super.ajouter("SAI_DateDebut", mWD_SAI_DateDebut);
		mWD_SAI_DateFin.initialiserObjet();
		super.ajouter("SAI_DateFin", mWD_SAI_DateFin);
		mWD_SAI_Categorie.initialiserObjet();
		super.ajouter("SAI_Categorie", mWD_SAI_Categorie);
		mWD_SAI_Contenu.initialiserObjet();
		super.ajouter("SAI_Contenu", mWD_SAI_Contenu);
		mWD_BTN_Exit.initialiserObjet();
		super.ajouter("BTN_Exit", mWD_BTN_Exit);
		super.terminerInitialisation();
	}

	@Override
	public void activerEcoute()
	{
	}

	/**
	 * Captions in the user's language (EN and any other value keep those of initialiserObjet), then
	 * the appointment given by FEN_HR8Agenda.
	 */
	@Override
	public void init()
	{
		// The base init runs before anything here touches the fields.
		super.init();
		try
		{
			// The language is read from the project object on every init. For example, FR gives
			// Titre, Début, Fin, Catégorie, Contenu and Retour, while a value such as DE matches
			// neither test and keeps Title, Start, End, Category, Content and Back.
			if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("FR", 0))
			{
				mWD_SAI_Titre.setProp(EWDPropriete.PROP_LIBELLE, "Titre");
				mWD_SAI_DateDebut.setProp(EWDPropriete.PROP_LIBELLE, "D\u00e9but");
				mWD_SAI_DateFin.setProp(EWDPropriete.PROP_LIBELLE, "Fin");
				mWD_SAI_Categorie.setProp(EWDPropriete.PROP_LIBELLE, "Cat\u00e9gorie");
				mWD_SAI_Contenu.setProp(EWDPropriete.PROP_LIBELLE, "Contenu");
				mWD_BTN_Exit.setProp(EWDPropriete.PROP_LIBELLE, "Retour");
			}
			else if (GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.opEgal("NL", 0))
			{
				mWD_SAI_Titre.setProp(EWDPropriete.PROP_LIBELLE, "Titel");
				mWD_SAI_DateDebut.setProp(EWDPropriete.PROP_LIBELLE, "Begin");
				mWD_SAI_DateFin.setProp(EWDPropriete.PROP_LIBELLE, "Einde");
				mWD_SAI_Categorie.setProp(EWDPropriete.PROP_LIBELLE, "Categorie");
				mWD_SAI_Contenu.setProp(EWDPropriete.PROP_LIBELLE, "Inhoud");
				mWD_BTN_Exit.setProp(EWDPropriete.PROP_LIBELLE, "Verlaten");
			}
			// The values are set after the captions and are the same whatever the language branch;
			// a parameter the opener left out was stored as null by declarerGlobale and is handed
			// to setValeur as such.
			mWD_SAI_Titre.setValeur(vWD_Titre);
			mWD_SAI_DateDebut.setValeur(vWD_DateDebut);
			mWD_SAI_DateFin.setValeur(vWD_DateFin);
			mWD_SAI_Categorie.setValeur(vWD_Categorie);
			mWD_SAI_Contenu.setValeur(vWD_Contenu);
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
		// The 6 and 6 match the six positional parameters copied below.
		super.declarerGlobale(pArriveeParametree, 6, 6);
		// A null array counts as zero parameters, so every field becomes null instead of throwing.
		// For example, an opener passing four values fills the login, DateDebut, DateFin and
		// Titre, and leaves Categorie and Contenu null.
		final int vWD_NombreParametres = (pArriveeParametree != null) ? pArriveeParametree.length : 0;
		if (0 < vWD_NombreParametres) {
			vWD_loginutilisateur = pArriveeParametree[0];
		} else {
			vWD_loginutilisateur = null;
		}
		if (1 < vWD_NombreParametres) {
			vWD_DateDebut = pArriveeParametree[1];
		} else {
			vWD_DateDebut = null;
		}
		if (2 < vWD_NombreParametres) {
			vWD_DateFin = pArriveeParametree[2];
		} else {
			vWD_DateFin = null;
		}
		if (3 < vWD_NombreParametres) {
			vWD_Titre = pArriveeParametree[3];
		} else {
			vWD_Titre = null;
		}
		if (4 < vWD_NombreParametres) {
			vWD_Categorie = pArriveeParametree[4];
		} else {
			vWD_Categorie = null;
		}
		if (5 < vWD_NombreParametres) {
			vWD_Contenu = pArriveeParametree[5];
		} else {
			vWD_Contenu = null;
		}
		// Registers each value under its name without the vWD_ prefix, after all six have been
		// assigned.
		ajouterVariableGlobale("loginutilisateur", vWD_loginutilisateur);
		ajouterVariableGlobale("DateDebut", vWD_DateDebut);
		ajouterVariableGlobale("DateFin", vWD_DateFin);
		ajouterVariableGlobale("Titre", vWD_Titre);
		ajouterVariableGlobale("Categorie", vWD_Categorie);
		ajouterVariableGlobale("Contenu", vWD_Contenu);
	}

	@Override
	public WDProjet getProjet()
	{
		// Returns the same project object that init and the close button read.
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
		// Every window in this document returns this same template name.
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
	 * Activity that shows the window FEN_HR9LectureAgenda; it takes the project's instance of the window.
	 */
	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Returns the project's field rather than a new window, so the activity, init and the
			// close button all work on one shared instance.
			return GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR9LectureAgenda;
		}
	}
}
