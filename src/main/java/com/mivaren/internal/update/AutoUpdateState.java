/*
 * Persists the auto-update attempt record as one JSON string in the service's SharedPreferences:
 * target version, attempt count, attempt time and a lock flag. getInstance reads the stored string
 * anew on each call and falls back to an empty record when nothing usable is stored. Separate
 * instances therefore share nothing but the stored string. Each mutating method updates the fields
 * and writes the whole record back; attemptCount, attemptExpired and attemptLocked only read them.
 */
package com.mivaren.internal.update;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivaren.internal.ContextService;

import org.json.JSONException;
import org.json.JSONObject;

final class AutoUpdateState {

    private static final String KEY_AUTO_UPDATE_STATE_V2 = "KEY_AUTO_UPDATE_STATE_V2";
    private static final String KEY_NEW_SDK_VERSION = "KEY_NEW_SDK_VERSION";
    private static final String KEY_ATTEMPT_COUNT = "KEY_ATTEMPT_COUNT";
    private static final String KEY_ATTEMPT_TIMESTAMP = "KEY_ATTEMPT_TIMESTAMP";
    private static final String KEY_ATTEMPT_LOCKED = "KEY_ATTEMPT_LOCKED";

    /**
     * 36 hours, which is 129,600,000 ms.
     */
    private static final long ATTEMPT_EXPIRATION_TIMESTAMP = 36 * (60L * 60L * 1000L); //in ms

    private String newSdkVersion;
    private int attemptCount;
    private long attemptTimestamp;
    private boolean locked;

    private SharedPreferences prefs;

    private AutoUpdateState(@NonNull SharedPreferences prefs, @NonNull String newSdkVersion, int attemptCount, long attemptTimestamp, boolean locked) {
        this.newSdkVersion = newSdkVersion;
        this.attemptCount = attemptCount;
        this.attemptTimestamp = attemptTimestamp;
        this.locked = locked;
        this.prefs = prefs;
    }

    /**
     * Returns a new object built from the current stored string; an entry that is absent or lacks
     * any of the four keys yields a record with no version, count 0, timestamp 0 and no lock.
     */
    static AutoUpdateState getInstance(@NonNull Context context) {
        SharedPreferences prefs = ContextService.prefs(context);
        AutoUpdateState instance = deserialize(prefs);
        return (instance == null) ? new AutoUpdateState(prefs, "", 0, 0, false) : instance;
    }

    /**
     * Skips the write when serialization failed, keeping the previously stored record; apply()
     * writes to disk asynchronously.
     */
    private void saveInstance() {
        String serialized = serialize();
        if (!serialized.isEmpty()) {
            this.prefs.edit()
                    .putString(KEY_AUTO_UPDATE_STATE_V2, serialized)
                    .apply();
        }
    }

    /**
     * A timestamp of 0, as set by lockAttempt, removeAttempt or the default record, always counts
     * as expired.
     */
    boolean attemptExpired() {
        return (System.currentTimeMillis() - this.attemptTimestamp > ATTEMPT_EXPIRATION_TIMESTAMP);
    }

    boolean attemptLocked(@NonNull String newSdkVersion) {
        return (this.newSdkVersion.equals(newSdkVersion) && this.locked);
    }

    int attemptCount() {
        return this.attemptCount;
    }

    /**
     * For the same version, the count rises only when the last attempt is older than 36 hours and
     * unlocked; otherwise the method returns without touching the timestamp or saving. A different
     * version resets the record to count 0 and unlocked. For example, two calls for V one hour
     * apart keep the count at 0 and the first timestamp.
     */
    void updateAttempt(@NonNull String newSdkVersion) {
        if (this.newSdkVersion.equals(newSdkVersion)) {
            if (this.attemptExpired() && !this.attemptLocked(newSdkVersion)) {
                ++this.attemptCount;
            } else {
                //same attempt -> do nothing
                return;
            }
        } else {
            //first attempt for this new version
            this.newSdkVersion = newSdkVersion;
            this.locked = false;
            this.attemptCount = 0;
        }
        this.attemptTimestamp = System.currentTimeMillis();
        saveInstance();
    }

    /**
     * Zeroing the timestamp makes the attempt read as expired, while the lock stops updateAttempt
     * from counting further for this version.
     */
    void lockAttempt() {
        this.attemptTimestamp = 0;
        this.locked = true;
        saveInstance();
    }

    /**
     * Resets every field to the defaults of a fresh record and saves it.
     */
    void removeAttempt() {
        this.newSdkVersion = "";
        this.locked = false;
        this.attemptCount = 0;
        this.attemptTimestamp = 0;
        saveInstance();
    }

    @NonNull
    private String serialize() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put(KEY_NEW_SDK_VERSION, this.newSdkVersion)
                    .put(KEY_ATTEMPT_COUNT, this.attemptCount)
                    .put(KEY_ATTEMPT_TIMESTAMP, this.attemptTimestamp)
                    .put(KEY_ATTEMPT_LOCKED, this.locked);
        } catch (JSONException e) {
            return "";
        }
        return jsonObj.toString();
    }

    /**
     * Any JSONException, including a missing key or an unparseable string, gives null so that
     * getInstance uses defaults.
     */
    @Nullable
    private static AutoUpdateState deserialize(@NonNull SharedPreferences prefs) {
        String strJson = prefs.getString(KEY_AUTO_UPDATE_STATE_V2, "");
        try {
            JSONObject jsonObj = new JSONObject(strJson);
            return new AutoUpdateState(prefs,
                    jsonObj.getString(KEY_NEW_SDK_VERSION),
                    jsonObj.getInt(KEY_ATTEMPT_COUNT),
                    jsonObj.getLong(KEY_ATTEMPT_TIMESTAMP),
                    jsonObj.getBoolean(KEY_ATTEMPT_LOCKED));
        } catch (JSONException e) {
            return null;
        }
    }
}
