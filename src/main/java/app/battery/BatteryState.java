package app.battery;

/**
 * The flag is volatile so all threads see the latest write.
 */
public final class BatteryState {

    /** Set by ACTION_BATTERY_LOW, cleared by ACTION_BATTERY_OKAY. */
    public static volatile boolean batteryLow;

    private BatteryState() {
    }
}
