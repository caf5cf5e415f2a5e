/*
 * Wraps a personal identity record with an id and name fields. It extends TLBase directly, not
 * TLIdentity, so it has no list accessors. A missing id reads as 0.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

public class TLIdentityPersonal extends TLBase {
	private final static String TAG = "TLIdentityPersonal";

	TLIdentityPersonal(String s) {super(s); }
	TLIdentityPersonal(JSONObject jobj) { super(jobj); }

	public int Id() { return jsonObj.optInt("id"); }
	public String FirstName() { return optString(jsonObj, "firstName",""); }
	public String LastName() { return optString(jsonObj, "lastName",""); }
	public String Username() { return optString(jsonObj, "username",""); }
	public String Title() { return optString(jsonObj, "title",""); }
}
