// Stand-in for the WINDEV Mobile runtime: a geographic position (PROP_LATITUDE, PROP_LONGITUDE).
package fr.pcsoft.wdjava.geo;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDGeoPosition extends WDObjet {
	public WDGeoPosition() {
	}
}
