/*
 * Carries one triggered fence to native listeners: the fence, the location that triggered it, a
 * transition code (0 enter, 1 exit, 2 dwell) and a timestamp.
 */
package com.mivaren.internal.geo;

import com.mivaren.apis.objects.TLLocation;

public final class FenceEvent {
    public static int Enter = 0;
    public static int Exit = 1;
    public static int Dwell = 2;

    public final Fence fence;
    public final TLLocation location;
    public final int type;
    public final long ts;

    /**
     * Package-private, so only the fence manager creates events.
     */
    FenceEvent(final Fence fence1,
               final TLLocation loc,
               int fenceType,
               long timeStamp) {
        fence = fence1;
        location = loc;
        type = fenceType;
        ts = timeStamp;
    }

    @Override
    public String toString() {
        return "FenceEvent{" +
                "fence=" + fence +
                ", location=" + location +
                ", type=" + type +
                ", ts=" + ts +
                '}';
    }
}
