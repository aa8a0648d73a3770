/*
 * Coroutine body that records one battery sample. It reads status and level from the recorder,
 * fetches the newest row of the br table, and inserts a new row only when there is no prior row or
 * the charging flag or the level has changed. invoke and create each build a fresh instance bound
 * to the same recorder, and invokeSuspend does all the work without suspending before it returns
 * Unit.
 */
package app.battery;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.battery2.BatteryStatus;
import app.battery2.ItemChildLongClickListener;
import app.battery2.ItemClickListener;
import app.battery2.tasks.RequestTask;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bl.BatteryRecorder$Companion$recordBatteryLog$1$1", f = "BatteryRecorder.kt", l = {}, m = "invokeSuspend")
public final class RecordBatteryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  // Source of the current battery status and level that are compared with the stored log.
  public final ItemClickListener recorder;

  @Override
  public Object invoke(Object scope, Object completion) {
    // The scope argument is ignored; the work runs straight away on a new instance.
    return new RecordBatteryCoroutine(recorder, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
  }

  public RecordBatteryCoroutine(ItemClickListener recorder,
      Continuation<? super RecordBatteryCoroutine> continuation) {
    // Arity 2 matches the Function2 shape of scope plus continuation.
    super(2, (Continuation) continuation);
    this.recorder = recorder;
  }

  @Override
  public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
    return (Continuation<Unit>) (Continuation) new RecordBatteryCoroutine(recorder,
        (Continuation) continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    IntrinsicsKt.getCOROUTINE_SUSPENDED();
    // Rethrows if the coroutine was resumed with a failure result.
    ResultKt.throwOnFailure(obj);
    // A full battery counts as charging, so moving from charging to full at the same level is not
    // stored as a change.
    boolean isCharging =
        recorder.getStatus() == BatteryStatus.BATTERY_STATUS_CHARGING
            || recorder.getStatus() == BatteryStatus.BATTERY_STATUS_FULL;

    BatteryLogStore store = BatteryLogs.INSTANCE.getHelper(
        ItemChildLongClickListener.INSTANCE.getContext()
    ).getStore();

    SQLiteDatabase db = store.helper.getReadableDatabase();
    // Fetches only the newest row by sorting ts in descending order with a limit of 1.
    Cursor c = db.query(
        "br",
        null,
        null,
        null,
        null,
        null,
        "ts DESC",
        "1" // limit
    );

    RequestTask lastLog = null;
    try {
      if (c.moveToFirst()) {
        lastLog = new RequestTask(
            c.getInt(c.getColumnIndex("id")),
            c.getLong(c.getColumnIndex("ts")),
            c.getInt(c.getColumnIndex("ll")),
            c.getInt(c.getColumnIndex("cg")) == 1
        );
      }
    } catch (Exception e) {
      // A row that cannot be read is treated like an empty table, which forces a new row to be
      // written.
      lastLog = null;
    } catch (Throwable e) {
      // Other throwables close the cursor through closeFinally and then propagate.
      try {
        throw e;
      } finally {
        CloseableKt.closeFinally(c, e);
      }
    }
    CloseableKt.closeFinally(c, null);
    // Example: the last row is level 80 and charging; the current reading is 80 and charging, so
    // nothing is written, while a reading of 79 triggers an insert.
    boolean saveLog =
        lastLog == null || lastLog.isCharging() != isCharging
            || lastLog.getLevel() != recorder.getLevel();

    if (saveLog) {
      long currentTimeMillis = System.currentTimeMillis();
      int level = recorder.getLevel();
      // The id 0 passed here is never stored, because the ContentValues below leave out id.
      RequestTask batteryLog = new RequestTask(
          0,
          currentTimeMillis,
          level,
          isCharging,
          1,
          null
      );
      try {
        SQLiteDatabase writableDatabase = store.helper.getWritableDatabase();
        ContentValues content = new ContentValues();
        content.put("ts", Long.valueOf(batteryLog.getTimestamp()));
        content.put("ll", Integer.valueOf(batteryLog.getLevel()));
        // Android binds a Boolean as 1 or 0, which matches the cg == 1 check used when rows are
        // read back.
        content.put("cg", Boolean.valueOf(batteryLog.isCharging()));
        // Write errors are swallowed; because the newest row stays unchanged, the next run still
        // sees a difference and tries again.
        writableDatabase.insertWithOnConflict("br", null, content, SQLiteDatabase.CONFLICT_REPLACE);
      } catch (Exception ignored) {
      }
    }

    return Unit.INSTANCE;
  }

}
