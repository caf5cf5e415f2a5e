/*
 * Stands in for the native engine library "libengine": its sign-in side. Once built, the engine
 * asks the app's auth manager for a token (authMgr.RetrieveToken with a NativeAuthClient, as the
 * engine contract says) and keeps the answer (identity id, user, token) for its own calls.
 */
package com.mivaren.engine;

public class AuthArea extends EngineArea {

    private volatile String[] token;

    public AuthArea(Engine engine) {
        super(engine);
        if (engine.authMgr != null) engine.post(() -> {
            if (engine.running()) engine.retrieveToken(t -> token = t);
        });
    }

    /** The last token answer: identity id, user, token; null before one came. */
    public String[] token() {
        return token;
    }
}
