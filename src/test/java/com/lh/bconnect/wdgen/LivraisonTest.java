/*
 * Tests the delivery flow. FEN_First_login1 checks a plate and a login against server rows,
 * FEN_Plate leads to FEN_MainTest, and there a reference (BL) starts or resumes a movement shown
 * on FEN_EtatsCamion. The static helpers chain these steps: demarrer seeds SERVEUR plus the test's
 * rows and opens FEN_First_login1, allerAMainTest goes on to FEN_MainTest, and letsGo submits a
 * reference. Results are checked through the current window's name, the last message WDHote
 * logged, project variables, and rows read back with lignes. Each test instance opens its own
 * server on port 4910, and the system date is fixed so that stored dates equal AUJOURDHUI.
 */
package com.lh.bconnect.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.database.Cursor;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.WDBaseHF;
import fr.pcsoft.wdjava.hote.WDHote;

/** Truck delivery: plate and login check, then a delivery started or resumed from FEN_MainTest and ended on FEN_EtatsCamion. */
@RunWith(RobolectricTestRunner.class)
public class LivraisonTest {

	/** The HFSQL server answers on this machine while a test runs. */
	private java.io.Closeable serveur = WDHote.ecouter(4910);

	/** The device's date is a fixed day, so no test runs across midnight. */
	@org.junit.Before
	public void fixerLaDate() {
		// AUJOURDHUI is also the yyyyMMdd string the tests expect in the stored movement rows.
		System.setProperty("wdjava.dateSys", AUJOURDHUI);
	}

	@org.junit.After
	public void arreterServeur() throws java.io.IOException {
		// A test can replace the field with a new server, so this closes whichever one is current.
		serveur.close();
		System.clearProperty("wdjava.dateSys");
	}
	static final String AUJOURDHUI = "20261216";
	/**
	 * These are the server rows every test needs: plate 1ABC123, dedicated to PLANT1 with capacity
	 * 8 and temporary site TEMP1, and login jdoe with numsap 42 and language EN.
	 */
	static final String SERVEUR = "INSERT INTO identificationplaqueserveur (plaque, sitededie, capacity, sitetemporaire) VALUES ('1ABC123', 'PLANT1', '8', 'TEMP1');"
			+ "INSERT INTO loginpasswserveur (login, numsap, langue) VALUES ('jdoe', '42', 'EN');";

	static GWDPTestComHolcimDDNS projet() {
		return GWDPTestComHolcimDDNS.getInstance();
	}

	/** Starts the app with the rows given, then opens FEN_First_login1 as FEN_HR2Connect_Modif does. */
	static void demarrer(String lignes) {
		// The rows go through executerScriptAuDemarrage so they are already in place when the app
		// starts.
		WDBaseHF.executerScriptAuDemarrage(SERVEUR + lignes);
		WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		ouvrirFirstLogin1("jdoe");
	}

	static void ouvrirFirstLogin1(String login) {
		// The plant passed here, SITE1, is the one later expected on FEN_MainTest and in the
		// plant-change question.
		WDAPIFenetre.ouvreFille(projet().mWD_FEN_First_login1, new WDObjet[] {new WDChaineU(login), new WDChaineU("SITE1")});
	}

	/** Plate 1ABC123 and login jdoe validated, then FEN_Plate's button: FEN_MainTest with plant SITE1. */
	static void allerAMainTest(String lignes) {
		demarrer(lignes);
		// The plate is typed with a space inside it and still passes, as the stored rows with
		// 1ABC123 show.
		WDHote.saisir("SAI_Plaque", "1ABC 123");
		WDHote.taper("BTN_Login");
		WDHote.taper("BTN_MainTest");
		assertEquals("FEN_MainTest", WDHote.fenetre().getNomFenetre());
	}

	static void letsGo(String bl) {
		// Whether the tap reaches FEN_EtatsCamion depends on the plate, reference and plant checks
		// that the tests assert.
		WDHote.saisir("SAI_BL", bl);
		WDHote.taper("BTN_GoTOEtatCamions");
	}

