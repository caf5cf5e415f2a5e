/*
 * Builds a device registration payload in the inherited jsonObj with the push token and a fixed
 * device type of "ANDROID". A null pushToken leaves that key out, because org.json removes a key
 * when null is put. A JSONException is logged, and the object may be partly filled.
 */
package com.mivaren.internal.objects;

import com.mivaren.apis.objects.TLBase;
import com.mivaren.apis.util.TLDiag;

import org.json.JSONException;

public class TLDevice extends TLBase {

    private static final String TAG = "TLDevice";

    public TLDevice(final String pushToken) {
        try {
            jsonObj.put("pushToken", pushToken);
            jsonObj.put("deviceTypeId", "ANDROID");
        } catch (final JSONException e) {
            TLDiag.w(TAG, "Failed to create TLDevice obj", e);
        }
    }
}
