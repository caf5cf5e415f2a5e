package fr.pcsoft.wdjava.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDDate;
import fr.pcsoft.wdjava.core.types.WDDuree;
import fr.pcsoft.wdjava.core.types.WDEntier4;
import fr.pcsoft.wdjava.core.types.WDEntier8;

/** The value rules the generated code relies on. */
public class WDValeursTest {

	@Test
	public void comparaisonEntreTypes() {
		assertTrue(new WDChaineU("12").opEgal(12, 0));
		assertTrue(new WDEntier4(12).opEgal("12.0", 0));
		assertFalse(new WDChaineU("abc").opEgal(0, 0));
		assertTrue(new WDChaineU("10").opSup(9));
		assertFalse(new WDChaineU("10").opSup(new WDChaineU("9")));
		assertTrue(new WDEntier8(3).opDiff(new WDChaineU("4")));
		assertTrue(new WDChaineU("").opEgal(false, 0));
		assertTrue(new WDChaineU("x").opEgal(new WDChaineU("x"), 0));
	}

	@Test
	public void concatenationEtSomme() {
		assertEquals("a1", new WDChaineU("a").opPlus(new WDEntier4(1)).getString());
		assertEquals("login@20261216", new WDChaineU("login").opPlus("@").opPlus(new WDChaineU("20261216")).getString());
		assertEquals(5, new WDEntier4(2).opPlus(new WDEntier8(3)).getLong());
		assertEquals("8", new WDEntier8(7).opPlus(1).getString());
		WDDate d = new WDDate();
		d.setValeur("20261216");
		assertEquals("2026121609300000", d.opPlus(new WDChaineU("09300000")).getString());
	}

	@Test
	public void dateDecrementeeSurUnChangementDeMois() {
		WDDate d = new WDDate();
		d.setValeur("20260301");
		d.opDecProp(EWDPropriete.PROP_JOUR, null);
		assertEquals("20260228", d.getString());
		d.setValeur("20270101123000");
		d.opDecProp(EWDPropriete.PROP_JOUR, new WDEntier4(1));
		assertEquals("20261231", d.getString());
		assertEquals(12, d.getProp(EWDPropriete.PROP_MOIS).getInt());
	}

	@Test
	public void booleenDepuis0Et1() {
		WDBooleen b = new WDBooleen();
		b.setValeur(1);
		assertTrue(b.getBoolean());
		b.setValeur(0);
		assertFalse(b.getBoolean());
		b.setValeur("1");
		assertTrue(b.opEgal(true, 0));
		assertTrue(b.opEgal(1, 0));
		b.setValeur(new WDChaineU("0"));
		assertEquals("0", b.getString());
	}

	@Test
	public void dureeEnMillisecondes() {
		assertEquals(1000, new WDDuree("0000001000").getLong());
		assertEquals(30000, new WDDuree("0000030000").getLong());
	}
}
