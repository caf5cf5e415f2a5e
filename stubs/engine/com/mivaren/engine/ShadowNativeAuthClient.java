/*
 * Stands in for the native engine library "libengine" on the driver side of authentication: a
 * Robolectric shadow of com.mivaren.internal.auth.NativeAuthClient whose natives hand the token
 * answer to the Engine that asked for it (Engine.retrieveToken). Freeing is idempotent and
 * accepts handle 0.
 */
package com.mivaren.engine;

import com.mivaren.internal.auth.NativeAuthClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = NativeAuthClient.class, isInAndroidSdk = false)
public class ShadowNativeAuthClient {

    @Implementation
    protected void NtvOnUpdateToken(long hndl, int identityId, String user, String token) {
        Engine.tokenUpdated(hndl, identityId, user, token);
    }

    @Implementation
    protected void NtvFree(long hndl) {
        Engine.tokenFreed(hndl);
    }
}
