package app.permission.core.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import sdk.analytics.core.AnalyticsEvents;

/**
 * Whether this app may draw over other apps.
 */
public final class WindowTypeHelper {

    private WindowTypeHelper() {
    }

    /** Below API 23 the overlay permission is granted with the install. */
    public static boolean isCompatOverlay() {
        // On API 23 and above this is false, and canUseOverlay asks Settings instead.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                && AnalyticsEvents.getContext().checkCallingOrSelfPermission(Manifest.permission.SYSTEM_ALERT_WINDOW)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean canUseOverlay() {
        Context context = AnalyticsEvents.getContext();
        // Settings.canDrawOverlays exists only from API 23, hence the version check.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? Settings.canDrawOverlays(context) : isCompatOverlay();
    }
}
