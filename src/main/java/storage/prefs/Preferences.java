/*
 * Reads and writes push settings as strings in the private "push" preferences file of the app
 * context.
 */
package storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.util.AnalyticsEvents;

/**
 * 推送的偏好（应用上下文中的 push 文件）
 */
public final class Preferences {

    private static final String NAME = "push";

    private Preferences() {
    }

    private static SharedPreferences prefs() {
        // Looked up on every call, so the app context must be set before first use.
        return AnalyticsEvents.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String get(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void put(String key, String value) {
        // apply writes to disk in the background, but a get right after already sees the new
        // value.
        prefs().edit().putString(key, value).apply();
    }
}
