/*
 * Hands analytics code the app context that the core util class holds.
 */
package sdk.analytics.core;

import android.content.Context;

/**
 * 应用上下文，即启动时交给 app.core.util.AnalyticsEvents 的那一个
 */
public final class AnalyticsEvents {

    private AnalyticsEvents() {
    }

    public static Context getContext() {
        return app.core.util.AnalyticsEvents.getContext();
    }
}
