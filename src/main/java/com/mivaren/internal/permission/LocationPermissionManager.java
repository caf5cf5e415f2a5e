/*
 * Treats location as granted only when fine location is held and, on Android Q and later,
 * background location as well; the result feeds PermissionManager's change checks.
 */
package com.mivaren.internal.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

public final class LocationPermissionManager extends PermissionManager {

    public LocationPermissionManager(@NonNull final Context context) {
        super(context);
    }

    @Override
    public boolean isGranted() {
        final Context context = this.wContext.get();
        if (context == null) {
            return false;
        }
        final boolean fineLocation = (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED);
        // Starts as true so that below Q, where background access is not checked, the answer rests
        // on fine location alone; for example, on API 29 with fine granted but background denied
        // the result is false.
        boolean backgroundLocation = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            backgroundLocation = (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    == PackageManager.PERMISSION_GRANTED);
        }
        return fineLocation && backgroundLocation;
    }

    @Override
    protected String type() {
        return "Location";
    }
}
