/*
 * Receives a map from Long keys to RangeTracker lists, stores it in the first reference and then
 * has BucketWriter write from all three references and the batch-progress sink. The references are
 * mutable holders passed in by the caller, so the caller sees the stored map too.
 */
package app.battery;

import java.util.List;
import java.util.Map;

import app.battery2.BatchProgress;
import app.battery2.RangeTracker;
import app.battery2.Sink;
import kotlin.jvm.internal.Ref;

public final class MapSinkAdapter implements Sink {
    public final Ref.ObjectRef<Map<Long, Long>> dailySink;
    public final Ref.ObjectRef<Map<Long, List<RangeTracker>>> hourlySink;
    public final Sink<List<BatchProgress>> listSink;
    public final Ref.ObjectRef<Map<Long, List<RangeTracker>>> totalsSink;

    public MapSinkAdapter(Ref.ObjectRef<Map<Long, List<RangeTracker>>> totalsRef, Ref.ObjectRef<Map<Long, List<RangeTracker>>> hourlyRef, Ref.ObjectRef<Map<Long, Long>> dailyRef, Sink<List<BatchProgress>> sink) {
        this.totalsSink = totalsRef;
        this.hourlySink = hourlyRef;
        this.dailySink = dailyRef;
        this.listSink = sink;
    }

    @Override
    public void accept(Object obj) {
        // The cast checks only that obj is a Map; key and value types are not verified here.
        Map<Long, List<RangeTracker>> hourly = (Map<Long, List<RangeTracker>>) obj;
        totalsSink.element = hourly;

        BucketWriter.write(totalsSink, hourlySink, dailySink, listSink);
    }
}
