/*
 * Writes a message to the Android log at error level.
 */
package app.permission.core.common;

import android.util.Log;

public final class GuideLogger {

    private GuideLogger() {
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }
}
