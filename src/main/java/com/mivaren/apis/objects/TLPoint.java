/*
 * Immutable latitude and longitude pair, used for route bounds, map points and segment starts.
 */
package com.mivaren.apis.objects;

final public class TLPoint {
    private final double lat;
    private final double lng;

    public TLPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double Latitude() {
        return lat;
    }

    public double Longitude() {
        return lng;
    }

    @Override
    public String toString() {
        return "TLPoint{" +
                "lat=" + lat +
                ", lng=" + lng +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null)
            return false;
        if (this.getClass() != o.getClass())
            return false;
        TLPoint other = (TLPoint) o;
        // Compared with ==, so 0.0 and -0.0 match, while a NaN coordinate never matches another
        // point.
        return other.lat == this.lat && other.lng == this.lng;
    }

    @Override
    public int hashCode() {
        // Scales and combines both coordinates before the cast, and products beyond int range
        // clamp. For example, lat 1 and lng 2 give 129600720000, which becomes 2147483647.
        return (int) ((lat * 360000.0 + lng) * 360000.0);

    }

}
