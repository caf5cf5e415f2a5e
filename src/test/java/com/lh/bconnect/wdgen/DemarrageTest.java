/*
 * Tests what FEN_HR1Login does when the app starts, under Robolectric, against a local server on
 * port 4910 and a system date pinned before each test. JUnit builds a new instance for every test,
 * so each test gets its own server from the field initializer. Each test seeds rows, calls
 * WDHote.demarrer, and checks the window shown, its labels or the rows left. Rows go in through
 * executerScriptAuDemarrage before the first start, or through executerScript between starts.
 * Several tests start the app more than once to see how stored state, in the langue and autologin
 * tables, changes the next start. The helpers jour, texte and lire turn dates, field text and
 * query results into strings that the asserts compare.
 */
package com.lh.bconnect.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import android.database.Cursor;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.database.hf.WDBaseHF;
import fr.pcsoft.wdjava.hote.WDHote;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/** FEN_HR1Login's init jobs at the app's start: language, purge of old movements, auto-login. */
@RunWith(RobolectricTestRunner.class)
public class DemarrageTest {

	/** The HFSQL server answers on this machine while a test runs. */
	private final java.io.Closeable serveur = WDHote.ecouter(4910);

	/** The device's date is a fixed day, so no test runs across midnight. */
	private static final LocalDate JOUR = LocalDate.of(2026, 12, 16);

	@org.junit.Before
	public void fixerLaDate() {
		// Runs before each test so that every date seeded with jour is judged against this same
		// day, written in the same yyyyMMdd form.
		System.setProperty("wdjava.dateSys", jour(0));
	}

	@org.junit.After
	public void arreterServeur() throws java.io.IOException {
		// The server and the date property are released after each test so they can't leak into
		// the next one.
		serveur.close();
		System.clearProperty("wdjava.dateSys");
	}

	/**
	 * Returns JOUR shifted by decalage days in yyyyMMdd form. For example, jour(-1) is the day
	 * before JOUR, and jour(0) equals the date set in fixerLaDate.
	 */
	private static String jour(int decalage) {
		return JOUR.plusDays(decalage).format(DateTimeFormatter.BASIC_ISO_DATE);
	}

	private static String texte(String champ) {
		// The field's view must be a TextView, which includes Buttons since they subclass it; any
		// other view type throws ClassCastException.
		return ((TextView) WDHote.champ(champ).getVue()).getText().toString();
	}

	private static String lire(String sql) {
		StringBuilder b = new StringBuilder();
		// Joins the first column of every row with commas and no trailing separator, so ids 2 and
		// 3 give "2,3" and no rows give "". The cursor is closed by try-with-resources.
		try (Cursor c = WDBaseHF.getBase().rawQuery(sql, null)) {
			while (c.moveToNext()) b.append(b.length() == 0 ? "" : ",").append(c.getString(0));
		}
		return b.toString();
	}

	@Test
	public void leLanceurOuvreFenHR1LoginEnAnglaisPuisDansLaLangueStockee() {
		// This first start has no language stored, so every label below is expected in English.
		WDFenetre f = WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		assertEquals("FEN_HR1Login", f.getNomFenetre());
		assertTrue(f.getActivite() instanceof GWDFFEN_HR1Login.WDActiviteFenetre);
		assertEquals("Login", texte("LIB_Login"));
		assertEquals("Password", texte("LIB_Password"));
		assertEquals("Login", ((Button) WDHote.champ("BTN_Login").getVue()).getText().toString());
		assertEquals("Exit", ((Button) WDHote.champ("BTN_Exit").getVue()).getText().toString());
		assertEquals("Password forget ?", ((Button) WDHote.champ("BTN_Lien").getVue()).getText().toString());
		assertTrue(WDHote.champ("SAI_Login").getVue() instanceof EditText);
		// the logo resolves through the project's bundled files
		WDChampImage logo = (WDChampImage) WDHote.champ("IMG_SansNom3");
		// A non-zero image id shows the logo's resource was found.
		assertNotEquals(0, logo.getIdImage());
		assertTrue(logo.getVue() instanceof ImageView);
		// the last language stored gives the labels of the next start
		WDBaseHF.executerScript("INSERT INTO langue (langue) VALUES ('NL'), ('FR');");
		WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		assertEquals("FEN_HR1Login", WDHote.fenetre().getNomFenetre());
		// With NL and FR both stored, FR, inserted last, is what the restart reads back into the
		// project's language variable.
		assertEquals("FR", GWDPTestComHolcimDDNS.getInstance().vWD_LangueUtilisateur.getString());
		assertEquals("Identifiant", texte("LIB_Login"));
		assertEquals("Mot de passe", texte("LIB_Password"));
		assertEquals("Se Connecter", ((Button) WDHote.champ("BTN_Login").getVue()).getText().toString());
		assertEquals("Mot de Passe Oubli\u00e9 ?", texte("BTN_Lien"));
		assertEquals("Quitter", texte("BTN_Exit"));
	}

