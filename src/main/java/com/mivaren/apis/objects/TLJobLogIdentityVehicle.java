package com.mivaren.apis.objects;

import org.json.JSONObject;

/**
 * Vehicle change log entry. Its before-value and after-value each carry a vehicle "id" and
 * "label".
 */
public class TLJobLogIdentityVehicle extends TLJobLog {

    public TLJobLogIdentityVehicle(String json) {
        super(json);
    }

    public TLJobLogIdentityVehicle(JSONObject json) {
        super(json);
    }

    /**
     * Returns previous job log identity vehicle id
     *
     * @return previous job log identity vehicle id
     */
    public int BeforeId() {
        // optInt yields 0 when "id" is missing or not numeric.
        return ValueBefore().jsonObj.optInt("id");
    }

    /**
     * Returns previous job log identity vehicle label
     *
     * @return previous job log identity vehicle label
     */
    public String BeforeLabel() {
        return optString(ValueBefore().jsonObj, "label", "");
    }

    /**
     * Returns new job log identity vehicle id
     *
     * @return new job log identity vehicle id
     */
    public int AfterId() {
        return ValueAfter().jsonObj.optInt("id");
    }

    /**
     * Returns new job log identity vehicle label
     *
     * @return new job log identity vehicle label
     */
    public String AfterLabel() {
        // "label" falls back to "" when absent, as does BeforeLabel.
        return optString(ValueAfter().jsonObj, "label", "");
    }

}
