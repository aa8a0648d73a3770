package common.sdk.core;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.core.util.AnalyticsEvents;
import app.remote.prefs.PrefsHelper;

/**
 * The app's stats: reports are written to the log; settings come from the "sdk_stats" preferences.
 */
public final class SdkStats {

    public static final String TAG = "SdkStats";
    public static final String PREFS = "sdk_stats";

    private SdkStats() {
    }

    public static String getConfig(String key, String defaultValue) {
        Context context = AnalyticsEvents.getContext();
        // Without a context, the default comes back and no preferences are read.
        return context == null ? defaultValue : PrefsHelper.getStringValue(context, PREFS, key, defaultValue);
    }

    /** Whether stats are collected at all: the app's events switch. */
    public static boolean shouldSample() {
        // This AnalyticsEvents is in app.core.common, not the app.core.util one that supplies the
        // context.
        return app.core.common.AnalyticsEvents.isEnabled();
    }

    public static void report(String name, int id, Bundle bundle) {
        // A null bundle is printed as "null".
        Log.i(TAG, name + " #" + id + " " + bundle);
    }
}
