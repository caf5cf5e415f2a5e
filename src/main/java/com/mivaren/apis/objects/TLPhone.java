/*
 * Reads one phone entry: the number, label, primary flag and a type id string. PhoneType turns the
 * type id into the PhoneType enum, and the static PhoneTypeId turns the enum back into text.
 */
package com.mivaren.apis.objects;

import org.json.JSONObject;

public class TLPhone extends TLBase {
    private static final String TAG = "TLPhone";

    public enum PhoneType {
        home,
        work,
        mobile,
        main,
        homeFax,
        workFax,
        pager,
        other
    }

    public TLPhone(String jsonStr) { super(jsonStr); }
    public TLPhone(JSONObject json) { super(json); }

    public String Phone() {
        return optString(jsonObj, "phone", "");
    }
    public String Label() {
        return optString(jsonObj, "label", "");
    }
    public boolean IsPrimary() {
        return (jsonObj.optBoolean("isPrimary", false));
    }

    private String PhoneTypeId() {
        return (optString(jsonObj, "identityPhoneType", ""));
    }

    public PhoneType PhoneType() {
        String phoneTypId = PhoneTypeId();

        // Matching is exact and case-sensitive. An absent, unknown or differently cased id such as
        // mobile falls back to main, so converting back gives Main rather than the original text.
        switch(phoneTypId) {
            case "Home" : return (PhoneType.home);
            case "Work" : return (PhoneType.work);
            case "Main" : return (PhoneType.main);
            case "Mobile" : return (PhoneType.mobile);
            case "Other" : return (PhoneType.other);
            case "Pager" : return (PhoneType.pager);
            case "WorkFax" : return (PhoneType.workFax);
            case "HomeFax" : return (PhoneType.homeFax);
            default: return (PhoneType.main);
        }
    }

    /**
     * Inverse of the instance mapping above, with a case for every constant. A null argument
     * throws NullPointerException at the switch.
     */
    public static String PhoneTypeId(PhoneType phoneType) {
        switch(phoneType) {
            case home : return ("Home");
            case work : return ("Work");
            case main : return ("Main");
            case mobile : return ("Mobile");
            case other : return ("Other");
            case pager : return ("Pager");
            case workFax : return ("WorkFax");
            case homeFax : return ("HomeFax");
            default: return ("Main");
        }
    }

}
