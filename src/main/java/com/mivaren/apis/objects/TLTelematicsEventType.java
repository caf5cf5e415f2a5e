/*
 * Maps between telematics event type names and enum constants in both directions; each name equals
 * its constant's name, so the two methods round-trip.
 */
package com.mivaren.apis.objects;

public enum  TLTelematicsEventType {
    UNKNOWN, ACCEL, BRAKE, LEFT, RIGHT, PHONE, SPEED;
    public static TLTelematicsEventType eventType(String type) {
        TLTelematicsEventType retType = UNKNOWN;
        // Any unlisted string gives UNKNOWN; a null string makes the switch throw
        // NullPointerException.
        switch (type) {
            case "ACCEL" : retType = ACCEL; break;
            case "PHONE" : retType = PHONE;break;
            case "BRAKE" : retType = BRAKE;break;
            case "LEFT" : retType = LEFT;break;
            case "RIGHT" : retType = RIGHT;break;
            case "SPEED" : retType = SPEED;break;
        }
        return retType;
    }
    public static String eventType(TLTelematicsEventType type) {
        String etype = "UNKNOWN";
        // UNKNOWN keeps the initial "UNKNOWN", and a null type throws here too.
        switch (type) {
            case ACCEL: etype = "ACCEL"; break;
            case BRAKE: etype = "BRAKE"; break;
            case LEFT: etype = "LEFT"; break;
            case RIGHT: etype = "RIGHT"; break;
            case PHONE: etype = "PHONE"; break;
            case SPEED: etype = "SPEED"; break;
        }
        return etype;
    }
}
