/*
 * Stands in for the native engine's side of NativeAuthClient (libengine, not here): the engine
 * hands a handle to the auth manager and receives the token for it in NtvOnUpdateToken. This
 * Robolectric shadow records what arrived for each handle; NtvFree stays Robolectric's no-op.
 */
package signin;

import com.mivaren.internal.auth.NativeAuthClient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = NativeAuthClient.class, isInAndroidSdk = false)
public class ShadowNativeAuthClient {

    /** What the auth manager delivered for one handle. */
    public static final class Token {
        public final int identityId;
        public final String user;
        public final String token;

        Token(int identityId, String user, String token) {
            this.identityId = identityId;
            this.user = user;
            this.token = token;
        }
    }

    private static final Map<Long, Token> received = new ConcurrentHashMap<>();

    @Implementation
    protected void NtvOnUpdateToken(long hndl, int identityId, String user, String token) {
        if (hndl != 0) received.put(hndl, new Token(identityId, user, token));
    }

    /** The token delivered for the handle, or null while none has arrived. */
    public static Token received(long hndl) {
        return received.get(hndl);
    }
}
