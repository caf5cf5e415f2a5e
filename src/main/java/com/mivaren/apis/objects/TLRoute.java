/*
 * Reads a route description from JSON: start and end addresses, a bounding box built as south-west
 * and north-east points, the length and duration, the turn segments, and a polyline of map points.
 * Missing data is filled in with zero, an empty string or an empty list. Segments and map points
 * are rebuilt from the JSON on every call.
 */
package com.mivaren.apis.objects;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Represents a driving route to a destination.
 */
public class TLRoute extends TLBase {
    private static final String TAG = "TLRoute";

    private TLRoute(String jsonData) {
        super(jsonData);
    }

    public String StartAddress() {
        return optString(jsonObj, "startAddress", "");
    }

    public String EndAddress() {
        return optString(jsonObj, "endAddress", "");
    }

    /**
     * Missing south or west become 0, so an absent box reads as the point (0, 0).
     */
    public TLPoint SouthWest() {
        return (new TLPoint(jsonObj.optDouble("south", 0),
                jsonObj.optDouble("west", 0)));
    }

    public TLPoint NorthEast() {
        return (new TLPoint(jsonObj.optDouble("north", 0),
                jsonObj.optDouble("east", 0)));
    }

    public double DistanceMeters() {
        return (jsonObj.optDouble("length", 0));
    }

    public long Duration() {
        return (jsonObj.optLong("duration", 0));
    }

    public List<Segment> Segments() {
        List<Segment> list = new ArrayList<>();

        try {
            JSONArray jArr = jsonObj.getJSONArray("segments");

            // If an element is not an object, getJSONObject throws, and the segments already added
            // are returned.
            for (int i = 0; i < jArr.length(); i++) {
                JSONObject jObj = jArr.getJSONObject(i);
                list.add(new Segment(jObj));
            }
        } catch (Exception e) {
            // do nothing
        }
        return list;
    }

    public List<TLPoint> MapPoints() {
        List<TLPoint> list = new ArrayList<>();

        try {
            JSONArray jArr = jsonObj.getJSONArray("mapLocations");

            // Each entry is a [lat, lng] array. Entries shorter than two are skipped, and an entry
            // that is not an array stops the loop but keeps the points gathered so far.
            for (int i = 0; i < jArr.length(); i++) {
                JSONArray jPointArray = jArr.getJSONArray(i);

                if (jPointArray.length() >= 2) {
                    double lat = jPointArray.optDouble(0, 0.0);
                    double lng = jPointArray.optDouble(1, 0.0);

                    // Non-numeric coordinates read as 0.0, and a pair that is 0 in both
                    // coordinates is dropped. For example, [0, 0] is skipped, but [0, 5] is kept.
                    if (lat != 0 || lng != 0) {
                        list.add(new TLPoint(lat, lng));
                    }
                }
            }
        } catch (Exception e) {

        }

        return (list);
    }

    public static class Segment extends TLBase {
        private Segment(JSONObject jObj) {
            super(jObj);
        }

        private Segment(String strData) {
            super(strData);
        }

        public TLPoint StartPoint() {
            try {
                JSONArray jArr = jsonObj.getJSONArray("startLoc");

                if (jArr.length() >= 2) {
                    double lat = jArr.optDouble(0, 0.0);
                    double lng = jArr.optDouble(1, 0.0);

                    if (lat != 0 || lng != 0) {
                        return (new TLPoint(lat, lng));
                    }
                }
            } catch (Exception e) {
            }

            // Returned when startLoc is missing, not an array, shorter than two, or zero in both
            // coordinates.
            return (new TLPoint(0, 0));
        }

        public String Instruction() {
            return (optString(jsonObj, "instruction", ""));
        }

        public double DistanceMeters() {
            return (jsonObj.optDouble("length", 0));
        }

        public long Duration() {
            return (jsonObj.optLong("duration", 0));
        }

        public String RoadName() {
            return (optString(jsonObj, "roadName", ""));
        }
    }
}
