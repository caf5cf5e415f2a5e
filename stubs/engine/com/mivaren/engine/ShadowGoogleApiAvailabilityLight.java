/*
 * Stands in for the Google Play services app on the device (Robolectric has none): a Robolectric
 * shadow of the Play services library's availability check that answers as a device whose Play
 * services app has the version INSTALLED_VERSION: SUCCESS when that is at least the version the
 * caller needs, SERVICE_VERSION_UPDATE_REQUIRED otherwise.
 */
package com.mivaren.engine;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailabilityLight;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GoogleApiAvailabilityLight.class, isInAndroidSdk = false)
public class ShadowGoogleApiAvailabilityLight {

    /** Version of the Play services app on this device (as a 2024 device has). */
    public static final int INSTALLED_VERSION = 244733000;

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return INSTALLED_VERSION >= minApkVersion
            ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED;
    }
}
