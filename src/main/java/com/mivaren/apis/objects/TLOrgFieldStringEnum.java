/*
 * Typed view of a string choice field. The allowed choices come from the configuration values
 * array, and the default and current choice come from defaultValue and the value data.
 */
package com.mivaren.apis.objects;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TLOrgFieldStringEnum extends TLOrgField {
    public TLOrgFieldStringEnum(String jsonStr) { super(jsonStr); }
    public TLOrgFieldStringEnum(JSONObject json) { super(json); }

    public List<String> Values() {
        List<String> list = new ArrayList<>();

        try {
            // A missing values array is caught here, and an empty list is returned.
            JSONArray jsonArray = Configuration().jsonObj.getJSONArray("values");
            int len = jsonArray.length();

            for (int i = 0; i < len; ++i ) {
                list.add(jsonArray.optString(i, ""));
            }
        } catch (Exception e) {}

        return list;
    }

    public String DefaultValue() { return optString(Configuration().jsonObj, "defaultValue", ""); }
    /**
     * Returns null when there is no value object or no data entry.
     */
    public String CurrentValue() {
        try {
            return (Value().jsonObj.getString("data"));
        } catch(Exception exc) {
            return null;
        }
    }
}
