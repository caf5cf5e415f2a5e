package com.mivaren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.mivaren.apis.TLKit;
import com.mivaren.apis.objects.TLCloudArea;
import com.mivaren.apis.objects.TLMonitoringMode;
import com.mivaren.apis.util.TLDigest;
import com.mivaren.engine.AuthArea;
import com.mivaren.engine.Engine;
import com.mivaren.engine.SdkHost;

import org.junit.Test;

import java.util.Locale;

import signin.SignInService;

public class SignInThroughInitTest extends SdkTest {

    @Test
    public void initWithHashedIdSignsInThroughTheEngine() throws Exception {
        SignInService service = SignInService.start();
        try {
            String id = "driver-42";
            String user = TLDigest.Sha256(id).toUpperCase(Locale.US);
            service.addAccount(user, TLDigest.Sha256(user).toUpperCase(Locale.US));
            TLKit.Init(app, "app-key", TLCloudArea.US, TLDigest.Sha256(id), r -> said.add("auth " + r.state),
                TLMonitoringMode.UNMONITORED, null, null, done("Init"));
            long end = System.currentTimeMillis() + 10_000;
            while (!said.contains("auth authenticated") && System.currentTimeMillis() < end) {
                SdkHost.run();
            }
            assertTrue(said.toString(), said.contains("Init OnSuccess") && said.contains("auth authenticated"));
            String[] token = Engine.current().area(AuthArea.class).token();
            assertEquals(user, service.tokenOwner(token[2]));
        } finally {
            service.stop();
        }
    }
}
