/*
 * Holds six device permission and setting flags as a mutable value object, with a copy constructor
 * and value-based equality. Two instances are equal only when every flag matches, and hashCode
 * packs the same flags into bits, so the two stay consistent.
 */
package com.mivaren.apis.objects;

/** Represent current device capability combination.
  */
@SuppressWarnings("CanBeFinal")
public class TLDeviceCapability {
    public boolean pushPermissionGranted;
    public boolean locationPermissionGranted;
    public boolean activityPermissionGranted;
    public boolean gpsEnabled;
    public boolean powerSavingEnabled;
    public boolean batteryOptimisationEnabled;

    /**
     * Arguments follow the field order, so swapping two booleans at a call site compiles silently.
     */
    public TLDeviceCapability(boolean pushGranted, boolean locGranted, boolean activityGranted, boolean gpsEnb, boolean powerSavingEnb, boolean batteryOptimisationEnb) {
        this.pushPermissionGranted = pushGranted;
        this.locationPermissionGranted = locGranted;
        this.activityPermissionGranted = activityGranted;
        this.gpsEnabled = gpsEnb;
        this.powerSavingEnabled = powerSavingEnb;
        this.batteryOptimisationEnabled = batteryOptimisationEnb;
    }

    /**
     * Copies each of the six flags; a new flag must also be added here, in equals and in hashCode.
     */
    public TLDeviceCapability(TLDeviceCapability a) {
        this.pushPermissionGranted = a.pushPermissionGranted;
        this.locationPermissionGranted = a.locationPermissionGranted;
        this.activityPermissionGranted = a.activityPermissionGranted;
        this.gpsEnabled = a.gpsEnabled;
        this.powerSavingEnabled = a.powerSavingEnabled;
        this.batteryOptimisationEnabled = a.batteryOptimisationEnabled;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof TLDeviceCapability)) {
            return false;
        }
        TLDeviceCapability ff = (TLDeviceCapability)obj;
        return pushPermissionGranted == ff.pushPermissionGranted && locationPermissionGranted == ff.locationPermissionGranted &&
               activityPermissionGranted == ff.activityPermissionGranted && gpsEnabled == ff.gpsEnabled &&
               powerSavingEnabled == ff.powerSavingEnabled && batteryOptimisationEnabled == ff.batteryOptimisationEnabled;
    }

    /**
     * Packs the flags as binary digits with push highest, giving 0..63 and a distinct value for
     * each combination; for example, push and gps true steps 1, 2, 4, 9, 18, 36.
     */
    @Override
    public int hashCode() {
        int h = pushPermissionGranted ? 1 : 0;
        h = h * 2 + (locationPermissionGranted ? 1 : 0);
        h = h * 2 + (activityPermissionGranted ? 1 : 0);
        h = h * 2 + (gpsEnabled ? 1 : 0);
        h = h * 2 + (powerSavingEnabled ? 1 : 0);
        h = h * 2 + (batteryOptimisationEnabled ? 1 : 0);
        return h;
    }

}
