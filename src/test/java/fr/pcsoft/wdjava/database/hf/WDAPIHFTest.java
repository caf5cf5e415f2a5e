package fr.pcsoft.wdjava.database.hf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.lh.bconnect.wdgen.GWDRREQ_EncodageJournalierUtilisateur;
import com.lh.bconnect.wdgen.GWDRREQ_ONSS_Statut;

import fr.pcsoft.wdjava.api.WDAPIHF;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.parcours.IWDParcours;
import fr.pcsoft.wdjava.core.parcours.hf.WDParcoursFichier;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDEntier4;

/** The HF layer on the analysis rmxlog, as the generated windows call it. */
@RunWith(RobolectricTestRunner.class)
public class WDAPIHFTest {
	/** A project with the app's analysis and two of its stored queries. */
	public static class Projet extends WDProjet {
		static int erreurs;

		public Projet() {
			ajouterRequeteWDR(new GWDRREQ_EncodageJournalierUtilisateur());
			ajouterRequeteWDR(new GWDRREQ_ONSS_Statut());
			ajouterCollectionProcedures(Projet.class);
		}

		public static void fWD_reconnexion() {
			erreurs++;
		}

		@Override
		public String getNomAnalyse() {
			return "rmxlog";
		}

		@Override
		public boolean isCreationAutoFichierDonnees() {
			return true;
		}
	}

	@Before
	public void projet() {
		WDProjet.demarrer(Projet.class, RuntimeEnvironment.getApplication());
	}

	private static WDObjet f(String nom) {
		return WDAPIHF.getFichierSansCasseNiAccent(nom);
	}

	private static WDObjet cle(String nom) {
		return WDAPIHF.getRubriqueSansCasseNiAccent(nom);
	}

	@Test
	public void searchThenNextStaysOnTheKey() {
		WDBaseHF.executerScript("INSERT INTO statuts (idmouvement2, statut) VALUES (7, 'A'), (8, 'B'), (7, 'C'), (7, 'D');");
		StringBuilder lus = new StringBuilder();
		WDAPIHF.hLitRecherche(f("Statuts"), cle("IDMouvement2"), new WDEntier4(7), 524288L);
		while (WDAPIHF.hTrouve().getBoolean()) {
			lus.append(f("statuts").getRubriqueSansCasseNiAccent("statut").getString());
			WDAPIHF.hLitSuivant(f("statuts"));
		}
		assertEquals("ACD", lus.toString());
		// the buffer keeps the last record read
		assertEquals("D", f("statuts").getRubriqueSansCasseNiAccent("STATUT").getString());
		WDAPIHF.hLitRecherche(f("statuts"), cle("idmouvement2"), new WDEntier4(9), 524288L);
		assertFalse(WDAPIHF.hTrouve(f("statuts")).getBoolean());
	}

	@Test
	public void deleteWhileBrowsingEmptiesTheFile() {
		WDBaseHF.executerScript("INSERT INTO sitermxlocal (site) VALUES ('S1'), ('S2'), ('S3');"
				+ "INSERT INTO mouvement2 (bl) VALUES ('B2'), ('B1'), ('B3');"
				+ "INSERT INTO geoloc (idmouvement2) VALUES (1), (2), (1), (1);");
		WDAPIHF.hLitPremier(f("sitermxlocal"));
		while (WDAPIHF.hTrouve(f("sitermxlocal")).getBoolean()) {
			WDAPIHF.hSupprime(f("sitermxlocal"), 0L);
			WDAPIHF.hLitSuivant(f("sitermxlocal"));
		}
		assertEquals(0, WDAPIHF.hNbEnr(f("sitermxlocal")).getLong());
		// by a key, and deleting only the searched records
		WDAPIHF.hLitPremier(f("mouvement2"), cle("bl"));
		while (WDAPIHF.hTrouve(f("mouvement2")).getBoolean()) {
			WDAPIHF.hSupprime(f("mouvement2"), 0L);
			WDAPIHF.hLitSuivant(f("mouvement2"), cle("bl"));
		}
		assertEquals(0, WDAPIHF.hNbEnr(f("mouvement2")).getLong());
		WDAPIHF.hLitRecherche(f("geoloc"), cle("idmouvement2"), new WDEntier4(1), 524288L);
		while (WDAPIHF.hTrouve(f("geoloc")).getBoolean()) {
			WDAPIHF.hSupprime(f("geoloc"));
			WDAPIHF.hLitSuivant(f("geoloc"));
		}
		assertEquals(1, WDAPIHF.hNbEnr(f("geoloc")).getLong());
	}

