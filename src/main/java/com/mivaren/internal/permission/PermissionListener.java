package com.mivaren.internal.permission;

/**
 * Told when a PermissionManager's grant state flips, and once on register.
 */
public interface PermissionListener {
    /**
     * Notifies the Listener that the permission has been updated
     *
     * @param mgr     manager of the permission
     * @param granted state of permission
     */
    void onPermissionUpdate(final PermissionManager mgr, boolean granted);
}
