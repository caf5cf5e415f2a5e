package com.mivaren.internal.listeners;

/**
 * Interface for objects that wish to be notified about internal system logouts.
 */
public interface LogoutListener {
    /**
     * Called when the internal login wishes the app to relogin the user.
     */
    void onLoggedOut();
}