	/** The rows a query gives, each as its columns joined by "|". */
	static String lignes(String sql) {
		StringBuilder b = new StringBuilder();
		try (Cursor c = WDBaseHF.getBase().rawQuery(sql, null)) {
			while (c.moveToNext()) {
				// Every row ends with a newline, so one row gives "a|b\n" and no rows give "". A
				// UNION ALL query therefore lists one value per line.
				for (int i = 0; i < c.getColumnCount(); i++) b.append(i == 0 ? "" : "|").append(c.getString(i));
				b.append('\n');
			}
		}
		return b.toString();
	}

	static String dernierMessage() {
		List<String> m = WDHote.messages();
		// At least one message must have been logged, otherwise get throws
		// IndexOutOfBoundsException.
		return m.get(m.size() - 1);
	}

	static String nom() {
		return WDHote.fenetre().getNomFenetre();
	}

	@Test
	public void nouvelleLivraisonEcritLesTroisEnregistrementsLOADING() {
		// the device's position, which the login window acquires at the start
		WDHote.position(50.85, 4.35);
		allerAMainTest("");
		letsGo("BL1");
		assertEquals("FEN_EtatsCamion", nom());
		GWDFFEN_EtatsCamion etats = projet().mWD_FEN_EtatsCamion;
		assertEquals("jdoe|TEMP1", etats.vWD_IDDriverLogin + "|" + etats.vWD_SiteTemporaire);
		// The expected row holds id 1, the login, plate and reference, status LOADING, then the
		// plant, capacity and temporary site from SERVEUR, then today's date and the position set
		// above.
		assertEquals("1|jdoe|1ABC123|BL1|LOADING|PLANT1|8|TEMP1|" + AUJOURDHUI + "|50.85|4.35\n", lignes("SELECT * FROM mouvementserveur"));
		assertEquals("1|BL1|" + AUJOURDHUI + "|jdoe|1ABC123|0|LOADING|1|PLANT1|TEMP1|50.85|4.35\n", lignes("SELECT * FROM mouvement2"));
		// Only the length of heurechauffeur is checked because the time of day varies; the 1 is
		// the SQL comparison with 8 being true.
		assertEquals("1|1|" + AUJOURDHUI + "|LOADING|1\n",
				lignes("SELECT idstatuts, idmouvement2, datechauffeur, statut, length(heurechauffeur) = 8 FROM statuts"));
		assertEquals("1|1|PLANT1|LOADING|BL1", projet().vWD_MemoIDmouvementLocal + "|" + projet().vWD_MemoIDmouvementServer + "|"
				+ projet().vWD_gsItedeproduction + "|" + projet().vWD_gsLaststatus + "|" + projet().vWD_gsBordereauDeLivraison);
		// the login window's Wake_up timer sees FEN_EtatsCamion open
		assertEquals(8, WDAPIFenetre.fenEtat(etats).getInt());
		WDHote.taper("BTN_Fermer");
		assertEquals("FEN_MainTest", nom());
		assertEquals(0, WDAPIFenetre.fenEtat(etats).getInt());
		// Closing FEN_EtatsCamion leaves SAI_BL empty on FEN_MainTest.
		assertEquals("", WDHote.champ("SAI_BL").getString());
		WDHote.taper("BTN_GoTOWaitingSatus");
		assertEquals("FEN_Plate", nom());
	}

