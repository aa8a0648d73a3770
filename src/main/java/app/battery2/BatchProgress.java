/*
 * Mutable holder for a batch's total, loaded and pending counts plus an int flag word, read and
 * written through plain accessors.
 */
package app.battery2;

public final class BatchProgress {
    /**
     * All fields are public and the setters store values as given, so nothing keeps loaded or
     * pending within total.
     */
    public long total;
    public long loaded;
    public long pending;
    public int flags;

    public final void setTotal(long total) {
        this.total = total;
    }

    public final void setFlags(int flags) {
            this.flags = flags;
        }

    public final long getLoaded() {
        return this.loaded;
    }

    public final void setLoaded(long loaded) {
        this.loaded = loaded;
    }

    public final void setPending(long pending) {
        this.pending = pending;
    }

    public final long getPending() {
        return this.pending;
    }

    public final int getFlags() {
        return this.flags;
    }

    public final long getTotal() {
        return this.total;
    }

    public final void onUpdate(long loaded) {
    }
}
