package app.guide;

import android.content.Context;
import android.os.Build;

import sdk.api.runtime.SdkRuntime;

/**
 * When the unknown-sources guide is due.
 */
public final class GuideConditions {

    private GuideConditions() {
    }

    public static boolean isInstallAllowed(Context context) {
        // The provider must have been set in SecurityApp.onCreate first.
        return SdkRuntime.getInstance().getProvider().canInstallUnknownSources(context);
    }

    /** From API 26 the switch is per app, and the guide leads to it while it is off. */
    public static boolean shouldShowGuide(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !isInstallAllowed(context);
    }
}
