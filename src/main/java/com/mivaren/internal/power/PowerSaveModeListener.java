package com.mivaren.internal.power;

/**
 * Both callbacks use PowerSaveModeManager's codes. UNKNOWN (255) is sent when the context is gone.
 */
public interface PowerSaveModeListener {
    /**
     * Notifies the Listener that the power save mode has been updated, whether
     * battery saver is on or off.
     * <p>
     * POWER_STATE_OFF = 0, POWER_STATE_ON = 1, POWER_STATE_UNKNOWN = 255
     *
     * @param srcState power save mode state
     */
    void onPowerSaveModeUpdate(int srcState);

    /**
     * Notifies the Listener that the battery optimisation status has been updated
     * <p>
     * POWER_STATE_OFF = 0, POWER_STATE_ON = 1, POWER_STATE_UNKNOWN = 255
     *
     * @param status battery optimisation state
     */
    void onBatteryOptimisationUpdate(int status);
}
