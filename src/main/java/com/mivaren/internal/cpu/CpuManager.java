/*
 * Keeps a partial wake lock, which holds the CPU awake, for as long as there are more acquireLock
 * calls than releaseLock calls. The system lock is not reference counted, so the count of open
 * acquires is kept in cntr and the lock is released only when that count drops to zero. If no
 * PowerManager or wake lock is available, both calls return at once.
 */
package com.mivaren.internal.cpu;

import android.content.Context;
import android.os.PowerManager;

import com.mivaren.apis.util.TLDiag;

public final class CpuManager {
    private static final String LOG_AREA = "AndroidCPUManager";
    private static final String TAG = CpuManager.class.getSimpleName();
    private PowerManager.WakeLock wakeLock = null;
    private volatile int cntr = 0;

    public CpuManager(final Context context) {
        final PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
            if (wakeLock == null) {
                TLDiag.e(LOG_AREA, "wakeLock is null");
            } else {
                // With reference counting off, each acquire only renews the timeout on the one
                // lock and a single release frees it, so nesting is tracked by cntr instead.
                wakeLock.setReferenceCounted(false);
            }
        }
    }

    public void acquireLock(final String dbgMsg) {
        synchronized (this) {
            if (null == wakeLock) {
                return;
            }
            ++cntr;
            wakeLock.acquire(600000); // wake up for 10 minutes
        }
    }

    public void releaseLock(final String dbgMsg) {
        synchronized (this) {
            if (null == wakeLock) {
                return;
            }
            --cntr;
            // For example acquire, acquire, release leaves cntr at 1 and the lock held; the second
            // release brings it to 0 and frees the lock.
            if (0 == cntr) {
                wakeLock.release();
            }
        }
    }
}
