/*
 * Launches a fallback package if it has a launch intent, and otherwise starts an InstallFlow for
 * it; a null fallback does nothing.
 */
package app.fallback;

import android.content.Context;
import android.content.Intent;

import app.flow.InstallFlow;
import sdk.api.model.InstallTarget;

/**
 * Opens a link's fallback app when it is installed, else installs it.
 */
public class FallbackOpener {

    public final InstallTarget fallback;
    public final String source;

    public FallbackOpener(InstallTarget fallback, String source) {
        this.fallback = fallback;
        this.source = source;
    }

    public boolean tryOpen(Context context) {
        if (fallback == null) {
            return false;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(fallback.packageName);
        if (launch != null) {
            // NEW_TASK is needed when the context is not an Activity.
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }
        // The result is InstallFlow.open's own, tagged with this opener's source.
        return new InstallFlow(fallback, false, source).open(context);
    }
}
