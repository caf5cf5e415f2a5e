/*
 * Read-only wrapper over a geofence collection, giving its id, name, visibility flags, timestamps,
 * and owner and assignee, which share one wrapper type.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

@SuppressWarnings({"unused"})
public class TLGeoFenceCollection extends TLBase{

    TLGeoFenceCollection() {}

    TLGeoFenceCollection(String jsStr) {
        super(jsStr);
    }

    TLGeoFenceCollection(JSONObject jsObj) {
        super(jsObj);
    }

    // Builds a fresh wrapper on each call from the "assignee" value; Owner() does the same for
    // "owner".
    public TLGeoFenceCollectionOwnerOrAssigneeInterface Assignee() {
        return new TLGeoFenceCollectionOwnerOrAssigneeInterface(TLBase.optString(jsonObj, "assignee", ""));
    }

    public String Id() {
        return TLBase.optString(jsonObj, "id", "");
    }

    // This flag and IsShared read false when their key is absent.
    public boolean IsHidden() {
        return jsonObj.optBoolean("isHidden", false);
    }

    public boolean IsShared() {
        return jsonObj.optBoolean("isShared", false);
    }

    public String Name() {
        return TLBase.optString(jsonObj, "name", "");
    }

    // Both timestamps pass an empty zone key to getTimeStamp.
    public long CreatedAt() {
        return getTimeStamp("createdAt", "");
    }

    public long UpdatedAt() {
        return getTimeStamp("updatedAt", "");
    }

    public TLGeoFenceCollectionOwnerOrAssigneeInterface Owner() {
        return new TLGeoFenceCollectionOwnerOrAssigneeInterface(TLBase.optString(jsonObj, "owner", ""));
    }
}
