/*
 * Robolectric tests for crash handling: the installed default uncaught-exception handler, the
 * guard rules that decide by class name which crashes are handled, the fatal error log file, and
 * the settings values sent with each report. Rule lists are loaded from text with one class name
 * per line through settingsListing, or from an asset when no text is loaded. The reports that the
 * rules are matched against carry the class names of a throwable's cause chain.
 */
package app.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings.Secure;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.config.AppSettings;
import app.errors.ErrorLog;
import app.ui.ReportData;
import base.logging.api.ErrorReporter;
import base.storage.assets.AssetStore;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlingTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Replaces the settings' rule list with the given text, loaded under the name "guard". An
     * empty string gives an empty list.
     */
    private AppSettings settingsListing(String classNames) throws Exception {
        AppSettings settings = new AppSettings(app);
        settings.getSettings().load(new ByteArrayInputStream(classNames.getBytes(StandardCharsets.UTF_8)), "guard");
        return settings;
    }

    @Test
    public void startInstallsTheHandlerAndUnhandledCrashesReachThePreviousOne() throws Exception {
        // Application start is expected to have installed a CrashReporter already.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReporter);

        List<Throwable> previous = new ArrayList<>();
        // Wraps a previous handler that records whatever reaches it, with IllegalStateException as
        // the only listed class.
        Thread.UncaughtExceptionHandler handler = HandlerWrapper.wrapHandler((t, e) -> previous.add(e),
                settingsListing("java.lang.IllegalStateException\n"));
        // Wrapping a handler that is already a CrashReporter returns that same handler, so
        // repeated installs do not stack.
        assertSame(handler, HandlerWrapper.wrapHandler(handler, settingsListing("")));
        int reported = ErrorReporter.getEntries().size();
        RuntimeException crash = new RuntimeException("boom");
        // RuntimeException is not listed, so the crash is reported once and also passed to the
        // previous handler.
        handler.uncaughtException(new Thread("worker"), crash);
        assertEquals(1, previous.size());
        assertSame(crash, previous.get(0));
        assertEquals(reported + 1, ErrorReporter.getEntries().size());

        // The rule matches through the cause chain: the outer exception is not listed, but its
        // inner IllegalStateException is.
        ReportData report = CrashReporter.buildReport(Thread.currentThread(),
                new RuntimeException("outer", new IllegalStateException("inner")), true);
        assertTrue(((CrashReporter) handler).settings.handle(report));
        ErrorLog.recordFatal(new IllegalStateException("inner"));
        // The fatal log is read back from a file in the app's files directory.
        String log = new String(Files.readAllBytes(new File(app.getFilesDir(), ErrorLog.FILE).toPath()));
        assertTrue(log.contains("IllegalStateException: inner"));
    }

    @Test
    public void guardRulesFollowTheCauseChainUpToElevenLevels() throws Exception {
        // The blank line between the two names checks that empty entries do not break the rule
        // list.
        AppSettings settings = settingsListing("java.io.IOException\n\njava.lang.ArithmeticException\n");
        Throwable deep = new java.io.IOException("disk");
        // Ten wraps around the IOException give a chain of 11 throwables.
        for (int i = 0; i < 10; i++) {
            deep = new RuntimeException("level " + i, deep);
        }
        // One class name is collected for each of the 11 levels.
        assertEquals(11, CrashReporter.buildReport(Thread.currentThread(), deep, false).getClassNames().size());
        assertTrue(settings.getSettings().handle(CrashReporter.buildReport(Thread.currentThread(), deep, false)));
        Throwable tooDeep = new RuntimeException("level 11", deep);
        // One more wrap makes 12 levels, which puts the IOException past the collected depth, so
        // no rule matches.
        assertFalse(settings.getSettings().handle(CrashReporter.buildReport(Thread.currentThread(), tooDeep, false)));
        // NullPointerException is not in either listed name.
        assertFalse(settings.getSettings().handle(
                CrashReporter.buildReport(Thread.currentThread(), new NullPointerException(), false)));

        // Without loaded text the settings use the asset's list, which does not match IOException.
        AppSettings fromAsset = new AppSettings(app);
        assertFalse(fromAsset.getSettings().handle(
                CrashReporter.buildReport(Thread.currentThread(), new java.io.IOException(), false)));
        int warnings = ShadowLog.getLogsForTag("").size();
        // Signalling a change to the asset named "" must log at least one more message under the
        // empty tag.
        AssetStore.changed("");
        assertTrue(ShadowLog.getLogsForTag("").size() > warnings);
    }

    @Test
    public void settingsComeFromTheAppItself() {
        // ANDROID_ID is set before the settings are built, so getDeviceId returns it.
        Secure.putString(app.getContentResolver(), Secure.ANDROID_ID, "device-1");
        ErrorReporter.reportException(new IllegalArgumentException("bad"));
        AppSettings settings = new AppSettings(app);
        assertSame(app, settings.getApplication());
        assertEquals("device-1", settings.getDeviceId());
        assertTrue(settings.isEnabled());
        assertTrue(settings.shouldReport());
        // The last log entry is the exception reported just above.
        assertTrue(settings.getLogs().get(settings.getLogs().size() - 1).toString().endsWith("IllegalArgumentException: bad"));
        String summary = settings.getSummary();
        // The summary is a single line that starts with the app name, version, package and device
        // id.
        assertTrue(summary, summary.startsWith("Security 1.0 (app.security) device=device-1"));
        assertFalse(summary.contains("\n"));
    }
}
