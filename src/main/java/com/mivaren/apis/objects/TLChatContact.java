/*
 * Wraps a chat contact's JSON object and exposes its numeric chat id, which is 0 when missing.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

public class TLChatContact extends TLBase {
    public	TLChatContact(String jsonStr) { super(jsonStr); }  // TLChatContact

    public	TLChatContact(JSONObject obj) { super(obj); }  // TLChatContact

    public 	int  ChatId() { return jsonObj.optInt("chatId"); }
} // TLChatContact
