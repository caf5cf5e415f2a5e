/*
 * Wraps a trip event's JSON, given as a string or an object, and reads its id, which is empty when
 * absent.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

public class TLTripEvent extends TLBase {
    private static final String TAG = "TLTripEvent";

    public TLTripEvent(String st) {
        super(st);
    }

    public TLTripEvent(JSONObject st) {
        super(st);
    }

    public String GetId() {
        return jsonObj.optString("id");
    }
}
