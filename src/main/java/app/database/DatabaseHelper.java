/*
 * Opens the app's SQLite database through one shared SQLiteOpenHelper at schema version 4. Callers
 * use openReadable or openWritable, which create the singleton on first use and return null when
 * SQLite fails to open, so their results need a null check. On first creation the tables and setup
 * statement run inside one transaction, and upgrades from any version other than 4 run the index
 * and table statements again.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import common.text.codec.keys.IntentKeys;

/**
 * 数据库
 *
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String NAME = IntentKeys.value("");
    /**
     * Volatile so a thread reading it outside the lock sees a fully constructed helper.
     */
    public static volatile DatabaseHelper instance;

    /**
     * 构造函数
     *
     * @param context 上下文对象
     */
    public DatabaseHelper(Context context) {
        // SQLiteOpenHelper compares version 4 with the version stored in the file to decide
        // whether onCreate or onUpgrade runs.
        super(context, NAME, null, 4);
    }

    /**
     * 获取一个可读的数据库
     *
     * @param context 上下文对象
     * @return 数据库
     */
    public static SQLiteDatabase openReadable(Context context) {
        try {
            return getInstance(context).getReadableDatabase();
        } catch (SQLiteException e) {
            return null;
        }
    }

    /**
     * 获取一个可写的数据库
     *
     * @param context 上下文对象
     * @return 数据库
     */
    public static SQLiteDatabase openWritable(Context context) {
        try {
            return getInstance(context).getWritableDatabase();
        } catch (SQLiteException e) {
            return null;
        }
    }

    /**
     * 获取单例对象
     *
     * @param context 上下文对象
     * @return 单例对象
     */
    public static DatabaseHelper getInstance(final Context context) {
        if (null == instance) {
            synchronized (DatabaseHelper.class) {
                if (null == instance) {
                    // Only the first caller's context is kept; later calls reuse this helper
                    // whatever context they pass.
                    instance = new DatabaseHelper(context);
                }
            }
        }

        return instance;
    }

    @Override
    public void onCreate(final SQLiteDatabase database) {
        database.beginTransaction();
        DatabaseSchema.createTables(database);
        TableSchema.executeSetup(database);
        database.setTransactionSuccessful();
        database.endTransaction();
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, final int oldVersion, final int newVersion) {
        if (oldVersion != 4) {
            database.beginTransaction();
            DatabaseSchema.createIndexes(database);
            DatabaseSchema.createTables(database);
            database.setTransactionSuccessful();
            database.endTransaction();
        }
    }
}
