package com.mivaren.apis.util;

import android.util.Log;

import com.mivaren.internal.ContextEngine;
import com.mivaren.internal.listeners.LogLstnr;

import java.util.Arrays;

/**
 * Utility class for handling log messages.
 */
public class TLDiag {

    /**
     * Logs a verbose message with the specified tag.
     *
     * @param tag     The tag for the log message.
     * @param message The verbose message to be logged.
     */
    public static void v(final String tag, final String message) {
        // Every level method passes an Android level constant and a matching letter; only the
        // letter reaches the native log (see log below).
        log(Log.VERBOSE, 'V', tag, message);
    }

    /**
     * Logs a verbose message with the specified tag and an associated throwable.
     *
     * @param tag     The tag for the log message.
     * @param message The verbose message to be logged.
     * @param t       The throwable associated with the verbose message.
     */
    public static void v(final String tag, final String message, final Throwable t) {
        log(Log.VERBOSE, 'V', tag, message, t);
    }

    /**
     * Logs a debug message with the specified tag.
     *
     * @param tag     The tag for the log message.
     * @param message The debug message to be logged.
     */
    public static void d(final String tag, final String message) {
        log(Log.DEBUG, 'D', tag, message);
    }

    /**
     * Logs a debug message with the specified tag and an associated throwable.
     *
     * @param tag     The tag for the log message.
     * @param message The debug message to be logged.
     * @param t       The throwable associated with the debug message.
     */
    public static void d(final String tag, final String message, final Throwable t) {
        log(Log.DEBUG, 'D', tag, message, t);
    }

    /**
     * Logs an informational message with the specified tag.
     *
     * @param tag     The tag for the log message.
     * @param message The informational message to be logged.
     */
    public static void i(final String tag, final String message) {
        log(Log.INFO, 'I', tag, message);
    }

    /**
     * Logs an informational message with the specified tag and an associated throwable.
     *
     * @param tag     The tag for the log message.
     * @param message The informational message to be logged.
     * @param t       The throwable associated with the informational message.
     */
    public static void i(final String tag, final String message, final Throwable t) {
        log(Log.INFO, 'I', tag, message, t);
    }

    /**
     * Logs a warning message with the specified tag.
     *
     * @param tag     The tag for the log message.
     * @param message The warning message to be logged.
     */
    public static void w(final String tag, final String message) {
        log(Log.WARN, 'W', tag, message);
    }

    /**
     * Logs a warning message with the specified tag and an associated throwable.
     *
     * @param tag     The tag for the log message.
     * @param message The warning message to be logged.
     * @param t       The throwable associated with the warning message.
     */
    public static void w(final String tag, final String message, final Throwable t) {
        log(Log.WARN, 'W', tag, message, t);
    }

    /**
     * Logs an error message with the specified tag.
     *
     * @param tag     The tag for the log message.
     * @param message The error message to be logged.
     */
    public static void e(final String tag, final String message) {
        log(Log.ERROR, 'E', tag, message);
    }

    /**
     * Logs an error message with the specified tag and an associated throwable.
     *
     * @param tag     The tag for the log message.
     * @param message The error message to be logged.
     * @param t       The throwable associated with the error message.
     */
    public static void e(final String tag, final String message, final Throwable t) {
        log(Log.ERROR, 'E', tag, message, t);
    }

    /**
     * Generates a string representation of the provided throwable.
     *
     * @param message The base message to be included.
     * @param t       The throwable to be converted to a string.
     * @return The generated string.
     */
    public static String ThrowableString(String message, Throwable t) {
        // A null throwable still yields text, with ": no exception" appended, so callers need not
        // check t first.
        if (t == null) {
            return message + ": no exception";
        }

        String exInfo = message + ": " + t.toString();
        // getCause() may be null, which string concatenation renders as "Reason: null".
        String exCause = "Reason: " + t.getCause();
        String stackTrace = "Stacktrace: " + Arrays.toString(t.getStackTrace());

        // Example: message "Load" with an IOException "boom" and no cause gives "[ Load:
        // java.io.IOException: boom ][ Reason: null ][ Stacktrace: [...] ]". Only this throwable's
        // own frames are listed; the cause's stack is not expanded.
        return "[ " + exInfo + " ][ " + exCause + " ][ " + stackTrace + " ]";
    }

    /**
     * Internal method to handle logging messages.
     *
     * @param i       The log level.
     * @param level   The character representation of the log level.
     * @param tag     The tag for the log message.
     * @param message The log message.
     */
    static void log(final int i, final char level, final String tag, final String message) {
        // All levels end here. The int level i is not passed on, so only the character decides the
        // level that ContextEngine receives.
        ContextEngine.NtvLog(level, tag, message);
    }

    /**
     * Internal method to handle logging messages with an associated throwable.
     *
     * @param i       The log level.
     * @param level   The character representation of the log level.
     * @param tag     The tag for the log message.
     * @param message The log message.
     * @param t       The throwable associated with the log message.
     */
    static void log(final int i, final char level, final String tag, final String message,
                    final Throwable t) {
        // The throwable is folded into the message text, so the native log and listeners receive
        // one string and never a separate throwable.
        log(i, level, tag, ThrowableString(message, t));
    }

    /**
     * Registers a listener to receive logs.
     *
     * @param listener The log listener.
     */
    public static void RegisterListener(LogLstnr listener) {
        // Which listeners are registered is held by ContextEngine, not by this class.
        ContextEngine.RegisterDiagListener(listener);
    }

    /**
     * Unregisters a listener from receiving logs.
     *
     * @param listener The log listener.
     */
    public static void UnregisterListener(LogLstnr listener) {
        ContextEngine.UnregisterDiagListener(listener);
    }
}
