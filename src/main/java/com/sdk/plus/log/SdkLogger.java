/*
 * Writes each message to the Android debug log under the given tag.
 */
package com.sdk.plus.log;

import android.util.Log;

public final class SdkLogger {

    private SdkLogger() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