	@Test
	public void addGivesANewIdAndKeepsTheBuffer() {
		WDObjet h = f("hrrprestations_serveur");
		h.getRubriqueSansCasseNiAccent("site").setValeur("P1");
		h.getRubriqueSansCasseNiAccent("DuréePrestation").setValeur("0000001000");
		assertTrue(WDAPIHF.hAjoute(h).opEgal(true, 0));
		long id1 = h.getRubriqueSansCasseNiAccent("idhrrprestations_serveur").getLong();
		// the same buffer added again: a new id, the fields not set carried over
		h.getRubriqueSansCasseNiAccent("state").setValeur("Manual");
		assertTrue(WDAPIHF.hAjoute(h).getBoolean());
		long id2 = h.getRubriqueSansCasseNiAccent("idhrrprestations_serveur").getLong();
		assertNotEquals(id1, id2);
		WDAPIHF.hLitRecherche(h, cle("idhrrprestations_serveur"), new WDChaineU(Long.toString(id2)), 524288L);
		assertEquals("P1", h.getRubriqueSansCasseNiAccent("site").getString());
		assertEquals(1000, h.getRubriqueSansCasseNiAccent("dureeprestation").getLong());
		h.getRubriqueSansCasseNiAccent("site").setValeur("P2");
		WDAPIHF.hModifie(h, 0L);
		WDAPIHF.hRaz(h);
		assertEquals("", h.getRubriqueSansCasseNiAccent("site").getString());
		WDAPIHF.hLitDernier(h, cle("idhrrprestations_serveur"));
		assertEquals("P2", h.getRubriqueSansCasseNiAccent("site").getString());
	}

	@Test
	public void errorGoesToTheHandlerAndFails() {
		WDAPIHF.hSurErreur(new WDChaineU("*"), 1024, new WDChaineU("COL_Procédures" + "Globales.Reconnexion"));
		int avant = Projet.erreurs;
		WDAPIHF.hRaz(f("langue"));
		// nothing read: no current record to modify
		WDAPIHF.hLitPremier(f("langue"));
		assertFalse(WDAPIHF.hModifie(f("langue"), 0L).getBoolean());
		assertEquals(avant + 1, Projet.erreurs);
	}

	@Test
	public void storedQueryRunsWithItsParameters() {
		WDBaseHF.executerScript("INSERT INTO prestations_login_serveur (idprestations_login_serveur, logindate, lastline)"
				+ " VALUES (5, 'bob@20261216', 1), (6, 'ann@20261216', 0);"
				+ "INSERT INTO hrrprestations_serveur (idprestations_login_serveur, heuredebut, heuresysteme, site)"
				+ " VALUES (5, '08000000', '08000000', 'P1'), (5, '09300000', '09300000', 'P2'), (6, '10000000', '10000000', 'P3');"
				+ "INSERT INTO ws_transfert (bl, etat, date_write) VALUES ('X-BL42-1', 'OLD', '20261201'),"
				+ " ('x-bl42-2', 'NEW', '20261215'), ('BL43', 'OTHER', '20261216');");
		WDObjet r = WDAPIHF.getRequeteSansCasseNiAccent("REQ_EncodageJournalierUtilisateur");
		WDAPIHF.hExecuteRequete(r, new WDEntier4(0), new WDObjet[] {new WDChaineU("bob@20261216")});
		assertEquals(2, WDAPIHF.hNbEnr(r).getLong());
		WDAPIHF.hLitPremier(r);
		WDObjet q = f("req_encodagejournalierutilisateur");
		assertEquals("P2", q.getRubriqueSansCasseNiAccent("site").getString());
		assertEquals("09300000", q.getRubriqueSansCasseNiAccent("heuredebut").getString());
		assertEquals(5, q.getRubriqueSansCasseNiAccent("idprestations_login_serveur").getLong());
		assertTrue(q.getRubriqueSansCasseNiAccent("lastline").opEgal(true, 0));
		StringBuilder sites = new StringBuilder();
		IWDParcours p = WDParcoursFichier.pourTout(r, null, false);
		while (p.testParcours()) sites.append(p.getVariableParcours().getRubriqueSansCasseNiAccent("SITE").getString());
		p.finParcours();
		assertEquals("P2P1", sites.toString());
		// TOP 1 and LIKE %param% (contains, without case)
		WDObjet o = WDAPIHF.getRequeteSansCasseNiAccent("req_onss_statut");
		WDAPIHF.hExecuteRequete(o, new WDEntier4(0), new WDObjet[] {new WDChaineU("BL42")});
		assertEquals(1, WDAPIHF.hNbEnr(o).getLong());
		WDAPIHF.hLitPremier(o);
		assertEquals("NEW", o.getRubriqueSansCasseNiAccent("etat").getString());
	}
}
