/*
 * Tests FEN_HR1Login's login and password-reset buttons, the data sync that a login triggers, and
 * some global procedures it calls. demarrer opens a server on port 4910, seeds SERVEUR together
 * with each test's local rows, and starts the app. seConnecter then types and taps as a user
 * would. Results are read from the current window, the WDHote message log, Robolectric toasts and
 * dialogs, project variables, and table rows joined by lire. The server is opened only inside
 * demarrer and closed after each test if it was opened.
 */
package com.lh.bconnect.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.io.Closeable;
import java.util.List;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import com.mivaren.apis.util.TLDigest;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.types.collection.tableau.WDTableauSimple;
import fr.pcsoft.wdjava.database.hf.WDBaseHF;
import fr.pcsoft.wdjava.hote.WDHote;

/** FEN_HR1Login: login, forgotten password, the sync it runs and the procedures it calls. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
	/**
	 * liste_fonctions has one function per category: OPE, ABS and DIV. miseajourserveur's values
	 * are in the order plants, functions, absences, and the sync test compares them with
	 * miseajoursite.
	 */
	private static final String SERVEUR =
			"INSERT INTO loginpasswserveur (login, password, numsap, langue, email, numfa, fonctionutilisateur, chauffeur, site)"
			+ " VALUES ('jdoe', 'pw1', '4711', 'EN', 'j@mail.example', 'BE01', 'PRG1', 'John Doe', 'PLANT1'),"
			+ " ('mdupont', 'pw2', '4712', 'FR', 'm@mail.example', 'FR02', 'PRG1', 'Marie Dupont', 'PLANT2');"
			+ "INSERT INTO liste_fonctions VALUES ('PRG1', 'F1', 'OPE', 'Chauffeur', 'Chauffeur', 'Driver'),"
			+ " ('PRG2', 'A1', 'ABS', 'Conge', 'Verlof', 'Leave'), ('PRG3', 'X1', 'DIV', 'Divers', 'Divers', 'Other');"
			+ "INSERT INTO miseajourserveur VALUES ('p-2', 'f-2', 'a-1');"
			+ "INSERT INTO sitermxserveur VALUES ('PLANT1'), ('PLANT2');";

	private Closeable serveur;

	@After
	public void arreterServeur() throws IOException {
		// serveur is still null if demarrer never got as far as opening a server.
		if (serveur != null) serveur.close();
		System.clearProperty("wdjava.socket.port.4910");
	}

	/** Starts the app on FEN_HR1Login with the server's rows (and the local ones given); the server answers. */
	private void demarrer(String local) {
		serveur = WDHote.ecouter(4910);
		WDBaseHF.executerScriptAuDemarrage(SERVEUR + local);
		WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
	}

	private void seConnecter(String login, String motDePasse) {
		WDHote.saisir("SAI_Login", login);
		WDHote.saisir("SAI_Password", motDePasse);
		WDHote.taper("BTN_Login");
	}

	private static String lire(String sql) {
		StringBuilder b = new StringBuilder();
		try (Cursor c = WDBaseHF.getBase().rawQuery(sql, null)) {
			while (c.moveToNext()) for (int i = 0; i < c.getColumnCount(); i++)
				b.append(b.length() == 0 ? "" : i == 0 ? "|" : ",").append(c.getString(i));
		}
		return b.toString();
	}

	private static String dernierMessage() {
		List<String> m = WDHote.messages();
		// Returns null instead of throwing when nothing was logged.
		return m.isEmpty() ? null : m.get(m.size() - 1);
	}

	@Test
	public void bonLoginOuvreHR2ConnectModif() {
		Context app = RuntimeEnvironment.getApplication();
		// The permission and the GPS fix are set before the start because the window reads the
		// position during its init.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(50.5);
		l.setLongitude(4.25);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
		// An existing listeinfoandroid row for jdoe with old values, so the test can check that it
		// is updated and not duplicated.
		demarrer("INSERT INTO listeinfoandroid VALUES ('jdoe', 'old', '0', 'x', 1);");
		// the login window's init took the position
		assertEquals("50.5", GWDPTestComHolcimDDNS.vWD_gPscoordonnees.getProp(EWDPropriete.PROP_LATITUDE).getString());
		assertEquals("4.25", GWDPTestComHolcimDDNS.vWD_gPscoordonnees.getProp(EWDPropriete.PROP_LONGITUDE).getString());

		seConnecter("jdoe", "pw1");
		GWDFFEN_HR2Connect_Modif f = (GWDFFEN_HR2Connect_Modif) WDHote.fenetre();
		assertEquals("FEN_HR2Connect_Modif", f.getNomFenetre());
		assertEquals("John Doe|PLANT1|F1|jdoe", f.vWD_NomUtilisateur + "|" + f.vWD_SiteUtilisateur + "|"
				+ f.vWD_FonctionUtilisateur + "|" + f.vWD_loginutilisateur);
		assertEquals("EN", lire("SELECT langue FROM langue"));
		// the automatic login keeps a digest of login and password, not the password
		assertEquals("jdoe," + TLDigest.Sha256("jdoepw1"), lire("SELECT loginutilisateur, passworutilisateur FROM autologin"));
		assertTrue(GWDPTestComHolcimDDNS.vWD_gbUtilisateurHolcim.getBoolean());
		// the existing listeinfoandroid record is updated and its policy read
		assertEquals("jdoe,John Doe", lire("SELECT imei, utilisateur FROM listeinfoandroid"));
		assertTrue(GWDPTestComHolcimDDNS.vWD_gbObligationIVMS.getBoolean());
		WDTableauSimple perm = (WDTableauSimple) GWDPTestComHolcimDDNS.vWD_gtabPermAndroid;
		// Entries 5 and 10 are tab-separated login, permission and flag. Location, granted above,
		// shows 1, and camera shows 0.
		assertEquals("jdoe\tandroid.permission.ACCESS_FINE_LOCATION\t1", perm.get(5).getString());
		assertEquals("jdoe\tandroid.permission.CAMERA\t0", perm.get(10).getString());
	}

	@Test
	public void leRetourDuHubRevientAuLoginSansMotDePasse() {
		demarrer("");
		seConnecter("jdoe", "pw1");
		// This is the device's back action, taken from the hub.
		WDHote.retour();
		assertEquals("FEN_HR1Login", WDHote.fenetre().getNomFenetre());
		assertEquals("jdoe", WDHote.champ("SAI_Login").getString());
		assertEquals("", WDHote.champ("SAI_Password").getString());
	}

	@Test
	public void leLoginSaisiRevientAuDemarrageSuivantSansLeMotDePasse() {
		demarrer("");
		WDHote.saisir("SAI_Login", "jdoe");
		WDHote.saisir("SAI_Password", "pw1");
		// Exit closes the only window, and the restart shows the typed login kept.
		WDHote.taper("BTN_Exit");
		assertEquals(null, WDHote.fenetre());
		WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		assertEquals("jdoe", WDHote.champ("SAI_Login").getString());
		assertEquals("", WDHote.champ("SAI_Password").getString());
	}

	@Test
	public void utilisateurInconnuMotDePasseFauxOuVideDansLaLangueDeLUtilisateur() {
		demarrer("");
		// Messages are in English for an unknown user and in French for mdupont, whose server row
		// has language FR.
		seConnecter("inconnu", "pw1");
		assertEquals("Erreur: Please Call Northwind B.S.A.\nNo Authorisation.", dernierMessage());
		assertEquals("FEN_HR1Login", WDHote.fenetre().getNomFenetre());
		seConnecter("mdupont", "faux");
		assertEquals("Erreur: Mauvais Mot de passe, r\u00e9essayez....", dernierMessage());
		seConnecter("mdupont", "");
		assertEquals("Erreur: Un mot de passe est n\u00e9cessaire.", dernierMessage());
		assertEquals("FEN_HR1Login", WDHote.fenetre().getNomFenetre());
		// No failed attempt leaves an autologin row.
		assertEquals("", lire("SELECT * FROM autologin"));
		// the user's language is kept on the device
		assertEquals("FR", lire("SELECT langue FROM langue"));
	}

	@Test
	public void loginVideDansLaLangueMemorisee() {
		demarrer("INSERT INTO langue (langue) VALUES ('NL');");
		// The label is Dutch before any login because NL is stored locally.
		assertEquals("Zich aanmelden", WDHote.champ("BTN_Login").getProp(EWDPropriete.PROP_LIBELLE).getString());
		seConnecter("", "pw1");
		assertEquals("Erreur: Een ID is verplicht.", dernierMessage());
		assertEquals("FEN_HR1Login", WDHote.fenetre().getNomFenetre());
	}

	@Test
	public void motDePasseOublie() {
		demarrer("");
		// no id: an info box asks for it
		WDHote.taper("BTN_Lien");
		android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals("Write your ID please.", shadowOf(d).getMessage().toString());
		assertEquals("Info: Write your ID please.", dernierMessage());
		WDHote.saisir("SAI_Login", "jdoe");
		WDHote.taper("BTN_Lien");
		assertEquals("Request Sent, Check your Email.", WDHote.dernierToast());
		// The forget flag is set only on the requested user's row.
		assertEquals("jdoe,1|mdupont,0", lire("SELECT login, forget FROM loginpasswserveur ORDER BY login"));
		WDHote.saisir("SAI_Login", "inconnu");
		WDHote.taper("BTN_Lien");
		assertEquals("User not Found.", WDHote.dernierToast());
	}

	@Test
	public void synchroDesPlantsEtFonctionsQuandLeServeurAChange() {
		// miseajoursite's columns are functions, plants, absences. Its f-1 and p-1 differ from the
		// server's, while the absences version a-1 matches.
		demarrer("INSERT INTO miseajoursite VALUES ('f-1', 'p-1', 'a-1'); INSERT INTO sitermxlocal VALUES ('OLD');"
				+ "INSERT INTO liste_fonctions_locales VALUES ('a', 'b', 'c', 'OLD', 'OLD');");
		seConnecter("jdoe", "pw1");
		assertTrue(ShadowToast.showedToast("Plant Modification detected....download"));
		assertTrue(ShadowToast.showedToast("Functions Modification detected....download"));
		// Old local plants and functions are replaced, not merged.
		assertEquals("PLANT1|PLANT2", lire("SELECT site FROM sitermxlocal"));
		// The functions are split by category: OPE rows go to liste_fonctions_locales, ABS rows to
		// typeabsences, and all three rows to liste_fonctions_replicated.
		assertEquals("F1,PRG1", lire("SELECT codefonction, codeprogramme FROM liste_fonctions_locales"));
		assertEquals("A1,PRG2", lire("SELECT codesap, codeprogramme FROM typeabsences"));
		assertEquals("OPE,F1|ABS,A1|DIV,X1", lire("SELECT categoriefonction, codefonction FROM liste_fonctions_replicated"));
		assertEquals("f-2,p-2,a-1", lire("SELECT fonctions, plants, absences FROM miseajoursite"));
		// a new device gets its listeinfoandroid record, without the IVMS policy
		assertEquals("jdoe,John Doe,0", lire("SELECT imei, utilisateur, holcimpolicy FROM listeinfoandroid"));

		// same versions on the next login: nothing is downloaded again
		WDAPIFenetre.ferme(WDHote.fenetre());
		ShadowToast.reset();
		WDHote.saisir("SAI_Password", "pw1");
		WDHote.taper("BTN_Login");
		assertEquals("FEN_HR2Connect_Modif", WDHote.fenetre().getNomFenetre());
		// No toast at all means neither download ran.
		assertEquals(0, ShadowToast.shownToastCount());

		// only the absences' version changes: the absence types are downloaded again
		WDAPIFenetre.ferme(WDHote.fenetre());
		// Only the absences version changes, so only typeabsences gains A2, and the stored
		// versions become f-2, p-2, a-2.
		WDBaseHF.executerScript("UPDATE miseajourserveur SET absences = 'a-2';"
				+ "INSERT INTO liste_fonctions VALUES ('PRG4', 'A2', 'ABS', 'Maladie', 'Ziekte', 'Sick');");
		WDHote.saisir("SAI_Password", "pw1");
		WDHote.taper("BTN_Login");
		assertEquals("A1,PRG2|A2,PRG4", lire("SELECT codesap, codeprogramme FROM typeabsences"));
		assertEquals("f-2,p-2,a-2", lire("SELECT fonctions, plants, absences FROM miseajoursite"));
	}

	@Test
	public void sansServeurLeTestDeConnexionAvertitEtRepondAutreChoseQue1() throws IOException {
		demarrer("");
		// 1 is the answer while the server is up; once it is closed, any other value is accepted.
		assertEquals(1, GWDCPCOL_ProceduresGlobales.fWD_testConnectivite().getInt());
		serveur.close();
		assertNotEquals(1, GWDCPCOL_ProceduresGlobales.fWD_testConnectivite().getInt());
		// avant is counted before fWD_testConnectMessage, so avant + 2 means its own message plus
		// exactly one from the login.
		int avant = WDHote.messages().size();
		assertNotEquals(1, GWDCPCOL_ProceduresGlobales.fWD_testConnectMessage().getInt());
		assertEquals("Erreur: No connection to the server.\nCheck your connection.", dernierMessage());
		// the login stops at the connection check, before any other message
		seConnecter("jdoe", "pw1");
		assertEquals(avant + 2, WDHote.messages().size());
		assertEquals("Erreur: No connection to the server.\nCheck your connection.", dernierMessage());
		assertEquals("FEN_HR1Login", WDHote.fenetre().getNomFenetre());
	}

	@Test
	public void lesLogosAffichentLesDossiersEtOuvrentLEcranNoir() {
		demarrer("");
		WDHote.taper("IMG_SansNom2");
		// The message must list three absolute paths.
		assertTrue(dernierMessage(), dernierMessage().matches("Info: Executable : /.+\nExecution config : /.+\nRep exe : /.+"));
		WDHote.taper("IMG_SansNom4");
		assertEquals("FEN_ScreenBlack", WDHote.fenetre().getNomFenetre());
		// a tap on the black screen closes it
		WDHote.taper("BTN_Fermer");
		assertEquals("FEN_HR1Login", WDHote.fenetre().getNomFenetre());
	}

	@Test
	public void uneErreurHFPasseParReconnexion() {
		demarrer("");
		// The flag is cleared first, so seeing it true afterwards shows the reconnection ran.
		GWDPTestComHolcimDDNS.vWD_gbFinperteconnexion.setValeur(false);
		// This first read succeeds while the table still exists.
		WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("sitermxserveur"));
		// the server's file goes away: the next read fails and the handler reconnects
		WDBaseHF.executerScript("DROP TABLE sitermxserveur");
		assertFalse(WDAPIHF.hLitPremier(WDAPIHF.getFichierSansCasseNiAccent("sitermxserveur")).getBoolean());
		assertTrue(GWDPTestComHolcimDDNS.vWD_gbFinperteconnexion.getBoolean());
		assertTrue(GWDPTestComHolcimDDNS.vWD_gbHfsqlconnecte.getBoolean());
		// The server's rows can still be read after the reconnection.
		assertEquals("jdoe|mdupont", lire("SELECT login FROM loginpasswserveur ORDER BY login"));
	}
}
