/*
 * Returns a new Handler bound to the calling thread's Looper, or to the main Looper when the
 * calling thread has none, so posted work always runs on a looping thread.
 */
package com.mivaren.internal.util;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtils {

    public static Handler currentHandler() {
        final Looper loop = Looper.myLooper();
        if (loop != null) {
            return new Handler(loop);
        } else {
            final Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                return new Handler(mainLooper);
            } else {
                throw new IllegalArgumentException("Listener must have a Looper.");
            }
        }
    }

}
