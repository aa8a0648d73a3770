/*
 * Writes a timestamped marker into private SharedPreferences that are opened lazily and cached in
 * a static field. Each write stores the current epoch milliseconds and the value under one fixed
 * key, so only the latest marker is kept.
 */
package app.battery;

import android.content.Context;
import android.content.SharedPreferences;

import app.battery2.ItemChildLongClickListener;

public final class LogPrefs {


    public static final PrefsWriter instance = new PrefsWriter();
    public static SharedPreferences preferences;

    public static final class PrefsWriter {

        public final void writeMarker(int value) {
            ensurePreferences();
            SharedPreferences sp = preferences;
            if (sp != null) {
                SharedPreferences.Editor editor = sp.edit();
                if (editor != null) {
                    // For value 7 written at 5000 ms the stored string is "5000_7".
                    SharedPreferences.Editor putString = editor.putString("k_l_i", System.currentTimeMillis() + "_" + value);
                    if (putString != null) {
                        putString.apply();
                    }
                }
            }
        }

        public final void ensurePreferences() {
            if (preferences == null) {
                try {
                    // Failures are swallowed, leaving preferences null, so writeMarker does
                    // nothing and the next call tries again.
                    preferences = ItemChildLongClickListener.INSTANCE.getContext().getSharedPreferences(RequestTask.key.value(), Context.MODE_PRIVATE);
                } catch (Exception ignore) {
                    // ignore
                }
            }
        }
    }
}
