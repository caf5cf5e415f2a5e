/*
 * Authenticates one user against an easy-register endpoint and keeps the user, api key, hosts,
 * access token, identity id, last attempt time and activation flag in a Cache, so they outlive
 * this object. The constructor checks its inputs and compares the hashed apiKey and user with the
 * cached pair, clearing token state only when they differ. RetrieveToken chooses between reporting
 * UNACTIVATED, returning the cached token, or calling easyRegister, whose HTTP callback parses the
 * JSON reply and answers through EasyRegisterCallback. Tokens go to the AuthenticationClient
 * through OnUpdateToken, and status changes go to the listener on the main looper. OnInvalidToken
 * clears the token and runs RetrieveToken again.
 */
package com.mivaren.apis.util.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mivaren.apis.listeners.TLAuthenticationListener;
import com.mivaren.apis.objects.TLCloudArea;
import com.mivaren.apis.util.TLDiag;
import com.mivaren.apis.util.TLDigest;
import com.mivaren.internal.auth.AuthenticationClient;
import com.mivaren.internal.http.Client;
import com.mivaren.internal.http.HttpCallback;
import com.mivaren.internal.util.Cache;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A TLAuthenticationManager that authenticates a user with an apiKey and a password
 * through easy-register. The password is held in memory here.
 */
public final class TLDefaultAuthenticationManager extends TLAuthenticationManager {
    private static final String TAG = "DefaultAuthMgr";

    private final static String USER_KEY               = "USER";
    private final static String API_KEY                = "API_KEY";
    private final static String TOKEN_KEY              = "TOKEN";
    private final static String LAST_ATTEMPT_KEY       = "LAST_ATTEMPT";
    private final static String ACTIVATED_KEY          = "ACTIVATED";
    private final static String HOST_KEY               = "HOST_KEY";
    private final static String HOST_PERSONAL_KEY      = "HOST_PERSONAL_KEY";
    private final static String IDENTITY_ID_KEY        = "IDENTITY_ID";

    /**
     * Sentinel handed to the client instead of a real token while the apiKey is not activated.
     */
    private final static String UNACTIVATED = "UNACTIVATED";
    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms.
     */
    private final static long REACTIVATE_DELAY_MS = 1000L * 60 * 60 * 24;      // 24 hours

    /**
     * Last result sent to the listener, starting as none with an empty message; OnUpdateStatus
     * compares against it to skip repeats.
     */
    private TLAuthenticationResult authResult;
    /**
     * The password is never written to the cache, so each new instance must be given it again.
     */
    private final String pass;

    /**
     * Every getter and setter pair below reads and writes its value through this store.
     */
    private final Cache cache;

    /**
     * Manages Authentication, user and activation tracking.
     * @param context Its application context is used to construct the Cache.
     * @param apiKey Key to identify the App.
     * @param area Cloud area used to select the personal host.
     * @param user User identifier.
     * @param pass Password for User.
     * @param listener Where to deliver state updates.
     *
     * The hashed signature of apiKey and user tells whether the cached user is the same
     * as the new one; the cached token and activation state are kept only for the same user.
     */
    public TLDefaultAuthenticationManager(Context context,
                                          String apiKey, TLCloudArea area,
                                          String user, String pass,
                                          TLAuthenticationListener listener) {
        super(listener);
        context = context.getApplicationContext();

        if(apiKey == null || apiKey.isEmpty())
            throw new IllegalArgumentException("apiKey null or empty");
        if(user == null || user.isEmpty())
            throw new IllegalArgumentException("user null or empty");
        if(pass == null || pass.isEmpty())
            throw new IllegalArgumentException("password null or empty");

        this.authResult = new TLAuthenticationResult(TLAuthenticationResult.State.none, "");
        this.cache = new Cache(context);

        final String host = TLAuthenticationHelpers.Host(context);
        final String hostPersonal = TLAuthenticationHelpers.HostPersonal(context, area);

        // UserSignature() still reads the cached apiKey and user here, because they are
        // overwritten only below; moving the writes above this line would make every user look the
        // same. A null cached signature fails equals, so the user counts as new.
        final boolean sameUser = UserSignature(apiKey, user).equals(UserSignature());
        if(sameUser) {
            // A changed host is only logged; the cached token of the same user is kept.
            if(((Host() != null) && !host.equals(Host())) || ((HostPersonal() != null) && !hostPersonal.equals(HostPersonal())))
                TLDiag.e(TAG, "Area (US/EU) or Target (PROD/STAGE) have changed but user is the same!");

            TLDiag.i(TAG, "Init AuthMgr with the same user");
        }
        else {
            TLDiag.i(TAG, "Init AuthMgr with a new user");
        }

        // Token, identity, last attempt and activation are reset only for a new user. LastAttempt 0
        // and Activated false make the first RetrieveToken go straight to easy-register.
        User(user);
        ApiKey(apiKey);
        // Hosts are rewritten on every construction, so the current area always replaces the
        // cached ones.
        Host(host);
        HostPersonal(hostPersonal);
        if(!sameUser) {
            AccessToken(null);                          // Start without a token
            // -1 marks that no identity has been issued yet.
            IdentityId(-1);
            LastAttempt(0L);
            Activated(false);
        }

        TLDiag.i(TAG, "AuthMgr configuration: " + CurrentConfiguration(area));

        this.pass = pass;
    }

