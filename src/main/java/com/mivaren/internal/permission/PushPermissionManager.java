/*
 * Reports whether the app's notifications are enabled, using the shared PermissionManager change
 * tracking; once the weakly held context is gone it reports not granted.
 */
package com.mivaren.internal.permission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;

public final class PushPermissionManager extends PermissionManager {

    public PushPermissionManager(@NonNull final Context context) {
        super(context);
    }

    @Override
    public boolean isGranted() {
        final Context context = this.wContext.get();
        if (context == null) {
            return false;
        }
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    @Override
    protected String type() {
        return "Notification";
    }
}
