/*
 * Records the last event name and its time in a private preferences file, once init has given it a
 * context.
 */
package app.events.broadcast.settings;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 记录最近一次事件及其时间（应用的偏好设置）
 */
public final class SettingsStore {

    private static final String FILE = "event_settings";
    private static final SettingsStore INSTANCE = new SettingsStore();
    private SharedPreferences preferences;

    private SettingsStore() {
    }

    public static SettingsStore getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public void handleEvent(String event) {
        // Before init, events are dropped without error.
        if (preferences != null) {
            // Both keys go in one edit, so they are saved together.
            preferences.edit().putString("last_event", event)
                    .putLong("last_event_time", System.currentTimeMillis()).apply();
        }
    }
}
