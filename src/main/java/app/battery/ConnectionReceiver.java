/*
 * Empty interface with no methods, implemented by BatteryStateBase.
 */
package app.battery;

public interface ConnectionReceiver {
}
