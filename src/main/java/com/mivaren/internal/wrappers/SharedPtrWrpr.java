package com.mivaren.internal.wrappers;

/**
 * Base of every listener wrapper, giving each instance its own native handle.
 */
public abstract class SharedPtrWrpr {

    /**
     * Handle of the shared pointer held on the native side for this object.
     */
    protected long comMivarenSharedPtrWpr;

}
