/*
 * Stores typed values in one private SharedPreferences file. Getters return fixed defaults for
 * absent keys, and setters write through apply, which updates memory at once and saves to disk in
 * the background.
 */
package com.mivaren.internal.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class Cache {

    private final SharedPreferences prefs;

    public Cache(final Context context) {
        prefs = context.getSharedPreferences("com.mivaren.util.store", Context.MODE_PRIVATE);
    }

    public String GetString(final String key) {
        // Returns null when the key has never been set or has been removed.
        return prefs.getString(key, null);
    }

    public void SetString(final String key, final String value) {
        // A null value removes the key rather than storing it, so a later GetString returns null
        // as if nothing had been set.
        if (value == null) {
            Clear(key);
        } else {
            prefs.edit().putString(key, value).apply();
        }
    }

    public void ClearString(final String key) {
        prefs.edit().remove(key).apply();
    }

    public int GetInt(final String key) {
        // An absent key reads as -1, so a stored -1 can't be told apart from a missing value;
        // GetLong uses the same default.
        return prefs.getInt(key, -1);
    }

    public void SetInt(final String key, final int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void SetBool(final String key, final boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public boolean GetBool(final String key) {
        return prefs.getBoolean(key, false);
    }

    public void SetLong(final String key, final long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public long GetLong(final String key) {
        return prefs.getLong(key, -1);
    }

    public void Clear(final String key) {
        prefs.edit().remove(key).apply();
    }
}