    /**
     * Builds the multi-line log text from cached values; area is passed in because it is not
     * cached. The password is not included.
     */
    private String CurrentConfiguration(TLCloudArea area) {
        return "\nsig:" + UserSignature() +
                "\napiKey:" + ApiKey() +
                "\narea:" + area +
                "\nhost:" +         Host() +
                "\nhostPersonal:" + HostPersonal() +
                "\n";
    }

    @Override
    public void RetrieveToken(final AuthenticationClient client) {
        TLDiag.d(TAG, "Retrieving token, activated: " + Activated() + " last attempt: " + MsSinceLastAttempt());

        if (!Activated())
        {
            AccessToken(null);  // an unactivated token is never reused
        }

        // Don't register again within a day of the last unactivated attempt.
        if(!Activated() && MsSinceLastAttempt() < REACTIVATE_DELAY_MS) {
            TLDiag.d(TAG, "Not activated and too soon since last try.");
            // Example: LastAttempt 0 makes MsSinceLastAttempt the current epoch time, far above
            // 86,400,000, so a new user registers at once. An unactivated attempt 2 hours ago
            // gives 7,200,000, which is below the delay, so UNACTIVATED is reported with no
            // network call.
            client.OnUpdateToken(IdentityId(), User(), UNACTIVATED);
        }
        else if(AccessToken() != null) {
            TLDiag.d(TAG, "Returning cached token");
            client.OnUpdateToken(IdentityId(), User(), AccessToken());
        }
        else {
            TLDiag.d(TAG, "Calling easy-register");
            // The password comes from memory, and the request goes to the personal host.
            easyRegister(ApiKey(), HostPersonal(), User(), this.pass, new EasyRegisterCallback() {
                @Override
                public void onSuccess(int id, boolean isAct, String token) {
                    TLDiag.d(TAG, "Register success returning token, activate " + isAct);
                    AccessToken(token);
                    IdentityId(id);
                    Activated(isAct);
                    // The time is stamped on every successful reply, activated or not, which opens
                    // the 24-hour window checked above.
                    LastAttempt(System.currentTimeMillis());

                    if (Activated()) {
                        client.OnUpdateToken(IdentityId(), User(), token);
                        OnUpdateStatus(new TLAuthenticationResult(TLAuthenticationResult.State.authenticated, "Authenticated"));
                    } else {
                        client.OnUpdateToken(IdentityId(), User(), UNACTIVATED);
                        OnUpdateStatus(new TLAuthenticationResult(TLAuthenticationResult.State.unactivated, "Unactivated token, apiKey has reached its limit"));
                    }
                }

                @Override
                public void onFail(int statusCode, String response) {
                    TLDiag.e(TAG, "Register Failure: " + statusCode + ", " + response);
                    // Activated and LastAttempt stay as they were, so the next call either reports
                    // UNACTIVATED inside the window or registers again.
                    AccessToken(null);
                    // Id 0 and empty strings tell the client that no token is available.
                    client.OnUpdateToken(0, "", "");
                    TLAuthenticationResult.State state = TLAuthenticationResult.State.unspecified_error;
                    // Any other status falls back to unspecified_error. This includes a 200 reply
                    // whose JSON could not be parsed.
                    switch (statusCode) {
                        case 400: state = TLAuthenticationResult.State.invalid_credentials; break;
                        case 401: state = TLAuthenticationResult.State.pwd_expired;         break;
                        case 403: state = TLAuthenticationResult.State.user_disabled;       break;
                    }
                    OnUpdateStatus(new TLAuthenticationResult(state, response));
                }
            });
        }
    }

    private void OnUpdateStatus(TLAuthenticationResult result) {
        // Equal results are dropped, so the listener hears each state change once and not every
        // retry.
        if(authResult.equals(result))
            return;
        this.authResult = new TLAuthenticationResult(result);

        // The listener is always invoked from the main looper, whatever thread produced the
        // result.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> listener.OnUpdateState(result));
    }

    @Override()
    public void OnInvalidToken(int identityId, final AuthenticationClient client) {
        // access token issue - clear saved token and get a new one
        AccessToken(null);
        // With the token cleared, RetrieveToken either registers again or, when unactivated within
        // the delay, reports UNACTIVATED.
        RetrieveToken(client);
    }

