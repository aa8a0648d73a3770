/*
 * Installs a plugin's downloaded APK: it finds the stored file, can defer to the guide flow
 * instead, and otherwise hands the file to the system installer and records the install.
 */
package app.install;

import android.content.Context;

import java.io.File;

import app.guide.GuideHelper;
import app.tracking.InstallTracker;
import common.sdk.core.util.PackageHelper;
import plugin.framework.model.PluginInfo;

public class ApkInstaller {

    /**
     * Always asks for the guide, so a call can return false while the guide flow takes over.
     */
    public static boolean install(final Context context, final PluginInfo plugin) {
        return installApk(context, plugin, true);
    }

    /**
     * 安装流程
     *
     * @param guide  是否执行安装安装前引导
     */
    public static boolean installApk(final Context context, final PluginInfo plugin, boolean guide) {
        final File file = ApkUtils.getApkFile(context, plugin);
        if (file == null || !file.exists()) {
            return false;
        }
        if (guide) {
            if (GuideHelper.needsGuide(context)) {
                GuideHelper.showWhenReady(context, plugin);
                // Returning false here means the install was handed to GuideHelper, not that it
                // failed.
                return false;
            }
        }
        PackageHelper.runInstall(context, file);
        InstallTracker.track(context.getApplicationContext(), plugin);
        return true;
    }
}
