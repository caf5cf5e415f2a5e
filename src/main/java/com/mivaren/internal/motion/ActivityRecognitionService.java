/*
 * Subscribes to Google Play services activity recognition, receives each update as a broadcast to
 * this receiver, and republishes the result through a static LiveData that NativeMotionManager
 * observes. The static pendingIntent also marks the subscription as active. onEngineStarted
 * creates and registers it only when it is null and permission is granted. A failed registration
 * resets it to null so a later start can retry, and onEngineStopped removes the updates and clears
 * it unless the stop is a restart. onReceive checks the action, logs confident activities,
 * restarts ContextService for running, vehicle or walking motion, and then posts the result.
 */
package com.mivaren.internal.motion;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.google.android.gms.tasks.Task;
import com.mivaren.apis.util.TLDiag;
import com.mivaren.internal.ContextService;
import com.mivaren.internal.permission.ActivityRecognitionPermissionManager;

import java.util.List;

public final class ActivityRecognitionService extends BroadcastReceiver {

    //region Consts

    private static final String LOG_AREA = "ActivityRecognitionSvc";

    /**
     * The same string is set on the registered intent and checked in onReceive, so a broadcast
     * carrying any other action is ignored.
     */
    public static final String ACTIVITY_RECOGNITION_ACTION = "com.mivaren.broadcast.ACTIVITY_RECOGNITION";

    /**
     * PendingIntent identity is keyed on this request code plus the intent, so FLAG_UPDATE_CURRENT
     * updates one shared PendingIntent instead of creating a second one.
     */
    public static final int ACTIVITY_RECOGNITION_REQUEST_CODE = 95642;

    //endregion

    //region Properties

    private static PendingIntent pendingIntent = null;

    /**
     * Static, so every receiver instance and every observer share one stream. postValue hands
     * delivery to the main thread, and if several results are posted before delivery, observers
     * see only the latest.
     */
    private static final MutableLiveData<ActivityRecognitionResult> recognitionsResult = new MutableLiveData<>();

    public static LiveData<ActivityRecognitionResult> getRecognitionsResult() {
        return recognitionsResult;
    }

    //endregion

    //region Public

    public static void onEngineStarted(Context context) {
        TLDiag.d(LOG_AREA, "onEngineStarted");
        // The null check prevents registering twice while a subscription is active, so calling
        // this again, or a repeated permission grant, does nothing.
        if (pendingIntent == null && ActivityRecognitionPermissionManager.isGranted(context)) {
            Intent intent = new Intent(context, ActivityRecognitionService.class);
            intent.setAction(ACTIVITY_RECOGNITION_ACTION);
            // FLAG_MUTABLE lets Play services attach the recognition result extras to the intent
            // before broadcasting it.
            pendingIntent = PendingIntent.getBroadcast(context, ACTIVITY_RECOGNITION_REQUEST_CODE, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);

            long detectionIntervalInMilliseconds = 5 * 60 * 1000; // 5 minutes
            ActivityRecognitionClient client = ActivityRecognition.getClient(context);
            try {
                // requestActivityUpdates can throw SecurityException synchronously if the
                // permission is gone, which the catch below handles the same way as an
                // asynchronous failure.
                Task<Void> task = client.requestActivityUpdates(detectionIntervalInMilliseconds, pendingIntent);
                task.addOnSuccessListener((Void v) -> TLDiag.d(LOG_AREA, "Activity Recognition started"));
                // This runs asynchronously, so pendingIntent can be cleared after onEngineStarted
                // has already returned. Clearing it allows the next start to retry.
                task.addOnFailureListener((Exception e) -> {
                    TLDiag.d(LOG_AREA, "Activity Recognition error: " + e);
                    pendingIntent = null;
                });
            } catch (SecurityException e) {
                TLDiag.d(LOG_AREA, "Activity Recognition error: " + e);
                pendingIntent = null;
            }
        }
    }

    /**
     * A grant starts recognition, which does nothing if it is already registered. A revocation
     * does a full stop by passing isRestart as false, so updates are removed.
     */
    public static void onPermissionChanged(Context context, boolean isGranted) {
        TLDiag.d(LOG_AREA, "onPermissionChanged");
        if (isGranted) {
            ActivityRecognitionService.onEngineStarted(context);
        } else {
            ActivityRecognitionService.onEngineStopped(context, false);
        }
    }

