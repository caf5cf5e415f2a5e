/*
 * Read-only view of a comment held as JSON, giving its subject and creator identities, time, body
 * and resolved flag.
 */
package com.mivaren.apis.objects;

import org.json.JSONException;

@SuppressWarnings("unused")
public class TLComment extends TLBase {
    private final static String TAG = "TLComment";
    private TLComment(String jsStr) {
        super(jsStr);
    }

    /**
     * optInt without a default returns 0 when the key is absent, as does CreatorIdentityId.
     */
    public int SubjectIdentityId() {
        return jsonObj.optInt("subjectIdentityId");
    }

    /**
     * A missing or non-object "subjectIdentity" makes getJSONObject throw, and a wrapper over an
     * empty object is returned instead, so this and CreatorIdentity never return null.
     */
    public TLIdentityVehicle SubjectIdentity() {
        try {
            return new TLIdentityVehicle(jsonObj.getJSONObject("subjectIdentity"));
        } catch (JSONException e ) {
            return new TLIdentityVehicle("{}");
        }
    }

    public int CreatorIdentityId() {
        return jsonObj.optInt("creatorIdentityId");
    }

    public TLIdentityHuman CreatorIdentity() {
        try {
            return new TLIdentityHuman(jsonObj.getJSONObject("creatorIdentity"));
        } catch (JSONException e ) {
            return new TLIdentityHuman("{}");
        }
    }

    public long Time(){
        return getTimeStamp("time", "timeZone");
    }

    public String Body(){
        return TLBase.optString(jsonObj, "body", "");
    }

    public boolean IsResolved(){
        return jsonObj.optBoolean("isResolved", false);
    }
}
