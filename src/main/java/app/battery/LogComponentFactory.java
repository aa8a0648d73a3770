/*
 * Implements ComponentProvider by building a new BatteryMarker, BatteryBase or BatteryStateBase on
 * every call, with no caching.
 */
package app.battery;

public final class LogComponentFactory implements ComponentProvider {

    @Override
    public ServiceController createScheduler() {
        return new BatteryMarker();
    }

    @Override
    public Marker createSink() {
        return new BatteryBase();
    }

    @Override
    public ConnectionReceiver createDao() {
        return new BatteryStateBase();
    }
}
