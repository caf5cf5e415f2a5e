// Stand-in for the WINDEV Mobile runtime: named TCP sockets. Connections go to the host of the
// setting "wdjava.socket.hote" (this machine, 127.0.0.1, by default), never to the address the
// code names, on the port the code names (or the port the setting "wdjava.socket.port.<port>" gives).
package fr.pcsoft.wdjava.api;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDBooleen;

public class WDAPISocket {
	private static final Map<String, Socket> sockets = new HashMap<>();

	/** @param delai the connection timeout in milliseconds */
	public static WDObjet socketConnecte(String nom, int port, String adresse, WDObjet delai) {
		WDBooleen ok = new WDBooleen();
		Socket s = new Socket();
		try {
			s.connect(new InetSocketAddress(System.getProperty("wdjava.socket.hote", "127.0.0.1"), Integer.getInteger("wdjava.socket.port." + port, port)), delai.getInt());
			socketFerme(nom);
			sockets.put(nom, s);
			ok.setValeur(true);
		} catch (IOException e) {
			try {
				s.close();
			} catch (IOException ignore) {
			}
		}
		return ok;
	}

	public static void socketFerme(String nom) {
		Socket s = sockets.remove(nom);
		if (s != null) try {
			s.close();
		} catch (IOException ignore) {
		}
	}
}
