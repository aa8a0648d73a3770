/*
 * Serves one SQLite table of accounts, keyed by user id, to the content resolver under an
 * authority built from the package name. The open helper is made in onCreate, and the database
 * file itself opens on the first query or write. Each operation goes to the same table, whatever
 * path the uri carries. Inserts replace any row with the same user id, so signing in one user
 * again leaves a single row.
 */
package org.n.account.core.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The content provider of the account table (one row per user id).
 */
public class DbProvider extends ContentProvider {

    public static final String TABLE = "account";
    public static final String USER_ID = "user_id";
    public static final String NICKNAME = "nickname";
    public static final String TYPE = "type";
    public static final String AVATAR_URL = "avatar_url";
    public static final String ACCESS_TOKEN = "access_token";
    public static final String REFRESH_TOKEN = "refresh_token";
    public static final String EXTRA = "extra";
    public static final String SOURCE = "source";
    public static final String STATUS = "status";
    public static final String EXT_INFO = "ext_info";
    public static final String UPDATE_TIME = "update_time";
    public static final String PHONE = "phone";
    public static final String EMAIL = "email";
    public static final String EXPIRE_TIME = "expire_time";
    public static final String REGION = "region";
    public static final String SESSION_ID = "session_id";

    /** Whether the table holds an account, once asked; null until then. */
    public static volatile Boolean hasAccountCache;

    /**
     * Set in onCreate. Every query and write opens the database through it.
     */
    private SQLiteOpenHelper helper;

    public static Uri getAccountUri(Context context) {
        return Uri.parse("content://" + context.getPackageName() + ".account/" + TABLE);
    }

    @Override
    public boolean onCreate() {
        // Version 1 with an empty upgrade step. The table is created only when account.db does not
        // yet exist.
        helper = new SQLiteOpenHelper(getContext(), "account.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // user_id is the primary key, which the replace on insert relies on. type, source,
                // status, update_time and expire_time are integers; every other column is text.
                db.execSQL("CREATE TABLE " + TABLE + " (" + USER_ID + " TEXT PRIMARY KEY, " + NICKNAME + " TEXT, "
                        + TYPE + " INTEGER, " + AVATAR_URL + " TEXT, " + ACCESS_TOKEN + " TEXT, "
                        + REFRESH_TOKEN + " TEXT, " + EXTRA + " TEXT, " + SOURCE + " INTEGER, " + STATUS + " INTEGER, "
                        + EXT_INFO + " TEXT, " + UPDATE_TIME + " INTEGER, " + PHONE + " TEXT, " + EMAIL + " TEXT, "
                        + EXPIRE_TIME + " INTEGER, " + REGION + " TEXT, " + SESSION_ID + " TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // The uri is not consulted. Projection, selection and sort order pass straight to SQLite,
        // with no grouping.
        return helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // CONFLICT_REPLACE removes an existing row with the same user_id before inserting, so
        // repeated logins of one user keep one row.
        long row = helper.getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // A failed insert returns -1 and is reported as null. Otherwise the new rowid is appended:
        // row 3 on .../account gives .../account/3.
        return row < 0 ? null : Uri.withAppendedPath(uri, String.valueOf(row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return helper.getWritableDatabase().update(TABLE, values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type is reported for any uri.
        return null;
    }
}
