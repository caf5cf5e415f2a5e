/*
 * Implements IWDSplashScreen with fixed values. It returns resource ids from R for the background
 * image and three strings, 0xFFFFFF from both colour getters, null for the gradient, 8 as the
 * image display mode, and true for the loading animation.
 */
package com.lh.bconnect.wdgen;

import com.lh.bconnect.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public class WDSplashScreenGen implements IWDSplashScreen {
  public int getCouleurFond() {
    return  0xFFFFFF;
  }

  public IWDDegrade getFondDegrade() {
    return null;
  }

  public int getIdImageFond() {
    return  R.drawable.s_p_l_a_s_c_r_e_e_n________3;
  }

  public int getIdLogo() {
    // 0 is never a valid Android resource id, so no logo resource is referenced.
    return  0;
  }

  public int getIdNomApplication() {
    return  R.string.splashscreen_title;
  }

  public int getIdInfoVersion() {
    return  R.string.splashscreen_version;
  }

  public int getCouleurLibelle() {
    return  0xFFFFFF;
  }

  public int getModeAffichageImageFond() {
    return  8;
  }

  public boolean isAvecAnimationChargement() {
    return  true;
  }

  public int getIdMessageChargement() {
    return  R.string.splashscreen_message;
  }

}
