/*
 * A ServiceCommand subtype that adds the Marker interface and nothing else.
 */
package app.battery;

public final class BatteryBase extends ServiceCommand implements Marker {
}