	@Test
	public void laPurgeSupprimeLesVieuxMouvementsAvecGeolocEtStatuts() {
		WDBaseHF.executerScriptAuDemarrage("INSERT INTO mouvement2 (idmouvement2, bl, datechauffeur) VALUES"
				+ " (1, 'BL1', '" + jour(-2) + "'), (2, 'BL2', '" + jour(0) + "'), (3, 'BL3', '" + jour(-1) + "'), (4, 'BL0', '20200101');"
				+ "INSERT INTO geoloc (idmouvement2) VALUES (1), (1), (2), (4);"
				+ "INSERT INTO statuts (idmouvement2, statut) VALUES (1, 'LOADING'), (2, 'LOADING'), (3, 'LOADING'), (4, 'A'), (4, 'B');");
		WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		assertEquals("FEN_HR1Login", WDHote.fenetre().getNomFenetre());
		// Movement 1 is two days old and 4 much older; 2 is today and 3 yesterday. Only 2 and 3
		// survive, and 1 and 4 lose their geoloc and statuts rows too. Movement 3 had no geoloc
		// row, so geoloc keeps just 2.
		assertEquals("2,3", lire("SELECT idmouvement2 FROM mouvement2 ORDER BY idmouvement2"));
		assertEquals("2", lire("SELECT idmouvement2 FROM geoloc"));
		assertEquals("2,3", lire("SELECT idmouvement2 FROM statuts ORDER BY idmouvement2"));
	}

	@Test
	public void autoLoginDuJourActifConnecteLUtilisateur() {
		// One server login and one auto-login row, dated today but inactive. The same row is then
		// edited between three starts, so each condition is tested on its own.
		WDBaseHF.executerScriptAuDemarrage("INSERT INTO loginpasswserveur (login, password, chauffeur, site, langue)"
				+ " VALUES ('jdupont', 'secret', 'Jean Dupont', 'PLANT1', 'EN');"
				+ "INSERT INTO autologin (dateeautologin, autologinactive, loginutilisateur, passworutilisateur)"
				+ " VALUES ('" + jour(0) + "', 0, 'jdupont', 'secret');");
		// not active: the login window waits for the user
		WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		assertEquals("FEN_HR1Login", WDHote.fenetre().getNomFenetre());
		// An empty login field shows the stored credentials were not copied in.
		assertEquals("", WDHote.champ("SAI_Login").getString());
		// active, but from yesterday: the same
		WDBaseHF.executerScript("UPDATE autologin SET autologinactive = 1, dateeautologin = '" + jour(-1) + "';");
		WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		assertEquals("FEN_HR1Login", WDHote.fenetre().getNomFenetre());
		// active and today: login and password filled, Login tapped, the user's window opens
		WDBaseHF.executerScript("UPDATE autologin SET dateeautologin = '" + jour(0) + "';");
		WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		assertEquals("FEN_HR2Connect_Modif", WDHote.fenetre().getNomFenetre());
		// The login window is still reachable through the project instance after the hub opened,
		// so its fields show what the auto-login typed.
		GWDFFEN_HR1Login login = GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR1Login;
		assertEquals("jdupont", login.getChamp("SAI_Login").getString());
		assertEquals("secret", login.getChamp("SAI_Password").getString());
	}

	@Test
	public void lInterrupteurDeMonCompteActiveOuNonLAutoLoginDuJour() {
		WDBaseHF.executerScriptAuDemarrage("INSERT INTO loginpasswserveur (login, password, chauffeur, site, langue)"
				+ " VALUES ('jdupont', 'secret', 'Jean Dupont', 'PLANT1', 'EN');");
		WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		WDHote.saisir("SAI_Login", "jdupont");
		WDHote.saisir("SAI_Password", "secret");
		WDHote.taper("BTN_Login");
		// The first tap on BTN_AutoLogin turns it on and the second turns it off. The loop ends
		// after "off", so BTN_MyAccount is only ever tapped from the hub that the "on" restart
		// opened.
		for (String etat : new String[] {"on", "off"}) {
			WDHote.taper("BTN_MyAccount");
			assertEquals("FEN_HR2My_Account", WDHote.fenetre().getNomFenetre());
			WDHote.taper("BTN_AutoLogin");
			assertEquals("Auto-login: " + etat, texte("BTN_AutoLogin"));
			// the next start of the day opens the hub by itself only while auto-login is on
			WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
			assertEquals(etat.equals("on") ? "FEN_HR2Connect_Modif" : "FEN_HR1Login", WDHote.fenetre().getNomFenetre());
		}
	}
}
