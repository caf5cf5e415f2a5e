/*
 * Enum task: the list of choices, the default, the points and the tri-state flag come from
 * configuration, and the chosen string comes from value data.
 */
package com.mivaren.apis.objects;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TLJobTaskStringEnum extends TLJobTask {

    public TLJobTaskStringEnum(String json) {
        super(json);
    }

    public TLJobTaskStringEnum(JSONObject json) {
        super(json);
    }

    /**
     * Returns an empty list when values is missing or not an array; non-string entries are
     * converted to text by optString, and JSON null entries give an empty string.
     */
    public List<String> Values() {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray array = Configuration().jsonObj.getJSONArray("values");
            int len = array.length();
            for (int i = 0; i < len; i++) {
                list.add(array.optString(i, ""));
            }
        } catch (Exception e) {
            return list;
        }
        return list;
    }

    public String DefaultValue() {
        return optString(Configuration().jsonObj, "defaultValue", "");
    }

    /**
     * Null when data is missing, JSON null or not readable by getString; there is no fallback to
     * DefaultValue.
     */
    public String CurrentValue() {
        try {
            if (Value().jsonObj.isNull("data")) {
                throw new Exception();
            }
            return Value().jsonObj.getString("data");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * optJSONArray gives null when points is absent, and the resulting exception yields an empty
     * list; a non-integer entry stops the loop, so [1, 2, "x", 4] returns [1, 2].
     */
    public ArrayList<Integer> Points() {
        ArrayList<Integer> list = new ArrayList<>();
        try {
            JSONArray array = Configuration().jsonObj.optJSONArray("points");
            int len = array.length();
            for (int i = 0; i < len; i++) {
                list.add(array.getInt(i));
            }
        } catch (Exception e) {
            return list;
        }
        return list;
    }

    public boolean IsTriState() {
        return Configuration().jsonObj.optBoolean("isTriState", false);
    }
}
