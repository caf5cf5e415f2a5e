/*
 * Identity subtype for human records; it only exposes the base constructors publicly.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

public class TLIdentityHuman extends TLIdentity {
    private final static String TAG = "TLIdentityHuman";
    public TLIdentityHuman(String s) { super(s); }
    public TLIdentityHuman(JSONObject jobj) { super(jobj); }
}
