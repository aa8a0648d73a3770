/*
 * Keeps one SQLiteOpenHelper for battery_logs.db, creates both log tables on first open, and hands
 * out a store and a dao that share it.
 */
package app.battery;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The battery and screen log database: table br (battery) and table sr (screen).
 */
public final class LogDatabase extends SQLiteOpenHelper {

    static final String NAME = "battery_logs.db";
    static final String[] SCHEMA = {
        "CREATE TABLE IF NOT EXISTS br (id INTEGER PRIMARY KEY AUTOINCREMENT, ts INTEGER NOT NULL,"
            + " ll INTEGER NOT NULL, cg INTEGER NOT NULL)",
        "CREATE TABLE IF NOT EXISTS sr (id INTEGER PRIMARY KEY AUTOINCREMENT, ts INTEGER NOT NULL,"
            + " iso INTEGER NOT NULL)",
    };

    private static LogDatabase instance;

    private LogDatabase(Context context) {
        super(context, NAME, null, 1);
    }

    public static synchronized LogDatabase get(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the process-wide instance holds no
            // Activity.
            instance = new LogDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String sql : SCHEMA) {
            db.execSQL(sql);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Re-running the IF NOT EXISTS statements adds missing tables but leaves existing ones and
        // their rows unchanged.
        onCreate(db);
    }

    /**
     * Each call builds a new store over this same helper.
     */
    public BatteryLogStore getStore() {
        return new BatteryLogStore(this);
    }

    public ScreenLogDao createDao() {
        return new ScreenLogDao(this);
    }
}
