package app.battery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.battery2.BatchProgress;
import app.battery2.RangeTracker;
import app.battery2.listener.ValueListener;
import kotlin.jvm.internal.Ref;

/**
 * Joins two maps of ranges and one map of sums, all by time key, into one BatchProgress a key.
 */
public final class LogTransforms {

    private LogTransforms() {
    }

    /**
     * The listener is called only once all three refs hold a map; otherwise nothing happens.
     */
    public static void combine(Ref.ObjectRef<Map<Long, List<RangeTracker>>> first,
        Ref.ObjectRef<Map<Long, List<RangeTracker>>> second, Ref.ObjectRef<Map<Long, Long>> sums,
        ValueListener<List<BatchProgress>> listener) {
        List<BatchProgress> progress = join(first, second, sums);
        if (progress != null) {
            listener.setLogs(progress);
        }
    }

    /**
     * @return one entry per key of the sums, in ascending key order: total is the sum, loaded and
     *     pending the summed lengths of the first and second map's ranges at that key; null until
     *     all three refs hold a map
     */
    static List<BatchProgress> join(Ref.ObjectRef<Map<Long, List<RangeTracker>>> first,
        Ref.ObjectRef<Map<Long, List<RangeTracker>>> second, Ref.ObjectRef<Map<Long, Long>> sums) {
        // Any ref still null means not all inputs are in yet, so the caller gets null and sends
        // nothing.
        if (first.element == null || second.element == null || sums.element == null) {
            return null;
        }
        Map<Long, Long> loaded = lengths(first.element);
        Map<Long, Long> pending = lengths(second.element);
        List<BatchProgress> progress = new ArrayList<>();
        // The TreeMap copy sorts by key without changing the caller's map. Keys that are only in
        // the range maps are dropped, and keys that are only in sums get 0 loaded and 0 pending.
        // Example: sums {5:100, 2:40} and first {2: lengths 10 and 15} give [40/25/0, 100/0/0].
        for (Map.Entry<Long, Long> sum : new TreeMap<>(sums.element).entrySet()) {
            BatchProgress item = new BatchProgress();
            item.setTotal(sum.getValue());
            item.setLoaded(loaded.getOrDefault(sum.getKey(), 0L));
            item.setPending(pending.getOrDefault(sum.getKey(), 0L));
            progress.add(item);
        }
        return progress;
    }

    /**
     * Per key, the lengths of all its ranges are added up into one value.
     */
    private static Map<Long, Long> lengths(Map<Long, List<RangeTracker>> ranges) {
        Map<Long, Long> lengths = new HashMap<>();
        for (Map.Entry<Long, List<RangeTracker>> entry : ranges.entrySet()) {
            for (RangeTracker range : entry.getValue()) {
                MapAccumulators.accumulate(lengths, entry.getKey(), range.getLength());
            }
        }
        return lengths;
    }
}
