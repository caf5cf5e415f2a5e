/*
 * Drives the app's time-entry windows the way a user would, and checks what each action writes.
 * Each test starts the app through WDHote, loads functions, plants and sometimes a day's rows with
 * SQL scripts, and opens the home window FEN_HR2Connect_Modif. It then presses buttons, picks
 * combo rows, answers questions and feeds QR codes. Afterwards it checks the window shown, the
 * last message, and the rows of prestations_login_serveur (one header per login and day) and
 * hrrprestations_serveur (the lines under that header). The rows are read back as "|"-joined
 * strings, so each expectation is a plain list of strings.
 */
package com.lh.bconnect.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.WDBaseHF;
import fr.pcsoft.wdjava.hote.WDHote;
import fr.pcsoft.wdjava.ui.champs.combo.WDComboFichierAccesDirect;

/**
 * Time entry from FEN_HR2Connect_Modif: change of function (FEN_HR5AddLine), manual entry and end
 * of day (FEN_HR6Manual), badge in and out by QR code (FEN_QRCODE).
 */
@RunWith(RobolectricTestRunner.class)
public class PrestationsTest {

	/** The HFSQL server answers on this machine while a test runs. */
	private final java.io.Closeable serveur = WDHote.ecouter(4910);

	/** The device's date is a fixed day, so no test runs across midnight. */
	@org.junit.Before
	public void fixerLaDate() {
		// Tests insert AUJOURDHUI as the header's date and as the suffix of logindate, so the app
		// must see the same day when it writes; the real clock would make those columns differ.
		System.setProperty("wdjava.dateSys", AUJOURDHUI);
	}

	/**
	 * JUnit 4 builds a new instance for each test method, so the listener opened in the field
	 * initializer is opened and closed once per test.
	 */
	@org.junit.After
	public void arreterServeur() throws java.io.IOException {
		serveur.close();
		// Clearing the property keeps the fixed day from leaking into later tests that run in the
		// same JVM.
		System.clearProperty("wdjava.dateSys");
	}
	private static final String AUJOURDHUI = "20261216";
	/**
	 * Row order matters to the tests: combo index 1 is Loader/F02 and plant index 1 is PLANT2, as
	 * the later choisir(…, 1) calls show.
	 */
	private static final String FONCTIONS_ET_SITES = "INSERT INTO liste_fonctions_langue (fonctionlangue, codefonction) "
			+ "VALUES ('Driver', 'F01'), ('Loader', 'F02'); INSERT INTO sitermxlocal (site) VALUES ('PLANT1'), ('PLANT2');";
	/** Today's header for jdoe with one open line (F01 at PLANT1); lastline as given. */
	private static String journee(int lastline) {
		// The line points at header id 1, so the header must be the first row inserted; no
		// heurefin is set, so lignesHrr shows the line as open, e.g. journee(0) reads back as
		// "1|F01|PLANT1|QRCode|0". A lastline of 1 marks a closed day, which changes of function
		// refuse.
		return "INSERT INTO prestations_login_serveur (logindate, login, date, heure, lastline, state) VALUES ('jdoe@"
				+ AUJOURDHUI + "', 'jdoe', '" + AUJOURDHUI + "', '07000000', " + lastline + ", 'QRCode');"
				+ "INSERT INTO hrrprestations_serveur (heuredebut, fonctionutilisateur, site, idprestations_login_serveur, state, heuresysteme) "
				+ "VALUES ('07000000', 'F01', 'PLANT1', 1, 'QRCode', '07000000');";
	}

