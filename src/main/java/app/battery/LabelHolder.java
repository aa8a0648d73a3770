/*
 * One shared BatteryLabels instance, created when the class first loads.
 */
package app.battery;

public final class LabelHolder {

    public static final BatteryLabels labels = new BatteryLabels();

    private LabelHolder() {
    }
}
