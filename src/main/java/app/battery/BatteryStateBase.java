/*
 * A ServiceCommand subtype that adds only the ConnectionReceiver interface.
 */
package app.battery;

public final class BatteryStateBase extends ServiceCommand implements ConnectionReceiver {
}
