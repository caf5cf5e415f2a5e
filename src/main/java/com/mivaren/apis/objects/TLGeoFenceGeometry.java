/*
 * Describes a geofence shape as JSON holding a "type" string plus one shape key: "circle",
 * "polygon" or "polyline". Each public constructor writes the type through TypeId and the matching
 * shape. Type() reads the string back, so callers know which of Circle(), Polygon() or Polyline()
 * holds data. Point, Circle and Polyline are nested wrappers, embedded through their ToJson.
 */
package com.mivaren.apis.objects;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"unused","SpellCheckingInspection"})
public class TLGeoFenceGeometry extends TLBase{

    TLGeoFenceGeometry() {}

    TLGeoFenceGeometry(String jsStr) {
        super(jsStr);
    }

    TLGeoFenceGeometry(JSONObject jsObj) {
        super(jsObj);
    }

    // Each point becomes one array element in list order; a JSONException is swallowed, which can
    // leave the type set without the polygon array.
    public TLGeoFenceGeometry(List<Point> polygon) {
        super();
        try {
            jsonObj.put("type", TypeId(Type.polygon));
            JSONArray arr = new JSONArray();
            for (Point p : polygon) {
                arr.put(p.ToJson());
            }
            jsonObj.put("polygon", arr);
        } catch (JSONException ignored) {}
    }

    public TLGeoFenceGeometry(Polyline polyline) {
        super();
        try {
            jsonObj.put("type", TypeId(Type.polyline));
            jsonObj.put("polyline", polyline.ToJson());
        } catch (JSONException ignored) {}
    }

    public TLGeoFenceGeometry(Circle circle) {
        super();
        try {
            jsonObj.put("type", TypeId(Type.circle));
            jsonObj.put("circle", circle.ToJson());
        } catch (JSONException ignored) {}
    }

    // Reads the "circle" key without checking Type(); when it is absent, optJSONObject gives null,
    // which is passed to the wrapper as is.
    public Circle Circle() {
        return new com.mivaren.apis.objects.TLGeoFenceGeometry.Circle(jsonObj.optJSONObject("circle"));
    }

    public Polyline Polyline() {
        return new com.mivaren.apis.objects.TLGeoFenceGeometry.Polyline(jsonObj.optJSONObject("polyline"));
    }

    // Returns an empty list when "polygon" is absent; a non-object element ends the loop,
    // returning the points read so far.
    public List<Point> Polygon() {
        List<Point> list = new ArrayList<com.mivaren.apis.objects.TLGeoFenceGeometry.Point>();
        try {
            JSONArray chnArr = jsonObj.getJSONArray("polygon");
            int len = chnArr.length();
            for (int i=0; i<len; i++) {
                list.add(new com.mivaren.apis.objects.TLGeoFenceGeometry.Point(chnArr.getJSONObject(i)));
            }
        }
        catch (JSONException ignored) {
        }

        return list;
    }

    private String TypeId() {
        return TLBase.optString(jsonObj, "type", "");
    }

    // Case-sensitive inverse of the static TypeId, so any other string gives unknown, for example
    // a lower-case "circle".
    public Type Type() {
        String ft = TypeId();
        switch (ft) {
            case "Circle": return com.mivaren.apis.objects.TLGeoFenceGeometry.Type.circle;
            case "Polygon": return com.mivaren.apis.objects.TLGeoFenceGeometry.Type.polygon;
            case "Polyline": return com.mivaren.apis.objects.TLGeoFenceGeometry.Type.polyline;
            default: return com.mivaren.apis.objects.TLGeoFenceGeometry.Type.unknown;
        }
    }

    public static String TypeId(Type type) {
        switch (type) {
            case circle: return "Circle";
            case polygon: return "Polygon";
            case polyline: return "Polyline";
            default: return "";
        }
    }

    public enum Type {
        circle,
        polygon,
        polyline,
        unknown
    }

    // Extends Point, so a circle's JSON stores lat and lng flat beside "radiusMeters" rather than
    // in a nested center object.
    public static class Circle extends TLGeoFenceGeometry.Point {

        Circle(String jsStr) {
            super(jsStr);
        }

        Circle(JSONObject jsObj) {
            super(jsObj);
        }

        /**
         * Copies the center through Point's copy constructor, then adds the radius to the same
         * object.
         */
        public Circle(Point center, double radiusMeters) {
            super(center);
            try {
                jsonObj.put("radiusMeters", radiusMeters);
            } catch (JSONException ignored) {}
        }

        public double RadiusMeters() {
            return jsonObj.optDouble("radiusMeters", 0);
        }
    }

    public static class Point extends TLBase {

        Point(String jsStr) {
            super(jsStr);
        }

        Point(JSONObject jsObj) {
            super(jsObj);
        }

        public Point(double lat, double lng) {
            super();
            try {
                jsonObj.put("lat", lat);
                jsonObj.put("lng", lng);
            } catch (JSONException ignored) {}
        }

        /**
         * Rebuilds from Lat() and Lng() only, so copying a Circle drops its radius, and an absent
         * coordinate copies as 0.
         */
        Point(Point point) {
            this(point.Lat(), point.Lng());
        }

         /**
          * Both coordinates default to 0, so a point with no keys reads as 0,0.
          */
         public double Lat() {
            return jsonObj.optDouble("lat", 0);
        }

        public double Lng() {
            return jsonObj.optDouble("lng", 0);
        }
    }

    public static class Polyline extends TLBase {

        Polyline(String jsStr) {
            super(jsStr);
        }

        Polyline(JSONObject jsObj) {
            super(jsObj);
        }

        /**
         * rangeMeters is stored under "width", which Width() reads back, and the coordinates keep
         * list order.
         */
        public Polyline(List<Point> coordinates, double rangeMeters) {
            super();
            try {
                JSONArray arr = new JSONArray();
                for (Point p : coordinates) {
                    arr.put(p.ToJson());
                }
                jsonObj.put("coordinates", arr);
                jsonObj.put("width", rangeMeters);
            } catch (JSONException ignored) {}
        }

        /**
         * Parses the same way as Polygon(): empty when the key is absent, and partial if an
         * element is not an object.
         */
        public List<Point> Coordinates() {
            List<Point> list = new ArrayList<com.mivaren.apis.objects.TLGeoFenceGeometry.Point>();
            try {
                JSONArray chnArr = jsonObj.getJSONArray("coordinates");
                int len = chnArr.length();
                for (int i=0; i<len; i++) {
                    list.add(new com.mivaren.apis.objects.TLGeoFenceGeometry.Point(chnArr.getJSONObject(i)));
                }
            }
            catch (JSONException ignored) {
            }

            return list;
        }

        public double Width() {
            return jsonObj.optDouble("width", 0);
        }
    }
}
