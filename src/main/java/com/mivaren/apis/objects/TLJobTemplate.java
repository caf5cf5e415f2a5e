/*
 * Wraps a job template's JSON. Plain fields are read with opt calls that fall back to 0, false or
 * an empty string, and nested objects are wrapped in their own types. Children wraps each
 * jobTemplateChild entry as another template, so the tree can be walked by calling Children
 * recursively.
 */
package com.mivaren.apis.objects;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed job template to standardize job creation flow and workflow
 */
public class TLJobTemplate extends TLBase {
    private static final String TAG = "TLJobTemplate";

    public TLJobTemplate(String json) {
        super(json);
    }

    public TLJobTemplate(JSONObject json) {
        super(json);
    }

    /**
     * A missing or non-object assigneeIdentity yields an identity built from an empty JSON object.
     */
    public TLIdentityHuman AssigneeIdentity() {
        try {
            return new TLIdentityHuman(jsonObj.getJSONObject("assigneeIdentity"));
        } catch (JSONException e) {
            return new TLIdentityHuman("{}");
        }
    }

    public int Id() {
        return jsonObj.optInt("id");
    }

    public String Title() {
        return optString(jsonObj, "title", "");
    }

    public int TimeEstimateMinutes() {
        return jsonObj.optInt("timeEstimateMinutes");
    }

    public boolean IsSchedulable() {
        return jsonObj.optBoolean("isSchedulable", false);
    }

    /**
     * Get child job templates
     *
     * @return list of child job templates
     */
    public ArrayList<TLJobTemplate> Children() {
        ArrayList<TLJobTemplate> list = new ArrayList<>();
        // A JSONException, from a missing key or a non-object entry, leaves the list holding the
        // children read so far, which is empty when the key is absent.
        try {
            JSONArray childrenArray = jsonObj.getJSONArray("jobTemplateChild");
            int len = childrenArray.length();
            for (int i = 0; i < len; i++) {
                list.add(new TLJobTemplate(childrenArray.getJSONObject(i)));
            }
        } catch (JSONException e) {
        }
        return list;
    }
}
