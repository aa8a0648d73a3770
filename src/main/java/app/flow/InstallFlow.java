/*
 * Installs a downloaded APK for one install target, choosing a path by what the host app may do.
 * open() leads to installApk(), which checks whether the host can install unknown sources or holds
 * INSTALL_PACKAGES. If it has neither, installOrGuide() installs through ApkInstaller, or asks for
 * storage permission first. A granted permission resumes through prepareInstall(), which consults
 * InstallLimiter, may start the silent installer, or retries installApk() once. The guideShown
 * flag is shared across these calls and limits that retry to a single pass.
 */
package app.flow;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.io.File;
import java.util.concurrent.Callable;

import common.compat.content.permission.PermissionChecker;
import common.permissions.request.PermissionCallback;
import common.permissions.request.PermissionRequest;
import app.remote.prefs.PrefsHelper;

import app.install.ApkInstaller;
import app.install.ApkUtils;
import app.install.InstallGuard;
import app.notice.InstallNotice;
import app.install.StatsReporter;
import app.update.UpdateMode;

import tasks.ResultHandler;
import tasks.ServiceManager;

import sdk.api.InstallObserver;
import sdk.api.Launchable;
import sdk.api.installer.InstallKeys;
import sdk.api.installer.InstallLimiter;
import sdk.api.installer.SilentInstaller;
import sdk.api.installer.callback.SilentInstallCallback;
import sdk.api.model.InstallTarget;
import sdk.api.runtime.SdkRuntime;

/**
 * Install application API implementation
 */
public class InstallFlow implements Launchable {

    /**
     * Set once in the constructor; its packageName and version key the limiter checks, the
     * preferences and the self-update comparison.
     */
    public final InstallTarget installInfo;

    /**
     * Compared against "manual" in prepareInstall() and passed to InstallLimiter.record().
     */
    public String mode;

    /**
     * Set to true just before prepareInstall() retries installApk(). On a later pass it suppresses
     * the notice and forces the allowed branch, so prepareInstall() does not retry again.
     */
    public boolean guideShown = false;

    public InstallFlow(InstallTarget target, boolean autoInstall, String mode) {
        this.installInfo = target;
        this.mode = mode;
    }

    @Override
    public boolean open(Object params) {
        // The argument must be a Context, otherwise the cast throws ClassCastException.
        return installApk((Context) params);
    }

    /**
     * A static entry point so the permission callback can reach prepareInstall() on this instance.
     */
    public static void runInstallFlow(InstallFlow flow, Context context, InstallTarget info) {
        flow.prepareInstall(context, info);
    }

    /**
     * A static entry point used by installApk() and by the asynchronous continuation.
     */
    public static boolean attemptInstall(InstallFlow flow, Context context, InstallTarget info) {
        return flow.installOrGuide(context, info);
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Nothing happens until request() is called. Denial is a no-op, so the flow simply stops,
     * while a grant continues through prepareInstall() with the same context and target.
     */
    public final void requestStoragePermission(Context context, InstallTarget info) {
        PermissionRequest request = PermissionRequest.with(context);
        request.permissions(new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        });
        request.callback(new PermissionCallback() {
            @Override
            public void onGranted(String[] permissions) {
                runInstallFlow(InstallFlow.this, context, info);
            }

            @Override
            public void onDenied(String[] permissions) {
            }
        });
        request.request();
    }

    public final boolean installOrGuide(Context context, InstallTarget target) {
        // When ApkUtils rejects the install, storage permission is requested and false is returned
        // while that request is still pending.
        if (!ApkUtils.shouldInstall(context, target)) {
            requestStoragePermission(context, target);
            return false;
        }

        // 自动更新打点，仅在 apk 模式下发送
        if ("apk".equals(UpdateMode.current())) {
            // The stats message is sent only when the current update mode is "apk".
            StatsReporter.handler.sendEmptyMessage(250);
        }

        // The result reflects whatever ApkInstaller.install() reports.
        return ApkInstaller.install(context, target);
    }

