/*
 * An immutable battery log row holding id, timestamp, level and charging flag, plus the
 * constructor form that Kotlin calls for defaulted arguments.
 */
package app.battery2.tasks;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One battery log row of table br.
 */
public final class RequestTask {
    private final int id;
    private final long timestamp;
    private final int level;
    private final boolean charging;

    public RequestTask(int id, long timestamp, int level, boolean charging) {
        this.id = id;
        this.timestamp = timestamp;
        this.level = level;
        this.charging = charging;
    }

    /** Kotlin's default-argument form: bit 0 of mask leaves id at its default, 0. */
    public RequestTask(int id, long timestamp, int level, boolean charging, int mask,
        DefaultConstructorMarker marker) {
        // Mask 1 stores id 0 whatever was passed, so (7, t, 80, true, 1, null) gives id 0, while
        // mask 0 keeps 7.
        this((mask & 1) != 0 ? 0 : id, timestamp, level, charging);
    }

    public int getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getLevel() {
        return level;
    }

    public boolean isCharging() {
        return charging;
    }
}
