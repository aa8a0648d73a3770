// Stand-in for the sign-in services (sign-in services, not rebuilt): one plain service for every
// sign-in type. It signs in the device that asks: the user id is made from the type, the device's
// id and the app, and the tokens are signed by the account server's secret. A device without an
// id, or a type it does not know, is refused.
package account.server;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignInService {

    private static final int[] TYPES = {3, 7, 8, 9, 11, 12, 14, 15};

    private SignInService() {
    }

    public static String signIn(int type, String deviceId, String appPackage) throws JSONException {
        boolean known = false;
        for (int t : TYPES) {
            known |= t == type;
        }
        if (!known) {
            return new JSONObject().put("code", 400).put("message", "unknown sign-in type " + type).toString();
        }
        if (deviceId == null || deviceId.isEmpty()) {
            return new JSONObject().put("code", 403).put("message", "device not identified").toString();
        }
        String userId = UUID.nameUUIDFromBytes((type + ":" + deviceId + ":" + appPackage)
                .getBytes(StandardCharsets.UTF_8)).toString();
        return new JSONObject().put("code", 0)
                .put("userId", userId)
                .put("nickname", "user-" + userId.substring(0, 8))
                .put("accessToken", AccountServer.sign(userId + ":" + System.nanoTime(), "access"))
                .put("refreshToken", AccountServer.sign(userId, "refresh"))
                .put("expireTime", System.currentTimeMillis() + 3_600_000L)
                .toString();
    }
}
