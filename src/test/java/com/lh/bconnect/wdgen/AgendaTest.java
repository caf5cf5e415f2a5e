/*
 * Drives the agenda window against a local HFSQL listener and, where needed, a fixed system date.
 * The tests check which rows the agenda shows and how each row is titled and coloured by its
 * category. They also check how the month label and captions follow the date and language, how
 * choosing an appointment opens its reading window and reloads the agenda on return, and what
 * happens when the server is down. A final test follows a leave request sent from the hub into the
 * agenda. Each test seeds the database with a script before WDHote.demarrer, opens FEN_HR8Agenda
 * for the test login the way the login flow does, and reads controls by name.
 */
package com.lh.bconnect.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.api.WDAPIDessin;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.EWDPropriete;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.database.hf.WDBaseHF;
import fr.pcsoft.wdjava.hote.WDHote;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.time.scheduler.WDChampAgenda;

/** FEN_HR8Agenda shows the user's appointments and opens them (FEN_HR9LectureAgenda); the leave request (FEN_HR10_conge_request). */
@RunWith(RobolectricTestRunner.class)
public class AgendaTest {
	/**
	 * Five rows, but the last belongs to another login, so only four reach the agenda. The stored
	 * titles t1 to t4 are replaced on display by labels chosen from the category.
	 */
	private static final String LIGNES = "INSERT INTO agendaserver (datedebut, datefin, titre, contenu, categorie, utilisateur) VALUES"
			+ " ('20261214080000', '20261214170000', 't1', 'Leave asked', 'ABSREQUEST', 'jdoe'),"
			+ " ('20261210080000', '20261210170000', 't2', 'Leave granted', 'ABSVALIDATED', 'jdoe'),"
			+ " ('20261208080000', '20261208170000', 't3', 'Leave refused', 'REJECTED', 'jdoe'),"
			+ " ('20261201060000', '20261201140000', 't4', 'Plant A', 'JOB', 'jdoe'),"
			+ " ('20261209080000', '20261209170000', 't5', 'Not mine', 'JOB', 'other');";

	/** The HFSQL server answers on this machine while a test runs. */
	private final java.io.Closeable serveur = WDHote.ecouter(4910);

	/**
	 * JUnit builds a new instance per test, so each test opens its own listener and this method
	 * closes it. Clearing the date property keeps one test's date from carrying into the next.
	 */
	@After
	public void arreterServeurEtHorloge() throws java.io.IOException {
		serveur.close();
		System.clearProperty("wdjava.dateSys");
	}

