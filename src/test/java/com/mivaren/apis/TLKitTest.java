/*
 * Checks that TLKit's version and device id work with no engine or Init. The device id is the
 * name-based UUID of ANDROID_ID's UTF-8 bytes, uppercased in the default locale.
 */
package com.mivaren.apis;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class TLKitTest {

    @Test
    public void versionAndDeviceIdWithoutEngine() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Fixing ANDROID_ID lets the test compute the expected id itself from "0123456789abcdef".
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        assertEquals("22.3.23101001", TLKit.Version());
        String expected = UUID.nameUUIDFromBytes("0123456789abcdef".getBytes(StandardCharsets.UTF_8))
                .toString().toUpperCase(Locale.getDefault());
        assertEquals(expected, TLKit.DeviceId(ctx));
        // the app's manifest and aapt's resource package are what Robolectric runs on
        assertEquals("B@Connect", ctx.getString(com.lh.bconnect.R.string.app_name));
    }
}
