/*
 * Reads the user's consent from the privacy preferences through RemotePreferences. The answer is
 * false while no app context is set or before a value has been stored.
 */
package deviceid.common.runtime.util;

import android.content.Context;

import app.remote.prefs.RemotePreferences;
import deviceid.common.runtime.AnalyticsEvents;

/**
 * 用户的同意，按应用偏好中存下的为准；未给出前为不同意
 */
public final class ConsentGate {

    public static final String PREFS = "privacy";
    public static final String KEY = "consented";

    private ConsentGate() {
    }

    public static boolean isConsented() {
        Context context = AnalyticsEvents.getContext();
        return context != null && RemotePreferences.getBoolean(context, PREFS, KEY, false);
    }
}
