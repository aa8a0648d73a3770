/*
 * Gives device-id code the app context held by the core util class, and reports events as info log
 * lines.
 */
package deviceid.common.runtime;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * 设备标识模块的上下文与事件上报：上下文即启动时交入的应用上下文，事件写入日志
 */
public final class AnalyticsEvents {

    private static final String TAG = "DeviceIdEvents";

    private AnalyticsEvents() {
    }

    public static Context getContext() {
        return app.core.util.AnalyticsEvents.getContext();
    }

    public static void reportBundle(String name, int id, Bundle bundle) {
        // For name "open" and id 2 the line reads "open #2 " followed by the bundle's text.
        Log.i(TAG, name + " #" + id + " " + bundle);
    }
}
