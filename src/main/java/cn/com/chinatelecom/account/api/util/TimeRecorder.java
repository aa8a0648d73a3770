/*
 * Keeps one TimeRecorder per token in a concurrent map, created on first use; a null token shares
 * the recorder for the text null. networkCost stays -1 until recorded.
 */
package cn.com.chinatelecom.account.api.util;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The time costs recorded for one request token. */
public final class TimeRecorder {

    private static final Map<String, TimeRecorder> RECORDERS = new ConcurrentHashMap<>();

    public volatile long networkCost = -1;

    private TimeRecorder() {
    }

    public static TimeRecorder of(String token) {
        return RECORDERS.computeIfAbsent(String.valueOf(token), key -> new TimeRecorder());
    }

    public void recordNetworkCost(long cost) {
        networkCost = cost;
    }
}
