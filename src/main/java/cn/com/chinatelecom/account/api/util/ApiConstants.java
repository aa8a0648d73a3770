/*
 * Holds the auth error codes and builds error replies as JSON objects of the form {result: code,
 * msg: message}.
 */
package cn.com.chinatelecom.account.api.util;

import org.json.JSONException;
import org.json.JSONObject;

import cn.com.chinatelecom.account.api.common.ErrorMessages;

public final class ApiConstants {
    public static final int REQUEST_TIMEOUT = 80000;
    public static final int NETWORK_UNAVAILABLE = 80800;
    public static final int NETWORK_SWITCH_TIMEOUT = 80801;

    private ApiConstants() {
    }

    /** The reply of a request that timed out. */
    public static JSONObject timeoutResult() {
        return errorResult(REQUEST_TIMEOUT, ErrorMessages.get(REQUEST_TIMEOUT));
    }

    public static JSONObject errorResult(int code, String message) {
        try {
            // Putting an int under a fixed key cannot fail, so a JSONException is rethrown
            // unchecked. A null message leaves msg out of the object.
            return new JSONObject().put("result", code).put("msg", message);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
