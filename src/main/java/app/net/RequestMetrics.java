/*
 * Records the timing and outcome of one HTTP call: connect start and duration, response code,
 * failure and a list of attempts, each holding route and event timing records. Records are created
 * through the newAttempt, newRoute and newEvent factories, which append to the owning list and
 * return the new object for the caller to fill in place. Several setters store differences against
 * fields set earlier, so the order of calls matters. describe renders any of these objects by
 * reflecting over their public fields.
 */
package app.net;

import android.os.SystemClock;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.core.util.AnalyticsEvents;
import app.core.util.Codec;
import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Response;

/**
 * <p>
 * 一次请求的度量数据
 * </p>
 *
 */
public class RequestMetrics {

    /**
     * Shared by all instances and seeded from wall-clock time at class load; it supplies each
     * callId.
     */
    public static final Random     random     = new Random(System.currentTimeMillis());

    public final List<Attempt>     attempts   = new ArrayList<Attempt>();
    public final long              callId     = random.nextLong();
    public long                    startTime;
    public long                    connectDuration;
    public int                     responseCode;
    public HttpUrl                 route;
    public HttpUrl                 connection;
    public IOException             failure;
    public boolean                 finished;

    public RequestMetrics(boolean b) {
    }

    @Override
    public String toString() {
        return describe(this);
    }

    public void onResponseCode(Response resp) {
        this.responseCode = resp.code();
    }

    /**
     * Stores the start time and the URL of the call's request; onConnectFailed and
     * onConnectSuccess both measure from this startTime, so this must be called first.
     */
    public void onConnectStart(Call req, long t) {
        this.startTime = t;
        this.connection = req.request().url();
    }

    /**
     * Duration is t minus startTime, e.g. start 1000 and t 1250 give 250; finished stays false on
     * this path.
     */
    public void onConnectFailed(IOException e, Call req, long t) {
        this.connectDuration = t - startTime;
        this.failure = e;
    }

    public void onConnectSuccess(Call req, long t) {

        this.connectDuration = t - startTime;
        this.finished = true;
    }

    /**
     * Appends a fresh Attempt and returns it, so the list keeps attempts in creation order.
     */
    public Attempt newAttempt() {
        Attempt attempt = new Attempt();
        attempts.add(attempt);
        return attempt;
    }

    /**
     * <p>
     * 尝试
     * </p>
     */
    public static class Attempt {

        public final List<RouteTimes> routes = new ArrayList<RouteTimes>();
        public final List<EventTimes> events = new ArrayList<EventTimes>();
        public long                   startTime;
        public long                   endTime;

        /**
         * Captured once, when the attempt is constructed, by converting AnalyticsEvents.current()
         * to a byte.
         */
        public final byte       state         = Codec.ByteConverter.toByte(AnalyticsEvents.current());

        @Override
        public String toString() {
            return describe(this);
        }

        public EventTimes newEvent() {
            EventTimes value = new EventTimes();
            events.add(value);
            return value;
        }

        /**
         * Stores elapsed time rather than an absolute end: with startTime 500 and argument 800,
         * endTime becomes 300, so setStartTime must run first.
         */
        public void setEndTime(long endTime) {
            this.endTime = endTime - startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public RouteTimes newRoute() {
            RouteTimes value = new RouteTimes();
            routes.add(value);
            return value;
        }

    }

    /**
     * <p>
     * 路由时间
     * </p>
     */
    public static class RouteTimes {

        public long              socketStart;
        public long              proxyStart;
        public long              proxyEnd;
        public long              socketEnd;
        public long              dnsDone;
        public InetSocketAddress address;

        @Override
        public String toString() {
            return describe(this);
        }

        /**
         * Stores the argument minus proxyEnd in socketEnd, so setDnsStart, which fills proxyEnd,
         * must run first; e.g. 900 and 600 give 300.
         */
        public void setSocketDuration(long socketDuration) {
            this.socketEnd = socketDuration - proxyEnd;
        }

        public void markProxyEnd(long time) {

        }

        /**
         * Stores the argument minus socketStart in dnsDone, relying on setRoute having set
         * socketStart.
         */
        public void setProxyDuration(long proxyDuration) {
            this.dnsDone = proxyDuration - socketStart;
        }

        public void setProxyStart(long proxyStart) {
            this.proxyStart = proxyStart;
        }

        public void setRoute(long socketStart, InetSocketAddress inetSocketAddress, Proxy proxy) {
            this.socketStart = socketStart;
            this.address = inetSocketAddress;
        }

        /**
         * The value goes into proxyEnd, which setSocketDuration later subtracts.
         */
        public void setDnsStart(long dnsStart) {
            this.proxyEnd = dnsStart;
        }
    }

    /**
     * <p>
     * 事件时间
     * </p>
     */
    public static class EventTimes {

        public long callStart;
        public long dnsStart;
        public long dnsEnd;
        public long secureStart;
        public long secureEnd;
        public long connectStart;
        public long connectEnd;
        public long callEnd;
        public long callBase;
        public long requestStart;
        public long requestEnd;
        public long responseStart;
        public long responseEnd;

        /**
         * Defaults to SystemClock.elapsedRealtime(), in milliseconds since boot, taken at
         * construction; setCreatedAt replaces it.
         */
        public long createdAt = SystemClock.elapsedRealtime();

        @Override
        public String toString() {
            return describe(this);
        }

        public void onComplete(long completeTime) {

        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        /**
         * callStart is secureStart minus callBase, so setCallBase must come first; e.g. base 100
         * and secureStart 160 give 60.
         */
        public void setDnsWindow(long dnsStart, long secureStart) {
            this.dnsEnd = dnsStart;
            this.secureStart = secureStart;
            this.callStart = secureStart - callBase;

        }

        /**
         * callEnd is the first argument minus requestStart, as set by setRequestStart; the headers
         * argument is not read.
         */
        public void setResponseWindow(long secureRequestStart, Headers value) {
            this.responseEnd = secureRequestStart;
            this.callEnd = secureRequestStart - requestStart;
        }

        public void setRequestStart(long callStart) {
            this.requestStart = callStart;
        }

        public void setCallBase(long nowTime) {
            this.callBase = nowTime;
        }

        /**
         * connectStart becomes requestStart minus connectEnd, so setConnectEnd must run before
         * this.
         */
        public void setConnectWindow(Response resp, long requestStart) {

            this.connectStart = requestStart - connectEnd;
            resp.code();

        }

        public void setConnectEnd(long timeMillis) {
            this.connectEnd = timeMillis;
            Math.max(secureEnd, responseEnd);

        }

        public void setResponseStart(long requestStart) {
            this.responseStart = requestStart;
        }

        /**
         * requestEnd is callEnd minus responseStart, as set by setResponseStart; e.g. 700 and 450
         * give 250.
         */
        public void setRequestWindow(long callStart, long callEnd) {
            this.dnsStart = callStart;
            this.secureEnd = callEnd;
            this.requestEnd = callEnd - responseStart;
        }
    }

    /**
     * Lists the public instance fields from getFields(), whose order the JDK does not guarantee,
     * as name=value pairs each followed by ", ", so output ends like "x=1, }"; a field that throws
     * IllegalAccessException is left out.
     */
    public static String describe(Object obj) {

        // A null argument gives the string "null"; else the class and its public fields.
        if (obj == null) {
            return "null";
        }
        StringBuilder text = new StringBuilder(obj.getClass().getSimpleName()).append('{');
        for (Field field : obj.getClass().getFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                try {
                    text.append(field.getName()).append('=').append(field.get(obj)).append(", ");
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return text.append('}').toString();
    }
}
