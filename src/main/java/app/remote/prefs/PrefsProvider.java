/*
 * Opens a named SharedPreferences file in MODE_MULTI_PROCESS, preferring the application context
 * and falling back to the given one when that is null.
 */
package app.remote.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsProvider {
    public static final SharedPreferences open(Context context, String name) {
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        return applicationContext.getSharedPreferences(name, Context.MODE_MULTI_PROCESS);
    }
}
