/*
 * Drives the auth tasks against a loopback HTTP auth server that checks each request's HMAC
 * signature with the secret of its app id. The main looper's clock is advanced by hand with
 * idleFor, so the watchdogs of TimedTask, AuthRequestTask and AuthStep fire at exact millisecond
 * counts. Replies arrive as JSON strings in results, a synchronized list because some replies are
 * posted from other threads, and resultCode reads the result field of the nth reply. setUp starts
 * a server for each test and tearDown stops it, so the port of ct_auth_url is free again for the
 * next test.
 */
package cn.com.chinatelecom.account.api.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Network;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.security.R;

import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.util.TimeRecorder;
import cn.com.chinatelecom.account.server.AuthServer;

@RunWith(RobolectricTestRunner.class)
public class AuthTasksTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> results = Collections.synchronizedList(new ArrayList<>());
    private AuthServer server;
    private AuthController auth;

    @Before
    public void setUp() throws Exception {
        server = new AuthServer(context.getString(R.string.ct_auth_url),
                Collections.singletonMap("app-1", "secret-1"));
        auth = new AuthController(context, "app-1", "secret-1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Advances the paused main looper's clock and runs every task that falls due within that span.
     */
    private void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private int resultCode(int index) throws Exception {
        return new JSONObject(results.get(index)).getInt("result");
    }

    @Test
    public void watchdogFiresUnlessCancelled() {
        int[] timeouts = {0};
        TimedTask task = new TimedTask(1000) {
            @Override
            public void doWork() {
            }

            @Override
            public void onTimeout() {
                timeouts[0]++;
            }
        };
        // run arms a 1000 ms watchdog: at 999 ms nothing has fired, and one more millisecond fires
        // it once.
        task.run();
        idleFor(999);
        assertEquals(0, timeouts[0]);
        idleFor(1);
        assertEquals(1, timeouts[0]);
        task.run();
        // Cancelling right after a second run removes the pending watchdog, so 2000 ms later the
        // count is still 1.
        task.cancelTimeout();
        idleFor(2000);
        assertEquals(1, timeouts[0]);
    }

    @Test
    public void authRequestPostsOneResultOrTheTimeout() throws Exception {
        auth.network = ShadowNetwork.newInstance(7);
        AuthRequestTask task = new AuthRequestTask(auth, 5000, "key", new CtSetting(), null, "tok", "sig", 0,
                results::add);
        task.run();
        // 6000 ms covers the 5000 ms watchdog, yet only one reply may exist: the server's success
        // echoing the token, with no timeout reply after it.
        idleFor(6000);
        assertEquals(1, results.size());
        JSONObject reply = new JSONObject(results.get(0));
        assertEquals(0, reply.getInt("result"));
        assertEquals("tok", reply.getJSONObject("data").getString("token"));

        AuthController stranger = new AuthController(context, "app-1", "wrong");
        // A wrong secret changes the signature, and the server answers -64, its signature-refused
        // result.
        new AuthRequestTask(stranger, 0, "key", null, null, "tok", "sig", 0, results::add).run();
        idleFor(1);
        assertEquals(-64, resultCode(1));

        Network network = ShadowNetwork.newInstance(9);
        auth.network = network;
        AuthRequestTask late = new AuthRequestTask(auth, 100, "key", null, network, "tok", "sig", 0, results::add);
        // With the timeout run before the work, the work's reply is the third, carries 80000, and
        // leaves the controller marked timed out with its network cleared.
        late.onTimeout();
        late.doWork();
        idleFor(1);
        assertEquals(3, results.size());
        assertEquals(80000, resultCode(2));
        assertTrue(auth.timedOut);
        assertNull(auth.network);
    }

    @Test
    public void authStepReactsToTheNetwork() throws Exception {
        // A 3000 ms step whose network never becomes ready: nothing is posted at 2499 ms, and a
        // reply with 80800 appears at 2500 ms.
        AuthStep step = new AuthStep(auth, 3000, "req", new CtSetting(), results::add, "t1", "s", 0);
        step.start();
        idleFor(2499);
        assertTrue(results.isEmpty());
        idleFor(1);
        assertEquals(80800, resultCode(0));
        // startWithDelay(700) gives a different code, 80801, after 700 ms.
        step.startWithDelay(700);
        idleFor(700);
        assertEquals(80801, resultCode(1));

        // Readiness reported at 2900 ms of the 3000 ms budget yields 80000 within a millisecond,
        // and the cost is recorded under the t1 key.
        step.onNetworkReady(null, 2900);
        idleFor(1);
        assertEquals(80000, resultCode(2));
        assertEquals(2900, TimeRecorder.of("t1").networkCost);

        step.onNetworkReady(null, 2899);
        // At 2899 ms, 101 ms remain and the request goes to the real socket on another thread, so
        // the loop polls wall time for up to 10 s, idling the looper to deliver posted replies.
        long deadline = System.currentTimeMillis() + 10000;
        // the main looper's clock stands still, so the reply is not raced by the 101 ms watchdog
        while (results.size() < 4 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(0, resultCode(3));
        assertEquals(2899, TimeRecorder.of("t1").networkCost);
    }

    @Test
    public void networkCheckReadyRetriesOrFails() throws Exception {
        List<String> steps = Collections.synchronizedList(new ArrayList<>());
        StepCallback callback = new StepCallback() {
            public void start() {
                steps.add("failed");
            }

            public void startWithDelay(long delay) {
            }

            public void onNetworkReady(Network network, long costTime) {
                steps.add("ready");
            }
        };
        // A 300 ms probe timeout keeps the silent-server case short.
        NetworkExecutor pool = new NetworkExecutor();
        pool.probeTimeoutMillis = 300;
        // The auth server answers the HEAD probe with 200, so the check reports ready before run
        // returns.
        new NetworkCheckTask(pool, context.getString(R.string.ct_auth_url), callback).run();
        assertEquals("ready", steps.get(0));

        int closedPort;
        // Binding port 0 and closing the socket leaves a port with nothing listening, so the probe
        // is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        new NetworkCheckTask(pool, "http://127.0.0.1:" + closedPort + "/", callback).run();
        // This socket listens, but nothing reads from it or answers, so the probe runs into its
        // 300 ms timeout; both failures call start, recorded as failed.
        try (ServerSocket silent = new ServerSocket(0)) {
            new NetworkCheckTask(pool, "http://127.0.0.1:" + silent.getLocalPort() + "/", callback).run();
            long deadline = System.currentTimeMillis() + 10000;
            // These checks may finish on pool threads, so the loop waits up to 10 s for the two
            // failures.
            while (steps.size() < 3 && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
            }
        }
        assertEquals(3, steps.size());
        assertEquals("failed", steps.get(1));
        assertEquals("failed", steps.get(2));
    }
}
