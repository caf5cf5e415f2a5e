package com.mivaren.internal.power;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import androidx.annotation.NonNull;

import com.mivaren.apis.util.TLDiag;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.concurrent.locks.ReentrantLock;

/**
 * This class handles changes in power save mode for the app and notifies
 * listeners accordingly.
 */
public final class PowerSaveModeManager extends BroadcastReceiver {
    /**
     * Power state codes shared with listeners: OFF 0, ON 1, UNKNOWN 255. UNKNOWN is returned once
     * the application context has been collected.
     */
    private static String LOG_AREA = "PowerSaveModeManager";
    public static final int POWER_STATE_OFF = 0;
    public static final int POWER_STATE_ON = 1;
    public static final int POWER_STATE_UNKNOWN = 255;
    protected WeakReference<Context> wContext;
    private final HashSet<PowerSaveModeListener> listeners;
    /**
     * Last battery optimisation state, kept so checkBatteryOptimisation reports only changes.
     * Power save mode is not cached; the broadcast drives it.
     */
    private int batteryOptimized;
    private final ReentrantLock lock = new ReentrantLock();

    /**
     * Creates SDK Power Manager
     *
     * @param context application context
     */
    public PowerSaveModeManager(@NonNull Context context) {
        wContext = new WeakReference<>(context.getApplicationContext());
        listeners = new HashSet<>();
        // Seeded here so the first check does not report the starting state as a change.
        batteryOptimized = batteryOptimized();
        TLDiag.i(LOG_AREA, "Power Saving initial state: " + powerSaving());
        TLDiag.i(LOG_AREA, "Battery Optimized initial state: " + batteryOptimized);
    }

    /**
     * Registers power save mode listener
     *
     * @param listener power mode listener
     */
    public void register(final PowerSaveModeListener listener) {
        // A new listener gets both current states at once, before it is added.
        listener.onPowerSaveModeUpdate(powerSaving());
        listener.onBatteryOptimisationUpdate(batteryOptimized());
        lock.lock();
        // The broadcast receiver is registered only for the first listener, so one registration
        // serves all listeners.
        if (listeners.isEmpty()) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
            Context context = this.wContext.get();
            if (context != null) {
                context.registerReceiver(this, filter);
            }
        }
        listeners.add(listener);
        lock.unlock();
    }

    /**
     * Unregisters power save mode listener
     *
     * @param listener power mode listener
     */
    public void unregister(final PowerSaveModeListener listener) {
        lock.lock();
        try {
            listeners.remove(listener);

            // When the last listener leaves, the receiver is unregistered.
            if (listeners.isEmpty()) {
                Context context = this.wContext.get();
                if (context != null) {
                    context.unregisterReceiver(this);
                }
            }
        } finally {
            lock.unlock();
        }
    }

    private HashSet<PowerSaveModeListener> snapshotListeners() {
        lock.lock();
        try {
            return new HashSet<>(listeners);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Called on receipt of PowerManager.ACTION_POWER_SAVE_MODE_CHANGED.
     * Intent here is for ACTION_POWER_SAVE_MODE_CHANGED.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // The power save broadcast carries no state, so the current mode is read back from
        // PowerManager.
        final int powerSaving = powerSaving();
        TLDiag.i(LOG_AREA, "Power Saving: " + powerSaving);

        for (final PowerSaveModeListener listener : snapshotListeners()) {
            listener.onPowerSaveModeUpdate(powerSaving);
        }
    }

    /**
     * Checks if the power saving mode is turned on or off.
     * POWER_STATE_OFF = 0, POWER_STATE_ON = 1, POWER_STATE_UNKNOWN = 255
     *
     * @return whether power saving is on or off
     */
    public int powerSaving() {
        int powerSaving = POWER_STATE_UNKNOWN;
        Context context = this.wContext.get();
        if (context != null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // ON means battery saver is active.
            powerSaving = powerManager.isPowerSaveMode() ? POWER_STATE_ON : POWER_STATE_OFF;
        }
        return powerSaving;
    }

    /**
     * Checks battery optimization status for app and notifies listeners if the
     * status has been updated
     */
    public void checkBatteryOptimisation() {
        final int batteryOptimized = batteryOptimized();
        final boolean batteryOptimizedChanged = (this.batteryOptimized != batteryOptimized);
        // Listeners hear only about changes from the cached value.
        if (batteryOptimizedChanged) {
            TLDiag.i(LOG_AREA, "Battery optimized: " + batteryOptimized);
            this.batteryOptimized = batteryOptimized;
            for (final PowerSaveModeListener listener : snapshotListeners())
                listener.onBatteryOptimisationUpdate(this.batteryOptimized);
        }
    }

    /**
     * Checks whether battery optimisations are turned off or on
     *
     * @return battery optimization status
     */
    public int batteryOptimized() {
        int batteryOptimized = POWER_STATE_UNKNOWN;
        Context context = this.wContext.get();
        if (context != null) {
            PowerManager pm = ((PowerManager) context.getSystemService(Context.POWER_SERVICE));
            // ON means the app is subject to battery optimisation, i.e. not on the system's ignore
            // list.
            batteryOptimized = !pm.isIgnoringBatteryOptimizations(context.getPackageName())
                    ? POWER_STATE_ON : POWER_STATE_OFF;
        }
        return batteryOptimized;
    }
}
