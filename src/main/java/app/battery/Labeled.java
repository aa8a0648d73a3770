/*
 * Contract for supplying two label strings, as BatteryLabels does.
 */
package app.battery;

public interface Labeled {

  String primaryLabel();

  String secondaryLabel();

}
