/*
 * Holds a start and end position together with a mode and an index, each initialised to -1 until a
 * setter replaces it.
 */
package app.battery2;

public final class RangeTracker {
    public long start = -1;
    public long end = -1;
    public int mode = -1;
    public int index = -1;

    public final long getStart() {
        return this.start;
    }

    public final void setEnd(long end) {
        this.end = end;
    }

    public final int getMode() {
        return this.mode;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final void setStart(long start) {
        this.start = start;
    }

    public final int getIndex() {
        return this.index;
    }

    public final void setIndex(int index) {
            this.index = index;
        }

    public final long getEnd() {
        return this.end;
    }

    /**
     * 获取持续时间长度
     *
     * @return end 与 start 之差
     */
    public final long getLength() {
        // Neither end is checked before subtracting: with start set to 10 and end still -1 the
        // result is -11, and with both untouched it is 0.
        return this.end - this.start;
    }

}
