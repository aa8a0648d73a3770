/*
 * Empty interface with no methods, implemented by BatteryBase.
 */
package app.battery;

public interface Marker {
}
