/*
 * Helpers for a plugin's APK as stored by PluginStore: finding it by plugin name, reading
 * signature, channel and version from the archive, deleting it, and deciding whether it is ready
 * to install. getApkFile is the shared lookup, so every file-based helper here resolves the same
 * location.
 */
package app.install;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

import app.remote.prefs.PrefsHelper;
import common.sdk.core.util.PackageHelper;
import plugin.framework.download.PluginKeys;
import plugin.framework.download.PluginStore;
import plugin.framework.download.UpdateCallback;
import plugin.framework.manager.PluginManager;
import plugin.framework.model.PluginInfo;

public class ApkUtils {

    /**
     * Returns null when the archive cannot be parsed or reading it throws. Otherwise it returns
     * the hash that PackageHelper derives from the archive's signatures.
     */
    public static String getSignature(final Context context, final String apkFile) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageArchiveInfo(apkFile, PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
        }
        return packageInfo != null ? PackageHelper.getSignatureHash(packageInfo.signatures) : null;
    }

    /**
     * 删除文件
     */
    public static void deleteApk(final Context context, final PluginInfo plugin) {
        final File file = getApkFile(context, plugin);
        if (file != null) {
            file.delete();
        }
    }

    public static String getChannel(final Context context, final String filepath) {
        return PackageHelper.readChannel(context, filepath);
    }

    /**
     * Returns -1 when the package manager cannot parse the archive.
     */
    public static int getVersionCode(final Context context, final String filepath) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(filepath, 0);
        return info == null ? -1 : info.versionCode;
    }

    /**
     * Returns true only when no recorded update task is still pending and PluginStore reports the
     * plugin's file as downloaded.
     */
    public static boolean shouldInstall(final Context context, final PluginInfo plugin) {
        UpdateCallback updateCallback = PluginManager.getInstance().getOptions().getUpdateCallback();
        if (updateCallback != null) {
            // 已经在更新的插件，没有更新完成不升级
            long id = PrefsHelper.getLong(context, PluginKeys.prefsName(plugin.name), "id", -1L);
            if (id >= 0
                    && updateCallback.isPending(updateCallback.findTask(context, id))) {
                return false;
            }
        }
        File file = getApkFile(context, plugin);
        // 如果文件已经下载
        if (PluginStore.get(context).isDownloaded(plugin.name, file, false)) {
            return true;
        }

        return false;
    }

    public static File getDirFile(final Context context, final String fileName) {
        return PluginStore.get(context).getFile(fileName);
    }

    /**
     * 获取apk文件保存的路径
     */
    public static File getApkFile(final Context context, PluginInfo plugin) {
        return ApkUtils.getDirFile(context, plugin.name);
    }
}
