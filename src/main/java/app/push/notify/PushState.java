/*
 * Static holder for the app's NotificationHandler and a set of notification ids. Setting the
 * handler also registers a DefaultNotificationHandler on the event bus.
 */
package app.push.notify;

import java.util.HashSet;

import app.sdk.base.core.Events;

public class PushState {

    /**
     * Volatile, so a replaced set reference becomes visible to other threads.
     */
    public volatile static HashSet<Integer> notificationIds = null;
    public static NotificationHandler handler;

    public static void setHandler(NotificationHandler handler) {
        // The handler passed in is only stored here. The handler registered for events is a new
        // DefaultNotificationHandler.
        PushState.handler = handler;

        // 使用默认的事件处理器来处理到达的事件
        Events.register(new DefaultNotificationHandler());
    }

    public static HashSet<Integer> getNotificationIds() {
        return notificationIds;
    }

    public static NotificationHandler getHandler() {
        return handler;
    }
}