	@Test
	public void livraisonClotureeRetourAFenPlateEtNouvelleLivraison() throws java.io.IOException {
		allerAMainTest("");
		letsGo("BL1");
		assertEquals("Delivery : BL1|Plate : 1ABC123|Plant : PLANT1|Current status : LOADING", WDHote.champ("LIB_BL").getString() + "|"
				+ WDHote.champ("LIB_Plaque").getString() + "|" + WDHote.champ("LIB_Site").getString() + "|" + WDHote.champ("LIB_Statut").getString());
		// no connection: the message, nothing stored, still on FEN_EtatsCamion
		String avant = lignes("SELECT * FROM mouvementserveur") + lignes("SELECT * FROM mouvement2") + lignes("SELECT * FROM statuts");
		serveur.close();
		WDHote.taper("BTN_Cloturer");
		assertEquals("Erreur: No connection to the server.\nCheck your connection.|FEN_EtatsCamion", dernierMessage() + "|" + nom());
		assertEquals(avant, lignes("SELECT * FROM mouvementserveur") + lignes("SELECT * FROM mouvement2") + lignes("SELECT * FROM statuts"));
		// The new server goes back into the field so that arreterServeur closes it.
		serveur = WDHote.ecouter(4910);
		WDHote.taper("BTN_Cloturer");
		assertEquals("FEN_MainTest", nom());
		// MainTest's timer retourWaiting (1 s) closes it
		WDHote.attendre(1000);
		assertEquals("FEN_Plate", nom());
		assertEquals("false|false|CLOSED", projet().vWD_gbFindecylecomplet.getBoolean() + "|" + projet().vWD_gbRetourWaiting.getBoolean() + "|" + projet().vWD_gsLaststatus);
		// Lines come in this order: the server movement, then the local movement with closed = 1,
		// then its two statuts rows, LOADING from the start and CLOSED from the closing.
		assertEquals("CLOSED\nCLOSED|1\nLOADING|1\nCLOSED|1\n", lignes("SELECT laststatus FROM mouvementserveur UNION ALL SELECT laststatus || '|' || closed FROM mouvement2"
				+ " UNION ALL SELECT statut || '|' || idmouvement2 FROM statuts"));
		// the same plate, another delivery
		WDHote.taper("BTN_MainTest");
		letsGo("BL2");
		assertEquals("FEN_EtatsCamion", nom());
		// The second delivery gets server id 2, so the closed movement stays alongside it.
		assertEquals("BL2|LOADING\n", lignes("SELECT bl, laststatus FROM mouvementserveur WHERE idmouvementserveur = 2"));
	}

	@Test
	public void livraisonOuverteRepriseDepuisFenPlateEtExit() {
		// An open movement on this plate, dated today, is already on the phone before the start.
		demarrer("INSERT INTO mouvement2 (bl, datechauffeur, plaque, laststatus, siteproduction, sitetemporaire) VALUES ('BL3', '"
				+ AUJOURDHUI + "', '1ABC123', 'LOADING', 'PLANT1', 'TEMP3');");
		WDHote.saisir("SAI_Plaque", "1ABC123");
		WDHote.taper("BTN_Login");
		WDHote.taper("BTN_MainTest");
		// FEN_Plate's OK resumed it: MainTest's init clicked Let's Go on BL3
		assertEquals("FEN_EtatsCamion", nom());
		assertEquals("Info: A reference is not closed in your phone.\nYou have to close it now\nbefore starting a new delivery.", dernierMessage());
		// This is the list of values held by FEN_MainTest's global variables, compared as a single
		// string, and it includes the resumed reference BL3.
		assertEquals("[jdoe, 1ABC123, PLANT1, BL3, 1]", projet().mWD_FEN_MainTest.getVariablesGlobales().values().toString());
		assertEquals("TEMP3|Current status : LOADING", projet().mWD_FEN_EtatsCamion.vWD_SiteTemporaire + "|" + WDHote.champ("LIB_Statut").getString());
		WDHote.taper("BTN_Fermer");
		WDHote.taper("BTN_GoTOWaitingSatus");
		// Closing, going back to FEN_Plate and exiting leads back to the login window.
		WDHote.taper("BTN_Exit");
		assertEquals("FEN_HR1Login", nom());
	}

