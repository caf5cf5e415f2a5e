/*
 * Wraps a postal address held as a JSON object, reading each field on demand from the backing
 * object and falling back to an empty string or zero when a field is missing. The address type is
 * stored as a capitalized label such as "Home" and is mapped to and from the AddressType enum by a
 * matching pair of methods.
 */
package com.mivaren.apis.objects;

import org.json.JSONException;
import org.json.JSONObject;

public class TLAddress extends TLBase {

    private static final String TAG = "TLAddress";

    /**
     * The constants mirror the labels used in JSON, and the two conversions below map them in both
     * directions.
     */
    public enum AddressType {
        _home_,
        _work_,
        _delivery_,
        _pickup_,
        _other_
    }

    public TLAddress(String jsonStr) {
        super(jsonStr);
    }  // TLAddress

    public TLAddress(JSONObject obj) {
        super(obj);
    }  // TLAddress

    public int Id() {
        return jsonObj.optInt("id", 0);
    }

    public String Label() {
        return optString(jsonObj, "label", "");
    }

    private String AddressTypeId() {
        return optString(jsonObj, "addressType", "");
    }

    public String CountryId() {
        return optString(jsonObj, "countryId", "");
    }

    public String State() {
        return optString(jsonObj, "state", "");
    }

    public String City() {
        return optString(jsonObj, "city", "");
    }

    public String Line1() {
        return optString(jsonObj, "line1", "");
    }

    public String Line2() {
        return optString(jsonObj, "line2", "");
    }

    public String PostalCode() {
        return optString(jsonObj, "postalCode", "");
    }

    public double Lat() {
        return jsonObj.optDouble("lat", 0);
    }

    public double Lng() {
        return jsonObj.optDouble("lng", 0);
    }

    /**
     * When "org" is missing or is not an object, getJSONObject throws, and the catch turns that
     * into 0.
     */
    public int OrgId() {
        try {
            return this.jsonObj.getJSONObject("org").optInt("id", 0);
        } catch (JSONException e) {
            return 0;
        }
    }

    public String OrgName() {
        try {
            return optString(this.jsonObj.getJSONObject("org"), "name", "");
        } catch (JSONException e) {
            return "";
        }
    }

    /**
     * Matching is case-sensitive, so "home", an empty label and a missing label all fall through
     * to _other_.
     */
    public AddressType AddressType() {
        String type = AddressTypeId();

        switch (type) {
            case "Other":
                return AddressType._other_;
            case "Home":
                return AddressType._home_;
            case "Work":
                return AddressType._work_;
            case "Pickup":
                return AddressType._pickup_;
            case "Delivery":
                return AddressType._delivery_;
        }

        return AddressType._other_;
    } // AddressType

    /**
     * This is the inverse of AddressType(): each constant maps back to the label it is parsed
     * from, so AddressTypeId(AddressType()) returns the stored label whenever that label is one of
     * the five known ones.
     */
    public static String AddressTypeId(AddressType addressType) {

        switch (addressType) {
            case _other_:
                return "Other";
            case _home_:
                return "Home";
            case _work_:
                return "Work";
            case _pickup_:
                return "Pickup";
            case _delivery_:
                return "Delivery";
        } // switch

        return "Other";
    } // AddressTypeId
} // TLAddress
