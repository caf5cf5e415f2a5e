/*
 * Stands in for part of the native engine library "libengine": base of the engine stand-in's
 * areas. An area is a public class of this package, built by Engine's constructor; each public
 * method named like a ContextEngine native (same argument count; parameter types the passed values
 * fit, primitives or boxed) handles that native; one area per native.
 */
package com.mivaren.engine;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EngineArea {

    protected final Engine engine;

    protected EngineArea(Engine engine) {
        this.engine = engine;
    }

    /** The engine is destroyed (DestroyNtvEng). */
    protected void onDestroy() {
    }

    /** The account was deleted: drop what the area keeps for the user. */
    protected void onAccountDeleted() {
    }

    /** What the area records for the user, as the engine keeps it in the app's files folder; null: nothing. */
    protected JSONObject state() throws JSONException {
        return null;
    }

    /** Takes back what state() gave, when the engine is built again for the same user. */
    protected void restore(JSONObject state) throws JSONException {
    }
}
