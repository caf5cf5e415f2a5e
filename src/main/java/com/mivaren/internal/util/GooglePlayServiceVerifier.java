/*
 * Asks GoogleApiAvailability whether Google Play services can be used with the given context, and
 * reduces the answer to 0 for SUCCESS or 1003 for any other status.
 */
package com.mivaren.internal.util;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.mivaren.apis.util.TLDiag;

public final class GooglePlayServiceVerifier {

    private static final String LOG_AREA = "GooglePlayServiceVerifier";

    public static int Verify(final Context context) {
        final GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        final int status = api.isGooglePlayServicesAvailable(context);

        if (status != ConnectionResult.SUCCESS) {
            // The exact status code is kept only in this log line.
            TLDiag.e(LOG_AREA, "Google play status is " + status);
            // Google Play services error code
            return 1003;
        }

        return 0;
    }
}
