// Stand-in for the WINDEV Mobile runtime: checks that a procedure parameter holds an object of the declared class.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDErreurNonFatale;
import fr.pcsoft.wdjava.core.poo.WDInstance;

public class WDParametre {
	/** The parameter as an instance of the class; an object of another class is an error. */
	public static WDObjet traiterParametreClasse(WDObjet parametre, int rang, boolean local, Class<?> classe, int mode) {
		if (parametre instanceof WDInstance && classe.isInstance(((WDInstance) parametre).getObjet())) return parametre;
		if (classe.isInstance(parametre)) return new WDInstance(parametre);
		throw new WDErreurNonFatale("Parametre " + rang + " : un objet " + classe.getSimpleName() + " est attendu");
	}
}
