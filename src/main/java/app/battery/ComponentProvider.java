/*
 * Factory contract for a ConnectionReceiver, a Marker and a ServiceController.
 */
package app.battery;

public interface ComponentProvider {

    ConnectionReceiver createDao();

    Marker createSink();

    ServiceController createScheduler();
}
