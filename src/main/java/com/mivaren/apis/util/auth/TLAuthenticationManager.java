package com.mivaren.apis.util.auth;

import com.mivaren.apis.listeners.TLAuthenticationListener;
import com.mivaren.internal.auth.AuthenticationClient;

/**
 * Provides the credentials and tokens used for cloud authentication.
 */
public abstract class TLAuthenticationManager {

    /**
     * Fixed at construction; subclasses report authentication outcomes through this listener.
     */
    protected final TLAuthenticationListener listener;

    /**
     * The listener is stored as given and never replaced, so it stays the one passed here for the
     * life of the manager.
     */
    public TLAuthenticationManager(TLAuthenticationListener listener) {
        this.listener = listener;
    }

    /**
     * Called to determine what app key to use when making the authentication requests
     *
     * @return the app key to use for the request
     */
    public abstract String ApiKey();

    /**
     * Called to request a token from the cloud.
     *
     * @param client the client that is expecting the token
     */
    public abstract void RetrieveToken(AuthenticationClient client);

    /**
     * Called when a request is made with tokens that the cloud has flagged as invalid.
     */
    public abstract void OnInvalidToken(final int id, AuthenticationClient client);

    /**
     * @return the access token
     */
    public abstract String AccessToken();

    /**
     * @return the user name
     */
    public abstract String User();

    /**
     * @return the user signature
     */
    public abstract String UserSignature();

    /**
     * The host to use for cloud authentication
     *
     * @return the host for cloud authentication
     */
    public abstract String Host();

    /**
     * The personal host to use for cloud authentication
     *
     * @return personal host for cloud authentication
     */
    public abstract String HostPersonal();

}
