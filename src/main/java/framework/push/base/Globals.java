/*
 * Gives push code two values: the app key, read from a string resource through the app context,
 * and the preference key the push token is stored under.
 */
package framework.push.base;

import app.core.util.AnalyticsEvents;
import app.security.R;

/**
 * 推送的全局设置：随应用发布的 app key，以及 token 在偏好中的键
 */
public final class Globals {

    private static final String TOKEN_KEY = "push_token";

    private Globals() {
    }

    public static String getAppKey() {
        return AnalyticsEvents.getContext().getString(R.string.push_app_key);
    }

    public static String getKey() {
        return TOKEN_KEY;
    }
}
