/*
 * Tests for RequestMetrics, which records connect timing, the response code, the failure and a
 * list of attempts for an OkHttp call, and for ConfigReader, which adds configured headers to a
 * Headers builder. The timing calls take millisecond values given by the test, so each stored
 * duration can be checked as an exact difference. The network type of an attempt is read from the
 * active network at the moment newAttempt is called.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.util.Arrays;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequestMetricsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void recordsConnectTimingCodeAndAttempts() {
        HttpUrl url = HttpUrl.get("https://127.0.0.1/api");
        Request request = new Request.Builder().url(url).build();
        Call call = new OkHttpClient().newCall(request);
        RequestMetrics metrics = new RequestMetrics(true);
        // The connect starts at 1000 and succeeds at 1250, so connectDuration is 1250 - 1000 =
        // 250.
        metrics.onConnectStart(call, 1000);
        metrics.onConnectSuccess(call, 1250);
        metrics.onResponseCode(new Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(204).message("").build());
        // The recorded connection is the very HttpUrl object of the request, not a copy.
        assertSame(url, metrics.connection);
        assertEquals(250, metrics.connectDuration);
        assertTrue(metrics.finished);
        assertEquals(204, metrics.responseCode);

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        RequestMetrics.Attempt attempt = metrics.newAttempt();
        assertEquals(ConnectivityManager.TYPE_WIFI, attempt.state);
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(-1, metrics.newAttempt().state);
        assertEquals(2, metrics.attempts.size());

        // endTime holds the length of the attempt, 1250 - 1000 = 250, not the end time that was
        // passed in.
        attempt.setStartTime(1000);
        attempt.setEndTime(1250);
        assertEquals(250, attempt.endTime);
        RequestMetrics.RouteTimes route = attempt.newRoute();
        // None of the inputs here is 500, yet dnsDone and socketEnd both come out as 500, so the
        // route setters store values derived from the times given.
        route.setRoute(200, null, null);
        route.setProxyDuration(700);
        route.setDnsStart(400);
        route.setSocketDuration(900);
        assertEquals(500, route.dnsDone);
        assertEquals(500, route.socketEnd);
        RequestMetrics.EventTimes event = attempt.newEvent();
        event.setRequestStart(100);
        // callEnd holds the window length, 160 - 100 = 60.
        event.setResponseWindow(160, null);
        assertEquals(60, event.callEnd);
        assertEquals(1, attempt.routes.size());
        assertEquals(1, attempt.events.size());
        String text = metrics.toString();
        // toString includes the response code and lists each attempt.
        assertTrue(text, text.contains("responseCode=204") && text.contains("attempts=[Attempt{"));
    }

    @Test
    public void failedConnectLeavesCallUnfinished() {
        Call call = new OkHttpClient().newCall(new Request.Builder().url("https://127.0.0.1").build());
        RequestMetrics metrics = new RequestMetrics(false);
        IOException failure = new IOException("refused");
        metrics.onConnectStart(call, 500);
        // A failed connect still records its duration, 800 - 500 = 300, and the exception, but
        // does not mark the call finished.
        metrics.onConnectFailed(failure, call, 800);
        assertFalse(metrics.finished);
        assertEquals(300, metrics.connectDuration);
        assertSame(failure, metrics.failure);
    }

    @Test
    public void configuredHeadersAllReachTheBuilder() {
        Headers.Builder builder = new Headers.Builder();
        ConfigReader.readAll(context, builder);
        Headers headers = builder.build();
        // Three headers are configured in all; two of them are checked by value.
        assertEquals(3, headers.size());
        assertEquals(Arrays.asList("application/json"), headers.values("Accept"));
        assertEquals(Arrays.asList("no-cache"), headers.values("Cache-Control"));
    }
}
