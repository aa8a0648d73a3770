/*
 * Stores the plugin's version under "<package>.version" and the current time under
 * "<package>.time" in the install_tracker preference file, then logs the start. A later call for
 * the same package overwrites both values.
 */
package app.tracking;

import android.content.Context;
import android.util.Log;

import app.remote.prefs.PrefsHelper;
import plugin.framework.model.PluginInfo;

/**
 * Records the installs handed to the system installer: version and time, by package.
 */
public final class InstallTracker {

    public static final String PREFS = "install_tracker";

    private InstallTracker() {
    }

    public static void track(Context context, PluginInfo plugin) {
        PrefsHelper.putInt(context, PREFS, plugin.packageName + ".version", plugin.version);
        PrefsHelper.putLong(context, PREFS, plugin.packageName + ".time", System.currentTimeMillis());
        Log.i("InstallTracker", "install started: " + plugin.packageName + " " + plugin.version);
    }
}
