/*
 * Empty interface with no methods, implemented by BatteryMarker.
 */
package app.battery;

public interface Flagged {
}
