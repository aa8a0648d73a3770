// Stand-in for the device-fingerprint vendor's SDK (a device-identity service, not rebuilt): it
// keeps the data and config it is given and computes a query id from the device's ANDROID_ID,
// the stored "id" and the key it is asked with. Without an ANDROID_ID it answers unsupported.
package cn.shuzilm.core;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Main {

    private static final Map<String, String> DATA = new ConcurrentHashMap<>();
    private static final Map<String, String> CONFIG = new ConcurrentHashMap<>();
    private static volatile Context context;

    private Main() {
    }

    public static void init(Context context, String apiKey) {
        Main.context = context.getApplicationContext();
        CONFIG.put("apiKey", apiKey);
    }

    /** @return 0 when stored, -1 before init */
    public static int setData(String name, String value) {
        if (context == null || name == null || value == null) {
            return -1;
        }
        DATA.put(name, value);
        return 0;
    }

    public static void setConfig(String name, String value) {
        if (name != null && value != null) {
            CONFIG.put(name, value);
        }
    }

    /** @return the query id for these keys, or null when the device gives no id */
    public static String getQueryID(Context context, String appKey, String secretKey) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null || deviceId.isEmpty()) {
            return null;
        }
        return digest(deviceId + "|" + appKey + "|" + secretKey);
    }

    /** Asks with the stored "id"; the listener gets the query id, or "" when unsupported. */
    public static Map getQueryID(Context context, String secretKey, String appId, int type, Listener listener) {
        String queryId = getQueryID(context, appId != null ? appId : DATA.get("id"), secretKey);
        Map<String, Object> result = new HashMap<>();
        result.put("type", type);
        result.put("queryId", queryId);
        if (listener != null) {
            listener.handler(queryId == null ? "" : queryId);
        }
        return result;
    }

    /** Records one event under the device's query id; the listener gets the event's digest. */
    public static Map onEvent(Context context, String event, String value, int type, Listener listener) {
        String queryId = getQueryID(context, DATA.get("id"), CONFIG.get("store"));
        Map<String, Object> result = new HashMap<>();
        result.put("event", event);
        result.put("value", value);
        result.put("type", type);
        result.put("queryId", queryId);
        if (listener != null) {
            listener.handler(queryId == null ? "" : digest(queryId + "|" + event + "|" + value));
        }
        return result;
    }

    private static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
