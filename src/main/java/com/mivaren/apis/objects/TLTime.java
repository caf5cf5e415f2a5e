/*
 * Holds an hour and minute pair, parsed from or formatted as "HH:MM" text and compared by value.
 */
package com.mivaren.apis.objects;

import com.mivaren.apis.util.TLDiag;

import java.util.Locale;

public class TLTime {
    private static final String TAG = "TLTime";
    private int hour;
    private int minute;

    public TLTime(int hours, int minutes) {
        hour = hours;
        minute = minutes;
    }

    public TLTime(String timeStr) {
        hour = 0;
        minute = 0;
        // Only 4- or 5-character strings that split into exactly two parts are parsed: "9:30" and
        // "09:30" both give 9 and 30, while "930:" splits into one part and stays 00:00. A
        // non-numeric part makes parseInt throw. Values are not range-checked, so "99:99" is kept
        // as 99 and 99.
        if (timeStr.length() == 4 || timeStr.length() == 5 ) {
            String[] ary = timeStr.split(":");
            if (ary.length == 2) {
                hour = Integer.parseInt(ary[0]);
                minute = Integer.parseInt(ary[1]);
            } else {
                TLDiag.w(TAG,"Failed to split defaulting to 00:00");
            }
        } else {
            TLDiag.w(TAG,"Unexpected length of " + timeStr.length() + " defaulting to 00:00");
        }

    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TLTime tlTime = (TLTime) o;

        if (hour != tlTime.hour) return false;
        return minute == tlTime.minute;

    }

    @Override
    public int hashCode() {
        int result;
        result = hour;
        result = 31 * result + minute;
        return result;
    }
    
    public int Hour() { return hour; }
    public int Minute() { return minute; }

    @Override
    public String toString() {
        // Zero-pads both fields, so 9 and 5 print as "09:05".
        return String.format(Locale.US,"%1$02d:%2$02d",hour,minute);
    }
}
