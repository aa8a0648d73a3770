/*
 * Robolectric tests for the install flow and its helpers: InstallFlow, ApkUtils, ActivityLauncher,
 * FileLockHolder, StatsReporter and EventBundles. Most checks are made from outside the code under
 * test, by counting log lines under a tag, reading the next started activity, or reading
 * preferences and toasts. Some tests change global state: the permission to request package
 * installs, the SdkRuntime provider and the static analytics switch. The @After method puts all
 * three back so that test order does not matter, and ShadowLog is cleared before each test so that
 * log counts start from zero.
 */
package app.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.install.ApkUtils;
import app.install.EventBundles;
import app.install.FileLockHolder;
import app.install.StatsReporter;
import app.launch.ActivityLauncher;
import app.remote.prefs.PrefsHelper;
import plugin.framework.download.PluginKeys;
import sdk.api.installer.InstallKeys;
import sdk.api.installer.SilentInstaller;
import sdk.api.model.InstallTarget;
import sdk.api.runtime.SdkRuntime;

@RunWith(RobolectricTestRunner.class)
public class InstallFlowTest {

    /**
     * One application context shared by every test and helper; Robolectric resets its shadow state
     * between tests.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    private final InstallTarget update = new InstallTarget("update", "com.example.update", 2);
    private final InstallTarget own = new InstallTarget("self", "app.security", 3);

    @Before
    public void clearLog() {
        ShadowLog.clear();
    }

    @After
    public void restore() {
        // Undoes allowedUnknownSourcesInstallsOnlyTheAppsOwnPackage, which turns this on; leaving
        // it on would change which branch open takes in later tests.
        shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(false);
        // limiterRefusalRetriesOnceAndManualResetsTheCount installs a provider with a recording
        // silent installer; a fresh AppProvider keeps it from leaking into other tests.
        SdkRuntime.getInstance().setProvider(new AppProvider());
        // fileLockStatsAndBundles switches analytics off to check the guarded reports, so the
        // static flag is turned back on here.
        app.core.common.AnalyticsEvents.enabled = true;
    }

    /**
     * Writes three bytes at the path ApkUtils picks for the target, so that a download counts as
     * present. The bytes are not a real APK, which is why apkFacts later gets -1 for the version
     * code and null for the signature.
     */
    private File download(InstallTarget target) throws Exception {
        File apk = ApkUtils.getApkFile(context, target);
        // The plugins directory under the files dir may not exist yet, and Files.write would fail
        // without it.
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[] {1, 2, 3});
        return apk;
    }

    /**
     * Counts the entries under a tag whose message contains the text, so a substring that appears
     * in several messages counts each one.
     */
    private int logs(String tag, String text) {
        return (int) ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.contains(text)).count();
    }

    @Test
    public void readyDownloadWithoutThePermissionShowsTheGuideAndSendsTheStat() throws Exception {
        download(update);
        // With the file present but no install permission, open returns false and does its work
        // through later callbacks.
        assertFalse(new InstallFlow(update, false, "auto").open(context));
        assertEquals("the observer hears of it", 1, logs("AppProvider", "install requested"));
        // The guide is posted with a delay: nothing has started after 999 ms of idle time, and one
        // more millisecond (1000 ms in total) starts it.
        ShadowLooper.idleMainLooper(999, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(context).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        Intent guide = shadowOf(context).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, guide.getAction());
        // Exactly one stat entry with this text is sent with the guide.
        assertEquals(1, logs(common.sdk.core.SdkStats.TAG, "neptune #250"));
    }

    @Test
    public void allowedUnknownSourcesInstallsOnlyTheAppsOwnPackage() throws Exception {
        // Lets the app request package installs, so the flow can hand the APK to the system
        // installer.
        shadowOf(context.getPackageManager()).setCanRequestPackageInstalls(true);
        File apk = download(own);
        download(update);
        assertFalse(new InstallFlow(update, false, "auto").open(context));
        assertFalse(new InstallFlow(own, false, "auto").open(context));
        Intent installer = null;
        for (int i = 0; i < 100 && installer == null; i++) {
            Thread.sleep(20);
            installer = shadowOf(context).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertTrue(installer.getData().toString().endsWith(apk.getName()));
        assertNull("the other package is not installed", shadowOf(context).getNextStartedActivity());
        // Waits in the same way for the tracker to log the package and version before reading its
        // preference.
        for (int i = 0; i < 100 && logs("InstallTracker", "app.security 3") == 0; i++) {
            Thread.sleep(20);
        }
        assertEquals("tracked", 3, PrefsHelper.getInt(context, app.tracking.InstallTracker.PREFS, "app.security.version", 0));

        shadowOf(context).grantPermissions(Manifest.permission.INSTALL_PACKAGES);
        assertTrue("INSTALL_PACKAGES goes to InstallGuard", new InstallFlow(update, false, "auto").open(context));
    }

    @Test
    public void missingDownloadAsksForStorageThenPrepares() {
        // With no APK and no storage permission, open prepares nothing, so no toast appears.
        new InstallFlow(update, false, "auto").open(context);
        assertNull("not granted: nothing prepared", ShadowToast.getLatestToast());
        shadowOf(context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new InstallFlow(update, false, "auto").open(context);
        // Once WRITE_EXTERNAL_STORAGE is granted, the same call prepares the install and shows
        // this toast.
        assertEquals("Installing update", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void limiterRefusalRetriesOnceAndManualResetsTheCount() {
        String prefs = InstallKeys.forPackage(update.packageName);
        // A count of 3 makes the automatic prepare refuse: it shows the guide and requests the
        // install once.
        PrefsHelper.putInt(context, prefs, "rt", 3);
        InstallFlow flow = new InstallFlow(update, false, "auto");
        flow.prepareInstall(context, update);
        assertTrue(flow.guideShown);
        assertEquals("one retry", 1, logs("AppProvider", "install requested"));

        List<String> started = new ArrayList<>();
        SilentInstaller silent = callback -> started.add("silent");
        SdkRuntime.getInstance().setProvider(new AppProvider() {
            @Override
            public SilentInstaller getSilentInstaller() {
                return silent;
            }
        });
        PrefsHelper.putLong(context, prefs, "id", 5L);
        new InstallFlow(update, false, "manual").prepareInstall(context, update);
        assertEquals(List.of("silent"), started);
        assertEquals("reset, then recorded", 1, PrefsHelper.getInt(context, prefs, "rt", 0));
    }

    @Test
    public void apkFacts() throws Exception {
        File apk = download(update);
        // The APK path is files/plugins/ followed by the target's name and ".apk"; here that is
        // files/plugins/update.apk.
        assertEquals(new File(new File(context.getFilesDir(), "plugins"), "update.apk"), apk);
        assertTrue(ApkUtils.shouldInstall(context, update));
        DownloadManager downloads = context.getSystemService(DownloadManager.class);
        long id = downloads.enqueue(new DownloadManager.Request(Uri.parse("https://example.test/update.apk")));
        ((org.robolectric.shadows.ShadowDownloadManager.ShadowRequest) org.robolectric.shadow.api.Shadow.extract(
                shadowOf(downloads).getRequest(id))).setStatus(DownloadManager.STATUS_RUNNING);
        // The download id is stored under the plugin-framework preferences for the target, where
        // shouldInstall looks for it.
        PrefsHelper.putLong(context, PluginKeys.prefsName(update.name), "id", id);
        assertFalse("a pending download is not installed", ApkUtils.shouldInstall(context, update));
        assertEquals(-1, ApkUtils.getVersionCode(context, apk.getPath()));
        assertNull(ApkUtils.getSignature(context, apk.getPath()));
        // Rewrites the file as a zip whose only entry is META-INF/channel_store, and getChannel
        // returns the part after "channel_", here "store".
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("META-INF/channel_store"));
        }
        assertEquals("store", ApkUtils.getChannel(context, apk.getPath()));
        ApkUtils.deleteApk(context, update);
        assertFalse(apk.exists());
        // A target with no file on disk is never to be installed.
        assertFalse(ApkUtils.shouldInstall(context, new InstallTarget("missing", "x", 1)));
    }

    @Test
    public void linkOpensInABrowserElseTheFallback() {
        // In strict mode Robolectric throws ActivityNotFoundException for an intent that nothing
        // resolves, instead of recording it as started.
        shadowOf(context).checkActivities(true);
        InstallTarget app = new InstallTarget("reader", "com.example.reader", 1);
        new ActivityLauncher("https://example.test/a", app, "link").open(context);
        assertNull(shadowOf(context).getNextStartedActivity());
        // No browser and no reader app installed, so the launcher starts nothing and requests the
        // fallback install instead.
        assertEquals("no browser, not installed: installing the fallback", 1, logs("AppProvider", "install requested"));

        ResolveInfo reader = new ResolveInfo();
        reader.activityInfo = new ActivityInfo();
        reader.activityInfo.packageName = "com.example.reader";
        reader.activityInfo.name = "com.example.reader.Main";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.example.reader"), reader);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage("com.example.reader");
        // The launch intent gets FLAG_ACTIVITY_NEW_TASK and is registered as well, because a
        // launch from an application context needs a new task and strict mode must resolve the
        // exact intent.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), reader);
        new ActivityLauncher("https://example.test/a", app, "link").open(context);
        assertEquals("com.example.reader", shadowOf(context).getNextStartedActivity().getComponent().getPackageName());

        // Once the URL itself resolves, the launcher opens it with ACTION_VIEW in preference to
        // launching the app.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.test/a")), reader);
        assertTrue(new ActivityLauncher("https://example.test/a", app, "link").open(context));
        Intent view = shadowOf(context).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue((view.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void fileLockStatsAndBundles() {
        File dir = new File(context.getCacheDir(), "locks");
        FileLockHolder holder = new FileLockHolder(context, dir.getPath(), "install.lock");
        // The same holder acquires twice and gets true both times, so a repeated acquire by the
        // holder that has the lock succeeds.
        assertTrue(holder.acquire());
        assertTrue(holder.acquire());
        // A second holder for the same file gets false at once and does not wait.
        assertFalse("held: a second holder does not block or lock",
                new FileLockHolder(context, dir.getPath(), "install.lock").acquire());
        holder.delete();
        assertFalse(new File(dir, "install.lock").exists());
        // After delete removes the lock file, this holder can no longer acquire.
        assertFalse(holder.acquire());

        StatsReporter.reportIfAllowed(7, new Bundle(), false);
        StatsReporter.reportSampled(8, new Bundle(), 1);
        app.core.common.AnalyticsEvents.enabled = false;
        StatsReporter.reportIfAllowed(9, new Bundle(), true);
        StatsReporter.reportSampled(10, new Bundle(), 1);
        // Of the four reports, exactly two produce a stats log entry.
        assertEquals(2, ShadowLog.getLogsForTag(common.sdk.core.SdkStats.TAG).size());

        Bundle end = EventBundles.buildEndEvent("scan", 2, 30L, 4, true, 5);
        assertEquals("2", end.getString("result_code_s"));
        assertEquals(1, end.getInt("can_updated_l"));
        assertEquals(7L, EventBundles.buildVersionEvent("up", "c", "s", 6L, 7, "p").getLong("cur_version_code_l"));
        assertEquals("1", EventBundles.buildClickEvent(1, "p", "a", "t", "i", 0, "g", 3, "n", 1).getString("install_type_s"));
        Bundle action = EventBundles.buildActionEvent("retry", "timeout");
        assertEquals("retry", action.getString("action_s"));
        assertEquals("timeout", action.getString("reason_s"));
    }
}
