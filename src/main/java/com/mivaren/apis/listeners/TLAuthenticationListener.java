package com.mivaren.apis.listeners;

import com.mivaren.apis.util.auth.TLAuthenticationResult;

/**
 * Callback to be notified of <b>Authentication</b> related events.
 */
public interface TLAuthenticationListener {
    /**
     * Called to notify the application whenever the <b>Authentication</b> state has
     * changed.  It can fire multiple times.
     *
     * @param result Indicates the current state of the <b>Authentication</b> process.
     *               See: TLAuthenticationResult for details.
     */
    void OnUpdateState(TLAuthenticationResult result);
}
