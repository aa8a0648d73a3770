/*
 * Implements the IRemotePrefs stub by forwarding each call to PrefsHelper with the caller's file
 * name and key and the context given at construction. String sets cross the binder as List, so
 * they become sets on the way in and lists on the way out. queryWindow returns every entry of a
 * file at once. It packs the entries into a Bundle, marshals the Bundle, and stores the bytes as
 * the only blob cell of a one-row CursorWindow. The reader has to unmarshal that Parcel to get the
 * values back.
 */
package app.remote.prefs;

import android.content.Context;
import android.database.CursorWindow;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * IRemotePrefs 服务：读写应用的 SharedPreferences
 */
public class PrefsBinder extends IRemotePrefs.Stub {

    /** 为 true 时 getAll 直接读文件 */
    public static boolean config;

    /**
     * The context every PrefsHelper call resolves the named preference file through.
     */
    private final Context context;

    public PrefsBinder(Context context) {
        this.context = context;
    }

    @Override
    public void putString(String name, String key, String value) {
        PrefsHelper.putString(context, name, key, value);
    }

    @Override
    public void putInt(String name, String key, int value) {
        PrefsHelper.putInt(context, name, key, value);
    }

    @Override
    public void putLong(String name, String key, long value) {
        PrefsHelper.putLong(context, name, key, value);
    }

    @Override
    public void putBoolean(String name, String key, boolean value) {
        PrefsHelper.putBoolean(context, name, key, value);
    }

    @Override
    public void putStringSet(String name, String key, List<String> values) {
        // A null list passes through as null, not as an empty set. Duplicates in the list collapse
        // in the HashSet and the order is lost.
        PrefsHelper.putStringSet(context, name, key, values == null ? null : new HashSet<>(values));
    }

    @Override
    public void putBundle(String name, Bundle bundle) {
        PrefsHelper.putBundle(context, name, bundle);
    }

    @Override
    public String getString(String name, String key, String defaultValue) {
        return PrefsHelper.getStringValue(context, name, key, defaultValue);
    }

    @Override
    public int getInt(String name, String key, int defaultValue) {
        return PrefsHelper.getInt(context, name, key, defaultValue);
    }

    @Override
    public long getLong(String name, String key, long defaultValue) {
        return PrefsHelper.getLong(context, name, key, defaultValue);
    }

    @Override
    public boolean getBoolean(String name, String key, boolean defaultValue) {
        return PrefsHelper.getBoolean(context, name, key, defaultValue);
    }

    @Override
    public List<String> getStringSet(String name, String key) {
        Set<String> values = PrefsHelper.getStringSet(context, name, key);
        // Null stays null, so an absent key stays distinct from an empty set. The copy fits the
        // List type of the interface and has no fixed order.
        return values == null ? null : new ArrayList<>(values);
    }

    /** 把全部条目装进一个 Bundle，序列化后放进 CursorWindow 的第一格 */
    @Override
    public CursorWindow queryWindow(String name) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, ?> entry : PrefsHelper.getAll(context, name).entrySet()) {
            Object value = entry.getValue();
            // Dispatches on the runtime type of each value: sets become string array lists, and
            // the boxed numbers and booleans keep their own type.
            if (value instanceof Set) {
                bundle.putStringArrayList(entry.getKey(), new ArrayList<>((Set<String>) value));
            } else if (value instanceof Integer) {
                bundle.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                bundle.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Float) {
                bundle.putFloat(entry.getKey(), (Float) value);
            } else if (value instanceof Boolean) {
                bundle.putBoolean(entry.getKey(), (Boolean) value);
            } else {
                // Any other value is cast to String. A null value passes the cast and is stored as
                // a null string.
                bundle.putString(entry.getKey(), (String) value);
            }
        }
        // A CursorWindow cell holds only primitive, string or blob values, so the whole Bundle is
        // marshaled through a Parcel into bytes. The Parcel is recycled once the bytes are copied
        // out.
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        byte[] blob = parcel.marshall();
        parcel.recycle();
        // One column and one allocated row: the entire Bundle is the blob at row 0, column 0.
        CursorWindow window = new CursorWindow(name);
        window.setNumColumns(1);
        window.allocRow();
        window.putBlob(blob, 0, 0);
        return window;
    }

    @Override
    public void remove(String name, String key) {
        PrefsHelper.remove(context, name, key);
    }

    @Override
    public void clear(String name) {
        PrefsHelper.clear(context, name);
    }
}
