/*
 * On Android O and later, opens the per-app screen for this package. Older versions get the
 * general security settings instead. The target argument plays no part in the intent. NEW_TASK is
 * added so that a non-activity context can start the screen.
 */
package app.update;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import plugin.framework.model.PluginInfo;

/**
 * Opens the system screen where the user lets this app install unknown apps.
 */
public final class UpdateLauncher {

    private UpdateLauncher() {
    }

    public static void start(Context context, PluginInfo target) {
        Intent intent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + context.getPackageName()))
                : new Intent(Settings.ACTION_SECURITY_SETTINGS);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
