/*
 * Delivers an auth reply to a ResultListener on the main thread. The JSON becomes text before
 * posting, so a null result arrives as the string null.
 */
package cn.com.chinatelecom.account.api;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public final class CtAuth {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private CtAuth() {
    }

    /** Hands the reply to the listener on the main thread. */
    public static void postResultOnMainThread(String token, JSONObject result, ResultListener listener) {
        final String text = String.valueOf(result);
        MAIN.post(() -> {
            if (listener != null) {
                listener.onResult(text);
            }
        });
    }
}
