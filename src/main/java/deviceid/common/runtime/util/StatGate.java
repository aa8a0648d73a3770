/*
 * Allows statistics whenever the app-wide switch in the core reports them enabled.
 */
package deviceid.common.runtime.util;

import android.content.Context;

/**
 * 统计开关：除非应用设置关闭，否则打开
 */
public final class StatGate {

    private StatGate() {
    }

    public static boolean allow(Context context, int type) {
        return app.core.common.AnalyticsEvents.isEnabled();
    }
}
