package app.battery;

import java.util.List;

import app.battery2.RangeTracker;
import app.battery2.Sink;

public final class ListSinkAdapter implements Sink {
    public final Sink<RangeTracker> downstream;

    public ListSinkAdapter(Sink<RangeTracker> sink) {
        this.downstream = sink;
    }

    /**
     * An empty list sends null downstream, so the downstream sink must accept null.
     */
    public void submit(List<RangeTracker> list) {
        if (!list.isEmpty()) {
            this.downstream.accept(u653fu5e2f.u5e2fu697du653fu643au697du643au5e2fu5bb6u653f.u5e2fu697du653fu653fu5bb6u653fu697du643au5a66_2.帯携(list));
        } else {
            this.downstream.accept(null);
        }
    }

    @Override
    public void accept(Object obj) {
        submit((List) obj);
    }
}
