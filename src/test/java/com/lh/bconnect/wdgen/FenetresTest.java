package com.lh.bconnect.wdgen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.hote.WDHote;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;
import fr.pcsoft.wdjava.ui.champs.image.WDChampImage;

/** The app starts on its login window; windows open with parameters, close and run their timers. */
@RunWith(RobolectricTestRunner.class)
public class FenetresTest {

	@Test
	public void leLanceurOuvreFenHR1LoginEnAnglais() {
		WDFenetre f = WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		assertEquals("FEN_HR1Login", f.getNomFenetre());
		assertTrue(f.getActivite() instanceof GWDFFEN_HR1Login.WDActiviteFenetre);
		assertEquals("Login", ((TextView) WDHote.champ("LIB_Login").getVue()).getText().toString());
		assertEquals("Password", ((TextView) WDHote.champ("LIB_Password").getVue()).getText().toString());
		assertEquals("Login", ((Button) WDHote.champ("BTN_Login").getVue()).getText().toString());
		assertEquals("Exit", ((Button) WDHote.champ("BTN_Exit").getVue()).getText().toString());
		assertEquals("Password forget ?", ((Button) WDHote.champ("BTN_Lien").getVue()).getText().toString());
		assertTrue(WDHote.champ("SAI_Login").getVue() instanceof EditText);
		// the logo resolves through the project's bundled files
		WDChampImage logo = (WDChampImage) WDHote.champ("IMG_SansNom3");
		assertNotEquals(0, logo.getIdImage());
		assertTrue(logo.getVue() instanceof ImageView);
	}

	@Test
	public void exitFermeLaFenetre() {
		WDFenetre f = WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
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
		WDAPIFenetre.ouvreFille(GWDPTestComHolcimDDNS.getInstance().mWD_FEN_MainTest,
				new WDObjet[] {new WDChaineU("D1"), new WDChaineU("1ABC123"), new WDChaineU("PLANT"), new WDChaineU(""), aCloturer});
		assertEquals("FEN_MainTest", WDHote.fenetre().getNomFenetre());
		assertEquals("D1", ((EditText) WDHote.champ("SAI_idchauffeur").getVue()).getText().toString());
		WDHote.attendre(1000);
		assertEquals("FEN_MainTest", WDHote.fenetre().getNomFenetre());
		GWDPTestComHolcimDDNS.vWD_gbRetourWaiting.setValeur(true);
		WDHote.attendre(1000);
		assertEquals("FEN_HR1Login", WDHote.fenetre().getNomFenetre());
		assertEquals("", WDHote.champ("SAI_Password").getString());
	}

	@Test
	public void motDePasseOublieSansIdentifiantAfficheUneInfo() {
		WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		WDHote.taper("BTN_Lien");
		android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(d.isShowing());
		assertEquals("Write your ID please.", shadowOf(d).getMessage().toString());
		assertEquals("Info: Write your ID please.", WDHote.messages().get(WDHote.messages().size() - 1));
	}
}
