/*
 * Robolectric tests for the device identifier flow: IdInitializer's gate flags and cached query
 * id, OaidFetcher's single answer with its timeout, and CallbackHolder. IdInitializer,
 * OaidFetcher, AnalyticsEvents and RemotePreferences keep static state that outlives a test, so
 * reset restores it after each one. Answers arrive on other threads or through the main looper, so
 * results is a copy-on-write list, and waitFor idles the looper while it polls.
 */
package app.deviceid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IdSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.deviceid.callback.CallbackHolder;
import app.deviceid.callback.IdCallback;
import app.deviceid.core.BaseListener;
import app.deviceid.core.IdInitializer;
import app.deviceid.oaid.OaidFetcher;
import app.remote.prefs.RemotePreferences;
import app.security.R;
import deviceid.common.runtime.util.ConsentGate;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> results = new CopyOnWriteArrayList<>();

    /**
     * Without this reset, a test that turns enabled off, leaves an oaid or leaves fetching set
     * would change the outcome of later tests.
     */
    @After
    public void reset() {
        IdInitializer.enabled.set(true);
        IdInitializer.queryId = null;
        OaidFetcher.oaid = "";
        OaidFetcher.fetching = false;
        app.core.common.AnalyticsEvents.enabled = true;
        RemotePreferences.instance = null;
    }

    /**
     * Sets ANDROID_ID in Robolectric's secure settings. A null id is used to make the device
     * unsupported.
     */
    private void setDeviceId(String id) {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    /**
     * Up to 100 rounds of a looper idle and a 20 ms sleep, about two seconds, then fails with the
     * collected results if the count was not reached.
     */
    private void waitFor(int count) throws InterruptedException {
        for (int i = 0; i < 100 && results.size() < count; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(results.toString(), count, results.size());
    }

    @Test
    public void startQueriesTheIdOnceWithTheShippedKeys() throws Exception {
        // The message notes that the app's start already set started.
        assertTrue("the app's start calls start", IdInitializer.started.get());
        setDeviceId("device-1");
        // Clearing both flags lets start run again inside this test.
        IdInitializer.started.set(false);
        IdInitializer.initialized.set(false);
        String appKey = context.getString(R.string.id_app_key);
        String secretKey = context.getString(R.string.id_secret_key);
        IdInitializer.start(context, appKey, secretKey);
        // start sets queryId asynchronously, so this polls for up to about two seconds.
        for (int i = 0; i < 100 && IdInitializer.queryId == null; i++) {
            Thread.sleep(20);
        }
        String queryId = IdInitializer.queryId;
        assertFalse(queryId == null || queryId.isEmpty());
        assertTrue(IdInitializer.configured.get());
        // saveData returns 0 once every gate is open.
        assertEquals(0, IdInitializer.saveData("id", appKey));
        assertEquals(queryId, IdInitializer.fetchQueryId(context, appKey, secretKey));
        setDeviceId("device-2");
        // Changing ANDROID_ID after the first fetch must not change the answer, because the query
        // id is cached.
        assertEquals("cached", queryId, IdInitializer.fetchQueryId(context, appKey, secretKey));
        IdInitializer.queryId = null;
        // started is already true, so a second start with other keys is expected to return without
        // querying. queryId therefore stays null after 100 ms.
        IdInitializer.start(context, "other", "keys");
        Thread.sleep(100);
        assertNull("a second start does nothing", IdInitializer.queryId);
    }

    @Test
    public void gatedCallsAnswerNothingUntilEnabledStartedInitialisedOrConfigured() {
        setDeviceId("device-3");
        BaseListener listener = new BaseListener() {
            @Override
            public void handler(String response) {
                results.add(response);
            }
        };
        // Each block below closes one gate: enabled, then started, then initialized, then
        // configured. Every gated call must answer -1 or null and never call the listener.
        IdInitializer.started.set(true);
        IdInitializer.initialized.set(true);
        IdInitializer.enabled.set(false);
        assertEquals(-1, IdInitializer.saveData("id", "k"));
        assertNull(IdInitializer.fetchQueryId(context, "k", "s"));
        assertNull(IdInitializer.requestQueryId(context, "s", "k", 1, listener));
        IdInitializer.enabled.set(true);
        IdInitializer.started.set(false);
        assertEquals(-1, IdInitializer.saveData("id", "k"));
        assertNull(IdInitializer.requestQueryId(context, "s", "k", 1, listener));
        IdInitializer.started.set(true);
        IdInitializer.initialized.set(false);
        assertEquals(-1, IdInitializer.saveData("id", "k"));
        assertNull(IdInitializer.fetchQueryId(context, "k", "s"));
        assertNull(IdInitializer.reportEvent(context, "e", "b", "v", listener));
        IdInitializer.initialized.set(true);
        IdInitializer.configured.set(false);
        assertNull("not configured", IdInitializer.reportEvent(context, "e", "b", "v", listener));
        assertTrue(results.isEmpty());
        // saveStoreConfig opens the configured gate, after which reportEvent answers and calls the
        // listener once.
        IdInitializer.saveStoreConfig(context, "s");
        assertNotNull(IdInitializer.reportEvent(context, "e", "b", "v", listener));
        assertEquals(1, results.size());
    }

    @Test
    public void oaidIsFetchedKeptAndReported() throws Exception {
        setDeviceId("device-4");
        // Consent is stored as true under ConsentGate's preference keys.
        RemotePreferences.putBoolean(context, ConsentGate.PREFS, ConsentGate.KEY, true);
        ShadowLog.clear();
        // While a fetch is marked in progress, a new request is answered at once with false and an
        // empty id.
        OaidFetcher.fetching = true;
        OaidFetcher.requestOaid((ok, oaid) -> results.add("during:" + ok + ":" + oaid));
        assertEquals("during:false:", results.get(0));
        OaidFetcher.fetching = false;
        OaidFetcher.requestOaid((ok, oaid) -> results.add(ok + ":" + oaid));
        // The real fetch answers asynchronously. waitFor(2) also counts the earlier "during"
        // entry.
        waitFor(2);
        String oaid = OaidFetcher.oaid;
        assertEquals("true:" + oaid, results.get(1));
        // The expected id is 36 characters long.
        assertEquals(36, oaid.length());
        OaidFetcher.requestOaid((ok, value) -> results.add(ok + ":" + value));
        // Once an id is kept, the next request is answered synchronously with it.
        assertEquals("kept, answered at once", "true:" + oaid, results.get(2));
        assertEquals(oaid, OaidFetcher.awaitOaid());
        String log = "";
        // the identifier service reports O_S on its own thread, after the first answer it may lose
        for (int i = 0; i < 100 && !log.contains("O_S"); i++, Thread.sleep(20)) {
            log = ShadowLog.getLogsForTag("DeviceIdEvents").toString();
        }
        assertTrue(log, log.contains("PH #67247477") && log.contains("I_S") && log.contains("O_S"));
    }

    @Test
    public void unsupportedDeviceGetsNotAvailableAtOnceAndTriesAgain() throws Exception {
        setDeviceId(null);
        app.core.common.AnalyticsEvents.enabled = false;
        ShadowLog.clear();
        OaidFetcher.requestOaid((ok, oaid) -> results.add(ok + ":" + oaid));
        // An unsupported device is answered at once with false and N/A.
        assertEquals("false:N/A", results.get(0));
        assertEquals("N/A is not kept", "", OaidFetcher.oaid);
        // With AnalyticsEvents disabled, nothing is logged under the events tag.
        assertTrue("stats off", ShadowLog.getLogsForTag("DeviceIdEvents").isEmpty());
        setDeviceId("device-5");
        // A device that now has an id is asked again, and this time the answer succeeds.
        OaidFetcher.requestOaid((ok, oaid) -> results.add(ok + ":" + oaid));
        waitFor(2);
        assertTrue(results.get(1).startsWith("true:"));
    }

    @Test
    public void unsupportedDeviceWithConsentLeavesTheAnswerToTheAdvertisingId() {
        // With consent given on an unsupported device, no N/A is sent at once, and the answer is
        // left to deliverResult.
        setDeviceId(null);
        RemotePreferences.putBoolean(context, ConsentGate.PREFS, ConsentGate.KEY, true);
        OaidFetcher fetcher = new OaidFetcher((ok, oaid) -> results.add(ok + ":" + oaid));
        fetcher.initMdidSdk();
        assertTrue("no N/A at once", results.isEmpty());
        // the advertising-ID thread's answer, which this device's stand-in cannot give
        fetcher.deliverResult(true, "ad-id");
        assertEquals("[true:ad-id]", results.toString());
    }

    @Test
    public void silentServiceTimesOutAndOnlyTheFirstAnswerCounts() {
        setDeviceId("device-6");
        // Without consent, no advertising id is used, so only the timeout can answer.
        RemotePreferences.putBoolean(context, ConsentGate.PREFS, ConsentGate.KEY, false);
        OaidFetcher fetcher = new OaidFetcher((ok, oaid) -> results.add(ok + ":" + oaid)) {
            @Override
            public void OnSupport(boolean isSupport, IdSupplier supplier) {
                // the device's identifier service never answers
            }
        };
        fetcher.initMdidSdk();
        // No answer has arrived 1999 ms after the request. The next millisecond reaches the 2000
        // ms timeout, which answers false with N/A.
        ShadowLooper.idleMainLooper(1999, TimeUnit.MILLISECONDS);
        assertTrue(results.isEmpty());
        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
        assertEquals("false:N/A", results.get(0));
        // A late answer after the timeout is dropped, so there is still one result.
        fetcher.deliverResult(true, "late");
        assertEquals(1, results.size());
    }

    @Test
    public void callbackHolderKeepsTheFirstListenerOnceRegistered() {
        IdCallback first = result -> { };
        CallbackHolder.setListener(first);
        // Passing null must not replace a listener that is already set.
        CallbackHolder.setListener(null);
        assertSame(first, CallbackHolder.getListener());
        CallbackHolder.registered.set(true);
        // Once registered is true, even a new non-null listener is ignored.
        CallbackHolder.setListener(result -> { });
        assertSame(first, CallbackHolder.getListener());
        // Cleared so that later tests can set a listener again.
        CallbackHolder.registered.set(false);
    }
}
