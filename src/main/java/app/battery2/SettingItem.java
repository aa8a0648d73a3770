/*
 * Lists the system settings entries the app can refer to.
 */
package app.battery2;

/**
 * 系统设置项
 */
public enum SettingItem {
    FORCE_STOP,
    BATTERY_USAGE_DETAIL,
    NFC,
    LOCATION_SERVER,
    DARK_MODE,
    SOUNDS,
    REFRESH_RATE,
    VOICE_ASSISTANT;

    /**
     * Returns a new array in declaration order on each call, so index i equals ordinal().
     */
    public static final SettingItem[] all() {
        return new SettingItem[]{FORCE_STOP, BATTERY_USAGE_DETAIL, NFC, LOCATION_SERVER, DARK_MODE, SOUNDS, REFRESH_RATE, VOICE_ASSISTANT};
    }
}
