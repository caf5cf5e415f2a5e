/*
 * Fans activity recognition results out to registered native listeners. One LiveData observer is
 * attached when the first listener registers and removed when the last one unregisters. Attaching
 * and removing are posted to the main looper because observeForever and removeObserver must run on
 * the main thread. The listeners set's monitor guards both the set and recognitionObserver. The
 * mute flag suppresses delivery without detaching the observer.
 */
package com.mivaren.internal.motion;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Observer;

import com.google.android.gms.location.ActivityRecognitionResult;
import com.google.android.gms.location.DetectedActivity;
import com.mivaren.apis.util.TLDiag;

import java.util.TreeSet;

public final class NativeMotionManager {

    private static final String LOG_AREA = "NativeMotionManager";

    private boolean mute = false;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Observer<ActivityRecognitionResult> recognitionObserver;

    private final TreeSet<NativeMotionListener> listeners = new TreeSet<>();

    private void RegisterListener(NativeMotionListener listener) {
        synchronized (listeners) {
            TLDiag.i(LOG_AREA, "RegisterListener");
            // The observer null check keeps a second observer from being attached if the set is
            // empty while an earlier observer still exists.
            if (listeners.isEmpty() && recognitionObserver == null) {
                TLDiag.i(LOG_AREA, "Register to ACTIVITY_RECOGNITION");

                recognitionObserver = (result) -> {
                    if (mute) {
                        return;
                    }
                    for (DetectedActivity activity : result.getProbableActivities()) {
                        int type = activity.getType();
                        // The 0 to 100 confidence is scaled to the range 0 to 1, so 80 becomes
                        // 0.8.
                        double confidence = (double) result.getActivityConfidence(type) / 100;
                        long time = result.getTime();

                        // The observer runs on the main thread while registration may happen on
                        // other threads. Holding the lock keeps the set from changing during
                        // iteration, which would otherwise throw ConcurrentModificationException.
                        synchronized (listeners) {
                            for (NativeMotionListener nativeMotionListener : listeners) {
                                nativeMotionListener.OnMotionChange(type, confidence, time);
                            }
                        }
                    }
                };

                final Observer<ActivityRecognitionResult> observer = recognitionObserver;
                handler.post(() -> ActivityRecognitionService.getRecognitionsResult().observeForever(observer));
            }
            // TreeSet relies on compareTo, so a listener that compares equal to one already
            // present is not added again.
            listeners.add(listener);
        }
    }

    private void UnregisterListener(NativeMotionListener listener) {
        synchronized (listeners) {
            TLDiag.i(LOG_AREA, "UnregisterListener");

            listeners.remove(listener);

            if (listeners.isEmpty() && recognitionObserver != null) {
                TLDiag.i(LOG_AREA, "UnregisterListener->no more listener");

                // Capture the observer before the field is cleared below
                final Observer<ActivityRecognitionResult> observer = recognitionObserver;
                // The captured local is removed rather than the field, because the field is set to
                // null before the posted task runs. Posts on the same handler run in order, so a
                // re-register that follows attaches its new observer after this removal.
                handler.post(() -> ActivityRecognitionService.getRecognitionsResult().removeObserver(observer));
                recognitionObserver = null;
            }
        }
    }

    private void Mute(boolean mute) {
        TLDiag.i(LOG_AREA, mute ? "Mute" : "UnMute");

        this.mute = mute;
    }

    private boolean Mute() {
        return this.mute;
    }

    private boolean IsMotionActivityAvailable() {
        return true;
    }

}
