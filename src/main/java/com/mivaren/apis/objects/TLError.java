package com.mivaren.apis.objects;

/** Predefined error constants for common problems.
 */
@SuppressWarnings({"unused"})
public class TLError {
    // All codes share one int space. New constants must not reuse 0, 111, 421, 1001 or 1003.
    public static final int NONE = 0;

    public static final int INVALID_USER_ID = 111;

    // invalid hashed id
    public static final int ERR_INVALID_HASHED_ID = 1001;
    // google play unavailable
    public static final int GOOGLE_PLAY_UNAVAILABLE = 1003;

    public static final int TLKIT_NOT_INITIALIZED = 421;
    public static final String TLKIT_NOT_INITIALIZED_STR = "Initialize TLKit first.";
}
