package app.sdk.account.core.util;

import android.database.Cursor;

import app.sdk.auth.core.launcher.LauncherTypes;

public final class Utils {

    private Utils() {
    }

    /** A sign-in type is enabled when it has a launcher. */
    public static boolean isEnabled(int type) {
        return LauncherTypes.isSupported(type);
    }

    public static void closeQuietly(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception ignored) {
            }
        }
    }
}
