/*
 * Callback that receives a single integer event code through OnEvent.
 */
package com.mivaren.internal.listeners;

public interface EngineEventListener {
    void OnEvent(int Event);
}
