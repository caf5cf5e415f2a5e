/*
 * Callback that receives the location mode derived by LocationModeManager whenever it reports one.
 */
package com.mivaren.internal.location;

public interface LocationModeListener {
    void onLocationModeUpdate(LocationModeManager.LocationProvider currentProvider);
}
