// Stand-in for the WINDEV Mobile runtime: an exception raised while running WLanguage code.
package fr.pcsoft.wdjava.core.erreur;

public class WDException extends WDErreurGenerale {
	public WDException(String message) {
		super(message, null);
	}

	public WDException(String message, Throwable cause) {
		super(message, cause);
	}
}