    public static void onEngineStopped(Context context, boolean isRestart) {
        // On a restart the subscription is kept, so updates keep flowing across the engine
        // restart.
        if (isRestart) return;

        TLDiag.d(LOG_AREA, "onEngineStopped");
        if (pendingIntent != null) {
            ActivityRecognitionClient client = ActivityRecognition.getClient(context);
            try {
                // Removal may fail once permission is revoked. The field is cleared anyway so that
                // a later start registers again.
                client.removeActivityUpdates(pendingIntent);
            } catch (SecurityException e) {
                // Permissions might be revoked at this point
            }
            pendingIntent = null;
        }
    }

    @Override
    public void onReceive(Context mContext, Intent intent) {
        if (!ACTIVITY_RECOGNITION_ACTION.equals(intent.getAction())) {
            return;
        }

        // hasResult checks the intent extras, but extractResult can still return null, which the
        // next line guards against.
        if (ActivityRecognitionResult.hasResult(intent)) {
            ActivityRecognitionResult result = ActivityRecognitionResult.extractResult(intent);
            if (result == null) return;

            TLDiag.d(LOG_AREA, "onReceive: " + result.getProbableActivities());

            handleDetectedActivities(mContext, result.getProbableActivities());

            // The result is posted after handleDetectedActivities, so any Restart calls are issued
            // before observers receive the result.
            recognitionsResult.postValue(result);
        }
    }

    /**
     * Confidence runs from 0 to 100 and must be strictly above 50. For example, WALKING at 72 is
     * logged and calls Restart with "WALKING", while WALKING at exactly 50 does nothing. Each
     * qualifying entry acts on its own, so a result listing RUNNING at 60 and IN_VEHICLE at 70
     * calls Restart twice. Types not listed are ignored.
     */
    private void handleDetectedActivities(final Context context, List<DetectedActivity> probableActivities) {
        for (DetectedActivity activity : probableActivities) {
            switch (activity.getType()) {
                case DetectedActivity.ON_BICYCLE:
                    if (activity.getConfidence() > 50) {
                        TLDiag.d(LOG_AREA, "ON_BICYCLE: " + activity.getConfidence());
                    }
                    break;
                case DetectedActivity.ON_FOOT:
                    if (activity.getConfidence() > 50) {
                        TLDiag.d(LOG_AREA, "ON_FOOT: " + activity.getConfidence());
                    }
                    break;
                case DetectedActivity.RUNNING:
                    if (activity.getConfidence() > 50) {
                        TLDiag.d(LOG_AREA, "Attempting restart based on RUNNING: " + activity.getConfidence());
                        ContextService.Restart(context, true, "RUNNING");
                    }
                    break;
                case DetectedActivity.IN_VEHICLE:
                    if (activity.getConfidence() > 50) {
                        TLDiag.d(LOG_AREA, "Attempting restart based on IN_VEHICLE: " + activity.getConfidence());
                        ContextService.Restart(context, true, "IN_VEHICLE");
                    }
                    break;
                case DetectedActivity.STILL:
                    if (activity.getConfidence() > 50) {
                        TLDiag.d(LOG_AREA, "STILL: " + activity.getConfidence());
                    }
                    break;
                case DetectedActivity.TILTING:
                    if (activity.getConfidence() > 50) {
                        TLDiag.d(LOG_AREA, "TILTING: " + activity.getConfidence());
                    }
                    break;
                case DetectedActivity.UNKNOWN:
                    if (activity.getConfidence() > 50) {
                        TLDiag.d(LOG_AREA, "UNKNOWN: " + activity.getConfidence());
                    }
                    break;
                case DetectedActivity.WALKING:
                    if (activity.getConfidence() > 50) {
                        TLDiag.d(LOG_AREA, "Attempting restart based on WALKING: " + activity.getConfidence());
                        ContextService.Restart(context, true, "WALKING");
                    }
                    break;
            }
        }
    }

    //endregion
}
