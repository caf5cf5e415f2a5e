package com.mivaren.apis.listeners;

import com.mivaren.apis.objects.TLDeviceCapability;

/**
 * Callback to be notified of a  <b>Device Capability</b> related events.
 */
public interface TLDeviceCapabilityListener {
    /**
     * Called to notify the application whenever the device capability
     * has changed.  It can fire multiple times during device capability checks.
     *
     * @param capability Indicates the current state of device capability.
     */
    void onCapabilityUpdate(TLDeviceCapability capability);
}
