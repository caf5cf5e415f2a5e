package com.mivaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.mivaren.apis.TLKit;
import com.mivaren.engine.SdkHost;
import com.mivaren.internal.ContextService;

import org.junit.Test;

import java.util.Arrays;

public class TLKitLifecycleTest extends SdkTest {

    @Test
    public void unmonitoredInitThenDestroy() {
        initUnmonitored("DRIVER-1");
        assertEquals(Arrays.asList("Init OnSuccess", "init success ", "synchronized"), said);
        assertTrue(TLKit.IsInitialized());
        assertTrue(TLKit.IsSynchronized());
        assertEquals("DRIVER-1", TLKit.AuthenticationManager().User());
        assertEquals(ContextService.State.Running, ContextService.State());

        said.clear();
        TLKit.Destroy(app, destroyed());
        SdkHost.run();
        assertEquals(Arrays.asList("OnDestroyed"), said);
        assertFalse(TLKit.IsInitialized());
        assertNull(TLKit.AuthenticationManager());
        assertEquals(ContextService.State.Stopped, ContextService.State());
    }
}
