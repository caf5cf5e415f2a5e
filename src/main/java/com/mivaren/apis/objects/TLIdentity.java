/*
 * Base wrapper for an identity record parsed from JSON. Its constructors are package-private, so
 * only code in this package can build one directly. Each list accessor walks one JSON array,
 * converts every element into a typed wrapper, and returns a new ArrayList on every call. Any
 * JSONException is swallowed, whether it comes from a missing array, a non-object element or a
 * missing nested key. The caller then receives the elements converted before the failure, or an
 * empty list.
 */
package com.mivaren.apis.objects;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TLIdentity extends TLBase {
	private static final String TAG = "TLIdentity";
	
	// ------------------------------------------------------------
	// Not meant to be instantiated directly
	// Use derived types (TLIdentityHuman, TLIdentityVehicle)
	// ------------------------------------------------------------
	TLIdentity(String s) { super(s); }
	TLIdentity(JSONObject jobj) { super(jobj); }
	
	/**
	 * Both checks compare the same "__typename" value against different strings, so at most one of
	 * them is true, and both are false for any other type name.
	 */
	public boolean isHuman() { return (optString(jsonObj,"__typename","").equals("IdentityHuman"));	}
	public boolean isVehicle() { return (optString(jsonObj,"__typename","").equals("IdentityVehicle")); }
	
	public long CreatedAt() { return getTimeStamp("createdAt", ""); }
	public int Id() { return jsonObj.optInt("id"); }
	
	// -------------------------------------------------------------------------
	// Phones
	//   { "phones" : [ { ...phone... }, ... ] }
	// -------------------------------------------------------------------------
	public ArrayList<TLPhone> Phones() {
		// The list is rebuilt on every call, so changing it does not alter the underlying JSON.
		ArrayList<TLPhone> list = new ArrayList<TLPhone>();
		try {
			JSONArray arr = jsonObj.getJSONArray("phones");
			int c = arr.length();
			for (int i = 0; i < c; i++) {
				TLPhone n = new TLPhone(arr.getJSONObject(i));
				list.add(n);
			}
		} catch (JSONException ex) {}
		return list;
	}
	
	// -------------------------------------------------------------------------
	// Addresses
	// { "addresses": [ { ..., "address": { ...address... } }, ... ] }
	// -------------------------------------------------------------------------
	public ArrayList<TLAddress> Addresses() {
		ArrayList<TLAddress> list = new ArrayList<TLAddress>();
		try {
			JSONArray arr = jsonObj.getJSONArray("addresses");
			int c = arr.length();
			for (int i = 0; i < c; i++) {
				// Each array element is a wrapper; the address itself sits one level down under
				// its "address" key, and an element without that key ends the loop early.
				TLAddress n = new TLAddress(arr.getJSONObject(i).getJSONObject("address"));
				list.add(n);
			}
		} catch (JSONException ex) {}
		return list;
	}
	
	// ---------------------------------------------------------------
	// files
	// "files": [ { ..., "file": { ...file... } }, ... ]
	// ---------------------------------------------------------------
	public ArrayList<TLAttachment> Attachments() {
		ArrayList<TLAttachment> list = new ArrayList<TLAttachment>();
		try {
			JSONArray arr = jsonObj.getJSONArray("files");
			int c = arr.length();
			for (int i = 0; i < c; i++) {
				// As with addresses, the attachment is taken from the nested "file" object, not
				// from the array element itself.
				TLAttachment n = new TLAttachment(arr.getJSONObject(i).getJSONObject("file"));
				list.add(n);
			}
		} catch (JSONException ex) {}
		return list;
	}
	
	public ArrayList<TLOrgField> OrgFields() {
		ArrayList<TLOrgField> list = new ArrayList<TLOrgField>();
		try {
			JSONArray arr = jsonObj.getJSONArray("orgFields");
			int c = arr.length();
			for (int i = 0; i < c; i++) {
				// Org fields are built through TLOrgField.newInstance rather than a constructor.
				TLOrgField n = TLOrgField.newInstance(arr.getJSONObject(i));
				list.add(n);
			}
		} catch (JSONException ex) {}
		return list;

	}

    public ArrayList<TLOrgProfile> OrgProfiles() {
        ArrayList<TLOrgProfile> list = new ArrayList<TLOrgProfile>();
        try {
            JSONArray arr = jsonObj.getJSONArray("orgProfiles");
            int c = arr.length();
            for (int i = 0; i < c; i++) {
                TLOrgProfile n = new TLOrgProfile(arr.getJSONObject(i));
                list.add(n);
            }
        } catch (JSONException ex) {}
        return list;

    }
    public ArrayList<String> PrivateKeys() {
        ArrayList<String> list = new ArrayList<String>();
        try {
            JSONArray arr = jsonObj.getJSONArray("privateKeys");
            int c = arr.length();
            for (int i = 0; i < c; i++) {
                // Elements are returned as plain strings, with no wrapper object.
                String n = arr.getString(i);
                list.add(n);
            }
        } catch (JSONException ex) {}
        return list;

    }
}
