/*
 * Checks the platform config layer and its network clock. LegacyConfig reads a properties file
 * shipped with the app and reports completion on the main looper. ConfigRegistry keeps the first
 * provider and watcher it is given but the last legacy config, and holds each listener once.
 * NtpClock syncs with a local time server only off the main thread, through offMain, and
 * SntpClient's reply checks and timestamp conversion are tested directly.
 */
package sdk.platform.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import sdk.platform.core.config.AssetConfigProvider;
import sdk.platform.core.config.ConfigBase;
import sdk.platform.core.config.ConfigRegistry;
import sdk.platform.core.config.LegacyConfig;
import sdk.platform.core.ntp.NtpClock;
import sdk.platform.core.ntp.SntpClient;
import sdk.platform.core.watch.ConfigWatcher;

@RunWith(RobolectricTestRunner.class)
public class PlatformConfigTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void namedConfigReadsShippedFileAndHearsItLoaded() {
        AtomicInteger completed = new AtomicInteger();
        // Loading is scheduled on the main looper, so onComplete has not run until the looper is
        // idled, and then it runs once.
        LegacyConfig config = new LegacyConfig(context, "platform", "1", false) {
            @Override
            public void onComplete() {
                completed.incrementAndGet();
            }
        };
        assertEquals(0, completed.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, completed.get());
        // config.version comes from the shipped platform file, and a missing key falls back to the
        // given default.
        assertEquals("1", config.getString("config.version"));
        assertEquals("x", config.getOrDefault("missing", "x"));
        // A config named absent finds no file, so even config.version falls back to y.
        assertEquals("y", new LegacyConfig(context, "absent", "1", false, false).getOrDefault("config.version", "y"));
        // A bare ConfigBase reads straight from whatever Properties it is given.
        ConfigBase base = new ConfigBase() { };
        base.properties = new Properties();
        base.properties.setProperty("k", "v");
        assertEquals("v", base.getString("k"));
    }

    @Test
    public void registryKeepsFirstValuesAndDistinctListeners() {
        ConfigRegistry.ConfigProvider started = ConfigRegistry.getConfigProvider();
        assertTrue(started instanceof AssetConfigProvider);
        // A second provider is ignored, and the provider the registry started with is kept.
        ConfigRegistry.setConfigProvider(new AssetConfigProvider(context));
        assertSame(started, ConfigRegistry.getConfigProvider());

        ConfigWatcher watcher = new ConfigWatcher() { };
        ConfigRegistry.setWatcher(watcher);
        ConfigRegistry.setWatcher(new ConfigWatcher() { });
        assertSame(watcher, ConfigRegistry.getWatcher());

        ConfigRegistry.Initializer listener = (bundle, ctx) -> { };
        ConfigRegistry.addListener(listener);
        // Adding the same listener twice and then null leaves one listener, and the returned list
        // is read-only.
        ConfigRegistry.addListener(listener);
        ConfigRegistry.addListener(null);
        assertEquals(1, ConfigRegistry.getListeners().size());
        try {
            ConfigRegistry.getListeners().clear();
            fail("the listeners view must not change");
        } catch (UnsupportedOperationException expected) {
        }
        // Unlike the provider and watcher, the legacy config is replaced by each set, so the last
        // one, b, wins.
        ConfigRegistry.setLegacyConfig(() -> "a");
        ConfigRegistry.setLegacyConfig(() -> "b");
        assertEquals("b", ConfigRegistry.getLegacyConfig().getValue());
    }

    @Test
    public void networkTimeComesFromTheLocalTimeServer() throws Exception {
        // NtpClock refuses to sync on the main thread by throwing a RuntimeException.
        try {
            NtpClock.getCurrentTime();
            fail("the main thread may not sync");
        } catch (RuntimeException expected) {
        }
        long before = System.currentTimeMillis();
        // Off the main thread, the synced time must be within 5 s of the wall clock.
        long time = offMain(NtpClock::getCurrentTime);
        assertTrue(Math.abs(time - before) < 5000);

        NtpClock clock = NtpClock.getInstance();
        // A cached time of 1, synced an hour ago by elapsed realtime, is stale, so getCachedTime
        // syncs again and replaces it with a current time.
        clock.cachedTime = 1;
        clock.syncElapsedRealtime = SystemClock.elapsedRealtime() - 3600000;
        offMain(clock::getCachedTime);
        assertTrue(Math.abs(clock.cachedTime - before) < 5000);
    }

    @Test
    public void sntpRefusesBadRepliesAndRoundTripsTimestamps() {
        // Each call differs in one field from (0, 4, 1, 1): leap 3, mode 3, stratum 0, stratum 16
        // and a zero transmit time must each be refused.
        expectRefused((byte) 3, (byte) 4, 1, 1);
        expectRefused((byte) 0, (byte) 3, 1, 1);
        expectRefused((byte) 0, (byte) 4, 0, 1);
        expectRefused((byte) 0, (byte) 4, 16, 1);
        expectRefused((byte) 0, (byte) 4, 1, 0);
        SntpClient client = new SntpClient();
        byte[] buffer = new byte[8];
        // Writing and then reading an NTP timestamp must give back the same milliseconds within 1
        // ms.
        client.writeTimestamp(buffer, 0, 1700000000123L);
        assertEquals(1700000000123L, client.readTimestamp(buffer, 0), 1);
    }

    private static void expectRefused(byte leap, byte mode, int stratum, long transmit) {
        try {
            SntpClient.validateResponse(leap, mode, stratum, transmit);
            fail("refusal expected");
        } catch (SntpClient.SntpException expected) {
        }
    }

    /**
     * Runs the call on a new single-thread executor, away from the main looper, and waits up to 20
     * s for its value.
     */
    private static long offMain(Callable<Long> call) throws Exception {
        Future<Long> result = Executors.newSingleThreadExecutor().submit(call);
        return result.get(20, TimeUnit.SECONDS);
    }
}
