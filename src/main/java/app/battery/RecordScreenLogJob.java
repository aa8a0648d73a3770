/*
 * Coroutine body that records one timestamped on/off flag: it gets a DAO for the app context and
 * inserts a row with the current time and isOn into the sr table. It has no suspension points, so
 * one run finishes the insert before returning. Database errors are swallowed, while a missing DAO
 * fails the coroutine.
 */
package app.battery;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.battery2.ItemChildLongClickListener;
import app.battery2.ScreenLogEntry;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.bl.ScreenRecorder$Companion$recordScreenLog$1", f = "ScreenRecorder.kt", l = {}, m = "invokeSuspend")
public final class RecordScreenLogJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean isOn;

    // isOn is the only captured state; create and invoke copy it into fresh instances.
    public RecordScreenLogJob(boolean isOn, Continuation<? super RecordScreenLogJob> continuation) {
        super(2, (Continuation) continuation);
        this.isOn = isOn;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RecordScreenLogJob(this.isOn, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return new RecordScreenLogJob(this.isOn, (Continuation) completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        ScreenLogDao dao = LogServices.provider.daoFor(ItemChildLongClickListener.INSTANCE.getContext()).createDao();
        // The id 0 is never written; only ts and iso go into the row.
        ScreenLogEntry entry = new ScreenLogEntry(0, System.currentTimeMillis(), this.isOn, 1, null);
        if (dao == null) {
            // A null DAO throws outside the try, so it reaches the caller instead of being
            // ignored.
            throw new NullPointerException();
        }
        try {
            SQLiteDatabase db = dao.helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("ts", Long.valueOf(entry.getTs()));
            values.put("iso", Boolean.valueOf(entry.isOn()));
            // CONFLICT_REPLACE deletes any existing row that clashes on a unique constraint, then
            // inserts this one.
            db.insertWithOnConflict("sr", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception ignore) {
            // ignore
        }
        return Unit.INSTANCE;
    }
}
