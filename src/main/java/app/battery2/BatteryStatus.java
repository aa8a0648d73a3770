/*
 * Lists battery charging states.
 */
package app.battery2;

public enum BatteryStatus {
    BATTERY_STATUS_UNKNOWN,
    BATTERY_STATUS_CHARGING,
    BATTERY_STATUS_DISCHARGING,
    BATTERY_STATUS_NOT_CHARGING,
    BATTERY_STATUS_FULL;

    /**
     * Returns a fresh array on every call, ordered as declared, so positions line up with
     * ordinal().
     */
    public static final BatteryStatus[] all() {
        return new BatteryStatus[]{BATTERY_STATUS_UNKNOWN, BATTERY_STATUS_CHARGING, BATTERY_STATUS_DISCHARGING, BATTERY_STATUS_NOT_CHARGING, BATTERY_STATUS_FULL};
    }
}
