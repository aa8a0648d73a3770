/*
 * Holds the application context given at start-up and reports the active network type from it.
 */
package app.core.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 应用上下文的持有者（启动时交入）与当前网络状态
 */
public final class AnalyticsEvents {

    /** 无网络或未知 */
    public static final int NONE = -1;

    private static Context context;

    private AnalyticsEvents() {
    }

    public static void init(Context context) {
        // Only the application context is kept, so the static field holds no Activity.
        AnalyticsEvents.context = context.getApplicationContext();
    }

    /** 应用上下文（启动时交入） */
    public static Context getContext() {
        return context;
    }

    /**
     * @return 当前活动网络的类型（ConnectivityManager.TYPE_*），无网络时为 NONE
     */
    public static int current() {
        if (context == null) {
            return NONE;
        }
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A connected Wi-Fi network gives TYPE_WIFI; a network that is still connecting, or no
        // network, gives NONE.
        return info != null && info.isConnected() ? info.getType() : NONE;
    }
}
