/*
 * Stores a group record as the JSON object held by the base class. The field constructor writes
 * seven keys, while the other two constructors pass an existing JSON string or object to the base.
 * Each accessor reads one key back with optInt or optString, so a missing key yields 0 or an empty
 * string instead of throwing.
 */
package com.mivaren.apis.objects;

import com.mivaren.apis.util.TLDiag;

import org.json.JSONException;
import org.json.JSONObject;

public class TLGroup extends TLBase {
    private static final String TAG = "TLGroup";
    public TLGroup(int id, int orgId, String name, String organization, String contactName, String contactPhone, String contactEmail){
        super();
        try {
            // With org.json, putting a null value removes the key instead of storing it, so a null
            // string argument leaves its key absent and the matching accessor later returns an
            // empty string.
            jsonObj.put("id", id);
            jsonObj.put("orgId", orgId);
            jsonObj.put("name", name);
            jsonObj.put("organization", organization);
            jsonObj.put("contactName", contactName);
            jsonObj.put("contactPhone", contactPhone);
            jsonObj.put("contactEmail", contactEmail);
        } catch (JSONException ex) {
            // A failed put is only logged, so the object keeps the keys written before the failure
            // and the constructor still completes.
            TLDiag.d(TAG, "Exception in ctor", ex);
        }
    }
    public TLGroup(String json) { super(json); }
    public TLGroup(JSONObject json) { super(json); }

    public int OrgId() { return jsonObj.optInt("orgId"); }
    public int Id() { return jsonObj.optInt("id"); }
    public String Name() { return jsonObj.optString("name"); }
    public String Organization() { return jsonObj.optString("organization"); }
    public String ContactName() { return jsonObj.optString("contactName"); }
    public String ContactPhone() { return jsonObj.optString("contactPhone"); }
    public String ContactEmail() { return jsonObj.optString("contactEmail"); }

}
