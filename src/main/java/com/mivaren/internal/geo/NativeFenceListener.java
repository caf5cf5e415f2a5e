/*
 * Wraps a native fence listener handle: events are forwarded to native code, NativeCompare decides
 * order and duplicates in the listener set, and the native resource is freed on finalization.
 */
package com.mivaren.internal.geo;

public final class NativeFenceListener implements Comparable {
    private static final String LOG_AREA = "NativeFenceListener";

    private long handle;

    NativeFenceListener(long newHandle) {
        handle = newHandle;
    }

    @Override
    protected void finalize() throws Throwable {
        FreeNative();
        super.finalize();
    }

    private native void FreeNative();

    public void OnEvent(FenceEvent event) {
        NtvOnEvent(handle, event);
    }

    private native int NativeCompare(NativeFenceListener other);
    private native void NtvOnEvent(long nativeHandle, FenceEvent event);

    @Override
    public int compareTo(Object other) {
        return NativeCompare((NativeFenceListener) other);
    }
}
