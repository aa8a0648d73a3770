/*
 * Receives a map from Long keys to Long totals, stores it in the totals reference and then has
 * BucketWriter write from the two bucket references, the totals and the records sink.
 */
package app.battery;

import java.util.List;
import java.util.Map;

import app.battery2.BatchProgress;
import app.battery2.RangeTracker;
import app.battery2.Sink;
import kotlin.jvm.internal.Ref;

public final class MapUpdater implements Sink {
    public final Ref.ObjectRef<Map<Long, Long>> totals;
    public final Ref.ObjectRef<Map<Long, List<RangeTracker>>> hourlyBuckets;
    public final Ref.ObjectRef<Map<Long, List<RangeTracker>>> dailyBuckets;
    public final Sink<List<BatchProgress>> records;

    public MapUpdater(Ref.ObjectRef<Map<Long, Long>> totals,
                      Ref.ObjectRef<Map<Long, List<RangeTracker>>> hourlyBuckets,
                      Ref.ObjectRef<Map<Long, List<RangeTracker>>> dailyBuckets,
                      Sink<List<BatchProgress>> records) {
        this.totals = totals;
        this.hourlyBuckets = hourlyBuckets;
        this.dailyBuckets = dailyBuckets;
        this.records = records;
    }

    @Override
    public void accept(Object obj) {
        Map<Long, Long> allMinutes = (Map<Long, Long>) obj;
        // Stored before the write so the write sees the new totals through the shared reference;
        // the arguments follow the same type order as the other caller of write: two bucket maps,
        // then the totals, then the sink.
        totals.element = allMinutes;
        BucketWriter.write(hourlyBuckets, dailyBuckets, totals, records);
    }
}
