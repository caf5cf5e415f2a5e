// Stands in for the device and its user when the app is started by hand (README "Start"): loads
// the rows of the server's files from an SQL file (system property wdhote.lignes), starts the
// app's launcher under Robolectric through WDHote, then plays the user's actions, one a line,
// from the file named by wdhote.actions (standard input when none), and after each prints the
// shown window, its controls with their values, and the dialogs and toasts that came up.
//   type CONTROL TEXT | tap CONTROL | answer N | barcode CONTROL TEXT | wait MS
//   choose COMBO N (0-based) | day CALENDAR AAAAMMJJ        ("#" starts a comment line)
// and Android's part: permission yes|no (answers the pending permission request) |
//   battery on|off (background battery optimisation) | broadcast ACTION | back (the device's back key)
//   | start (the user starts the app again from its launcher after Exit: same device, its data and
//   preferences kept) | location LAT LNG (GPS position)
// and the server's: server off|on (the HFSQL server stops answering, or answers again)
package fr.pcsoft.wdjava.hote;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.lh.bconnect.wdgen.GWDPTestComHolcimDDNS;

import fr.pcsoft.wdjava.api.WDAPIToast;
import fr.pcsoft.wdjava.database.hf.WDBaseHF;
import fr.pcsoft.wdjava.ui.champs.WDChamp;
import fr.pcsoft.wdjava.ui.champs.combo.WDComboFichierAccesDirect;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

@RunWith(RobolectricTestRunner.class)
public class WDDemarrage {
	private int nbMessages, nbToasts;
	private static java.io.Closeable serveur;

	public static void main(String[] args) {
		Result r = new JUnitCore().run(WDDemarrage.class);
		r.getFailures().forEach(f -> System.err.println(f.getTrace()));
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void jouer() throws Exception {
		String lignes = System.getProperty("wdhote.lignes", "");
		if (!lignes.isEmpty()) WDBaseHF.executerScriptAuDemarrage(Files.readString(Paths.get(lignes)));
		// the HFSQL server, whose files the rows fill, answers on its port (4910) on this machine
		serveur = WDHote.ecouter(4910);
		nbMessages = WDHote.messages().size();
		nbToasts = WDAPIToast.getToasts().size();
		WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
		System.out.println("> start");
		afficher();
		String actions = System.getProperty("wdhote.actions", "");
		BufferedReader in = actions.isEmpty() ? new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))
				: Files.newBufferedReader(Paths.get(actions), StandardCharsets.UTF_8);
		for (String ligne; (ligne = in.readLine()) != null;) {
			if (ligne.trim().isEmpty() || ligne.trim().startsWith("#")) continue;
			System.out.println("> " + ligne.trim());
			try {
				jouer(ligne.trim());
			} catch (RuntimeException e) {
				System.out.println("! " + e);
			}
			afficher();
		}
	}

	/** One user action. */
	private static void jouer(String ligne) {
		String[] m = ligne.split("\\s+", 3);
		String nom = m.length > 1 ? m[1] : "", reste = m.length > 2 ? m[2] : "";
		switch (m[0]) {
		case "type": WDHote.saisir(nom, reste); break;
		case "tap": WDHote.taper(nom); break;
		case "answer": WDHote.repondre(Integer.parseInt(nom)); break;
		case "barcode": WDHote.lireCodeBarres(nom, reste); break;
		case "wait": WDHote.attendre(Long.parseLong(nom)); break;
		case "choose": WDHote.choisir(nom, Integer.parseInt(reste.trim())); break;
		case "day": WDHote.choisirJour(nom, reste.trim()); break;
		case "permission": System.out.println("android asked " + String.join(" ", WDHote.repondrePermission(nom.equals("yes")))); break;
		case "battery": WDHote.optimisationBatterie(nom.equals("on")); break;
		case "broadcast": WDHote.diffuser(new Intent(nom)).forEach(i -> System.out.println("android started " + i)); break;
		case "back": WDHote.retour(); break;
		case "server": serveur(nom.equals("on")); break;
		case "start":
			if (WDHote.fenetre() != null) throw new IllegalStateException("the app is still shown: back or Exit first");
			WDHote.demarrer(GWDPTestComHolcimDDNS.WDLanceur.class);
			break;
		case "location": WDHote.position(Double.parseDouble(nom), Double.parseDouble(reste.trim())); break;
		default: throw new IllegalArgumentException("action inconnue: " + m[0]);
		}
	}

	/** The HFSQL server stops answering on its port, or answers again. */
	private static void serveur(boolean repond) {
		try {
			if (serveur != null) serveur.close();
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
		serveur = repond ? WDHote.ecouter(4910) : null;
	}

	/** The shown window and its controls, then the dialogs and toasts since the last action. */
	private void afficher() {
		WDFenetre f = WDHote.fenetre();
		System.out.println(f == null ? "(no window)" : "window " + f.getNomFenetre());
		if (f != null && !f.getVariablesGlobales().isEmpty()) System.out.println("  parameters " + f.getVariablesGlobales());
		if (f != null) for (WDChamp c : f.getChamps()) {
			if (!c.isVisible()) continue;
			String l = "  " + c.getNom() + " = " + c.getString();
			if (c instanceof WDComboFichierAccesDirect) l += "  " + ((WDComboFichierAccesDirect) c).getElements();
			if (c instanceof fr.pcsoft.wdjava.ui.champs.time.scheduler.WDChampAgenda)
				l += "  " + ((fr.pcsoft.wdjava.ui.champs.time.scheduler.WDChampAgenda) c).getLignes();
			if (c.getVue() != null && c.getVue().getBackground() instanceof ColorDrawable)
				l += String.format("  (background %06X)", ((ColorDrawable) c.getVue().getBackground()).getColor() & 0xFFFFFF);
			System.out.println(l);
		}
		List<String> msg = WDHote.messages();
		for (String s : msg.subList(nbMessages, msg.size())) System.out.println("dialog " + s);
		nbMessages = msg.size();
		List<String> toasts = WDAPIToast.getToasts();
		for (String s : toasts.subList(nbToasts, toasts.size())) System.out.println("toast " + s);
		nbToasts = toasts.size();
		System.out.println();
	}
}
