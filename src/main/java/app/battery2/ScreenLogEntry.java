package app.battery2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One screen log row of table sr.
 */
public final class ScreenLogEntry {
    private final int id;
    private final long ts;
    private final boolean on;

    public ScreenLogEntry(int id, long ts, boolean isOn) {
        this.id = id;
        this.ts = ts;
        this.on = isOn;
    }

    /** Kotlin's default-argument form: bit 0 of mask leaves id at its default, 0. */
    public ScreenLogEntry(int id, long ts, boolean isOn, int mask, DefaultConstructorMarker marker) {
        // Example: mask 1 with id 7 gives id 0, and mask 0 keeps 7; other bits are ignored.
        this((mask & 1) != 0 ? 0 : id, ts, isOn);
    }

    public int getId() {
        return id;
    }

    public long getTs() {
        return ts;
    }

    public boolean isOn() {
        return on;
    }
}
