// Stand-in for the WINDEV Mobile runtime: the WLanguage UUID variable (text form, "" until set).
package fr.pcsoft.wdjava.core.types;

public class WDUUID extends WDChaineU {
	public WDUUID() {
	}
}
