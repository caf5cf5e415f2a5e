// Stand-in for the WINDEV Mobile runtime: what the project's splash screen shows while it starts.
package fr.pcsoft.wdjava.core.application;

public interface IWDSplashScreen {
	int getCouleurFond();

	int getIdImageFond();

	int getIdLogo();

	int getIdNomApplication();

	int getIdInfoVersion();

	int getCouleurLibelle();

	int getIdMessageChargement();
}
