/*
 * Pairs an authentication State with a message. Equality and the hash code depend only on the
 * state, so two results with the same state but different messages are equal.
 */
package com.mivaren.apis.util.auth;

public final class TLAuthenticationResult {

    public final State state;
    public final String message;

    public TLAuthenticationResult(State state, String message) {
        this.state = state;
        this.message = message;
    }

    /**
     * Copies both fields of result; passing null throws a NullPointerException.
     */
    public TLAuthenticationResult(TLAuthenticationResult result) {
        this.state = result.state;
        this.message = result.message;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) return true;
        if (!(that instanceof TLAuthenticationResult)) return false;

        return state == ((TLAuthenticationResult) that).state;
    }

    @Override
    public int hashCode() {
        return state == null ? 0 : state.hashCode();
    }

    public enum State {
        none,
        authenticated,
        pwd_expired,
        invalid_credentials,
        user_disabled,
        unactivated,
        unspecified_error,
        sso_error
    }

}
