/*
 * Maps the two cloud regions to their string codes and parses a code back, falling back to US.
 */
package com.mivaren.apis.objects;

public enum TLCloudArea {
    US("US"),
    EU("EU");

    private final String area;

    private TLCloudArea(String a) {
        area = a;
    }

    public String toString() {
        return area;
    }


    /**
     * Case-sensitive: only exactly "EU" gives EU, while "eu", "" or any other text gives US, and
     * null gives null.
     */
    public static TLCloudArea fromString(String val) {
        if (val == null) {
            return null;
        }
        TLCloudArea rv = TLCloudArea.US;
        if (TLCloudArea.EU.toString().equals(val)) {
            rv = TLCloudArea.EU;
        }
        return rv;
    }

}
