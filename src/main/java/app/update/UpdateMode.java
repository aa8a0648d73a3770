package app.update;

import app.core.util.AnalyticsEvents;
import app.security.R;

/**
 * How updates are delivered: the app's update_mode setting ("apk" for a downloaded APK).
 */
public final class UpdateMode {

    private UpdateMode() {
    }

    /**
     * Reads the update_mode string from the app's resources on every call, with no caching.
     */
    public static String current() {
        return AnalyticsEvents.getContext().getString(R.string.update_mode);
    }
}
