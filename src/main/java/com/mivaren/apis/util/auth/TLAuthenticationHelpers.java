/*
 * Sends authentication requests (personal login, multi-tenant login and registration, SSO sign-in
 * and password reset) as JSON POSTs and reports each outcome through a RequestCallback. Every
 * public request method captures a Handler, builds its body, picks a base URL from Host or
 * HostPersonal and attaches the shared headers from httpHeaders. It then hands the response to
 * handleResponse, which posts onSuccess or onFail through that Handler. The base URL depends on
 * the build target that Target reads from the application's meta-data, and for personal accounts
 * also on the TLCloudArea. A JSON error while building a body leaves the request body empty.
 */
package com.mivaren.apis.util.auth;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.RequiresApi;

import com.mivaren.apis.objects.TLCloudArea;
import com.mivaren.apis.objects.TLCloudTarget;
import com.mivaren.apis.util.TLDiag;
import com.mivaren.internal.http.Client;
import com.mivaren.internal.http.HttpCallback;
import com.mivaren.internal.objects.TLData;
import com.mivaren.internal.util.HandlerUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Utility class providing helper methods for all Authentication processes in the API
 */
public final class TLAuthenticationHelpers {

    private static final String TAG = "TLAuthenticationHelpers";

    // Hosts
    public static final String HOST_STG_EU = "https://staging-eu.service.example";
    /**
     * The US hosts serve both multi-tenant calls through Host and US personal accounts through
     * HostPersonal, while the EU hosts are reached only through HostPersonal.
     */
    public static final String HOST_STG_US = "https://staging.service.example";
    public static final String HOST_PRD_EU = "https://prod-eu.service.example";
    public static final String HOST_PRD_US = "https://prod.service.example";

    /**
     * Retrieve a token using credentials and region for personal accounts. Expected usage
     * demonstrated below.
     * <pre>{@code
     *  TLAuthenticationHelpers.login("myApiKey", TLCloudArea.US, "myUser", "myPassword", listener);
     * }</pre>
     *
     * @param apikey     The API key given
     * @param area       The area for the account
     * @param username   The username being used
     * @param password   The password for the user
     * @param listener   The callback for listening to success or failure
     */
    public static void login(String apikey, TLCloudArea area, String username, String password,
                             RequestCallback<JSONObject> listener) {
        // Captured before the asynchronous POST so that handleResponse can post the callback
        // through the handler that was current when login was called.
        Handler handler = HandlerUtils.currentHandler();
        // Stays the empty body if building the JSON below throws, so the request is still sent
        // rather than aborted.
        byte[] data = Client.EMPTY_BODY;

        try {
            JSONObject json = new JSONObject();
            json.put("username", username);
            json.put("password", password);
            data = json.toString().getBytes();
        } catch (JSONException e) {
            // Ignore
        }

        Client client = Client.DefaultHttpClient();
        // The client's context is needed both for the host, whose target comes from the app's
        // meta-data, and for the device id in the headers.
        Context context = client.requireContext();
        // Personal accounts use the area: for example a PRD target with TLCloudArea.EU resolves to
        // HOST_PRD_EU, and an STG target with US resolves to HOST_STG_US.
        final String url = HostPersonal(context, area)
                + "/v1/identity-login";
        client.Post(url, Client.NO_PARAMS, httpHeaders(context, apikey),
                data, new HttpCallback() {
                    @Override
                    public void Call(int code, String message, String body, Map<String, List<String>> headers) {
                        // Runs for whatever response the client delivers; handleResponse treats
                        // only code 200 as success.
                        handleResponse(handler, code, message, body, listener);
                    }
                });
    }

    /**
     * Retrieve a token using credentials. Expected usage demonstrated below.
     * <pre>{@code
     *  TLAuthenticationHelpers.loginMT("myApiKey", "myUser", "myPassword", listener);
     * }</pre>
     *
     * @param apikey     The API key given
     * @param username   The username being used
     * @param password   The password for the user
     * @param listener   The callback for listening to success or failure
     */
    public static void loginMT(String apikey, String username, String password,
                               RequestCallback<JSONObject> listener) {
        Handler handler = HandlerUtils.currentHandler();
        byte[] data = Client.EMPTY_BODY;

        try {
            JSONObject json = new JSONObject();
            json.put("username", username);
            json.put("password", password);
            data = json.toString().getBytes();
        } catch (JSONException e) {
            // Ignore
        }

        Client client = Client.DefaultHttpClient();
        Context context = client.requireContext();
        // Multi-tenant login ignores area, because Host always picks the US host for the current
        // target.
        final String url = Host(context) + "/v1/multi-tenant/identity-login";
        client.Post(url, Client.NO_PARAMS, httpHeaders(context, apikey),
                data, new HttpCallback() {
                    @Override
                    public void Call(int code, String message, String body, Map<String, List<String>> headers) {
                        handleResponse(handler, code, message, body, listener);
                    }
                });
    }

