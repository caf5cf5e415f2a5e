/*
 * Reads a member's profile within one organization: the org id and name from the nested org
 * object, plus the top-level externalId and jobTitle.
 */
package com.mivaren.apis.objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TLOrgProfile extends TLBase {
    private static final String TAG = "TLOrgProfile";

    public TLOrgProfile(String jsonStr) {
        super(jsonStr);
    }
    public TLOrgProfile(JSONObject json) {
        super(json);
    }

    /**
     * getJSONObject throws when org is absent; that becomes 0 here and an empty name below.
     */
    public int OrgId() {
        try { return jsonObj.getJSONObject("org").optInt("id", 0); } catch (JSONException exc) { return 0; }
    }

    public String OrgName() {
        try { return optString(jsonObj.getJSONObject("org"), "name", ""); } catch (JSONException exc) { return ""; }
    }

    public String ExternalId() {
        return optString(jsonObj, "externalId", "");
    }

    public String JobTitle() {
        return optString(jsonObj, "jobTitle", "");
    }
}
