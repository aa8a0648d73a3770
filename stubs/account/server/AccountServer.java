// Stand-in for the account server (a sign-in back-end, not rebuilt): it checks a refresh token
// against the secret it signs tokens with and answers a new session for that user; it refuses a
// token it did not sign. The secret is made per process, so no account is fixed.
package account.server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class AccountServer {

    private static final byte[] SECRET = new byte[32];

    static {
        new SecureRandom().nextBytes(SECRET);
    }

    private AccountServer() {
    }

    /** The token that the sign-in back-end signs for a user and a use ("refresh" or "access"). */
    static String sign(String userId, String use) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SECRET, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal((use + ":" + userId).getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String refresh(String userId, String refreshToken) throws JSONException {
        if (userId == null || refreshToken == null || !sign(userId, "refresh").equals(refreshToken)) {
            return new JSONObject().put("code", 401).put("message", "refresh token refused").toString();
        }
        return new JSONObject().put("code", 0)
                .put("sessionId", UUID.randomUUID().toString())
                .put("accessToken", sign(userId + ":" + System.nanoTime(), "access"))
                .put("expireTime", System.currentTimeMillis() + 3_600_000L)
                .toString();
    }
}
