/*
 * Enumerates charger plug kinds; all() returns a new array in declaration order.
 */
package app.battery2;

/**
 * 充电口类型
 */
public enum ChargePlug {
    NONE,
    AC,
    USB,
    WIRELESS;

    public static final ChargePlug[] all() {
        return new ChargePlug[]{NONE, AC, USB, WIRELESS};
    }
}
