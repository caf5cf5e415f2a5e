/*
 * Tests that windows close, take parameters and react to a timer, driving the app under
 * Robolectric through the WDHote helpers.
 */
package com.lh.bconnect.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.hote.WDHote;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/** Windows open with parameters, close and run their timers. */
@RunWith(RobolectricTestRunner.class)
public class FenetresTest {

	@Test
	public void exitFermeLaFenetre() {
		WDFenetre f = WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		// The activity is kept before the tap because after Exit there is no current window and
		// WDHote.fenetre() returns null.
		android.app.Activity a = f.getActivite();
		WDHote.taper("BTN_Exit");
		assertTrue(a.isFinishing());
		assertEquals(null, WDHote.fenetre());
	}

	@Test
	public void leTimerRetourWaitingFermeMainTestEtLeLoginEfface() {
		WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		WDHote.saisir("SAI_Password", "secret");
		WDBooleen aCloturer = new WDBooleen();
		// FEN_MainTest gets five parameters: four strings, the fourth empty, and a WDBooleen
		// object last.
		WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_MainTest,
				new WDObjet[] {new WDChaineU("D1"), new WDChaineU("1ABC123"), new WDChaineU("PLANT"), new WDChaineU(""), aCloturer});
		assertEquals("FEN_MainTest", WDHote.fenetre().getNomFenetre());
		assertEquals("D1", ((EditText) WDHote.champ("SAI_idchauffeur").getVue()).getText().toString());
		// After one second with vWD_gbRetourWaiting still false the window stays. Once the flag is
		// set, the next second brings back the login window with its password cleared.
		WDHote.attendre(1000);
		assertEquals("FEN_MainTest", WDHote.fenetre().getNomFenetre());
		GWDPTestComHolcimDDNS.vWD_gbRetourWaiting.setValeur(true);
		WDHote.attendre(1000);
		assertEquals("FEN_HR1Login", WDHote.fenetre().getNomFenetre());
		assertEquals("", WDHote.champ("SAI_Password").getString());
	}
}
