/*
 * Reads and writes string values in a private preferences file named by the caller. load returns
 * the default for an absent key.
 */
package secsdk.support.internal.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** Values kept in a named preferences file. */
public final class PersistentStore {

    private PersistentStore() {
    }

    public static String load(Context context, String fileName, String key, String defaultValue) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void save(Context context, String fileName, Map<String, String> values) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // Per the Editor contract, a null value removes the key instead of storing it.
            editor.putString(entry.getKey(), entry.getValue());
        }
        // commit writes all entries together and blocks until they reach disk.
        editor.commit();
    }
}