	@Test
	public void plaqueEnCoursRefuseeAvecSonMessage() {
		// A server movement on the same plate, under another driver with status DELIVERY, holds
		// the plate.
		allerAMainTest("INSERT INTO mouvementserveur (idchauffeur, plaque, bl, laststatus) VALUES ('D2', '1ABC123', 'BL7', 'DELIVERY');");
		int avant = WDHote.messages().size();
		// no reference: the focus goes to it, nothing else
		assertTrue(WDHote.champ("SAI_Plant").getVue().requestFocus());
		WDHote.taper("BTN_GoTOEtatCamions");
		// An empty reference adds no message.
		assertEquals(avant, WDHote.messages().size());
		assertTrue(WDHote.champ("SAI_BL").getVue().hasFocus());
		letsGo("BL8");
		assertEquals("Erreur: You can't use this plate.\nIt's already used by :D2\nThe reference is :BL7\n"
				+ "The Current status is : DELIVERY\nCall your Dispatching.", dernierMessage());
		// a reference the server already has
		letsGo("BL7");
		assertEquals("Info: This Reference is already used by another user.\nCall Example Support.", dernierMessage());
		// the plate freed, but no longer dedicated to a plant
		WDBaseHF.executerScript("UPDATE mouvementserveur SET laststatus = 'CLOSED'; DELETE FROM identificationplaqueserveur");
		letsGo("BL8");
		assertEquals("Erreur: This Plate is not dedicated to a Production Plant.\n Call your Dispatching.", dernierMessage());
		assertEquals("FEN_MainTest", nom());
		// None of the refused attempts stored anything: only the seeded server row exists.
		assertEquals("1\n0\n0\n", lignes("SELECT COUNT(*) FROM mouvementserveur UNION ALL SELECT COUNT(*) FROM mouvement2 UNION ALL SELECT COUNT(*) FROM statuts"));
	}

	@Test
	public void repriseDUnBLOuvertSurUneAutrePlaqueRefusee() {
		allerAMainTest("");
		// The reference is open on the phone under another plate, so the resume message comes
		// first and the refusal last, hence m.size() - 2.
		WDBaseHF.executerScript("INSERT INTO mouvement2 (bl, datechauffeur, plaque, siteproduction) VALUES ('BL5', '" + AUJOURDHUI + "', '9OTH999', 'SITE1');");
		letsGo("BL5");
		List<String> m = WDHote.messages();
		assertEquals("Info: A reference is not closed in your phone.\nYou have to close it now\nbefore starting a new delivery.", m.get(m.size() - 2));
		assertEquals("Erreur: This Reference is only allowed with the plate : 9OTH999", dernierMessage());
		assertEquals("FEN_MainTest", nom());
	}

	@Test
	public void siteChangeEnregistreApresOui() {
		allerAMainTest("");
		WDBaseHF.executerScript("INSERT INTO mouvement2 (bl, datechauffeur, plaque, ifo_id_mvt_serveur, siteproduction, sitetemporaire) VALUES ('BL6', '"
				+ AUJOURDHUI + "', '1ABC123', 77, 'PLANT1', 'TEMP6');");
		String question = "Question: You have changed the Production PLant.\nPlant Stored :PLANT1\nDo you want to continue with :SITE1? [Yes/No]";
		// The answer is set before the question is asked. Answer 2 takes the second choice, No, so
		// the stored plant stays PLANT1 and the window doesn't change.
		WDHote.repondre(2);
		letsGo("BL6");
		assertEquals(question, dernierMessage());
		assertEquals("FEN_MainTest", nom());
		assertEquals("PLANT1\n", lignes("SELECT siteproduction FROM mouvement2"));
		WDHote.repondre(1);
		// With answer 1, Yes, the stored plant becomes SITE1 and the movement resumes with its
		// server id 77, without any new server row.
		WDHote.taper("BTN_GoTOEtatCamions");
		assertEquals(question, dernierMessage());
		assertEquals("SITE1\n", lignes("SELECT siteproduction FROM mouvement2"));
		assertEquals("FEN_EtatsCamion", nom());
		assertEquals("TEMP6", projet().mWD_FEN_EtatsCamion.vWD_SiteTemporaire.getString());
		assertEquals("1|77|SITE1", projet().vWD_MemoIDmouvementLocal + "|" + projet().vWD_MemoIDmouvementServer + "|" + projet().vWD_gsItedeproduction);
		assertEquals("0\n", lignes("SELECT COUNT(*) FROM mouvementserveur"));
	}

