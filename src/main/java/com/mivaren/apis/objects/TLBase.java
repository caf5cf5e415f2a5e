/*
 * Base for data objects that keep their properties in one org.json JSONObject and read them on
 * demand through typed helpers. Subclasses call a constructor, then use the protected getters to
 * turn fields into UUIDs, time zones, timestamps and nested object lists. Most missing or bad
 * values become defaults or logged warnings rather than exceptions.
 */
package com.mivaren.apis.objects;

import com.mivaren.apis.util.TLDiag;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for objects backed by a JSON object.
 */
public abstract class TLBase {

    /**
     * @exclude
     */
    private static final String TAG = "TLBase";

    /**
     * @exclude
     * The properties associated with this object
     */
    protected JSONObject jsonObj;

    protected TLBase() { this.jsonObj = new JSONObject(); }

    protected TLBase(JSONObject obj) { this.jsonObj = obj; }

    /**
     * If the text does not parse, the warning is logged and jsonObj is left null.
     */
    protected TLBase(String jsonStr)
    {
        try {
            this.jsonObj = new JSONObject(jsonStr);
        } // try
        catch (JSONException ex) {
            TLDiag.w(TAG, "Failed to create vehicle", ex);
        } // catch
    } // TLBase

    /**
     * A missing field yields an empty string, which UUID.fromString rejects with
     * IllegalArgumentException, so callers need the field to hold a valid UUID.
     */
    protected UUID  GetUuid(String field) { return UUID.fromString(jsonObj.optString(field, "")); }

    protected void  SetUuid(String field, UUID uuid)
    {
        try {
            jsonObj.put(field, uuid.toString());
        } // try
        catch (JSONException ex) {
            TLDiag.w(TAG, "Failed to set uuid for " + field, ex);
        } // catch
    } // SetUuid

    public SimpleTimeZone GetTimezone(String field, long timestampMSec)
    {
        return TLTimeZone.ParseTz(this.jsonObj.optString(field), timestampMSec);
    } // GetTimezone

    public TimeZone GetTimeZoneIfExist(String field)
    {
        return TLTimeZone.ParseTzIfExist(this.jsonObj.optString(field));
    } // GetTimezone if exist

    protected void SetTimezone(String field, TimeZone tz) {
        try {
            String tzStr = TLTimeZone.ToSvrFmt(tz);
            this.jsonObj.put(field, tzStr);
        } // try
        catch (JSONException ex) {
            TLDiag.w(TAG, "Failed to set timezone for " + field, ex);
        } // catch
    } // SetTimezone

    /**
     * Each element is built through the type's constructor that takes a JSONObject, found by
     * reflection. Any failure stops the loop and is only logged, so the caller gets the elements
     * built so far; a missing field gives an empty list.
     */
    protected <T extends TLBase> ArrayList<T> GetObjectArray(String field, Class<T> type)
    {
        ArrayList<T> 		res = new ArrayList<T>();
        try {
            JSONArray 	ary = jsonObj.getJSONArray(field);
            int			aryLen = ary.length();
            Constructor<T>  ctor = type.getDeclaredConstructor(JSONObject.class);

            for (int ii = 0; ii < aryLen; ++ii)
            {
                res.add(ctor.newInstance(ary.getJSONObject(ii)));
            }
        } // try
        catch (JSONException ex) {
            TLDiag.w(TAG, "Failed to find field " + field, ex);
        } // catch
        catch (NoSuchMethodException ex2)
        {
            TLDiag.w(TAG, "Failed to find ctor class "+ type, ex2);
        } // catch
        catch (IllegalAccessException ex3)
        {
            TLDiag.w(TAG, "Failed to construct object", ex3);
        } // catch
        catch (InstantiationException ex4)
        {
            TLDiag.w(TAG, "Failed to instantiate", ex4);
        } // catch
        catch (InvocationTargetException ex5)
        {
            TLDiag.w(TAG, "Failed to invoke constructor", ex5);
        } // catch

        return res;
    } // GetObjectArray

    public static String optString(JSONObject obj, String field, String def)
    {
        // The isNull check returns the default for a JSON null, where JSONObject.optString would
        // give the text "null".
        if (obj == null || obj.isNull(field)) {
            return def;
        } // if

        return obj.optString(field, def);
    } // optString

    /**
     * Retrieve the timestamp from Json.
     * It can be via ISO8601 format, or ms since epoch timestamp.
     */
    public long getTimeStamp(String fieldName, String tzFieldName) {
        // A plain number of milliseconds is returned directly; zero, a missing field or text that
        // is not a number falls through to the date parse.
        long millis = jsonObj.optLong(fieldName, 0);
        // Let's check we have a Long field directly.
        if(millis != 0) {
            return millis;
        } else { // now we use the ISO8601 format.
            String ISO8601 = optString(jsonObj, fieldName, "");
            if (ISO8601.isEmpty()) {
                return 0;
            }
            try {
                // The trailing Z is a literal in the pattern, so it does not force UTC: the zone
                // comes from tzFieldName if present, else the JVM default zone. Any parse error
                // returns 0, the same as a missing field.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                TimeZone tz  = GetTimeZoneIfExist(tzFieldName);
                if (tz != null) {
                    sdf.setTimeZone(tz);
                }
                Date d = sdf.parse(ISO8601);
                return d.getTime();
            } catch (Exception e) {
                return 0;
            }
        }
    }

    /**
     * Returns the backing object itself, so changes to it change this object; subclasses may
     * override this, and ToJsonStr follows the override.
     */
    public JSONObject ToJson() { return jsonObj; }

    public String ToJsonStr() { return ToJson().toString(); }
} // TLBase
