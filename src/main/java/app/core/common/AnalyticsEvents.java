/*
 * A global switch, on by default; volatile so writes show on every thread.
 */
package app.core.common;

/**
 * 应用的事件开关，默认打开
 */
public final class AnalyticsEvents {

    public static volatile boolean enabled = true;

    private AnalyticsEvents() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
