/*
 * Wraps the private preferences file identity_store_<mode> with string get and put, making a new
 * wrapper on each open call.
 */
package app.device.identity.store.storage;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.util.AnalyticsEvents;

/** The identity store's values for one mode, in the app's preferences. */
public final class SettingsStore {

    private final SharedPreferences preferences;

    private SettingsStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SettingsStore open(String mode) {
        // AnalyticsEvents.init must have run first, because before that getContext is null and
        // this call throws.
        return new SettingsStore(AnalyticsEvents.getContext()
                .getSharedPreferences("identity_store_" + mode, Context.MODE_PRIVATE));
    }

    public void put(String key, String value) {
        // apply saves the change in the background.
        preferences.edit().putString(key, value).apply();
    }

    public String get(String key) {
        return preferences.getString(key, null);
    }
}
