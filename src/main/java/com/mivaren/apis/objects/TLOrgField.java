/*
 * Wraps a JSON description of an organization-defined custom field. Its setup lives under
 * identityOrgFieldConfig, which holds the id, title, owning org, type id and a nested
 * configuration object, and its current entry lives under value. newInstance reads the type id
 * once and returns the matching typed subclass, or a plain TLOrgField for an unrecognized type.
 * The subclasses read their default through Configuration() and their current entry through
 * Value(), and both fall back to empty wrappers when the JSON lacks them.
 */
package com.mivaren.apis.objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TLOrgField extends TLBase {
    private static final String TAG = "TLOrgField";

    public enum FieldType {
        _boolean_,
        _date_,
        _text_enum_,
        _number_,
        _text_,
        _unknown_
    }

    /**
     * Wraps the nested configuration object, from which the subclasses read defaultValue and other
     * type-specific settings.
     */
    public static class Configuration extends TLBase {
        Configuration() { }
        Configuration(String jsonStr) { super(jsonStr); }
        Configuration(JSONObject json) { super(json); }
        public boolean IsRequired() { return jsonObj.optBoolean("isRequired", false); }
    }

    protected static class Value extends TLBase {
        Value() { }
        Value(String jsonStr) { super(jsonStr); }
        Value(JSONObject json) { super(json); }
    }

    public TLOrgField(String jsonStr) { super(jsonStr); }
    public TLOrgField(JSONObject json) {
        super(json);
    }

    /**
     * The string is parsed here only to read the type, and the chosen subclass constructor parses
     * it again. Types other than the five known ones return this untyped instance.
     */
    public static TLOrgField newInstance(String jsonStr) {
        TLOrgField field = new TLOrgField(jsonStr);

        switch (field.FieldType()) {
            case _number_ :
                return new TLOrgFieldNumber(jsonStr);
            case _text_enum_ :
                return new TLOrgFieldStringEnum(jsonStr);
            case _boolean_ :
                return new TLOrgFieldBoolean(jsonStr);
            case _date_ :
                return new TLOrgFieldDate(jsonStr);
            case _text_ :
                return new TLOrgFieldText(jsonStr);

            default: return field;
        }
    }

    public static TLOrgField newInstance(JSONObject jsonOrgField) {
        TLOrgField field = new TLOrgField(jsonOrgField);

        switch (field.FieldType()) {
            case _number_ :
                return new TLOrgFieldNumber(jsonOrgField);
            case _text_enum_ :
                return new TLOrgFieldStringEnum(jsonOrgField);
            case _boolean_ :
                return new TLOrgFieldBoolean(jsonOrgField);
            case _date_ :
                return new TLOrgFieldDate(jsonOrgField);
            case _text_ :
                return new TLOrgFieldText(jsonOrgField);

            default: return field;
        }
    }

    /**
     * getJSONObject throws when identityOrgFieldConfig is absent, and that becomes 0. A config
     * that is present but has no id also gives 0 through optInt.
     */
    public int Id() {
        try {
            return ( jsonObj.getJSONObject("identityOrgFieldConfig")
                    .optInt("id", 0));
        } catch (JSONException exc) {
            return 0;
        }
    }

    /**
     * Walks identityOrgFieldConfig and then org, and a missing level at either step gives 0.
     */
    public int OrgId() {
        try {
            return ( jsonObj.getJSONObject("identityOrgFieldConfig")
                        .getJSONObject("org")
                            .optInt("id", 0));
        } catch (JSONException exc) {
            return 0;
        }
    }

    public String OrgName() {
        try {
            return (optString(jsonObj
                    .getJSONObject("identityOrgFieldConfig")
                        .getJSONObject("org"), "name", ""));
        } catch (JSONException exc) {
            return "";
        }
    }

    public String Title() {
        try {
            return  (optString(jsonObj.getJSONObject("identityOrgFieldConfig"), "title", ""));
        } catch (JSONException exc) {
            return "";
        }
    }

    private String FieldTypeId() {
        try {
            return (optString(jsonObj.getJSONObject("identityOrgFieldConfig"), "customFieldTypeId", ""));
        } catch (JSONException exc) {
            return "";
        }
    }

    public FieldType FieldType() {
        String typeId = FieldTypeId();

        // Matching is exact and case-sensitive: Text gives _text_, but text gives _unknown_.
        switch (typeId) {
            case "Text" : return FieldType._text_;
            case "Enum" : return FieldType._text_enum_;
            case "Number" : return FieldType._number_;
            case "Boolean" : return FieldType._boolean_;
            case "Date" : return FieldType._date_;

            default: return FieldType._unknown_;
        }
    }

    /**
     * A new wrapper is built on every call. Any failure, such as a missing value key, returns an
     * empty Value instead of throwing.
     */
    public Value Value() {
        try {
            return new Value(jsonObj.getJSONObject("value"));
        } catch (Exception e) {
            return new Value();
        }
    }

    public Configuration Configuration() {
        try {
            return new Configuration(jsonObj
                    .getJSONObject("identityOrgFieldConfig")
                        .getJSONObject("configuration"));
        } catch (Exception e) {
            return new Configuration();
        }
    }
}
