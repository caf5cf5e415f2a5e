/*
 * Stands in for the sign-in service (https://{prod,staging}[-eu].service.example), which is not
 * rebuilt: a plain local HTTPS server on 127.0.0.1:443 answering the POST paths the SDK's
 * authentication code calls, from the accounts it is told about. The code's hosts reach it through
 * JVM settings only: the hosts file stubs/signin/hosts (-Djdk.net.hosts.file, pom.xml) and the
 * default SSL socket factory set here, which trusts the stand-in's own self-signed key.
 */
package signin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request's body is inflated when gzipped, parsed as JSON and added to requests, and only
 * then does answer pick a status and JSON reply by path; a body that fails to read or parse gets
 * 400 and is not recorded. Accounts are keyed by username, so adding the same name again replaces
 * the earlier account. Each successful sign-in or registration issues a fresh random UUID access
 * token, which tokenOwner maps back to the username. Errors come back as {"error":{"message":...}}
 * and unknown paths get 404.
 */
public final class SignInService {

    /** One account the service knows. */
    public static final class Account {
        public final int id;
        public final String username;
        public final String password;
        public boolean activated = true;
        public boolean disabled;
        public boolean passwordExpired;

        Account(int id, String username, String password) {
            this.id = id;
            this.username = username;
            this.password = password;
        }
    }

    /** One request as the service received it (body inflated when it came gzipped). */
    public static final class Request {
        public final String host;
        public final String path;
        public final Map<String, List<String>> headers;
        public final boolean gzipped;
        public final JSONObject body;

