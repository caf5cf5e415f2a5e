/*
 * Section task exposing only the points from its configuration, 0 when absent.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

public class TLJobTaskSection extends TLJobTask {

    public TLJobTaskSection(String json) {
        super(json);
    }

    public TLJobTaskSection(JSONObject json) {
        super(json);
    }

    public int Points() {
        return Configuration().jsonObj.optInt("points", 0);
    }

}