	/** Starts the app, then opens the agenda for the login as the post-login window does. */
	private static WDChampAgenda ouvrirAgenda(String script) {
		// The script is queued before start so the rows already exist when the agenda first
		// queries the server.
		WDBaseHF.executerScriptAuDemarrage(script);
		WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR8Agenda, new WDObjet[] {new WDChaineU("jdoe")});
		assertEquals("FEN_HR8Agenda", WDHote.fenetre().getNomFenetre());
		// The returned control stays live, so later calls to rendezVous on it reflect reloads.
		return (WDChampAgenda) WDHote.champ("AGD_recapUser");
	}

	private static List<String> rendezVous(WDChampAgenda agenda) {
		List<String> l = new ArrayList<>();
		// Each appointment becomes "content|category|title|background colour", so one string
		// assertion checks all four values.
		for (WDObjet r : agenda.getRendezVous())
			l.add(r.getProp(EWDPropriete.PROP_CONTENU) + "|" + r.getProp(EWDPropriete.PROP_CATEGORIE) + "|"
					+ r.getProp(EWDPropriete.PROP_TITRE) + "|" + r.getProp(EWDPropriete.PROP_COULEURFOND));
		return l;
	}

	/**
	 * Colours are compared in the framework's own string form of an RGB value, not as raw
	 * integers.
	 */
	private static String rvb(int r, int v, int b) {
		return WDAPIDessin.rvb(r, v, b).getString();
	}

	@Test
	public void lAgendaMontreLesRendezVousDeLUtilisateurParCategorieEtSePlaceAujourdhui() {
		System.setProperty("wdjava.dateSys", "20261216");
		WDChampAgenda agenda = ouvrirAgenda(LIGNES);
		List<String> l = rendezVous(agenda);
		// Four rather than five, because the other login's row is filtered out. The expected order
		// is the insert order (14th, 10th, 8th, 1st), not date order.
		assertEquals(4, l.size());
		assertEquals("Leave asked|ABSREQUEST|   REQ|" + rvb(4, 185, 239), l.get(0));
		assertEquals("Leave granted|ABSVALIDATED|   VALID|" + rvb(148, 193, 46), l.get(1));
		assertEquals("Leave refused|REJECTED| REFUSE|" + rvb(255, 17, 0), l.get(2));
		assertEquals("Plant A|JOB|    JOB|" + rvb(29, 67, 112), l.get(3));
		// The start date keeps the stored timestamp string unchanged.
		assertEquals("20261214080000", agenda.getRendezVous().get(0).getProp(EWDPropriete.PROP_DATEDEBUT).getString());
		// With the date fixed at 16 December 2026, the agenda sits on today and the label reads
		// December, because the 16th is not past the 20th.
		assertEquals("20261216", agenda.getString());
		assertEquals("December 2026", WDHote.champ("LIB_MoisEnCours").getString());
		assertEquals("Back", WDHote.champ("BTN_Exit").getString());
		WDHote.taper("BTN_Exit");
		assertEquals("FEN_HR1Login", WDHote.fenetre().getNomFenetre());
	}

	@Test
	public void apresLe20LeLibelleMontreLeMoisSuivantDansLaLangue() {
		System.setProperty("wdjava.dateSys", "20261221");
		// A langue row present at start switches the captions to French.
		ouvrirAgenda("INSERT INTO langue (langue) VALUES ('FR');");
		// December rolls over to January of the next year
		assertEquals("Janvier 2027", WDHote.champ("LIB_MoisEnCours").getString());
		assertEquals("Retour", WDHote.champ("BTN_Exit").getString());
		// the user moves the agenda: the label follows, the 20th itself keeps its month
		WDHote.choisirJour("AGD_recapUser", "20270320");
		assertEquals("Mars 2027", WDHote.champ("LIB_MoisEnCours").getString());
		// The language row is added while the window is open, yet the next day change already
		// reads Dutch. So the language is looked up again on each change, and 25 June, being past
		// the 20th, shows July.
		WDBaseHF.executerScript("INSERT INTO langue (langue) VALUES ('NL');");
		WDHote.choisirJour("AGD_recapUser", "20270625");
		assertEquals("Juli 2027", WDHote.champ("LIB_MoisEnCours").getString());
	}

	@Test
	public void choisirUnRendezVousOuvreSaLectureEtLeRetourRecharge() {
		WDChampAgenda agenda = ouvrirAgenda(LIGNES);
		// Index 1 is the second appointment shown, the granted leave of 10 December.
		WDHote.choisir("AGD_recapUser", 1);
		WDFenetre lecture = WDHote.fenetre();
		assertEquals("FEN_HR9LectureAgenda", lecture.getNomFenetre());
		String[] attendu = {"jdoe", "20261210080000", "20261210170000", "   VALID", "ABSVALIDATED", "Leave granted"};
		String[] noms = {"loginutilisateur", "DateDebut", "DateFin", "Titre", "Categorie", "Contenu"};
		// The reading window receives the login plus the five fields of the appointment as
		// globals, in this order.
		for (int i = 0; i < noms.length; i++) assertEquals(attendu[i], lecture.getVariableGlobale(noms[i]).getString());
		// the window shows them
		for (int i = 1; i < noms.length; i++) assertEquals(attendu[i], WDHote.champ("SAI_" + noms[i]).getString());
		assertEquals("Start", WDHote.champ("SAI_DateDebut").getLibelle());
		// a row added meanwhile shows once the reading window is closed
		WDBaseHF.executerScript("INSERT INTO agendaserver (datedebut, datefin, contenu, categorie, utilisateur)"
				+ " VALUES ('20261220080000', '20261220170000', 'New', 'ABSREQUEST', 'jdoe');");
		WDHote.taper("BTN_Exit");
		assertEquals("FEN_HR8Agenda", WDHote.fenetre().getNomFenetre());
		// The new row has no titre yet still shows the REQ title, so the title comes from the
		// category alone.
		assertTrue(rendezVous(agenda).contains("New|ABSREQUEST|   REQ|" + rvb(4, 185, 239)));
		// each appointment shows once after the reload
		assertEquals(5, rendezVous(agenda).size());
	}

	@Test
	public void sansServeurLAgendaResteVideEtLaPerteDeCommunicationPrevientDansLaLangue() throws java.io.IOException {
		// Closing the listener before start leaves the agenda with no server to query.
		serveur.close();
		int messages = WDHote.messages().size();
		WDChampAgenda agenda = ouvrirAgenda(LIGNES + "INSERT INTO langue (langue) VALUES ('NL');");
		assertEquals(0, agenda.getRendezVous().size());
		// The failed query adds no message while the window opens.
		assertEquals(messages, WDHote.messages().size());
		// the handler FEN_HR8Agenda registers by name for errors of its server query
		WDProjet.getProjet().appelerProcedure("COL_Proc\u00e9duresGlobales.Procedure_Pertecom");
		// With NL stored, the error text comes out in Dutch, and the agenda stays the current
		// window afterwards.
		assertEquals("Erreur: De verbinding met de server is verbroken.", WDHote.messages().get(WDHote.messages().size() - 1));
		assertEquals("FEN_HR8Agenda", WDHote.fenetre().getNomFenetre());
	}

	/** The hub opens the request for the user; the calendar fills the days; Send stores it for the agenda. */
	@Test
	public void uneDemandeDeCongeEnvoyeeParaitDansLAgendaEnREQ() {
		// Two absence types are seeded; index 1 in the combo is the second one, Sick.
		WDBaseHF.executerScriptAuDemarrage("INSERT INTO type_absence_langue (abs_langue, codesap) VALUES ('Leave', 'A1'), ('Sick', 'A2');");
		WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_HR2Connect_Modif, new WDObjet[] {
				new WDChaineU("John Doe"), new WDChaineU("PLANT1"), new WDChaineU("F01"), new WDChaineU("jdoe")});
		WDHote.taper("BTN_Conge");
		WDHote.choisir("COMBO_TypeAbsence", 1);
		WDHote.taper("BTN_Date_from");
		assertEquals("FEN_HR10_Conge_calendar", WDHote.fenetre().getNomFenetre());
		// After each choice the calendar window returns to the request window, filling the start
		// day first and then the end day.
		WDHote.choisirJour("CAL_SansNom1", "20270104");
		WDHote.taper("BTN_Date_to");
		WDHote.choisirJour("CAL_SansNom1", "20270108");
		assertEquals("FEN_HR10_conge_request", WDHote.fenetre().getNomFenetre());
		assertEquals("20270104", WDHote.champ("SAI_Date_from").getString());
		assertEquals("20270108", WDHote.champ("SAI_Date_to").getString());
		WDHote.taper("BTN_Send");
		WDHote.taper("BTN_Agenda");
		WDObjet r = ((WDChampAgenda) WDHote.champ("AGD_recapUser")).getRendezVous().get(0);
		// A day-only range is widened to run from midnight on the first day to 23:59:59 on the
		// last, titled REQ, with the absence type as its content.
		assertEquals("20270104000000|20270108235959|   REQ|Sick", r.getProp(EWDPropriete.PROP_DATEDEBUT) + "|"
				+ r.getProp(EWDPropriete.PROP_DATEFIN) + "|" + r.getProp(EWDPropriete.PROP_TITRE) + "|" + r.getProp(EWDPropriete.PROP_CONTENU));
	}
}
