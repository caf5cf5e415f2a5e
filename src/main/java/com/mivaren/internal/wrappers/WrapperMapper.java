/*
 * Builds wrapper objects by reflection and records each one under the object it wraps, so that a
 * later Unwrap call with the original object returns the wrapper and forgets it. A lock on the map
 * guards both operations.
 */
package com.mivaren.internal.wrappers;

import com.mivaren.apis.util.TLDiag;

import java.util.HashMap;

public final class WrapperMapper {

    private static final String LOG_AREA = "WrapperMapper";

    private final HashMap map;

    public WrapperMapper() {
        map = new HashMap();
    }

    public <V> V Wrap(final Class<?> wrappingClass, final V toWrap) {
        V wrapped = null;
        try {
            // Wrapper classes live in this package and are named "<Interface>Wrpr"
            final String pkg = getClass().getName().replace(getClass().getSimpleName(), "");
            final String clsName = pkg +
                    wrappingClass.getSimpleName() +
                    "Wrpr";

            TLDiag.d(LOG_AREA, "Creating wrapper class: " + clsName + " for " + toWrap);

            final Object instance = Class.forName(clsName)
                    .getConstructor(wrappingClass)
                    .newInstance(toWrap);
            wrapped = (V) instance;

        } catch (final Exception e) {
            TLDiag.e(LOG_AREA, "Error wrapping", e);
        }

        if (wrapped != null) {
            synchronized (map) {
                // Wrapping the same object again replaces its earlier wrapper in the map.
                map.put(toWrap, wrapped);
            }
        } else {
            TLDiag.e(LOG_AREA, "Failed to wrap");
        }

        return wrapped;
    }

    public <V> V Unwrap(final V toFind) {
        TLDiag.d(LOG_AREA, "Unwrapping " + toFind);

        V unwrapped;
        synchronized (map) {
            unwrapped = (V) map.get(toFind);
            // Because the lookup also removes the entry, each Wrap pairs with one Unwrap; a second
            // Unwrap of the same object returns null.
            map.remove(toFind);
        }

        if (unwrapped == null) {
            TLDiag.e(LOG_AREA, "Couldn't find wrapped object");
        } else {
            TLDiag.d(LOG_AREA, "Found wrapped object");
        }

        return unwrapped;
    }
}