	/** Starts the app, loads the rows, opens FEN_HR2Connect_Modif as the login does for jdoe. */
	private static void ouvrirAccueil(String lignes) {
		// The app is started before the script runs, then the home window is opened with display
		// name, plant, function code and login in that order; FEN_HR6Manual later shows these as
		// its defaults.
		WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		WDBaseHF.executerScript(FONCTIONS_ET_SITES + lignes);
		WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR2Connect_Modif, new WDObjet[] {
				new WDChaineU("John Doe"), new WDChaineU("PLANT1"), new WDChaineU("F01"), new WDChaineU("jdoe")});
		// Every later taper/choisir acts on the current window, so the tests first make sure the
		// home window is the one on top.
		assertEquals("FEN_HR2Connect_Modif", WDHote.fenetre().getNomFenetre());
	}

	/** The rows of a query, each as its columns joined by "|". */
	private static List<String> lignes(String sql) {
		List<String> l = new ArrayList<>();
		// try-with-resources closes the cursor even when a row fails to read.
		try (Cursor c = WDBaseHF.getBase().rawQuery(sql, null)) {
			while (c.moveToNext()) {
				StringBuilder b = new StringBuilder();
				// c.getString gives null for a NULL column and StringBuilder appends that as
				// "null", so "0|" in a test proves heurefin is an empty string, not NULL.
				for (int i = 0; i < c.getColumnCount(); i++) b.append(i == 0 ? "" : "|").append(c.getString(i));
				l.add(b.toString());
			}
		}
		return l;
	}

	private static List<String> lignesHrr() {
		// The last column is a SQL comparison that reads back as 1 when the line has an end time
		// and 0 when heurefin is empty; ordering by id keeps the lines in creation order.
		return lignes("SELECT idprestations_login_serveur, fonctionutilisateur, site, state, heurefin <> '' FROM hrrprestations_serveur ORDER BY idhrrprestations_serveur");
	}

	private static String dernierMessage() {
		List<String> m = WDHote.messages();
		// Returns null when no message was shown; the tests only ever check the latest message.
		return m.isEmpty() ? null : m.get(m.size() - 1);
	}

	@Test
	public void changementDeFonctionFermeLaLigneOuverteEtEnCommenceUne() {
		// Trace: the open F01 line gets heurefin (flag 1), and a new F02 line opens under the same
		// header 1 with state ADD_Line, keeping plant PLANT1.
		ouvrirAccueil(journee(0));
		WDHote.taper("BTN_AddLine");
		assertEquals("FEN_HR5AddLine", WDHote.fenetre().getNomFenetre());
		assertEquals(Arrays.asList("Driver", "Loader"), ((WDComboFichierAccesDirect) WDHote.champ("COMBO_Liste_Fonctions")).getElements());
		WDHote.choisir("COMBO_Liste_Fonctions", 1);
		WDHote.taper("BTN_OK");
		assertEquals("FEN_HR2Connect_Modif", WDHote.fenetre().getNomFenetre());
		assertEquals(Arrays.asList("1|F01|PLANT1|QRCode|1", "1|F02|PLANT1|ADD_Line|0"), lignesHrr());
	}

	@Test
	public void changementDeFonctionRefuseJourneeCloseOuSansLigne() {
		// A header with lastline 1 refuses the change: the message is shown, the single line stays
		// open and the home window stays on top.
		ouvrirAccueil(journee(1));
		WDHote.taper("BTN_AddLine");
		WDHote.taper("BTN_OK");
		assertEquals("Erreur: Impossible to modify.", dernierMessage());
		assertEquals(Arrays.asList("1|F01|PLANT1|QRCode|0"), lignesHrr());
		assertEquals("FEN_HR2Connect_Modif", WDHote.fenetre().getNomFenetre());
		// With no header and no line left, the same button now asks for a QR scan-in first and
		// writes nothing.
		WDBaseHF.executerScript("DELETE FROM hrrprestations_serveur; DELETE FROM prestations_login_serveur;");
		WDHote.taper("BTN_AddLine");
		WDHote.taper("BTN_OK");
		assertEquals("Erreur: You have to Scan your input with Plant QRCode.", dernierMessage());
		assertEquals(0, lignesHrr().size());
		WDHote.taper("BTN_AddLine");
		// Cancel must return to the home window without adding a row.
		WDHote.taper("BTN_Cancel");
		assertEquals("FEN_HR2Connect_Modif", WDHote.fenetre().getNomFenetre());
	}

	@Test
	public void premiereSaisieManuelleCreeEnteteEtLigne() {
		// With no day rows at all, the first manual entry has to create the header as well as the
		// line.
		ouvrirAccueil("");
		WDHote.taper("BTN_Manual");
		assertEquals("FEN_HR6Manual", WDHote.fenetre().getNomFenetre());
		assertEquals("jdoe", WDHote.champ("LIB_LoginUtilisateur").getString());
		assertEquals("PLANT1", WDHote.champ("COMBO_SiteRMXServeur").getString());
		assertEquals("F01", WDHote.champ("COMBO_Liste_Fonctions").getString());
		// the clock label follows the timer
		WDHote.champ("LIB_DateHeure").setValeur("");
		WDHote.attendre(1000);
		assertTrue(WDHote.champ("LIB_DateHeure").getString().startsWith(AUJOURDHUI));
		WDHote.choisir("COMBO_SiteRMXServeur", 1);
		WDHote.taper("BTN_OK");
		assertEquals("FEN_HR2Connect_Modif", WDHote.fenetre().getNomFenetre());
		// The new header gets id 1, logindate login@day, lastline 0 and state Manual, and has no
		// line yet before the one below.
		assertEquals(Arrays.asList("1|jdoe@" + AUJOURDHUI + "|jdoe|" + AUJOURDHUI + "|0|Manual"),
				lignes("SELECT idprestations_login_serveur, logindate, login, date, lastline, state FROM prestations_login_serveur"));
		assertEquals(Arrays.asList("1|F01|PLANT2|Manual|0"), lignesHrr());
		// the next manual entry closes the open line and starts another
		WDHote.taper("BTN_Manual");
		WDHote.choisir("COMBO_Liste_Fonctions", 1);
		WDHote.taper("BTN_OK");
		assertEquals(Arrays.asList("1|F01|PLANT2|Manual|1", "1|F02|PLANT1|Manual|0"), lignesHrr());
	}

	@Test
	public void saisieManuelleSansCentraleDemandeCentraleEtFonction() {
		ouvrirAccueil("");
		// Opens the manual window directly with an empty plant and a fifth argument, so OK finds
		// no plant selected.
		WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR6Manual, new WDObjet[] {new WDChaineU("John Doe"),
				new WDChaineU(""), new WDChaineU("F01"), new WDChaineU("jdoe"), new WDBooleen()});
		WDHote.taper("BTN_OK");
		assertEquals("Erreur: You have to select one Plant and one Function", dernierMessage());
		assertEquals("FEN_HR6Manual", WDHote.fenetre().getNomFenetre());
		assertEquals(0, lignesHrr().size());
		// the clock label follows the device's clock: a minute's wait moves it by a minute
		java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("yyyyMMddHHmmssSS");
		String avant = WDHote.champ("LIB_DateHeure").getString();
		WDHote.attendre(60000);
		// Exact equality holds only if the device clock moves by exactly the 60000 waited.
		assertEquals(java.time.LocalDateTime.parse(avant, f).plusMinutes(1).format(f), WDHote.champ("LIB_DateHeure").getString());
	}

	@Test
	public void finDeJourneeApresOuiRienApresNon() {
		ouvrirAccueil(journee(0));
		WDHote.taper("BTN_EndOfDay");
		assertEquals("FEN_HR6Manual", WDHote.fenetre().getNomFenetre());
		// For end of day the function combo is hidden; only the plant matters.
		assertTrue(!WDHote.champ("COMBO_Liste_Fonctions").isVisible());
		// The answer is queued before OK because the Yes/No question is asked while OK is handled;
		// 2 answers No.
		WDHote.repondre(2);
		WDHote.taper("BTN_OK");
		assertEquals("Question: Are you sure to close\nthe current Planning ? [Yes/No]", dernierMessage());
		assertEquals("FEN_HR2Connect_Modif", WDHote.fenetre().getNomFenetre());
		// After No, the line stays open and the header keeps lastline 0 and an empty heurefin.
		assertEquals(Arrays.asList("1|F01|PLANT1|QRCode|0"), lignesHrr());
		assertEquals(Arrays.asList("0|"), lignes("SELECT lastline, heurefin FROM prestations_login_serveur"));
		WDHote.taper("BTN_EndOfDay");
		// Answering 1 (Yes) closes the open line, adds an already closed END line at the same
		// plant with state Manual, and sets lastline 1 and heurefin on the header.
		WDHote.repondre(1);
		WDHote.taper("BTN_OK");
		assertEquals(Arrays.asList("1|F01|PLANT1|QRCode|1", "1|END|PLANT1|Manual|1"), lignesHrr());
		assertEquals(Arrays.asList("1|1"), lignes("SELECT lastline, heurefin <> '' FROM prestations_login_serveur"));
	}

	/**
	 * A scan is accepted only if the scanned text equals qrcode_site for a plant dated today;
	 * heureqrcode becomes the time that scans write.
	 */
	private static final String QRCODE = "INSERT INTO qrcode (site, qrcode_site, dateqrcode, heureqrcode) VALUES ('PLANT1', 'X7#PLANT1', '"
			+ AUJOURDHUI + "', '06450000');";

	@Test
	public void scanEntreeCreeLaJourneeScanSortieLaFerme() {
		ouvrirAccueil(QRCODE);
		WDHote.taper("BTN_ScanIn");
		assertEquals("FEN_QRCODE", WDHote.fenetre().getNomFenetre());
		WDHote.lireCodeBarres("CAM_QRCode", "X7#PLANT1");
		// The expected toast text ends with a space and is compared exactly.
		assertEquals("BarCode Detected ", WDHote.dernierToast());
		assertEquals("FEN_HR2Connect_Modif", WDHote.fenetre().getNomFenetre());
		// A first scan-in creates the header with heure taken from heureqrcode, lastline 0, an
		// empty heurefin and state QRCode, plus an open line with the home window's function F01.
		assertEquals(Arrays.asList("1|jdoe@" + AUJOURDHUI + "|" + AUJOURDHUI + "|06450000|0||QRCode"),
				lignes("SELECT idprestations_login_serveur, logindate, date, heure, lastline, heurefin, state FROM prestations_login_serveur"));
		assertEquals(Arrays.asList("1|F01|PLANT1|QRCode|0"), lignesHrr());
		// a second scan in switches the line at the QR code's time
		WDHote.taper("BTN_ScanIn");
		WDHote.lireCodeBarres("CAM_QRCode", "X7#PLANT1");
		// A second scan-in closes the open line and opens an identical one, both timed at the QR
		// code's time.
		assertEquals(Arrays.asList("1|F01|PLANT1|QRCode|1", "1|F01|PLANT1|QRCode|0"), lignesHrr());
		WDHote.taper("BTN_ScanOut");
		// Scan-out asks a question before the camera opens; 1 confirms it.
		WDHote.repondre(1);
		WDHote.lireCodeBarres("CAM_QRCode", "X7#PLANT1");
		assertEquals("FEN_HR2Connect_Modif", WDHote.fenetre().getNomFenetre());
		assertEquals(Arrays.asList("1|06450000"), lignes("SELECT lastline, heurefin FROM prestations_login_serveur"));
		// Every line starts and ends at the QR time; scan-out adds a closed END line and stamps
		// the header's heurefin with that time.
		assertEquals(Arrays.asList("06450000|06450000|1|F01|PLANT1|QRCode|1", "06450000|06450000|1|F01|PLANT1|QRCode|1",
				"06450000|06450000|1|END|PLANT1|QRCode|1"),
				lignes("SELECT heuredebut, heurefin, idprestations_login_serveur, fonctionutilisateur, site, state, heurefin <> '' FROM hrrprestations_serveur"));
		// the day is over
		WDHote.taper("BTN_ScanIn");
		WDHote.lireCodeBarres("CAM_QRCode", "X7#PLANT1");
		assertEquals("Erreur: Impossible to modify. The day is over.", dernierMessage());
		assertEquals(3, lignesHrr().size());
	}

	@Test
	public void scanRefuseCentraleInconnueOuQRCodePerime() {
		ouvrirAccueil(QRCODE);
		WDHote.taper("BTN_ScanIn");
		// PLANT9 matches no QR code row, so the plant is rejected before any row is written.
		WDHote.lireCodeBarres("CAM_QRCode", "X7#PLANT9");
		assertEquals("Erreur: No Valid PLANT.", dernierMessage());
		assertEquals("FEN_HR2Connect_Modif", WDHote.fenetre().getNomFenetre());
		WDHote.taper("BTN_ScanOut");
		WDHote.repondre(1);
		// This text differs from the stored qrcode_site, so the scan is refused as not up to date.
		WDHote.lireCodeBarres("CAM_QRCode", "X6#PLANT1");
		assertEquals("Erreur: QRCode not UptoDate, please Retry.", dernierMessage());
		WDHote.taper("BTN_ScanOut");
		WDHote.repondre(1);
		// A valid scan-out with no header still fails: there must be a scan-in first.
		WDHote.lireCodeBarres("CAM_QRCode", "X7#PLANT1");
		assertEquals("Erreur: You have to Scan your input with Plant QRCode.", dernierMessage());
		// Summing both counts checks in one assert that none of the three refused scans wrote a
		// row.
		assertEquals(0, lignes("SELECT * FROM prestations_login_serveur").size() + lignesHrr().size());
	}

	/**
	 * A French user: the login refreshes the local functions and fills the combos' functions in French;
	 * an English user after him on the device (nothing changed on the server) gets them in English.
	 */
	@Test
	public void leLoginRemplitLesFonctionsDansLaLangueDeLUtilisateur() {
		WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		// The first user has language FR and program code P02, the second EN and P01; functions of
		// category OPE feed the function combo and those of category ABS feed the absence combo.
		WDBaseHF.executerScript("INSERT INTO loginpasswserveur (login, password, langue, fonctionutilisateur, chauffeur, site) "
				+ "VALUES ('jdoe', 'pw', 'FR', 'P02', 'John Doe', 'PLANT1'), ('jsmith', 'pw', 'EN', 'P01', 'Jo Smith', 'PLANT1');"
				+ "INSERT INTO liste_fonctions (codeprogramme, codefonction, categoriefonction, fonctionfr, fonctionnl, fonctionen) VALUES "
				+ "('P01', 'F01', 'OPE', 'Chauffeur', 'Bestuurder', 'Driver'), ('P02', 'F02', 'OPE', 'Chargeur', 'Lader', 'Loader'), "
				+ "('P03', 'A01', 'ABS', 'Congé', 'Verlof', 'Leave');"
				+ "INSERT INTO miseajourserveur (plants, fonctions, absences) VALUES ('p1', 'f1', 'a1');"
				+ "INSERT INTO sitermxserveur (site) VALUES ('PLANT1');");
		// Here the real login is used instead of ouvrirAccueil, so the combos are filled by the
		// login itself.
		WDHote.saisir("SAI_Login", "jdoe");
		WDHote.saisir("SAI_Password", "pw");
		WDHote.taper("BTN_Login");
		assertEquals("FEN_HR2Connect_Modif", WDHote.fenetre().getNomFenetre());
		WDHote.taper("BTN_Manual");
		assertEquals(Arrays.asList("Chauffeur", "Chargeur"), ((WDComboFichierAccesDirect) WDHote.champ("COMBO_Liste_Fonctions")).getElements());
		// Program code P02 maps to function F02 through liste_fonctions, and the combo preselects
		// it.
		assertEquals("F02", WDHote.champ("COMBO_Liste_Fonctions").getString());
		// The plant combo's caption is French as well for this user.
		assertEquals("Centrale", WDHote.champ("COMBO_SiteRMXServeur").getLibelle());
		WDHote.taper("BTN_Cancel");
		// Closing the home window returns to the login window for the second user.
		WDAPIFenetre.ferme(WDHote.fenetre());
		WDHote.saisir("SAI_Login", "jsmith");
		WDHote.saisir("SAI_Password", "pw");
		WDHote.taper("BTN_Login");
		WDHote.taper("BTN_Manual");
		// Same device, same server rows: only the user's language changes the labels.
		assertEquals(Arrays.asList("Driver", "Loader"), ((WDComboFichierAccesDirect) WDHote.champ("COMBO_Liste_Fonctions")).getElements());
		WDHote.taper("BTN_Cancel");
		WDHote.taper("BTN_Conge");
		// Only the ABS row reaches the absence combo, in the user's language.
		assertEquals(Arrays.asList("Leave"), ((WDComboFichierAccesDirect) WDHote.champ("COMBO_TypeAbsence")).getElements());
	}
}