	@Test
	public void firstLogin1RefuseUnePlaqueInconnueEtOuvreFenPlate() {
		// The language and movements are added after the start, so only FEN_First_login1's opening
		// can have removed the old movement.
		WDBaseHF.executerScriptAuDemarrage(SERVEUR);
		WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		// language NL stored; a movement of neither today nor yesterday, with its status and position
		WDBaseHF.executerScript("INSERT INTO langue (langue) VALUES ('NL');"
				+ "INSERT INTO mouvement2 (bl, datechauffeur) VALUES ('OLD', '20200101'), ('NEW', '" + AUJOURDHUI + "');"
				+ "INSERT INTO statuts (idmouvement2) VALUES (1), (2); INSERT INTO geoloc (idmouvement2) VALUES (1);");
		ouvrirFirstLogin1("jdoe");
		assertEquals("NumPlaat|Bevestigen", WDHote.champ("SAI_Plaque").getProp(EWDPropriete.PROP_LIBELLE) + "|"
				+ ((Button) WDHote.champ("BTN_Login").getVue()).getText());
		assertEquals("jdoe", WDHote.champ("SAI_Login").getString());
		// OLD is gone together with its status and position; NEW and its status stay.
		assertEquals("NEW\n2\n0\n", lignes("SELECT bl FROM mouvement2 UNION ALL SELECT idmouvement2 FROM statuts UNION ALL SELECT COUNT(*) FROM geoloc"));
		WDHote.taper("BTN_Login");
		assertEquals("Erreur: Een nummerplaat is nodig.", dernierMessage());
		// A plate with no row in identificationplaqueserveur is refused.
		WDHote.saisir("SAI_Plaque", "0ZZZ000");
		WDHote.taper("BTN_Login");
		assertEquals("Erreur: Deze nummerplaat is niet gelinkt met een centrale\n Contacteer jullie Dispatching.", dernierMessage());
		WDHote.taper("BTN_Exit");
		assertEquals("FEN_HR1Login", nom());
		// A login with no server row is refused with the rights message.
		ouvrirFirstLogin1("nobody");
		WDHote.saisir("SAI_Plaque", "1ABC123");
		WDHote.taper("BTN_Login");
		assertEquals("Erreur: Contacteer het BSA-Team, jullie hebben geen rechten.", dernierMessage());
		WDHote.taper("BTN_Exit");
		ouvrirFirstLogin1("");
		WDHote.saisir("SAI_Plaque", "1ABC123");
		WDHote.taper("BTN_Login");
		assertEquals("Erreur: Een ID is verplicht.", dernierMessage());
		WDHote.taper("BTN_Exit");
		ouvrirFirstLogin1("jdoe");
		// Spaces around and inside the plate are dropped, as vWD_Plaque holding 1ABC123 shows.
		WDHote.saisir("SAI_Plaque", " 1ABC 123 ");
		WDHote.taper("BTN_Login");
		assertEquals("FEN_Plate", nom());
		GWDFFEN_Plate plate = projet().mWD_FEN_Plate;
		assertEquals("jdoe|1ABC123|SITE1", plate.vWD_Loginutilisateur + "|" + plate.vWD_Plaque + "|" + plate.vWD_SiteTemporairePrestation);
		// the user's language from the server, stored on the phone
		assertEquals("EN|42", projet().vWD_LangueUtilisateur + "|" + projet().vWD_gsNumsaploginuser);
		// The langue table ends with a single row holding EN.
		assertEquals("1|EN\n", lignes("SELECT * FROM langue"));
	}
}