    /**
     * Registers a new user on the multi-tenant server.
     *
     * @param apikey    the api key to use for the http call
     * @param request   the registration data of the user
     * @param listener  the listener for the operation
     */
    public static void registerMT(String apikey, TLAuthenticationRegisterRequest request,
                                  RequestCallback<JSONObject> listener) {
        Handler handler = HandlerUtils.currentHandler();
        byte[] data = Client.EMPTY_BODY;

        try {
            JSONObject json = new JSONObject();

            // Only non-null fields are written, so a request made with withExternalId sends
            // externalId but no username, withUsername sends the reverse, and the optional names
            // and token appear only when set.
            if (request.getExternalId() != null) {
                json.put("externalId", request.getExternalId());
            }

            if (request.getUsername() != null) {
                json.put("username", request.getUsername());
            }

            if (request.getPassword() != null) {
                json.put("password", request.getPassword());
            }

            if (request.getFirstName() != null) {
                json.put("firstName", request.getFirstName());
            }

            if (request.getLastName() != null) {
                json.put("lastName", request.getLastName());
            }

            if (request.getLanguageId() != null) {
                json.put("languageId", request.getLanguageId());
            }

            if (request.getRegistrationToken() != null) {
                json.put("registrationToken", request.getRegistrationToken());
            }

            data = json.toString().getBytes();
        } catch (JSONException e) {
            // Ignore
        }


        Client client = Client.DefaultHttpClient();
        Context context = client.requireContext();
        final String url = Host(context) + "/v1/multi-tenant/identity-register";

        client.Post(url,Client.NO_PARAMS,httpHeaders(context, apikey),
                data, new HttpCallback() {
                    @Override
                    public void Call(int code, String message, String body, Map<String, List<String>> headers) {
                        handleResponse(handler, code, message, body, listener);
                    }
                });
    }

    /**
     * Signs in with a single sign-on token through the multi-tenant SSO registration endpoint;
     * registrationToken is added to the body only when non-null, and as with the other requests
     * the result arrives through handleResponse.
     */
    public static void loginSSO(String apikey, String ssoType, String ssoToken,
                                String registrationToken, RequestCallback<JSONObject> listener) {
        Handler handler = HandlerUtils.currentHandler();
        byte[] data = Client.EMPTY_BODY;

        try {
            JSONObject json = new JSONObject();
            json.put("ssoType", ssoType);
            json.put("ssoToken", ssoToken);

            if (registrationToken != null) {
                json.put("registrationToken", registrationToken);
            }

            data = json.toString().getBytes();
        } catch (JSONException e) {
            // ignore
        }

        Client client = Client.DefaultHttpClient();
        Context context = client.requireContext();
        final String url = Host(context) + "/v1/multi-tenant/sso-identity-register";
        client.Post(url, Client.NO_PARAMS, httpHeaders(context, apikey),
                data, new HttpCallback() {
                    @Override
                    public void Call(int code, String message, String body, Map<String, List<String>> headers) {
                        handleResponse(handler, code, message, body, listener);
                    }
                });
    }

    /**
     * Asks the server to start a password reset for username on the personal host for area; the
     * body carries only the username.
     */
    public static void sendPasswordReset(String apikey, TLCloudArea area, String username,
                                         RequestCallback<JSONObject> listener) {
        Handler handler = HandlerUtils.currentHandler();
        byte[] data = Client.EMPTY_BODY;

        try {
            JSONObject json = new JSONObject();
            json.put("username", username);
            data = json.toString().getBytes();
        } catch (JSONException e) {
            // Ignore
        }

        Client client = Client.DefaultHttpClient();
        Context context = client.requireContext();
        final String url = HostPersonal(context, area) + "/v1/identity-send-password-reset";
        client.Post(url,Client.NO_PARAMS, httpHeaders(context, apikey),
                data, new HttpCallback() {
                    @Override
                    public void Call(int code, String message, String body, Map<String, List<String>> headers) {
                        handleResponse(handler, code, message, body, listener);
                    }
                });
    }

    /**
     * Used by core functions to handle authentication http headers in a single place.
     */
    static Map<String, String> httpHeaders(Context context, String apikey) {
        // Each request gets a fresh map with the JSON content type, the caller's API key, the
        // device id taken from the context, the OS name and version, and a fixed SDK version
        // literal.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("api-key", apikey);
        headers.put("deviceUUID", TLData.DeviceId(context));
        headers.put("OSName", TLData.getOsName());
        headers.put("OSVersion", TLData.getOsVersion());
        headers.put("sdkVersion", "22.3.23101001");
        return headers;
    }

