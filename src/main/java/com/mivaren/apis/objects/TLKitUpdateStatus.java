package com.mivaren.apis.objects;

/**
 * TLKit update status
 */
public class TLKitUpdateStatus extends TLBase {

    public TLKitUpdateStatus(String json) {
        super(json);
    }

    /**
     * Returns true if update is available
     *
     * @return true if update is available
     */
    public boolean UpdateAvailable() {
        return jsonObj.optBoolean("updateAvailable", false);
    }

    /**
     * Returns true if update is mandatory.
     *
     * @return true if update is mandatory
     */
    public boolean UpdateMandatory() {
        return jsonObj.optBoolean("updateMandatory", false);
    }

    /**
     * Returns current TLKit version
     *
     * @return current TLKit version
     */
    public String CurrentTLKitVersion() {
        // The JSON key is "currentSdkVersion". An absent key gives "".
        return jsonObj.optString("currentSdkVersion", "");
    }

    /**
     * Returns minimal required TLKit version.
     *
     * @return minimal required TLKit version
     */
    public String MinimalTLKitVersion() {
        // The JSON key is "minimalSdkVersion". An absent key gives "".
        return jsonObj.optString("minimalSdkVersion", "");
    }

    /**
     * Returns time when update becomes mandatory.
     *
     * @return time when update becomes mandatory
     */
    public long UpdateMandatoryTimeStamp() {
        // Returns 0 when "updateMandatoryTimeStamp" is absent.
        return jsonObj.optLong("updateMandatoryTimeStamp", 0);
    }

    /**
     * Returns string representation of {@link TLKitUpdateStatus}.
     *
     * @return string representation of {@link TLKitUpdateStatus}
     */
    @Override
    public String toString() {
        // Embeds the raw JSON, so the output shows the JSON keys rather than the method names.
        return "TLKitUpdateStatus{ " + ToJsonStr() + " }";
    }

    /**
     * Compare two objects
     *
     * @param status {@link TLKitUpdateStatus} to compare with
     * @return true if objects are the same
     */
    public boolean IsEqual(TLKitUpdateStatus status) {
        // status must be non-null. All five fields must match, and versions are compared as exact
        // strings, so "1.0" and "1.0.0" differ.
        return this.UpdateAvailable() == status.UpdateAvailable() &&
                this.UpdateMandatory() == status.UpdateMandatory() &&
                this.CurrentTLKitVersion().equals(status.CurrentTLKitVersion()) &&
                this.MinimalTLKitVersion().equals(status.MinimalTLKitVersion()) &&
                this.UpdateMandatoryTimeStamp() == status.UpdateMandatoryTimeStamp();
    }
}
