/*
 * Reads battery log rows from the br table through the supplied SQLiteOpenHelper and turns each
 * row into a RequestTask, oldest first.
 */
package app.battery;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.battery2.tasks.RequestTask;

import java.util.ArrayList;
import java.util.List;

import kotlin.io.CloseableKt;

public final class BatteryLogStore {

    public final SQLiteOpenHelper helper;

    public BatteryLogStore(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /** Returns logs in [startMillis..endMillis], ascending by timestamp. */
    @SuppressLint("Range")
    public final List<RequestTask> queryLogs(long startMillis, long endMillis) {
        List<RequestTask> list = new ArrayList<>();

        SQLiteDatabase db = helper.getReadableDatabase();
        // Both bounds are inclusive; a startMillis greater than endMillis matches no rows and
        // yields an empty list.
        String where = "ts >= ? AND ts <= ?";
        String[] args = new String[]{String.valueOf(startMillis), String.valueOf(endMillis)};
        String orderBy = "ts ASC";

        // Passing null as the column array selects every column, so getColumnIndex can find id,
        // ts, ll and cg.
        Cursor c = db.query(
                "br",
                null, // all columns
                where,
                args,
                null,
                null,
                orderBy
        );

        try {
            while (c.moveToNext()) {
                // A row that fails to convert is skipped without a trace, so the list can hold
                // fewer entries than the cursor has rows.
                try {
                    // The cg column is stored as an integer, and only the value 1 maps to
                    // charging.
                    list.add(new RequestTask(
                            c.getInt(c.getColumnIndex("id")),
                            c.getLong(c.getColumnIndex("ts")),
                            c.getInt(c.getColumnIndex("ll")),
                            c.getInt(c.getColumnIndex("cg")) == 1
                    ));
                } catch (Exception e) {
                }
            }
        } catch (Throwable e) {
            // On failure the cursor is closed by closeFinally before the original error propagates
            // to the caller.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(c, e);
            }
        }
        // Normal path: the cursor is closed once every row has been read.
        CloseableKt.closeFinally(c, null);

        return list;
    }

}
