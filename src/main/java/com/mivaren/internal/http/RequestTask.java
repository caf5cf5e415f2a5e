/*
 * Performs one HTTPS request on a worker thread and reports the outcome to its HttpCallback. run
 * builds the URL from resource and params and opens an HttpsURLConnection. Read or Write then
 * connects and checks certificate pins, and after that run reads the status, headers and body.
 * Failures map to the small error codes declared first, while answered requests report their real
 * HTTP status. A redirect is followed by changing resource and calling run again on the same
 * instance, so visitedLocations and buffer carry across hops.
 */
package com.mivaren.internal.http;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.util.Base64;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.mivaren.apis.util.TLDiag;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class RequestTask implements Runnable {
    private static final String LOG_AREA = "AndroidRequestTask";
    /**
     * These error codes go to the callback in place of an HTTP status; all are below 100, so they
     * can't be mistaken for real status codes.
     */
    private static final int UNKNOWN_ERROR = 1;
    private static final int BAD_URL = 2;
    private static final int NETWORK_CONNECTIVITY = 3;
    private static final int HOST_NOT_FOUND = 4;
    private static final int BAD_REQUEST = 5;
    private static final int TIMEOUT = 6;
    private static final int PARSE_ERROR = 7;
    private static final int SSL_HANDSHAKE_ERROR = 8;
    private final String method;
    /**
     * Not final: a followed redirect replaces it with the absolute new location before run is
     * called again.
     */
    private String resource;
    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final byte[] body;
    private final HttpCallback callback;
    private final boolean followRedirect;
    private final int timeout;
    private WeakReference<Context> wContext;
    /**
     * Shared by every GetResponseBody call of this task, including those on later redirect hops.
     */
    private final byte[] buffer = new byte[4096];
    /**
     * Holds the resources this task has already requested; a redirect to one of them ends redirect
     * following instead of looping.
     */
    private final Set<String> visitedLocations = new HashSet<>();

    /**
     * Validates the server chain against the platform trust store before pins are compared; Client
     * passes the instance it resolved in its constructor.
     */
    private X509TrustManagerExtensions trustMgrExt;

    RequestTask(WeakReference<Context> wContext,
                X509TrustManagerExtensions trustMgrExt,
                String method,
                String resource,
                Map<String, String> params,
                Map<String, String> headers,
                byte[] body,
                HttpCallback callback,
                boolean redirect,
                int timeout) {
        this.wContext = wContext;
        this.trustMgrExt = trustMgrExt;
        this.method = method;
        this.resource = resource;
        this.params = params;
        this.headers = headers;
        this.body = body;
        this.callback = callback;
        this.followRedirect = redirect;
        this.timeout = timeout;
    }

    @Override
    public void run() {
        // Runs on every hop, redirects included; it blocks while Google Play services checks or
        // installs the provider.
        updateSecurityProvider(wContext);

        // init default resp value
        int code = TIMEOUT;
        // With code set to TIMEOUT, these defaults are what reaches the callback if
        // getResponseCode or the body read times out, because that catch leaves them unchanged.
        String message = "Timeout";
        String body = "";
        Map<String, List<String>> headers = new HashMap<>();
        URL url;
        try {
            // Runs again on each redirect, so the same query params are appended to the new
            // location as well.
            url = BuildUrl(this.resource, this.params);
        } catch (MalformedURLException e) {
            TLDiag.e(LOG_AREA,"URL is malformed: " + e);
            callback.Call(BAD_URL, "URLErrorDomain", "URL is malformed");
            return;
        }

        HttpsURLConnection urlConnection;
        // Try the connection
        try {
            // Only https URLs work: any other connection type makes this cast throw
            // ClassCastException, which is reported as a bad URL.
            urlConnection = (HttpsURLConnection)url.openConnection();
        } catch (IOException e) {
            TLDiag.e(LOG_AREA,"Got exception when trying to connect:" + e);
            callback.Call(NETWORK_CONNECTIVITY, "URLErrorDomain", e.getMessage());
            return;
        } catch (ClassCastException e) {
            TLDiag.e(LOG_AREA,"URL is not https: " + e);
            callback.Call(BAD_URL, "URLErrorDomain", "URL is not https");
            return;
        }

        enableTls12OnPreLollipop(urlConnection);

        try {
            urlConnection.setRequestMethod(this.method);
        } catch (ProtocolException e) {
            TLDiag.e(LOG_AREA,"Unsupported method " + method + e);
            callback.Call(BAD_URL, "URLErrorDomain", "Unsupported method");
            return;
        }

        // Redirects are handled by hand below, so each hop gets a fresh connection, its own pin
        // check and loop detection.
        urlConnection.setInstanceFollowRedirects(false);
        urlConnection.setConnectTimeout(timeout);
        urlConnection.setReadTimeout(timeout);
        // Applied before connect, since request properties can't be set on a connection that is
        // already connected.
        for(Map.Entry<String, String> header : this.headers.entrySet()) {
            urlConnection.setRequestProperty(header.getKey(), header.getValue());
        }

        // SocketTimeoutException, UnknownHostException, ConnectException and SSLException all
        // extend IOException, so they must be caught before it; a pin mismatch from
        // validateCertificate is an SSLException and ends in the SSL_HANDSHAKE_ERROR branch.
        try {
            // Locale.US keeps the case conversion stable. GET, OPTIONS and DELETE only connect,
            // while PUT and POST also send the body. A method such as HEAD or TRACE passes
            // setRequestMethod but is rejected by the default branch.
            String operNormalized = method.toUpperCase(Locale.US);
            switch (operNormalized) {
                case "GET":
                case "OPTIONS":
                case "DELETE":
                    Read(urlConnection);
                    break;
                case "PUT":
                case "POST":
                    Write(urlConnection, this.body);
                    break;
                default:
                    String messageHere = "Unexpected http method '" + method + "'";
                    TLDiag.e(LOG_AREA, messageHere);
                    // The two-argument overload sends an empty body and empty headers.
                    callback.Call(BAD_REQUEST, messageHere);
                    return;
            }
        } catch (SocketTimeoutException e) {
            TLDiag.d(LOG_AREA,"Handling timeout after read/write.");
            // body and headers still hold their empty defaults at this point.
            callback.Call(TIMEOUT, message, body, headers);
            urlConnection.disconnect();
            return;
        } catch (UnknownHostException e) {
            TLDiag.d(LOG_AREA, "Handling UnknownHostException");
            callback.Call(HOST_NOT_FOUND, "HOST_NOT_FOUND", body, headers);
            urlConnection.disconnect();
            return;
        } catch (ConnectException e) {
            TLDiag.d(LOG_AREA,"Failed to make request with ConnectException: " + e.toString());
            message = e.getMessage();
            code = NETWORK_CONNECTIVITY;
            callback.Call(code, message, body, headers);
            urlConnection.disconnect();
            return;
        } catch (SSLException e){
            TLDiag.d(LOG_AREA,"SSL Handshake failure");
            message = "SSL Handshake failure";
            code = SSL_HANDSHAKE_ERROR;
            callback.Call(code, message, body, headers);
            urlConnection.disconnect();
            return;
        } catch (IOException e) {
            TLDiag.d(LOG_AREA,"Failed to make request with IOException: " + e.toString());
            message = e.getMessage();
            code = UNKNOWN_ERROR;
            callback.Call(code, message, body, headers);
            urlConnection.disconnect();
            return;
        }

        // get the result
        try {
            // Blocks until the status line arrives; a SocketTimeoutException here leaves code as
            // TIMEOUT.
            int responseCode = urlConnection.getResponseCode(); // get HTTP resp code, may be 404, 503...
            // Get headers before check redirect
            headers = urlConnection.getHeaderFields();
            // redirect by using location in filed headers
            if (followRedirect) {
                switch (responseCode) {
                    case HttpURLConnection.HTTP_MOVED_PERM:
                    case HttpURLConnection.HTTP_MOVED_TEMP:
                    case 307: // Temporary Redirect
                    case 308: // Permanent Redirect
                        // Only the first Location value is used; a relative value such as
                        // /v2/items is resolved against the current URL into an absolute one on
                        // the same host.
                        List<String> locations = headers.get("Location");
                        if (locations != null && !locations.isEmpty()) {
                            String newLocation = locations.get(0);
                            if (newLocation != null && !newLocation.isEmpty()) {
                                newLocation = new URL(url, newLocation).toString();
                            }
                            // Check the location to avoid endless recursion
                            visitedLocations.add(resource);
                            // resource is recorded before the comparison, so a Location that
                            // points back to the current resource or to any earlier hop stops the
                            // chain. Example: A redirects to B and B redirects to A; A is already
                            // in the set, so B's 3xx response is returned as is.
                            if (newLocation != null && !newLocation.isEmpty() && !visitedLocations.contains(newLocation)) {
                                // run restarts from BuildUrl with the new resource on the same
                                // thread, and the outer run returns as soon as the inner one
                                // finishes, so only the last hop calls the callback.
                                resource = newLocation;
                                // The current connection is closed first, since the recursive run
                                // opens its own.
                                urlConnection.disconnect();
                                // Recursively send to new position
                                this.run();
                                return;
                            }
                        }
                    // Reached by fall-through when Location is missing, empty or a location this
                    // request already visited; the 3xx response is then returned as-is.
                    default:
                        break;
                }
            }

            // Reached for any response that isn't followed, including 3xx responses when
            // followRedirect is false.
            String responseMessage = urlConnection.getResponseMessage();
            body = GetResponseBody(urlConnection);
            message = responseMessage;
            code = responseCode;
        } catch (SocketTimeoutException e) {
            // Do nothing code and message are correctly initiated in the begining
        } catch (ProtocolException e) {
            // Matched by message text: a ProtocolException naming the 407 status is reported as
            // HTTP 407 with the message HTTP_PROXY_AUTH, and any other protocol error becomes
            // UNKNOWN_ERROR.
            if (e.getMessage() != null && e.getMessage().contains("HTTP_PROXY_AUTH (407) ")) {
                code = HttpURLConnection.HTTP_PROXY_AUTH;
                message = "HTTP_PROXY_AUTH";
            }else {
                TLDiag.d(LOG_AREA,"Failed to process rsp with protocol error: " + e);
                code = UNKNOWN_ERROR;
                message = e.getMessage();
            }
        } catch (IOException e) {
            TLDiag.d(LOG_AREA,"Failed to process rsp with io exception: " + e);
            code = UNKNOWN_ERROR;
            message = e.getMessage();
        }
        
        // headers holds the connection's header fields if getHeaderFields ran, else the empty
        // default map.
        callback.Call(code, message, body, headers);
        urlConnection.disconnect();
    }

    /**
     * Appends params to resource as a URL-encoded query string, joined by '&' in the map's
     * iteration order; for example, a resource ending in /items with q mapped to "a b" becomes
     * /items?q=a+b.
     */
    private URL BuildUrl(String pathAndBase, Map<String, String> params) throws MalformedURLException
    {
        StringBuilder urlBuilder = new StringBuilder(pathAndBase);

        // add query string
        if (!params.isEmpty()) {
            urlBuilder.append("?");
            boolean start = true;
            for(Map.Entry<String, String> param : params.entrySet()) {
                if (!start) {
                    urlBuilder.append("&");
                } else {
                    start = false;
                }
                try {
                    urlBuilder.append(URLEncoder.encode(param.getKey(), "UTF-8"));
                    urlBuilder.append("=");
                    urlBuilder.append(URLEncoder.encode(param.getValue(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // Never happen since the UTF-8 is buildin always present
                    TLDiag.e(LOG_AREA,"UTF-8 not supported???", e);
                    callback.Call(BAD_URL, "URLErrorDomain", "UTF-8 not supported");
                }
            }
        }
        // new URL checks only for a known scheme, so an http URL passes here and is rejected later
        // by the cast in run.
        return new URL(urlBuilder.toString());
    }

    /**
     * Only connects and checks pins; run reads the response afterwards, and no request body is
     * sent on this path.
     */
    private void Read(HttpsURLConnection urlConnection) throws IOException {
        // Establish and validate connection
        try {
            urlConnection.connect();
            // getServerCertificates needs an established connection, so this check must come after
            // connect.
            validateCertificate(urlConnection);
        } catch (IOException e) {
            TLDiag.w(LOG_AREA,"Failed to connect for read with error: " + e);
            throw e;
        }
    }

    /**
     * Uses gzip for a JSON body over 100 bytes: a 250-byte body whose Content-Type is exactly
     * application/json is compressed and sent with Content-Encoding gzip and no Content-Length,
     * while an 80-byte one is sent raw with Content-Length 80.
     */
    private void Write(HttpsURLConnection urlConnection, byte[] body) throws IOException 
    {
        int bodySize = body.length;
        // Reads the caller's header map, not the connection, so the key must be spelled exactly
        // Content-Type and the value must be exactly application/json.
        boolean gzip = "application/json".equals(headers.get("Content-Type")) && bodySize > 100;
        // These properties must be set before connect, which is why they come first.
        if (bodySize > 0) {
            urlConnection.setDoOutput(true);
            if (gzip) {
                urlConnection.setRequestProperty("Content-Encoding", "gzip");
            } else {
                urlConnection.setRequestProperty("Content-Length", Integer.toString(bodySize));
            }
        }

        // Establish and validate connection
        try {
            urlConnection.connect();
            // Certificates are checked before getOutputStream is called, so on a pin mismatch the
            // body is never written.
            validateCertificate(urlConnection);
        } catch (IOException e){
            TLDiag.w(LOG_AREA,"Failed to connect for write with error: " + e);
            throw e;
        }

        // Nothing more to do if there's no body
        if (bodySize == 0) {
            // With no body, setDoOutput was never called, and getOutputStream would then fail.
            return;
        }

        OutputStream finalStream;
        try {
            finalStream = urlConnection.getOutputStream();
        } catch (IOException e) {
            TLDiag.w(LOG_AREA,"Failed to get output stream with error: " + e);
            throw e;
        }

        if (gzip) {
            // try-with-resources closes the gzip stream and with it the connection's output
            // stream; finish writes the gzip trailer.
            try (GZIPOutputStream zip = new GZIPOutputStream(finalStream)) {
                zip.write(body);
                zip.finish();
            } catch (Exception e){
                TLDiag.w(LOG_AREA,"Failed to write zipped body with error: " + e);
                throw e;
            }
        } else{
            try {
                finalStream.write(body);
            } catch (Exception e){
                TLDiag.w(LOG_AREA,"Failed to write with error: " + e);
                throw e;
            }
        }
    }
    
    /**
     * Reads the whole response into memory and decodes it with the platform default charset;
     * statuses of 400 and above come from the error stream, so the body of a 404 page still
     * reaches the callback.
     */
    private String GetResponseBody(HttpURLConnection urlConnection) throws IOException
    {
        String body;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream is;

        try {
            if (urlConnection.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST) {
                is = urlConnection.getInputStream();
            } else {
                is = urlConnection.getErrorStream();
            }
        } catch (IOException e) {
            TLDiag.w(LOG_AREA,"Failed to get Input stream to read response with error: " + e);
            throw e;
        }

        // An error response may come without any body
        if (is == null) {
            return "";
        }

        try {
            while (true) {
                // Copies in chunks of up to 4096 bytes until read returns -1 at end of stream.
                int read = is.read(buffer);
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
            }
        } catch (IOException e){
            TLDiag.w(LOG_AREA,"Failed to read conn with error: " + e);
            throw e;
        }

        body = out.toString();
        return body;
    }

    /**
     * Accepts the connection if any certificate in the chain built by the trust manager has a
     * SHA-256 hash of its encoded public key, Base64-encoded without line breaks, equal to a
     * pinned value; otherwise it throws SSLPeerUnverifiedException listing every checked hash and
     * subject.
     */
    private void validateCertificate(HttpsURLConnection urlConnection) throws SSLException {
        // Uses the host of this hop's URL, which after a redirect is the new location's host.
        String host = urlConnection.getURL().getHost();

        // Only hosts under the pinned domain are verified against the pinned keys.
        if (!host.endsWith("backend.example")) {
            // Other hosts rely only on the connection's usual trust and hostname checks.
            return;
        }

        Set<String> pinnedCertificates = new HashSet<>();
        pinnedCertificates.add("++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=");

        StringBuilder trustedChainBuilder = new StringBuilder();

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            Certificate[] chain = urlConnection.getServerCertificates();
            X509Certificate[] x509Chain = Arrays.copyOf(chain, chain.length, X509Certificate[].class);
            // Checks the chain against the platform trust store for this host and returns the
            // ordered chain it verified; an untrusted chain throws CertificateException, which is
            // rethrown as SSLException.
            List<X509Certificate> trustedChain = trustMgrExt.checkServerTrusted(x509Chain, "RSA", host);
            for (X509Certificate cert : trustedChain) {
                byte[] publicKey = cert.getPublicKey().getEncoded();
                messageDigest.update(publicKey, 0, publicKey.length);
                // digest() also resets messageDigest, so each certificate is hashed on its own.
                String pin = Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP);

                // Collect the cert chain for the failure message.
                trustedChainBuilder.append("    sha256/").append(pin).append(" : ").append(cert.getSubjectDN().toString()).append("\n");

                if (pinnedCertificates.contains(pin)) {
                    // Found a match with a pinned certificate.
                    return;
                }
            }
        }catch (NoSuchAlgorithmException | CertificateException e) {
            // Wrapping as SSLException sends these failures to run's SSL_HANDSHAKE_ERROR branch.
            throw new SSLException(e);
        }

        throw new SSLPeerUnverifiedException("Certificate pinning failure -> Peer certificate chain:\n" + trustedChainBuilder);
    }

    private static void updateSecurityProvider(WeakReference<Context> wContext) {
        Context context = wContext.get();
        // The application context may have been collected; the request then goes ahead without the
        // provider update.
        if (context == null) {
            return;
        }

        try {
            // Ask Google Play services to install an up-to-date security provider
            ProviderInstaller.installIfNeeded(context);

        } catch (GooglePlayServicesRepairableException e) {
            // Failures are only logged, and the request continues with the current provider.
            TLDiag.e(LOG_AREA, "GooglePlayServicesRepairableException");
        } catch (GooglePlayServicesNotAvailableException e) {
            // This is reached if the provider cannot be updated.
            TLDiag.e(LOG_AREA, "GooglePlayServicesNotAvailableException");
        }
    }

    /**
     * Its body is empty, so run's call leaves the connection unchanged.
     */
    private static void enableTls12OnPreLollipop(HttpsURLConnection c) {
        // No-op.
    }

    /**
     * Enables TLS v1.2 when creating SSLSockets.
     *
     * @see SSLSocketFactory
     */
    public static class TLS12SocketFactory extends SSLSocketFactory
    {
        /**
         * The only protocol left enabled on sockets from this factory, so versions both older and
         * newer than TLSv1.2 are switched off.
         */
        private static final String[] TLS_V12_ONLY = { "TLSv1.2" };

        /**
         * Every socket creation and cipher suite query is passed to this factory.
         */
        final SSLSocketFactory delegate;

        TLS12SocketFactory(SSLSocketFactory base) {
            this.delegate = base;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return delegate.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            // Layers over the existing socket s; patch is applied to the socket the delegate
            // returns.
            return patch(delegate.createSocket(s, host, port, autoClose));
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return patch(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return patch(delegate.createSocket(host, port, localHost, localPort));
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return patch(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return patch(delegate.createSocket(address, port, localAddress, localPort));
        }

        /**
         * Non-SSL sockets pass through untouched; for SSL sockets the enabled protocol list is
         * replaced, not added to.
         */
        private Socket patch(Socket s) {
            if (s instanceof SSLSocket) {
                ((SSLSocket) s).setEnabledProtocols(TLS_V12_ONLY);
            }
            return s;
        }
    }
}
