/*
 * Lists the battery health states a reading can take.
 */
package app.battery2;

public enum BatteryHealth {
    BATTERY_HEALTH_UNKNOWN,
    BATTERY_HEALTH_GOOD,
    BATTERY_HEALTH_OVERHEAT,
    BATTERY_HEALTH_DEAD,
    BATTERY_HEALTH_OVER_VOLTAGE,
    BATTERY_HEALTH_UNSPECIFIED_FAILURE,
    BATTERY_HEALTH_COLD;

    /**
     * Builds a new array on each call in declaration order, so index i matches ordinal() and
     * callers may change the array without affecting others.
     */
    public static final BatteryHealth[] all() {
        return new BatteryHealth[]{BATTERY_HEALTH_UNKNOWN, BATTERY_HEALTH_GOOD, BATTERY_HEALTH_OVERHEAT, BATTERY_HEALTH_DEAD, BATTERY_HEALTH_OVER_VOLTAGE, BATTERY_HEALTH_UNSPECIFIED_FAILURE, BATTERY_HEALTH_COLD};
    }
}
