/*
 * Abstract SharedPtrWrpr subclass whose implementations receive text messages through OnMsg.
 */
package com.mivaren.internal.listeners;

import com.mivaren.internal.wrappers.SharedPtrWrpr;

public abstract class LogLstnr extends SharedPtrWrpr {
    public abstract void OnMsg(String str);
}
