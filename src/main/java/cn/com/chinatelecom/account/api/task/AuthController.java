/*
 * Runs one app's carrier auth requests. startRequest records the network a request is bound to and
 * hands an AuthRequestTask to the controller's executor. executeRequest posts a signed form to the
 * configured endpoint over that network and returns the reply's JSON, or an error JSON on any
 * failure. postErrorResult delivers an error JSON to a listener on the main thread after a delay.
 * The network field is shared state: startRequest and releaseNetwork both change it under the
 * controller's lock, and releaseNetwork also unbinds the process.
 */
package cn.com.chinatelecom.account.api.task;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import app.security.R;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.ResultListener;
import cn.com.chinatelecom.account.api.util.ApiConstants;

/**
 * One app's carrier auth: sends auth requests to the carrier's auth endpoint and posts their
 * replies.
 */
public class AuthController {

    public final Context context;
    public final String appId;
    public final String appSecret;
    /** The carrier's auth endpoint: a setting (the app's string ct_auth_url). */
    private final String authUrl;
    public final NetworkExecutor executor = new NetworkExecutor();
    /** The network the request was bound to, until released. */
    public Network network;
    public boolean timedOut;

    public AuthController(Context context, String appId, String appSecret) {
        // Stores the application context rather than the caller's, and the endpoint is read from
        // it.
        this.context = context.getApplicationContext();
        this.appId = appId;
        this.appSecret = appSecret;
        // Read once here. An empty or malformed value only surfaces later, when executeRequest
        // builds its URL and returns error 80001.
        this.authUrl = this.context.getString(R.string.ct_auth_url);
    }

    public static Context getContext(AuthController auth) {
        return auth.context;
    }

    public static String getAppId(AuthController auth) {
        return auth.appId;
    }

    public static String getAppSecret(AuthController auth) {
        return auth.appSecret;
    }

    public static void setTimedOut(AuthController auth, boolean timedOut) {
        auth.timedOut = timedOut;
    }

    /** Unbinds the process from the network the request used. */
    public static void releaseNetwork(AuthController auth) {
        // Uses the same lock as startRequest, so a release and a new request cannot interleave
        // their writes to network.
        synchronized (auth) {
            if (auth.network != null) {
                ConnectivityManager manager =
                    (ConnectivityManager) auth.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Passing null clears the process-wide binding, whichever network it was. Nothing
                // is done when no network was recorded.
                manager.bindProcessToNetwork(null);
                auth.network = null;
            }
        }
    }

    /** Posts the error as the reply's JSON after delay ms. */
    public static void postErrorResult(AuthController auth, int code, String message, String token,
                                       long delay, String extra, ResultListener listener) {
        // The error JSON is built now on the caller's thread. After delay ms the main handler
        // passes it to CtAuth, which posts once more on the main thread before calling the
        // listener.
        JSONObject result = ApiConstants.errorResult(code, message);
        new Handler(Looper.getMainLooper()).postDelayed(
            () -> CtAuth.postResultOnMainThread(token, result, listener), delay);
    }

    /** Starts an AuthRequestTask on the executor with the time that remains. */
    public static void startRequest(AuthController auth, String requestId, CtSetting setting, Network network,
                                    ResultListener listener, long remain, String token, String secret, int mode) {
        // Records the network under the controller's lock before the task starts, so
        // releaseNetwork can unbind it later. A null network clears the record.
        synchronized (auth) {
            auth.network = network;
        }
        auth.executor.execute(new AuthRequestTask(auth, remain, requestId, setting, network, token, secret, mode,
            listener));
    }

    /**
     * Posts the request to the auth endpoint, signed with the app secret (HMAC-SHA256 of appId,
     * appKey, token and timestamp), and gives the reply's JSON, or an error JSON.
     */
    public static JSONObject executeRequest(AuthController auth, Context context, String appId, String appSecret,
                                            String appKey, CtSetting setting, Network network, String token,
                                            String sign, int flags) {
        HttpURLConnection connection = null;
        try {
            // Milliseconds since the epoch. It is sent as a field and is also part of the signed
            // text, so both must use this one value.
            String timestamp = String.valueOf(System.currentTimeMillis());
            // Each string field is URL-encoded; flags and timestamp are numbers and need no
            // encoding. The signature keys HMAC-SHA256 with appSecret over appId + appKey + token
            // + timestamp. For example, appId a, appKey b, token c and timestamp 123 sign the text
            // abc123.
            String body = "appId=" + encode(appId) + "&appKey=" + encode(appKey) + "&token=" + encode(token)
                + "&sign=" + encode(sign) + "&flags=" + flags + "&timestamp=" + timestamp
                + "&signature=" + signature(appSecret, appId + appKey + token + timestamp);
            URL url = new URL(auth.authUrl);
            // With a network given, the connection goes out over that network even when it is not
            // the default. Without one, it uses the default route.
            connection = (HttpURLConnection) (network != null ? network.openConnection(url) : url.openConnection());
            // A null setting falls back to the CtSetting defaults of 3000 ms for both connect and
            // read.
            CtSetting settings = setting != null ? setting : new CtSetting();
            connection.setConnectTimeout(settings.connectTimeout);
            connection.setReadTimeout(settings.readTimeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // try-with-resources closes the body stream before the response code is read.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Codes of 400 and above read the error stream, so a server's JSON error body is still
            // returned. That stream may be null, which the loop allows, leaving an empty reply.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
                : connection.getErrorStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                reply.write(buffer, 0, n);
            }
            // An empty or non-JSON reply throws here and ends as the 80001 error below.
            return new JSONObject(reply.toString("UTF-8"));
        } catch (Throwable e) {
            // Any failure becomes result 80001 with the exception's text as msg. This covers a bad
            // URL, a timeout, a signing error and a parse error.
            return ApiConstants.errorResult(80001, String.valueOf(e));
        } finally {
            // Runs on every path, whether the request succeeded or failed.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Returns the lowercase hex HMAC-SHA256 of text, keyed with the UTF-8 bytes of secret. Its 32
     * bytes become 64 characters.
     */
    public static String signature(String secret, String text) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
            // %02x keeps leading zeros, so each byte gives exactly two characters; for example,
            // 0x0a gives 0a.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static String encode(String value) throws Exception {
        // String.valueOf turns null into the text null instead of throwing.
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }
}
