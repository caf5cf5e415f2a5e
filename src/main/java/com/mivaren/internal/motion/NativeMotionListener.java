/*
 * Java peer of a native motion listener identified by an opaque handle. OnMotionChange translates
 * a Play services DetectedActivity type code into a MotionType ordinal and forwards it with the
 * confidence and time to native code. Ordering, which TreeSet also uses to detect duplicates, is
 * delegated to native comparison. finalize releases the native side.
 */
package com.mivaren.internal.motion;

import com.google.android.gms.location.DetectedActivity;

public final class NativeMotionListener implements Comparable {

    //region Consts

    private static final String LOG_AREA = "NativeMotionListener";

    /**
     * The ordinal, not the name, is what crosses into native code, so each position is part of the
     * contract with the native side.
     */
    private enum MotionType {
        //Don't change order
        Unknown,
        Stationary,
        Tilting,
        Standing,
        Walking,
        Running,
        Cycling,
        Automotive
    }

    private enum MotionConfidence {
        //Don't change order
        Low,
        Medium,
        High
    }

    //endregion

    //region Properties

    private long handle = 0;

    //endregion

    //region Initialization

    NativeMotionListener(long handlePtr) {
        handle = handlePtr;
    }

    @Override
    public int compareTo(Object object) {
        // The cast throws ClassCastException for anything that is not a NativeMotionListener. A
        // result of 0 makes TreeSet treat two listeners as the same one.
        return NativeCompare((NativeMotionListener) object);
    }

    @Override
    protected void finalize() throws Throwable {
        // Native resources are freed before the superclass finalizer runs.
        FreeNative();
        super.finalize();
    }

    //endregion

    void OnMotionChange(int type, double confidence, long time) {
        // Unknown is the starting value, so any type code not listed in the switch is also sent as
        // Unknown.
        MotionType motionType = MotionType.Unknown;
        switch (type) {
            case DetectedActivity.ON_BICYCLE:
                motionType = MotionType.Cycling;
                break;
            case DetectedActivity.ON_FOOT:
                // ON_FOOT maps to Standing, not Walking.
                motionType = MotionType.Standing;
                break;
            case DetectedActivity.RUNNING:
                motionType = MotionType.Running;
                break;
            case DetectedActivity.IN_VEHICLE:
                motionType = MotionType.Automotive;
                break;
            case DetectedActivity.STILL:
                motionType = MotionType.Stationary;
                break;
            case DetectedActivity.TILTING:
                motionType = MotionType.Tilting;
                break;
            case DetectedActivity.UNKNOWN:
                motionType = MotionType.Unknown;
                break;
            case DetectedActivity.WALKING:
                motionType = MotionType.Walking;
                break;
        }
        // Sends the enum position, for example Walking as 4 and Automotive as 7.
        OnMotionChange(handle, motionType.ordinal(), confidence, time);
    }

    //region Native

    private native int NativeCompare(NativeMotionListener other);

    private native void OnMotionChange(long handle, int type, double confidence, long time);

    private native void FreeNative();

    //endregion
}