    @Override
    public String User() {
        return cache.GetString(USER_KEY);
    }
    private void  User(String value) {
        cache.SetString(USER_KEY, value);
    }

    @Override
    public String ApiKey() {
        return cache.GetString(API_KEY);
    }
    private void  ApiKey(String value) {
        cache.SetString(API_KEY, value);
    }
    @Override
    public String Host() {
        return cache.GetString(HOST_KEY);
    }
    private void  Host(String value) {
        cache.SetString(HOST_KEY, value);
    }
    @Override
    public String HostPersonal() {
        return cache.GetString(HOST_PERSONAL_KEY);
    }
    private void  HostPersonal(String value) {
        cache.SetString(HOST_PERSONAL_KEY, value);
    }

    @Override
    public String UserSignature() {
        // Recomputed from the cached apiKey and user on every call.
        return UserSignature(ApiKey(), User());
    }

    /**
     * SHA-256 of the lowercased "apiKey|user", or null if either is null.
     */
    public static String UserSignature(String apiKey, String user) {
        String result = null;
        if((null != apiKey) && (null != user)) {
            // Example: apiKey "Key" and user "Bob" hash "key|bob", so differences in letter case
            // do not change the signature.
            result = TLDigest.Sha256((apiKey + "|" + user).toLowerCase(Locale.US));
        }
        return result;
    }

    @Override
    public synchronized String AccessToken() {
        return cache.GetString(TOKEN_KEY);
    }
    private void AccessToken(String value) {
        cache.SetString(TOKEN_KEY, value);
    }

    private int IdentityId() {
        return cache.GetInt(IDENTITY_ID_KEY);
    }
    private void IdentityId(int value) {
        cache.SetInt(IDENTITY_ID_KEY, value);
    }

    private long LastAttempt() {
        return cache.GetLong(LAST_ATTEMPT_KEY);
    }
    private void LastAttempt(long value) {
        cache.SetLong(LAST_ATTEMPT_KEY, value);
    }

    private boolean Activated() {
        return cache.GetBool(ACTIVATED_KEY);
    }
    private void Activated(boolean value) {
        cache.SetBool(ACTIVATED_KEY, value);
    }

    private long MsSinceLastAttempt() {
        // When LastAttempt is 0 this equals the current epoch time, which is always past the
        // reactivation delay.
        return System.currentTimeMillis() - LastAttempt();
    }

    /** Receives the result of an easy-register request. */
    public interface EasyRegisterCallback {
        void onSuccess(int id, boolean isAct, String token);
        void onFail(int statusCode, String response);
    }

    /** Posts the username and password to the easy-register endpoint of host to request an access token. */
    private void easyRegister(final String apiKey, final String host, final String username, final String password, final EasyRegisterCallback callback) {
        // If building the JSON fails, the empty body is posted.
        byte[]  body = Client.EMPTY_BODY;
        try {
            JSONObject obj = new JSONObject();
            obj.put("username", username);
            obj.put("password", password);
            String json_string = obj.toString();
            // getBytes uses the platform default charset.
            body = json_string.getBytes();
        } catch (JSONException ignored) {
            // Shouldn't happen
        }

        Client client = Client.DefaultHttpClient();
        Context context = client.requireContext();

        // The endpoint path is appended directly to the personal host passed in.
        client.Post(host + "/v1/identity-easy-register",
                Client.NO_PARAMS,
                TLAuthenticationHelpers.httpHeaders(context, apiKey),
                body,
                new HttpCallback() {
                    @Override
                    public void Call(int httpStatus, String httpMsg, String response, Map<String, List<String>> headers) {
                        try {
                            JSONObject obj = new JSONObject(response);

                            // Only 200 counts as success. A missing id, accessToken or
                            // isClientActivated throws JSONException, which sends onFail with
                            // status 200.
                            if (httpStatus == 200) {
                                final int id = obj.getInt( "id");
                                final String accessToken = obj.getString("accessToken");
                                final boolean isClientActivated = obj.getBoolean("isClientActivated");
                                callback.onSuccess(id, isClientActivated, accessToken);
                            } else {
                                final JSONObject error = obj.optJSONObject("error");
                                // The error's own message is preferred; otherwise the raw body is
                                // reported.
                                final String errorMessage = (error != null) ? error.optString("message", response) : response;

                                callback.onFail(httpStatus, errorMessage);
                            }
                        } catch (JSONException e) {
                            // An empty body gets a message built from the exception; otherwise the
                            // raw body is passed on.
                            final String errorMessage = response.isEmpty() ? ("JSONException: " + e) : response;

                            TLDiag.e(TAG, errorMessage);
                            callback.onFail(httpStatus, errorMessage);
                        }
                    }
                });
    }
}
