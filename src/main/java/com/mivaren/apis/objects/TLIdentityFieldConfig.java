/*
 * Describes the configuration of one identity field: its id, name, display order, required flag
 * and a nested validation schema. Both constructors are private. Schema() wraps the nested
 * "schema" object in a new Schema on each call, and getDataType classifies that schema. Missing
 * numeric keys read as 0 and a missing required flag reads as false.
 */
package com.mivaren.apis.objects;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TLIdentityFieldConfig extends TLBase {
    private TLIdentityFieldConfig(String json) { super(json); }
    private TLIdentityFieldConfig(JSONObject json) { super(json); }
    public int Id() { return jsonObj.optInt("id"); }
    public String Name() { return optString(jsonObj, "name", ""); }
    public Schema Schema() {
        try {
            return new Schema(jsonObj.getJSONObject("schema"));
        }
        catch (JSONException ex){
            // Callers must check for null before using the schema.
            return null; // missing or invalid schema
        }
    }
    public int Order() { return jsonObj.optInt("order"); }
    public boolean IsRequired() { return jsonObj.optBoolean("isRequired", false); }

    public static class Schema extends TLBase {
        private Schema(String json) { super(json); }
        private Schema(JSONObject json) { super(json); }

        public String InstanceOf() { return optString(jsonObj, "instanceof", ""); }
        public String Type() { return optString(jsonObj, "type",""); }
        /**
         * When no pattern is given, ".*" is returned, so any string matches.
         */
        public String Pattern() { return optString(jsonObj, "pattern",".*"); }
        /**
         * The length and range limits read as 0 when absent, which cannot be told apart from an
         * explicit 0.
         */
        public int MaxLength() { return jsonObj.optInt("maxLength"); }
        public int MinLength() { return jsonObj.optInt("minLength"); }
        public int Minimum() { return jsonObj.optInt("minimum"); }
        public int Maximum() { return jsonObj.optInt("maximum"); }

        public enum DataType {
            typeUnknown,
            typeDate,       // date
            typeString,     // simple string value
            typeInteger,
            typeNumber,
            typeBoolean,
            typeNull
        }


        public Schema.DataType getDataType() {
            // "instanceof" is checked before "type", so for instanceof "Date" with type "string"
            // the result is typeDate. Locale.US keeps the lowercasing independent of the device
            // locale.
            String s = InstanceOf().toLowerCase(Locale.US);
            if ( s.equals("date")) {
                return DataType.typeDate;
            }
            // If neither key matches, for example type "integer", the result is typeUnknown.
            s = Type().toLowerCase(Locale.US);
            if(s.equals("string")){
                return DataType.typeString;
            }
            return DataType.typeUnknown;
        }

    }
}
