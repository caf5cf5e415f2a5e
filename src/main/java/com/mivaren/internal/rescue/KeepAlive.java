/*
 * Receives broadcasts and asks ContextService to restart, passing the action name along as the
 * reason; broadcasts without an action are ignored. A package replacement first resets the SDK
 * update status. It then restarts with true, as boot completion and the quick-boot power-on action
 * do, while any other action restarts with false.
 */
package com.mivaren.internal.rescue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivaren.apis.util.TLDiag;
import com.mivaren.internal.ContextService;

public final class KeepAlive extends BroadcastReceiver {

    private static final String LOG_AREA = "KeepAlive";

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (action == null) {
            return;
        }
        TLDiag.d(LOG_AREA, "Attempting restart based on intent: " + intent + " with action: " + action);
        switch (action) {
            case Intent.ACTION_MY_PACKAGE_REPLACED:
                ContextService.resetSdkUpdateStatus(context);
                // falls through: a package update restarts like a boot
            case Intent.ACTION_BOOT_COMPLETED:
            case "android.intent.action.QUICKBOOT_POWERON":
                ContextService.Restart(context, true, action);
                break;
            default:
                ContextService.Restart(context, false, action);
                break;
        }
    }
}
