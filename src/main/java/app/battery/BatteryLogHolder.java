/*
 * Receives a day-log map through the ValueListener callback and stores it in a shared Ref holder.
 * It then passes the hour and day holders, the sums holder and the downstream listener to
 * LogTransforms.combine to merge them.
 */
package app.battery;

import app.battery2.BatchProgress;
import app.battery2.RangeTracker;
import app.battery2.listener.ValueListener;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Ref;

public final class BatteryLogHolder implements ValueListener {

  /**
   * These fields are Ref holders, so code sharing the same refs sees the map assigned in setLogs.
   */
  public final Ref.ObjectRef<Map<Long, List<RangeTracker>>> dayLogs;
  public final Ref.ObjectRef<Map<Long, List<RangeTracker>>> hourLogs;
  public final Ref.ObjectRef<Map<Long, Long>> sums;
  public final ValueListener<List<BatchProgress>> source;

  public BatteryLogHolder(Ref.ObjectRef<Map<Long, List<RangeTracker>>> dayLogs,
      Ref.ObjectRef<Map<Long, List<RangeTracker>>> hourLogs,
      Ref.ObjectRef<Map<Long, Long>> sums,
      ValueListener<List<BatchProgress>> source) {
    this.dayLogs = dayLogs;
    this.hourLogs = hourLogs;
    this.sums = sums;
    this.source = source;
  }

  @Override
  public void setLogs(Object map) {
    // The raw cast checks only that the object is a Map; its key and value types are not checked
    // here.
    this.dayLogs.element = (Map) map;
    LogTransforms.combine(this.hourLogs, this.dayLogs, this.sums, this.source);
  }

}
