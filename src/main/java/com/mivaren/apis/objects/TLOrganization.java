package com.mivaren.apis.objects;

import com.mivaren.apis.util.TLDiag;

import org.json.JSONException;

public class TLOrganization extends TLBase
{
    private final static String TAG = "TLOrganization";

    public TLOrganization(String jsonData) {
        super(jsonData);
    }

    /**
     * @param id org id
     * @param name org name
     * @param contactName org contact name
     * @param contactPhone org contact phone
     * @param contactEmail org contact email
     */
    public TLOrganization(int id, String name, String contactName, String contactPhone, String contactEmail) {
        // A failing put is only logged, and keys put before it stay set. A null String value
        // leaves its key absent, so the matching getter returns "".
        try {
            jsonObj.put("id", id);
            jsonObj.put("name", name);
            jsonObj.put("contactName", contactName);
            jsonObj.put("contactPhone", contactPhone);
            jsonObj.put("contactEmail", contactEmail);
        } catch (JSONException e) {
            TLDiag.d(TAG, "Exception in ctor", e);
        }
    }

    /**
     * @return organization id
     */
    public int Id() {
        // 0 when "id" is absent or not numeric.
        return jsonObj.optInt("id");
    }

    /**
     * @return organization name
     */
    public String Name() {
        // optString returns "" when the key is absent. The contact getters below behave the same
        // way.
        return jsonObj.optString("name");
    }
    /**
     * @return organization contact name
     */
    public String ContactName() {
        return jsonObj.optString("contactName");
    }
    /**
     * @return organization contact phone
     */
    public String ContactPhone() {
        return jsonObj.optString("contactPhone");
    }
    /**
     * @return organization contact email
     */
    public String ContactEmail() {
        return jsonObj.optString("contactEmail");
    }
}
