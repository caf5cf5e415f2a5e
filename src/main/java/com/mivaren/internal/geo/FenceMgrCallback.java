/*
 * Holds a native handle and passes the status of a SetFences call to native code through it.
 */
package com.mivaren.internal.geo;

public final class FenceMgrCallback {
    private final long hndl;
    FenceMgrCallback(long cb) {
        hndl = cb;
    }
    void Callback(int status) {
        NtvFencesCallback(hndl, status);
    }

    private native void NtvFencesCallback(long nativeHandle, int cbStatus);
}
