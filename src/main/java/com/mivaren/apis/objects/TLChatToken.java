/*
 * Wraps a chat session token; Token() reads "sessionToken" and returns an empty string when it is
 * missing or null.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

public class TLChatToken extends TLBase {
    public	TLChatToken(String jsonStr) { super(jsonStr); }  // TLChatToken

    public	TLChatToken(JSONObject obj) { super(obj); }  // TLChatToken

    public 	String  Token() { return optString(jsonObj, "sessionToken", ""); }
} // TLChatToken
