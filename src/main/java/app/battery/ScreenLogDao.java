/*
 * Reads rows from the sr table whose ts lies in an inclusive range, oldest first, turning each
 * into a ScreenLogEntry with an iso value of 1 read as true.
 */
package app.battery;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.battery2.ScreenLogEntry;
import kotlin.io.CloseableKt;

public final class ScreenLogDao {

    public final SQLiteOpenHelper helper;

    @SuppressLint("Range")
    public final List<ScreenLogEntry> queryRange(long fromTs, long toTs) {

        List<ScreenLogEntry> list = new ArrayList<>();
        Cursor cursor = this.helper.getReadableDatabase().query("sr", null, "ts >= ? AND ts <= ?", new String[]{String.valueOf(fromTs), String.valueOf(toTs)}, null, null, "ts ASC");
        try {
            while (cursor.moveToNext()) {
                try {
                    // A row that fails to convert is skipped, so the list may hold fewer entries
                    // than the cursor has rows.
                    list.add(new ScreenLogEntry(cursor.getInt(cursor.getColumnIndex("id")), cursor.getLong(cursor.getColumnIndex("ts")), cursor.getInt(cursor.getColumnIndex("iso")) == 1));
                } catch (Exception ignore) {
                    // ignore
                }

            }
        } catch (Throwable e) {
            // On an error the cursor is closed and the error rethrown; otherwise it is closed once
            // after the loop.
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(cursor, e);
            }
        }
        CloseableKt.closeFinally(cursor, null);
        return list;
    }

    public ScreenLogDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }
}
