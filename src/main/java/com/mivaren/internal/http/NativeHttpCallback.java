/*
 * Forwards a request result to native code identified by a long handle. Call passes the result to
 * NativeCallback, frees the handle and sets it to zero, so each instance delivers one result.
 * finalize also passes the current handle to NativeFreeCallback, and that handle is zero after
 * Call has run.
 */
package com.mivaren.internal.http;

import java.util.List;
import java.util.Map;

public final class NativeHttpCallback extends HttpCallback {
    private static final String LOG_AREA = "NativeHTTPCallback";
    private long hndl;

    public NativeHttpCallback(long handle) {
        hndl = handle;
    }

    @Override
    public void finalize() {
        NativeFreeCallback(hndl);
    }

    @Override
    public void Call(int code,
                              String message,
                              String body,
                              Map<String, List<String>> headers) {

        NativeCallback(hndl, code, message, body, headers);

        NativeFreeCallback(hndl);
        hndl = 0;
    }

    private native void NativeCallback(long hndl,
                                       int code,
                                       String message,
                                       String body,
                                       Map<String, List<String>> headers);
    private native void NativeFreeCallback(long hndl);
}
