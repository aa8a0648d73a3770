/*
 * Joins two range maps and a sum map through LogTransforms.join and hands the list to a Sink, the
 * same path as LogTransforms.combine.
 */
package app.battery;

import java.util.List;
import java.util.Map;

import app.battery2.BatchProgress;
import app.battery2.RangeTracker;
import app.battery2.Sink;
import kotlin.jvm.internal.Ref;

/** LogTransforms' join for a Sink. */
public final class BucketWriter {

    private BucketWriter() {
    }

    public static void write(Ref.ObjectRef<Map<Long, List<RangeTracker>>> first,
        Ref.ObjectRef<Map<Long, List<RangeTracker>>> second, Ref.ObjectRef<Map<Long, Long>> sums,
        Sink<List<BatchProgress>> sink) {
        List<BatchProgress> progress = LogTransforms.join(first, second, sums);
        // A null result means some ref is still empty, and then the sink is not called.
        if (progress != null) {
            sink.accept(progress);
        }
    }
}
