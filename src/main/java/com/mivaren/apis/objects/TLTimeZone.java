/*
 * Converts between TimeZone objects and fixed-offset text such as "UTC-0500" or "UTC(-0500)".
 * Parsing matches tzPattern and builds a SimpleTimeZone with that fixed offset and no daylight
 * rules. ParseTz falls back to the default zone when parsing fails, while ParseTzIfExist returns
 * null.
 */
package com.mivaren.apis.objects;

import com.mivaren.apis.util.TLDiag;

import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TLTimeZone {
    private static final String TAG = "TLTimeZone";

    /**
     *  return UTC(-0500); the offset includes DST only for the default time zone while it is in daylight time
     */
    public static String TzToStr(SimpleTimeZone tz) {
        return "UTC("+TzToStringOffset(tz)+")";
    }

    private static String TzToStringOffset(TimeZone tz) {

        int rawOff = tz.getRawOffset();
        if (TimeZone.getDefault().equals(tz))
            if ( tz.inDaylightTime(new Date()) ) rawOff += tz.getDSTSavings();

        // Integer division truncates to whole minutes: -18,000,000 ms gives 300 minutes, so hrs 5,
        // mins 0 and "-0500". Only a positive offset gets "+", so zero prints as "-0000".
        int totalMins = Math.abs(rawOff/1000/60);
        int mins = totalMins % 60;
        int hrs = (totalMins-mins)/60;

        return String.format(Locale.US,"%s%02d%02d",(rawOff>0)?"+":"-",hrs,mins);
    }

    public static String ToSvrFmt(TimeZone tz) {
        String ret = null;
        if (tz != null) {
            // No parentheses in this form, which both parse methods also accept; a null zone gives
            // null.
            ret = "UTC" + TzToStringOffset(tz);
            TLDiag.d(TAG, "ToSvrFmt: " + tz.toString() + " to " + ret );
        }
        return ret;
    }

    /**
     *  str format : "UTC(-0500)" or "UTC-0500"
     */
    public static SimpleTimeZone ParseTz(String str, long timeInMillis) {
        SimpleTimeZone tz;
        try {
            Matcher m = tzPattern.matcher(str);

            if (!m.find()) throw new IllegalArgumentException();
            if ( m.group(1) == null) throw new IllegalArgumentException();
            if ( m.group(3) == null) throw new IllegalArgumentException();

            tz = new SimpleTimeZone(ToRawOffset(m.group(3)),m.group(1));
        } catch (Exception e) {
            TLDiag.w(TAG, "Failed to parse timezone (defaulting): " + str);
            TimeZone defTz = TimeZone.getDefault();
            // Uses the default zone's full offset at the given time, or now when the time is zero
            // or negative, so any DST then in effect becomes part of a fixed offset.
            int offset = defTz.getOffset(timeInMillis <= 0 ? System.currentTimeMillis() : timeInMillis);
            tz = new SimpleTimeZone(offset , defTz.getID());
        }
        return tz;
    }

    /**
     *  returns null if not found or fails to parse
     */
    public static SimpleTimeZone ParseTzIfExist(String str) {
        SimpleTimeZone tz = null;
        try {
            Matcher m = tzPattern.matcher(str);

            if (!m.find()) throw new IllegalArgumentException();
            if ( m.group(1) == null) throw new IllegalArgumentException();
            if ( m.group(3) == null) throw new IllegalArgumentException();

            tz = new SimpleTimeZone(ToRawOffset(m.group(3)),m.group(1));
        } catch (Exception e) {
            TLDiag.w(TAG, "Failed to parse timezone (defaulting): " + str);
        }
        return tz;
    }

    private static int ToRawOffset(String twElems) {
        // Example: "-0530" gives sign -1, and 530 splits into 30 minutes and 5 hours (300
        // minutes), so the result is -(330 times 60 times 1000) = -19,800,000 ms.
        int sign = twElems.substring(0, 1).equals("+") ? 1 : -1;
        int offsetDec = Integer.parseInt(twElems.substring(1));
        int offsetMin = (offsetDec % 100);
        int offsetHr = (offsetDec / 100)*60;
        return ( sign * (offsetHr+offsetMin)*60 * 1000);
    }

    /**
     * Group 1 becomes the zone id, groups 2 and 4 are the optional parentheses, and group 3 is the
     * signed digits given to ToRawOffset.
     */
    private static final Pattern tzPattern = Pattern.compile("(\\w+)(\\(?)([\\-\\+]\\d+)(\\)?)");
}