    /**
     * Parses the body as JSON before looking at the code, so any non-JSON body, even with status
     * 200, ends in onFail(-1, "Parsing error: ...") plus an error log. With status 200 the parsed
     * object goes to onSuccess, and any other status, including other 2xx codes, becomes onFail
     * with that status. For example, status 401 with body {"error":{"message":"bad login"}} gives
     * onFail(401, "bad login"), while a body without an error object, or without a message in it,
     * falls back to the HTTP message.
     */
    static void handleResponse(Handler handler, int code, String message, String body,
                               RequestCallback<JSONObject> listener) {
        try {
            final JSONObject json = new JSONObject(body);
            if (code == 200) {
                // Callbacks are posted rather than called directly, so the listener runs through
                // the handler captured when the request started.
                handler.post(() -> listener.onSuccess(json));
            } else {
                final JSONObject err = json.optJSONObject("error");
                final String errorMsg = err != null ? err.optString("message", message) : message;
                handler.post(() -> listener.onFail(code, errorMsg));
            }
        } catch (JSONException e) {
            final String errorMsg = "Parsing error: " + e;
            TLDiag.e(TAG, errorMsg);
            handler.post(() -> listener.onFail(-1, errorMsg));
        }
    }

    /**
     * Target yields only STG or PRD, and each of them maps to its US host.
     */
    public static String Host(Context context) {
        switch (Target(context)) {
            case STG:
                return HOST_STG_US;
            case PRD:
                return HOST_PRD_US;
            default:
                throw new RuntimeException("Unknown Target");
        }
    }

    /**
     * Maps the build target and the account area to one of the four hosts; an area other than US
     * or EU throws.
     */
    public static String HostPersonal(Context context, TLCloudArea area) {
        switch (Target(context)) {
            case STG:
                switch (area) {
                    case US:
                        return HOST_STG_US;
                    case EU:
                        return HOST_STG_EU;
                    default:
                        throw new RuntimeException("Unknown Area");
                }
            case PRD:
                switch (area) {
                    case US:
                        return HOST_PRD_US;
                    case EU:
                        return HOST_PRD_EU;
                    default:
                        throw new RuntimeException("Unknown Area");
                }
            default:
                throw new RuntimeException("Unknown Target");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    private static ApplicationInfo getApplicationInfo33(Context context) {
        ApplicationInfo info;
        try {
            PackageManager.ApplicationInfoFlags flags =
                    PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
            info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package becomes an IllegalStateException without the cause, while any
            // other failure is wrapped together with its cause.
            throw new IllegalStateException("Failed to read package info missing");
        } catch (Exception e) {
            throw new RuntimeException("Package manager has died", e);
        }
        return info;
    }

    private static ApplicationInfo getApplicationInfoPre33(Context context) {
        ApplicationInfo info;
        try {
            info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to read package info missing");
        } catch (Exception e) {
            throw new RuntimeException("Package manager has died", e);
        }
        return info;
    }

    /**
     * Chooses the overload by SDK level: API 33 and newer pass an ApplicationInfoFlags object,
     * older releases pass the int flag. Both request GET_META_DATA so that Target can read
     * metaData.
     */
    private static ApplicationInfo getApplicationInfo(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return getApplicationInfo33(context);
        }
        return getApplicationInfoPre33(context);
    }

    /**
     * Reads the target name from the app's meta-data and compares it with the enum name of STG;
     * any other value, or no value at all, selects PRD, so production is the default.
     */
    public static TLCloudTarget Target(Context context) {
        ApplicationInfo ai = getApplicationInfo(context);
        String target = ai.metaData.getString("com.tourmalinelabs.target");

        return TLCloudTarget.STG.toString().equals(target) ? TLCloudTarget.STG : TLCloudTarget.PRD;
    }

    /**
     * Maps a stored personal host back to its area, and a null host gives US. Each test asks
     * whether the given host is a suffix of a host constant, so a full constant matches itself and
     * a host written without the scheme also matches. EU constants are checked first, and a host
     * that matches none of them throws.
     */
    public static TLCloudArea areaFromPersonalHost(String host) {
        if (host == null) {
            return TLCloudArea.US;
        }

        if (HOST_PRD_EU.endsWith(host)) {
            return TLCloudArea.EU;
        } else if (HOST_STG_EU.endsWith(host)) {
            return TLCloudArea.EU;
        } else if (HOST_PRD_US.endsWith(host)) {
            return TLCloudArea.US;
        } else if (HOST_STG_US.endsWith(host)) {
            return TLCloudArea.US;
        }

        throw new RuntimeException("Unknown Host");
    }


    /**
     * Receives the result of every request in this class; handleResponse calls exactly one of the
     * two methods per response, and onFail gets -1 as the code when the body could not be parsed.
     */
    public interface RequestCallback<T> {

        /**
         * Called on successful completion of the request.
         *
         * @param object the response
         */
        void onSuccess(T object);

        /**
         * Called on failure of the request.
         *
         * @param code the HTTP response code
         * @param message the HTTP error message
         */
        void onFail(int code, String message);
    }

}
