/*
 * Wraps the owner or assignee of a geofence collection, reading its "__typename" string and
 * integer id.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

@SuppressWarnings({"unused"})
public class TLGeoFenceCollectionOwnerOrAssigneeInterface extends TLBase{

    private static final String TAG = "TLGeoFenceCollectionOwnerOrAssigneeInterface";

    TLGeoFenceCollectionOwnerOrAssigneeInterface(String jsStr) {
        super(jsStr);
    }

    TLGeoFenceCollectionOwnerOrAssigneeInterface(JSONObject jsObj) {
        super(jsObj);
    }

    public String Typename() {
        return TLBase.optString(jsonObj, "__typename", "");
    }

    // optInt without a default returns 0 when "id" is absent.
    public int Id() {
        return jsonObj.optInt("id");
    }
}
