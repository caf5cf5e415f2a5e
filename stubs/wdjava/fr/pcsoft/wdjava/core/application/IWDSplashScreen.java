// Stand-in for the WINDEV Mobile runtime: what the project's splash screen shows while it starts.
package fr.pcsoft.wdjava.core.application;

import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public interface IWDSplashScreen {
	int getCouleurFond();

	IWDDegrade getFondDegrade();

	int getIdImageFond();

	int getIdLogo();

	int getIdNomApplication();

	int getIdInfoVersion();

	int getCouleurLibelle();

	int getModeAffichageImageFond();

	boolean isAvecAnimationChargement();

	int getIdMessageChargement();
}
