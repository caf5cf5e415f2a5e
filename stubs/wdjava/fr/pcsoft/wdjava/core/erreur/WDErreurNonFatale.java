// Stand-in for the WINDEV Mobile runtime: a non-fatal error raised by a runtime function.
package fr.pcsoft.wdjava.core.erreur;

public class WDErreurNonFatale extends WDErreurGenerale {
	public WDErreurNonFatale(String message) {
		super(message, null);
	}

	public WDErreurNonFatale(String message, Throwable cause) {
		super(message, cause);
	}
}
