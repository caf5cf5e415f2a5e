/*
 * Lists the three monitoring modes: automatic, manual or unmonitored.
 */
package com.mivaren.apis.objects;

public enum TLMonitoringMode {
    AUTOMATIC,
    MANUAL,
    UNMONITORED
}
