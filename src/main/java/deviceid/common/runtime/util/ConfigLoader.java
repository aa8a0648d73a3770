/*
 * Makes sure the core util class holds an app context for the named module, then logs that the
 * module is ready.
 */
package deviceid.common.runtime.util;

import android.content.Context;
import android.util.Log;

/**
 * 设备标识模块的配置准备：确保模块取得应用上下文
 */
public final class ConfigLoader {

    private ConfigLoader() {
    }

    public static void initConfig(Context context, String module) {
        // Only the first context handed in is kept, and later calls leave it unchanged.
        if (app.core.util.AnalyticsEvents.getContext() == null) {
            app.core.util.AnalyticsEvents.init(context);
        }
        Log.i("ConfigLoader", "config ready: " + module);
    }
}
