/*
 * Static wrappers around this app's private SharedPreferences files, each call naming the file by
 * prefsName. Every method first resolves the file through getPrefs, then either reads from it
 * directly or opens an editor, changes it and saves. Most writers save with apply, which returns
 * before the disk write ends, while putAllStrings and putBundle use commit, which blocks until the
 * write is done. Nothing is cached between calls, so each call resolves the file again.
 */
package app.remote.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public class PrefsHelper {
    /**
     * Prefers the application context and falls back to the given context when
     * getApplicationContext returns null; MODE_PRIVATE keeps the file to this app.
     */
    public static final SharedPreferences getPrefs(Context context, String name) {
        Context appCtx = context.getApplicationContext();
        if (appCtx == null) {
            appCtx = context;
        }
        return appCtx.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * apply updates the in-memory copy at once and writes to disk later, so a read in this process
     * sees the new value straight away.
     */
    public static void putString(Context context, String prefsName, String key, String value) {
        SharedPreferences prefs = getPrefs(context, prefsName);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static void putInt(Context context, String prefsName, String key, int value) {
        SharedPreferences prefs = getPrefs(context, prefsName);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void putBoolean(Context context, String prefsName, String key, boolean value) {
        SharedPreferences prefs = getPrefs(context, prefsName);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static void putLong(Context context, String prefsName, String key, long value) {
        SharedPreferences prefs = getPrefs(context, prefsName);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public static void putFloat(Context context, String prefsName, String key, float value) {
        SharedPreferences prefs = getPrefs(context, prefsName);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.apply();
    }

    public static void putStringSet(Context context, String prefsName, String key, Set<String> value) {
        SharedPreferences prefs = getPrefs(context, prefsName);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putStringSet(key, value);
        editor.apply();
    }

    /**
     * Removes every key in the named file, but the file itself stays.
     */
    public static void clear(Context context, String prefsName) {
        SharedPreferences prefs = getPrefs(context, prefsName);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    public static void remove(Context context, String prefsName, String key) {
        SharedPreferences prefs = getPrefs(context, prefsName);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.apply();
    }

    /**
     * Raw Map: every key and value is cast to String, so a non-String key or value throws
     * ClassCastException before commit runs, and none of this call's edits are saved. A null value
     * removes that key, as putString with null does in SharedPreferences.
     */
    public static void putAllStrings(Context context, String prefsName, Map values) {
        SharedPreferences prefs = getPrefs(context, prefsName);
        SharedPreferences.Editor editor = prefs.edit();
        for (Object k : values.keySet()) {
            String key = (String) k;
            editor.putString(key, (String) values.get(key));
        }
        // commit blocks until the file is written; its success flag is dropped here.
        editor.commit();
    }

    /**
     * Copies only Integer, String, Long, Float and Boolean entries. Any other type, such as a
     * Double or a nested Bundle, is skipped without notice, and a null value matches no instanceof
     * check, so it is skipped too.
     */
    public static void putBundle(Context context, String prefsName, Bundle bundle) {
        SharedPreferences prefs = getPrefs(context, prefsName);
        SharedPreferences.Editor editor = prefs.edit();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            Object value = bundle.get(key);
            if (value instanceof Integer) {
                editor.putInt(key, ((Integer)value).intValue());
            } else if (value instanceof String) {
                editor.putString(key, (String)value);
            } else if (value instanceof Long) {
                editor.putLong(key, ((Long)value).longValue());
            } else if (value instanceof Float) {
                editor.putFloat(key, ((Float)value).floatValue());
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, ((Boolean)value).booleanValue());
            }
        }
        editor.commit();
    }

    public static boolean contains(Context context, String prefsName, String key) {
        SharedPreferences prefs = getPrefs(context, prefsName);
        return prefs.contains(key);
    }

    /**
     * Returns defaultValue when the key is absent; a value stored under another type makes
     * SharedPreferences throw ClassCastException, and the typed getters below behave the same.
     */
    public static String getStringValue(Context context, String prefsName, String key, String defaultValue) {
        SharedPreferences prefs = getPrefs(context, prefsName);
        return prefs.getString(key, defaultValue);
    }

    public static int getInt(Context context, String prefsName, String key, int defaultValue) {
        SharedPreferences prefs = getPrefs(context, prefsName);
        return prefs.getInt(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String prefsName, String key, boolean defaultValue) {
        SharedPreferences prefs = getPrefs(context, prefsName);
        return prefs.getBoolean(key, defaultValue);
    }

    public static long getLong(Context context, String prefsName, String key, long defaultValue) {
        SharedPreferences prefs = getPrefs(context, prefsName);
        return prefs.getLong(key, defaultValue);
    }

    public static float getFloat(Context context, String prefsName, String key, float defaultValue) {
        SharedPreferences prefs = getPrefs(context, prefsName);
        return prefs.getFloat(key, defaultValue);
    }

    /**
     * Returns null, not an empty set, when the key is absent.
     */
    public static Set<String> getStringSet(Context context, String prefsName, String key) {
        SharedPreferences prefs = getPrefs(context, prefsName);
        return prefs.getStringSet(key, null);
    }

    /**
     * The returned map belongs to SharedPreferences and must not be modified by callers.
     */
    public static Map<String, ?> getAll(Context context, String prefsName) {
        SharedPreferences prefs = getPrefs(context, prefsName);
        return prefs.getAll();
    }
}
