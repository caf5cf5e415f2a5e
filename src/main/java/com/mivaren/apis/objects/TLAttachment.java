/*
 * Exposes an attachment's id, URL, content type and title from its JSON object, giving 0 or an
 * empty string when a field is missing.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

public class TLAttachment extends TLBase {

    private static final String TAG = "TLAttachment";

    public	TLAttachment(String jsonStr) { super(jsonStr); }  // TLAttachment

    public	TLAttachment(JSONObject obj) { super(obj); }  // TLAttachment

    public 	int 	Id()           { return 		jsonObj.optInt("id"); }
    public 	String  Url()          { return optString(jsonObj, "url", ""); }
    public 	String  ContentType()  { return optString(jsonObj, "contentType", ""); }
    public 	String  Title()        { return optString(jsonObj, "title", ""); }
} // TLAttachment
