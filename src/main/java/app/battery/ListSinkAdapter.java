/*
 * Adapts a sink of single RangeTracker values so it can take whole lists: each list is reduced to
 * its last element, and an empty list is forwarded as null.
 */
package app.battery;

import java.util.List;

import app.battery2.RangeTracker;
import app.battery2.Sink;
import kotlin.collections.CollectionsKt;

public final class ListSinkAdapter implements Sink {
    public final Sink<RangeTracker> downstream;

    public ListSinkAdapter(Sink<RangeTracker> sink) {
        this.downstream = sink;
    }

    public void submit(List<RangeTracker> list) {
        if (!list.isEmpty()) {
            this.downstream.accept(CollectionsKt.last(list));
        } else {
            this.downstream.accept(null);
        }
    }

    @Override
    public void accept(Object obj) {
        submit((List) obj);
    }
}
