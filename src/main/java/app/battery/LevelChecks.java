/*
 * Contract of one size query plus seven boolean-returning methods named for battery level and
 * charging state.
 */
package app.battery;

public interface LevelChecks {

  int size();

  boolean isActive(boolean status);

  boolean hasLevel(int value);

  boolean isFullyCharged(boolean battery);

  boolean setOnBattery(boolean condition);

  boolean setCharging(boolean charging);

  boolean setLevel(int level);

  boolean isInRange(int value, int i);
}