        Request(String host, String path, Map<String, List<String>> headers, boolean gzipped, JSONObject body) {
            this.host = host;
            this.path = path;
            this.headers = headers;
            this.gzipped = gzipped;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet())
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue().get(0);
            return null;
        }
    }

    private static final char[] STORE_PASS = "signin".toCharArray();
    private static File keyFile;

    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> ssoTokens = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final List<Request> requests = new CopyOnWriteArrayList<>();
    public final List<String> passwordResetsSent = new CopyOnWriteArrayList<>();
    private final HttpsServer server;
    private int nextId = 1000;

    private SignInService(HttpsServer server) {
        this.server = server;
    }

    /** Binds 127.0.0.1:443 (the code's URLs name no port) and makes HTTPS clients trust it. */
    public static SignInService start() throws Exception {
        SSLContext serverSsl = SSLContext.getInstance("TLS");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(key())) {
            keys.load(in, STORE_PASS);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, STORE_PASS);
        serverSsl.init(kmf.getKeyManagers(), null, null);

        KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
        trust.load(null, null);
        trust.setCertificateEntry("signin", keys.getCertificate("signin"));
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        SSLContext clientSsl = SSLContext.getInstance("TLS");
        clientSsl.init(null, tmf.getTrustManagers(), null);
        HttpsURLConnection.setDefaultSSLSocketFactory(clientSsl.getSocketFactory());

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverSsl));
        SignInService service = new SignInService(server);
        server.createContext("/", service::handle);
        server.start();
        return service;
    }

    public void stop() {
        server.stop(0);
    }

    /** The self-signed key for the code's four hosts, made once per JVM with the JDK's keytool. */
    private static synchronized File key() throws Exception {
        if (keyFile == null) {
            File f = new File(System.getProperty("java.io.tmpdir"),
                    "signin-" + ProcessHandle.current().pid() + ".p12");
            if (!f.exists()) {
                Process p = new ProcessBuilder(
                        System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-alias", "signin", "-keyalg", "EC", "-groupname", "secp256r1",
                        "-validity", "3650", "-dname", "CN=service.example",
                        "-ext", "SAN=dns:prod.service.example,dns:prod-eu.service.example,"
                                + "dns:staging.service.example,dns:staging-eu.service.example",
                        "-storetype", "PKCS12", "-keystore", f.getPath(),
                        "-storepass", "signin", "-keypass", "signin")
                        .redirectErrorStream(true).start();
                String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
                if (p.waitFor() != 0) throw new IllegalStateException("keytool: " + out);
                f.deleteOnExit();
            }
            keyFile = f;
        }
        return keyFile;
    }

    public Account addAccount(String username, String password) {
        Account a = new Account(nextId++, username, password);
        accounts.put(username, a);
        return a;
    }

    /** An SSO token the identity provider of ssoType issued for an existing account. */
    public void addSsoToken(String ssoType, String ssoToken, String username) {
        ssoTokens.put(ssoType + "|" + ssoToken, username);
    }

    /** The account an access token was issued for, or null. */
    public String tokenOwner(String accessToken) {
        return tokens.get(accessToken);
    }

    private void handle(HttpExchange x) throws IOException {
        int status;
        JSONObject answer;
        try {
            boolean gzipped = "gzip".equalsIgnoreCase(x.getRequestHeaders().getFirst("Content-Encoding"));
            InputStream in = gzipped ? new GZIPInputStream(x.getRequestBody()) : x.getRequestBody();
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            in.transferTo(raw);
            String text = raw.toString(StandardCharsets.UTF_8);
            JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
            String path = x.getRequestURI().getPath();
            requests.add(new Request(x.getRequestHeaders().getFirst("Host"), path,
                    x.getRequestHeaders(), gzipped, body));

            Object[] r = answer(path, body);
            status = (Integer) r[0];
            answer = (JSONObject) r[1];
        } catch (JSONException | IOException e) {
            status = 400;
            answer = error("Malformed request: " + e.getMessage());
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json");
        // no kept-alive connection outlives a stopped server
        x.getResponseHeaders().set("Connection", "close");
        x.sendResponseHeaders(status, out.length);
        try (OutputStream os = x.getResponseBody()) {
            os.write(out);
        }
    }

    private Object[] answer(String path, JSONObject body) throws JSONException {
        switch (path) {
            case "/v1/identity-easy-register":
            case "/v1/identity-login":
            case "/v1/multi-tenant/identity-login": {
                Account a = accounts.get(body.optString("username"));
                if (a == null || !a.password.equals(body.optString("password")))
                    return new Object[]{400, error("Invalid username or password")};
                if (a.passwordExpired) return new Object[]{401, error("Password expired")};
                if (a.disabled) return new Object[]{403, error("User disabled")};
                JSONObject ok = issue(a);
                if (path.equals("/v1/identity-easy-register"))
                    ok.put("isClientActivated", a.activated);
                return new Object[]{200, ok};
            }
            case "/v1/multi-tenant/identity-register": {
                // an account made from an external id signs in with that id as its username
                String user = body.optString("username", body.optString("externalId"));
                if (user.isEmpty() || body.optString("password").isEmpty())
                    return new Object[]{400, error("username or externalId, and password are required")};
                if (accounts.containsKey(user))
                    return new Object[]{409, error("User already exists")};
                return new Object[]{200, issue(addAccount(user, body.getString("password")))};
            }
            case "/v1/multi-tenant/sso-identity-register": {
                String user = ssoTokens.get(body.optString("ssoType") + "|" + body.optString("ssoToken"));
                Account a = user == null ? null : accounts.get(user);
                if (a == null) return new Object[]{401, error("Invalid SSO token")};
                if (a.disabled) return new Object[]{403, error("User disabled")};
                return new Object[]{200, issue(a)};
            }
            case "/v1/identity-send-password-reset": {
                Account a = accounts.get(body.optString("username"));
                if (a == null) return new Object[]{404, error("User not found")};
                passwordResetsSent.add(a.username);
                return new Object[]{200, new JSONObject()};
            }
            default:
                return new Object[]{404, error("Not found")};
        }
    }

    private JSONObject issue(Account a) throws JSONException {
        String token = UUID.randomUUID().toString();
        tokens.put(token, a.username);
        return new JSONObject().put("id", a.id).put("accessToken", token);
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("error", new JSONObject().put("message", message));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
