/*
 * Exercises TLDefaultAuthenticationManager and TLAuthenticationHelpers against a SignInService
 * started for each test. The service records each request's host, path, headers, body and gzip
 * flag, and maps every token it issues back to an account. setUp pins ANDROID_ID, puts a Play
 * services version in the app meta-data and initializes the default HTTP client before any
 * request. Answers arrive asynchronously, so await idles the main looper and polls until a
 * condition holds or 10 s pass. The tests cover easy-register retrieval and caching, refused and
 * unactivated accounts, plain, multi-tenant and SSO login, and password reset.
 */
package com.mivaren.apis.util.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.mivaren.apis.objects.TLCloudArea;
import com.mivaren.apis.util.TLDigest;
import com.mivaren.internal.http.Client;
import com.mivaren.internal.objects.TLData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import signin.SignInService;

@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {
    private Context ctx;
    private Bundle metaData;
    private SignInService service;
    /**
     * Every state the manager reports to its listener, in order; retrieve waits for at least one.
     */
    private final List<TLAuthenticationResult> states = new ArrayList<>();
    /**
     * Helper answers: the JSON object on success, or the text "code message" on failure.
     */
    private final List<Object> answers = new ArrayList<>();

    private final TLAuthenticationHelpers.RequestCallback<JSONObject> cb =
            new TLAuthenticationHelpers.RequestCallback<JSONObject>() {
                @Override public void onSuccess(JSONObject o) { answers.add(o); }
                @Override public void onFail(int code, String msg) { answers.add(code + " " + msg); }
            };

    @Before
    public void setUp() throws Exception {
        ctx = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        ApplicationInfo ai = shadowOf(ctx.getPackageManager())
                .getInternalMutablePackageInfo(ctx.getPackageName()).applicationInfo;
        if (ai.metaData == null) ai.metaData = new Bundle();
        metaData = ai.metaData;
        metaData.putInt("com.google.android.gms.version", GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        // The HTTP client is set up with the context before any manager or helper sends a request.
        Client.InitDefaultHttpClient(ctx);
        service = SignInService.start();
    }

    @After
    public void tearDown() {
        service.stop();
    }

    /**
     * Every manager here targets the EU area and reports its states into states.
     */
    private TLDefaultAuthenticationManager manager(String user, String pass) {
        return new TLDefaultAuthenticationManager(ctx, "app-key", TLCloudArea.EU, user, pass, states::add);
    }

    /** What the manager hands the engine's client (identityId, user, token), once the listener has run. */
    private String[] retrieve(TLAuthenticationManager m) {
        // The identity id is turned into text so all three values fit one array; a refused sign-in
        // yields "0", "", "".
        AtomicReference<String[]> got = new AtomicReference<>();
        m.RetrieveToken((id, user, token) -> got.set(new String[]{"" + id, user, token}));
        // Waits for both the token callback and a listener state, since either may come first.
        await(() -> got.get() != null && !states.isEmpty());
        return got.get();
    }

    /**
     * Each round idles the main looper so posted callbacks run, then sleeps 5 ms; the test fails
     * after 10 s without the condition.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new RuntimeException(e); }
        } while (System.currentTimeMillis() < end);
        fail("no answer");
    }

    @Test
    public void registeredUserGetsTokenAndIsAuthenticated() throws Exception {
        // as TLKit.Init sends them: user the hashed id, password its SHA-256, so the body is gzipped
        String id = TLDigest.Sha256("bob").toUpperCase(Locale.US);
        String pw = TLDigest.Sha256(id).toUpperCase(Locale.US);
        service.addAccount(id, pw);
        TLDefaultAuthenticationManager m = manager(id, pw);
        String[] t = retrieve(m);
        // The returned token must be one the service issued to this user.
        assertEquals(id, service.tokenOwner(t[2]));
        assertEquals(id, t[1]);
        assertEquals(t[2], m.AccessToken());
        assertEquals(TLAuthenticationResult.State.authenticated, states.get(0).state);

        // The first request is the easy-register call. Its host follows the EU area, and its
        // headers carry the app key, device id, OS name and SDK version.
        SignInService.Request r = service.requests.get(0);
        assertEquals("prod-eu.service.example", r.host);
        assertEquals("/v1/identity-easy-register", r.path);
        assertEquals(pw, r.body.getString("password"));
        assertTrue(r.gzipped);
        assertEquals("app-key", r.header("api-key"));
        assertEquals(TLData.DeviceId(ctx), r.header("deviceUUID"));
        assertEquals("Android", r.header("OSName"));
        assertEquals("22.3.23101001", r.header("sdkVersion"));

        // a cached token goes back without a request; OnInvalidToken fetches a new one
        assertEquals(t[2], retrieve(m)[2]);
        // Still one request: the second retrieve was served from the cache.
        assertEquals(1, service.requests.size());
        AtomicReference<String> got = new AtomicReference<>();
        // OnInvalidToken takes the identity id as an int, parsed back from its text form.
        m.OnInvalidToken(Integer.parseInt(t[0]), (i, user, token) -> got.set(token));
        await(() -> got.get() != null);
        assertEquals(2, service.requests.size());
        assertEquals(id, service.tokenOwner(got.get()));
        // The refresh adds a request but no new listener state.
        assertEquals(1, states.size());
    }

    @Test
    public void refusedSignInsGiveNoTokenAndTheirState() {
        // ann is disabled and cy's password has expired; ann with the wrong password gets
        // invalid_credentials, not user_disabled.
        service.addAccount("ann", "right").disabled = true;
        service.addAccount("cy", "right").passwordExpired = true;
        String[][] cases = {{"ann", "wrong", "invalid_credentials"}, {"ann", "right", "user_disabled"},
                {"cy", "right", "pwd_expired"}};
        for (String[] c : cases) {
            states.clear();
            // Each refused sign-in hands identity id 0 and an empty user and token to the
            // callback.
            assertEquals(List.of("0", "", ""), List.of(retrieve(manager(c[0], c[1]))));
            assertEquals(c[2], states.get(0).state.name());
        }
    }

    @Test
    public void unactivatedAccountGetsPlaceholderAndNoRetryForADay() {
        // An unactivated account is given the placeholder token UNACTIVATED instead of a failure.
        service.addAccount("dan", "pw").activated = false;
        TLDefaultAuthenticationManager m = manager("dan", "pw");
        assertEquals("UNACTIVATED", retrieve(m)[2]);
        assertEquals(TLAuthenticationResult.State.unactivated, states.get(0).state);
        // The repeat retrieve gives the placeholder again, and AccessToken stays null because no
        // real token exists.
        assertEquals("UNACTIVATED", retrieve(m)[2]);
        assertNull(m.AccessToken());
        // a manager built again for the same user, as at the app's next start, keeps that wait
        assertEquals("UNACTIVATED", retrieve(manager("dan", "pw"))[2]);
        // Across three retrieves and two managers, only the first reached the service.
        assertEquals(1, service.requests.size());
    }

    @Test
    public void loginHelperSucceedsOrFailsWithServerMessage() throws Exception {
        service.addAccount("eve", "pw");
        // Both logins run at once, so the answers may come in either order; the success is picked
        // out by its type.
        TLAuthenticationHelpers.login("app-key", TLCloudArea.US, "eve", "pw", cb);
        TLAuthenticationHelpers.login("app-key", TLCloudArea.US, "eve", "bad", cb);
        await(() -> answers.size() == 2);
        JSONObject ok = (JSONObject) (answers.get(0) instanceof JSONObject ? answers.get(0) : answers.get(1));
        assertEquals("eve", service.tokenOwner(ok.getString("accessToken")));
        assertTrue(answers.contains("400 Invalid username or password"));
        // The US area uses another host than EU, and login bodies go uncompressed, unlike
        // easy-register.
        assertEquals("prod.service.example", service.requests.get(0).host);
        assertEquals("/v1/identity-login", service.requests.get(0).path);
        assertFalse(service.requests.get(0).gzipped);
    }

    @Test
    public void multiTenantRegisterThenLoginAndSso() throws Exception {
        // Set after setUp, the STG target still moves the multi-tenant helpers to the staging
        // host, so it is read when a request is made.
        metaData.putString("com.tourmalinelabs.target", "STG");
        TLAuthenticationRegisterRequest req = TLAuthenticationRegisterRequest.withUsername("fay", "pw", "en");
        req.setFirstName("Fay");
        TLAuthenticationHelpers.registerMT("app-key", req, cb);
        await(() -> answers.size() == 1);
        JSONObject body = service.requests.get(0).body;
        assertEquals("Fay", body.getString("firstName"));
        // Unset optional fields such as lastName are left out of the body.
        assertFalse(body.has("lastName"));
        assertEquals("staging.service.example", service.requests.get(0).host);
        TLAuthenticationHelpers.loginMT("app-key", "fay", "pw", cb);
        await(() -> answers.size() == 2);
        assertEquals("fay", service.tokenOwner(((JSONObject) answers.get(1)).getString("accessToken")));

        // An SSO token for the google provider, mapped to fay.
        service.addSsoToken("google", "sso-1", "fay");
        TLAuthenticationHelpers.loginSSO("app-key", "google", "sso-1", null, cb);
        await(() -> answers.size() == 3);
        assertEquals("fay", service.tokenOwner(((JSONObject) answers.get(2)).getString("accessToken")));
        // The third request, after register and login, went to the multi-tenant SSO register path.
        assertEquals("/v1/multi-tenant/sso-identity-register", service.requests.get(2).path);
    }

    @Test
    public void passwordResetIsSentForKnownUser() {
        service.addAccount("gus", "pw");
        TLAuthenticationHelpers.sendPasswordReset("app-key", TLCloudArea.EU, "gus", cb);
        await(() -> answers.size() == 1);
        // An unknown user gets 404 with the server's message.
        TLAuthenticationHelpers.sendPasswordReset("app-key", TLCloudArea.EU, "nobody", cb);
        await(() -> answers.size() == 2);
        assertNotNull((JSONObject) answers.get(0));
        assertEquals("404 User not found", answers.get(1));
        // A reset was sent only for the known user.
        assertEquals(List.of("gus"), service.passwordResetsSent);
        assertEquals("prod-eu.service.example", service.requests.get(0).host);
    }
}