    public final void prepareInstall(Context context, InstallTarget installInfo) {
        // 提示引导
        if (!guideShown) {
            InstallNotice.show(context, installInfo);
        }

        boolean manualInstall = "manual".equals(mode);

        InstallLimiter controller = InstallLimiter.get(context);
        // The manual flag and the package and version are what let InstallLimiter decide whether
        // this attempt is allowed.
        boolean allowInstall = controller.checkAllowed(installInfo.packageName, installInfo.version, manualInstall, true);

        // 记录手动安装
        if (manualInstall) {
            // For a manual install, "rt" is reset to 0 in the package-scoped preferences.
            PrefsHelper.putInt(context, InstallKeys.forPackage(installInfo.packageName), "rt", 0);
        }

        // When guideShown is true, this branch is taken even if the limiter refused, which ends
        // the retry chain.
        if (allowInstall || guideShown) {
            // 获取静默安装模块
            SilentInstaller silentInstaller = SdkRuntime.getInstance().getProvider().getSilentInstaller();
            // An attempt is recorded only when it was allowed and a silent installer exists.
            if (silentInstaller != null && allowInstall) {
                controller.record(installInfo.packageName, mode);
            }

            String packageName = InstallKeys.forPackage(installInfo.packageName);
            // Defaults to -1 when no id is stored. For example, a missing entry gives -1, so the
            // silent install below is skipped.
            long id = PrefsHelper.getLong(context, packageName, "id", -1);

            if (silentInstaller != null && id > -1L) {
                // 触发静默安装流程
                silentInstaller.start(new SilentInstallCallback() {

                });
            }
        } else {
            // 未被允许时，只重新走一次安装流程
            guideShown = true;
            // This re-enters the whole permission check once, and its return value is ignored.
            installApk(context);
        }
    }

    public boolean installApk(Context context) {
        SdkRuntime runtime = SdkRuntime.getInstance();
        // The provider may supply no observer, in which case notification is skipped.
        InstallObserver observer = runtime.getProvider().getInstallObserver();

        if (observer != null) {
            observer.onInstallRequested();
        }

        InstallTarget target = installInfo;
        // 获取宿主是否有安装未知来源的权限
        boolean hasUnknownSourcesPermission = SdkRuntime.getInstance().getProvider().canInstallUnknownSources(context);
        // 获取宿主APP是否包含安装权限
        boolean hasInstallPermission = PermissionChecker.check(context, Manifest.permission.INSTALL_PACKAGES) == PackageManager.PERMISSION_GRANTED;

        if (hasUnknownSourcesPermission || hasInstallPermission) {
            // 条件不满足时，去申请存储权限
            if (!ApkUtils.shouldInstall(context, target)) {
                requestStoragePermission(context, target);
                // This returns true even though the install waits on the permission request.
                return true;
            }

            // 获取下载过的安装文件
            File apkFile = ApkUtils.getApkFile(context, target);
            assert apkFile != null;

            if (hasInstallPermission) {
                // With INSTALL_PACKAGES, the result comes synchronously from
                // InstallGuard.canProceed().
                return InstallGuard.canProceed(context, apkFile.getAbsolutePath(), installInfo.packageName, null);
            } else if (hasUnknownSourcesPermission) {
                // The host's own package name, captured for comparison in the continuation.
                final String packageName = context.getPackageName();
                // The blocked check runs through ServiceManager, and its continuation decides
                // afterwards, so the outcome never reaches this method's return value.
                ServiceManager.provider(new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws Exception {
                        return Boolean.valueOf(InstallGuard.isBlocked(apkFile.getAbsolutePath()));
                    }
                }).continueWith(new ResultHandler() {
                    public ServiceManager<Void> handleResult(ServiceManager<Boolean> task) throws Exception {
                        boolean result = task.getResult().booleanValue();
                        if (result) {
                          return null;
                        }

                        // Only a target whose package matches the host's own package is installed;
                        // a blocked file or any other package ends the continuation.
                        if (packageName.equals(installInfo.packageName)) {
                            attemptInstall(InstallFlow.this, context, installInfo);
                            return null;
                        }

                        return null;
                    }

                    @Override
                    public Object handle(ServiceManager task) throws Exception {
                        return handleResult(task);
                    }
                });
            }

            // This path returns false whatever the asynchronous check later decides.
            return false;
        }

        // With neither permission, control passes to installOrGuide().
        return attemptInstall(InstallFlow.this, context, installInfo);
    }


}
