/*
 * Wraps a file JSON object and reads its id, url, content type and title on demand.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

@SuppressWarnings("unused")
public class TLFile extends TLBase {
    public TLFile() {
        super();
    }

    public TLFile(String jsStr) {
        super(jsStr);
    }

    public TLFile(JSONObject jsObj) {
        super(jsObj);
    }

    /**
     * Boxes optLong, so an absent "id" yields 0, never null.
     */
    public Long Id() {
        return jsonObj.optLong("id");
    }

    public String Url() {
        return TLBase.optString(jsonObj, "url", "");
    }

    public String ContentType() {
        return TLBase.optString(jsonObj, "contentType", "");
    }

    public String Title() {
        return TLBase.optString(jsonObj, "title", "");
    }
}
