/*
 * Single-method callback that BatteryReceiver calls after each handled broadcast.
 */
package app.battery;

public interface Completable {

  void onComplete();

}
