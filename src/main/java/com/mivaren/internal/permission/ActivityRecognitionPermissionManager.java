/*
 * Reports whether activity recognition access is held, using the shared PermissionManager change
 * tracking, and labels its log lines "Motion".
 */
package com.mivaren.internal.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

public final class ActivityRecognitionPermissionManager extends PermissionManager {

    public ActivityRecognitionPermissionManager(@NonNull final Context context) {
        super(context);
    }

    @Override
    public boolean isGranted() {
        final Context context = this.wContext.get();
        if (context == null) {
            return false;
        }
        return isGranted(context);
    }

    /**
     * Below Android Q the result is true with no runtime check, so an API 28 device always gets
     * true; from Q on it is true only when ACTIVITY_RECOGNITION is granted.
     */
    public static boolean isGranted(@NonNull final Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                || (ActivityCompat.checkSelfPermission(
                context, Manifest.permission.ACTIVITY_RECOGNITION
        ) == PackageManager.PERMISSION_GRANTED);
    }

    @Override
    protected String type() {
        return "Motion";
    }
}
