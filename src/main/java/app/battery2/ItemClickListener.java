package app.battery2;

/**
 * The battery state: the last level (percent) and status that a battery broadcast gave.
 */
public final class ItemClickListener {
    /**
     * -1 means no valid level has been read yet; the fields are volatile because broadcasts and
     * jobs run on different threads.
     */
    private volatile int level = -1;
    private volatile BatteryStatus status = BatteryStatus.BATTERY_STATUS_UNKNOWN;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public BatteryStatus getStatus() {
        return status;
    }

    public void setStatus(BatteryStatus status) {
        this.status = status;
    }
}
