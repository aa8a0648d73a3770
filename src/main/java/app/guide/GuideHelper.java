/*
 * Chooses between showing an update guide and installing a plugin directly, based on
 * GuideConditions.
 */
package app.guide;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.install.ApkInstaller;
import app.update.UpdateLauncher;
import plugin.framework.model.PluginInfo;

/**
 * Guides concerning application installation
 */
@SuppressLint("LongLogTag")
public class GuideHelper {

    /**
     * True exactly when GuideConditions reports that installing is not allowed.
     */
    public static boolean needsGuide(Context context) {
        return !GuideConditions.isInstallAllowed(context);
    }

    /**
     * When a guide should be shown, UpdateLauncher.start() is posted to the main thread after a
     * 1000 ms delay. Otherwise the APK is installed at once with the flag set to false.
     */
    public static void showWhenReady(final Context context, final PluginInfo target) {
        if (GuideConditions.shouldShowGuide(context)) {
            Handler main = new Handler(Looper.getMainLooper());
            main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    UpdateLauncher.start(context, target);
                }
            }, 1000);

        } else {
            ApkInstaller.installApk(context, target, false);
        }
    }

}
