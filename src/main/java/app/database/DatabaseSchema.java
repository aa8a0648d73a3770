/*
 * Holds the schema SQL statements, each fetched through IntentKeys and executed directly on the
 * given database; the helper calls them during create and upgrade.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import common.text.codec.keys.IntentKeys;

/**
 * 数据库说明
 *
 */
public class DatabaseSchema {

    /**
     * 创建表
     *
     * @param database 数据库
     */
    public static void createTables(SQLiteDatabase database) {
        database.execSQL(IntentKeys.value(""));
    }

    /**
     * 创建索引
     *
     * @param database 数据库
     */
    public static void createIndexes(SQLiteDatabase database) {
        database.execSQL(IntentKeys.value(""));
    }
}
