/*
 * Runs one setup SQL statement, held as an opaque string resolved through IntentKeys, against the
 * database; the helper calls it after creating tables in onCreate.
 */
package app.database;

import android.database.sqlite.SQLiteDatabase;

import common.text.codec.keys.IntentKeys;

/**
 * 表说明
 *
 */
public class TableSchema {

    /**
     * 执行初始化 SQL
     *
     * @param database 数据库
     */
    public static void executeSetup(SQLiteDatabase database) {
        database.execSQL(IntentKeys.value("ITMxNTE3WQsyIzogfwYEDQQIFBcEVFxFLRA7Uyg4MRoqJCZSOSorLDUmPFIyGipBNzALIig6MTs9LyQ6IEkZHCZTNTM9C00vOyZJNjctOFgTExUqFkEiIAc5TSE8ICk3JFwfAAtQfzwvViYQIyc4OyosQjMxJCkzOhpaWg=="));
    }
}
