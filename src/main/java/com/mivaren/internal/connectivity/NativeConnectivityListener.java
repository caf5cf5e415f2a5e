/*
 * Wraps a native listener handle so the connectivity manager can keep listeners in a sorted set
 * and forward changes to native code; ordering comes from NativeCompare and native resources are
 * freed on finalization.
 */
package com.mivaren.internal.connectivity;

public final class NativeConnectivityListener implements Comparable {
    long nativeHandle;

    public NativeConnectivityListener(long handle) {
        this.nativeHandle = handle;
    }

    @Override
    protected void finalize() throws Throwable {
        FreeNative();
        super.finalize();
    }

    private native int NativeCompare(NativeConnectivityListener other);

    private native void NativeOnChange(long nativeConnectivityManagerHandle, ConnectivityInfo pubConnectivityInfo);

    private native void FreeNative();

    @Override
    public int compareTo(Object other) {
        // The manager's TreeSet uses this result both to order listeners and to treat two wrappers
        // as the same one, so two wrappers of one handle must compare as zero.
        return NativeCompare((NativeConnectivityListener) other);
    }

    public void OnChange(ConnectivityInfo ci){
        NativeOnChange(nativeHandle, ci);
    }
}
