/*
 * Holds one connectivity snapshot that the manager passes to native listeners: a connected flag, a
 * transport type code, and MAC and SSID strings that start empty.
 */
package com.mivaren.internal.connectivity;

import java.util.Objects;

public final class ConnectivityInfo {
    static final int TypeUnknown = -1;
    static final int TypeCellular = 0;
    static final int TypeWifi = 1;
    public boolean connected;
    public String mac = "";
    public String ssid = "";
    public int type;

    public ConnectivityInfo(boolean connected, int type) {
        this.connected = connected;
        this.type = type;
    }

    /**
     * Equality and the hash use only connected and type, so two snapshots that differ only in mac
     * or ssid count as equal and do not trigger a new notification.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConnectivityInfo that = (ConnectivityInfo) o;
        return connected == that.connected && type == that.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(connected, type);
    }
}
