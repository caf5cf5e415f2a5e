/*
 * Runs HTTP requests off the calling thread: each call to Request packs its arguments, the
 * application context and a trust-manager wrapper into a RequestTask and submits it to a thread
 * pool, so results reach the HttpCallback on a pool thread. The constructor resolves the
 * trust-manager wrapper once from the platform default trust store, and every task shares it.
 * InitDefaultHttpClient creates a process-wide instance, and DefaultHttpClient returns null until
 * it has run. Post and Put always follow redirects and use a 30-second timeout.
 */
package com.mivaren.internal.http;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;

import com.mivaren.apis.util.TLDiag;

import java.lang.ref.WeakReference;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class Client {
    /**
     * A zero-length body; passed to Post or Put, it makes the task skip writing any request body.
     */
    public static final byte[] EMPTY_BODY = {};
    /**
     * A shared empty map for requests with no query string; BuildUrl adds no '?' when the map is
     * empty.
     */
    public static final Map<String, String> NO_PARAMS = new HashMap<>();

    private static Client defaultHttpClient;
    private static final String LOG_AREA = "AndroidHttpClient";
    private static final int TIME_OUT = 30000; // HTTP request TIME_OUT 30s
    private static final boolean FOLLOW_REDIRECT = true;
    /**
     * Holds the application context weakly, so a task may find it null and then skip the security
     * provider update.
     */
    private final WeakReference<Context> wContext;
    /**
     * A cached pool creates or reuses one thread per submitted task, so requests run concurrently
     * rather than one after another.
     */
    private final ExecutorService exec = Executors.newCachedThreadPool();

    private X509TrustManagerExtensions trustMgrExt;

    /**
     * Replaces any earlier default instance, and throws IllegalStateException, as the constructor
     * does, when no X509 trust manager can be found.
     */
    public static void InitDefaultHttpClient(Context context) {
        defaultHttpClient = new Client(context);
    }

    public static Client DefaultHttpClient() {
        return defaultHttpClient;
    }

    public Client(Context context) {
        wContext = new WeakReference<Context>(context.getApplicationContext());
        // Resolve and cache the X509TrustManagerExtensions once; it is handed to every RequestTask.
        initTrustMgrExt();
    }

    public void Request(String method,
                        String resource,
                        Map<String, String> params,
                        Map<String, String> headers,
                        byte[] body,
                        HttpCallback callback,
                        boolean redirect,
                        int timeout) {
        RequestTask task = new RequestTask(
                wContext,
                trustMgrExt,
                method,
                resource,
                params,
                headers,
                body,
                callback,
                redirect,
                timeout
        );
        // Returns at once; the outcome, including any error, arrives later through callback on a
        // pool thread.
        exec.submit(task);
    }

    public void Post(String resource,
                     Map<String, String> params,
                     Map<String, String> headers,
                     byte[] body,
                     HttpCallback callback) {
        Request(
                "POST",
                resource,
                params,
                headers,
                body,
                callback,
                FOLLOW_REDIRECT,
                TIME_OUT);
    }

    public void Put(String resource,
                    Map<String, String> params,
                    Map<String, String> headers,
                    byte[] body,
                    HttpCallback callback) {
        Request(
                "PUT",
                resource,
                params,
                headers,
                body,
                callback,
                FOLLOW_REDIRECT,
                TIME_OUT);
    }

    private void initTrustMgrExt() {
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(
                    TrustManagerFactory.getDefaultAlgorithm()
            );
            // A null KeyStore makes the factory use the platform default trusted CAs.
            tmf.init((KeyStore) null);
            for (TrustManager tm : tmf.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    // Store in a member variable to use later when checking server
                    // certificates.
                    trustMgrExt = new X509TrustManagerExtensions((X509TrustManager) tm);
                    break;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            trustMgrExt = null;
        }

        // Reached when the factory fails or yields no X509TrustManager; throwing here aborts
        // construction, so a Client never exists without a trust manager.
        if (trustMgrExt == null) {

            TLDiag.e(
                    LOG_AREA,
                    "Unexpected X509TrustManagerExtensions"
            );

            throw new IllegalStateException("Unexpected X509TrustManagerExtensions");
        }
    }

    /**
     * Returns null once the application context has been garbage collected.
     */
    public Context requireContext(){
        return wContext.get();
    }
}
