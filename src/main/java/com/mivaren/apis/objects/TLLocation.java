/*
 * Holds one immutable location fix: coordinates, altitude, bearing, speed, accuracy, an activity
 * state code, a millisecond timestamp, a time zone and an address. It is built either from values
 * directly or, within the package, from a JSON string whose activityType text StrActivityType
 * turns into the state code. StateStr turns the code back into text. Equality and hashing use
 * every field except address, while compareTo orders fixes by timestamp alone.
 */
package com.mivaren.apis.objects;

import java.util.Locale;
import java.util.SimpleTimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class TLLocation implements Comparable<TLLocation> {
    final public double lat;
    final public double lng;
    final public double alt;
    final public double bea;
    final public double spd;
    final public double acc;
    /**
     * Activity code from 0 to 5, as produced by StrActivityType and named by StateStr.
     */
    final public int    state;
    final public long   ts;
    final public SimpleTimeZone tz;
    final public String address;

    public TLLocation(double lat, double lng, double alt, double bea, double spd, double acc, int state, long ts, SimpleTimeZone tz, String address) {
        this.lat = lat;
        this.lng = lng;
        this.alt = alt;
        this.bea = bea;
        this.spd = spd;
        this.acc = acc;
        this.state = state;
        this.ts = ts;
        this.tz = tz;
        this.address = address;
    }

    /**
     * Every key except timeZone is required: getDouble, getString and getLong throw JSONException
     * when one is missing, so a partial object fails the whole constructor. optString gives an
     * empty string for an absent timeZone, and that empty string goes to ParseTz.
     */
    TLLocation(String strJSON) throws JSONException {
        JSONObject obj = new JSONObject(strJSON);
        this.lat = obj.getDouble("lat");
        this.lng = obj.getDouble("lng");
        this.alt = obj.getDouble("alt");
        this.bea = obj.getDouble("bea");
        this.spd = obj.getDouble("spd");
        this.acc = obj.getDouble("acc");
        // StrActivityType reads no fields, so calling it here, before state is assigned, does not
        // depend on construction order.
        this.state = StrActivityType(obj.getString("activityType"));
        this.ts = obj.getLong("timeMS");
        this.tz = TLTimeZone.ParseTz(obj.optString("timeZone"), this.ts);
        this.address = obj.getString("address");
    }

    public String StateStr() {
        switch (state) {
            case 0: return "OTHER";
            case 1: return "TRANSPORTATION";
            case 2: return "WALKING";
            case 3: return "STILL";
            case 4: return "HI_SPEED";
            case 5: return "TELEMATICS";
            // Codes outside 0 to 5 give an empty string rather than OTHER.
            default: return "";
        }
    }

    public int StrActivityType(String actTypeStr)
    {
        // Matching ignores case through US upper-casing, so walking gives 2. Any unrecognized
        // text, including OTHER, maps to 0, which StateStr renders as OTHER. A null argument
        // throws NullPointerException.
        switch (actTypeStr.toUpperCase(Locale.US)) {
            case "TRANSPORTATION":
                return 1;
            case "WALKING":
                return 2;
            case "STILL":
                return 3;
            case "HI_SPEED":
                return 4;
            case "TELEMATICS":
                return 5;
            default:
                return 0;
        }
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        TLLocation location = (TLLocation) o;

        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the doubleToLongBits values hashed below, so equal objects keep equal hash codes.
        if (Double.compare(location.lat, lat) != 0) return false;
        if (Double.compare(location.lng, lng) != 0) return false;
        if (Double.compare(location.alt, alt) != 0) return false;
        if (Double.compare(location.bea, bea) != 0) return false;
        if (Double.compare(location.spd, spd) != 0) return false;
        if (Double.compare(location.acc, acc) != 0) return false;
        if (location.state != state) return false;
        if (ts != location.ts) return false;
        return tz.equals(location.tz);

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        // Each double is folded to 32 bits by XOR-ing the high and low halves of its bit pattern,
        // the same fold used for ts. Address is left out, as it is in equals.
        temp = Double.doubleToLongBits(lat);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(lng);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(alt);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(bea);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(spd);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(acc);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (int) (ts ^ (ts >>> 32));
        result = 31 * result + tz.hashCode();
        result = 31 * result + state;
        return result;
    }

    @Override
    public String toString() {
        return "TLLocation{" +
                "lat=" + lat +
                ", lng=" + lng +
                ", alt=" + alt +
                ", bea=" + bea +
                ", spd=" + spd +
                ", acc=" + acc +
                ", state=" + state +
                ", ts=" + ts +
                ", tz='" + tz + '\'' +
                ", address='" + address + '\'' +
                '}';
    }

    /**
     * Orders by timestamp only, so two fixes with the same ts compare as 0 even when equals
     * returns false. For example, ts 1000 against 2000 gives -1.
     */
    @Override
    public int compareTo(TLLocation other) {
        if (other == null) {
            return 0;
        } else {
            if (this.ts < other.ts) {
                return -1;
            } else if (this.ts > other.ts) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
