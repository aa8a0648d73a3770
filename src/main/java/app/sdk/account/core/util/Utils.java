package app.sdk.account.core.util;

import android.database.Cursor;

import app.sdk.auth.core.launcher.LauncherTypes;
import base.io.util.stream.StreamCloser;

public final class Utils {

    private Utils() {
    }

    /** A sign-in type is enabled when it has a launcher. */
    public static boolean isEnabled(int type) {
        // True only for types in the LauncherTypes table.
        return LauncherTypes.isSupported(type);
    }

    /**
     * RequestTask calls this from finally, where the cursor may be null.
     */
    public static void closeQuietly(Cursor cursor) {
        StreamCloser.closeQuietly(cursor);
    }
}
