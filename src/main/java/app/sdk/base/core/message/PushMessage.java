/*
 * Each prepare method fetches the context from AnalyticsEvents and calls every handler registered
 * in Events, in registration order. prepareDisplay asks each handler to create a notification, and
 * prepareOffline asks each to send one. With no handlers registered, neither method does anything.
 * The message's current channel is passed to every handler.
 */
package app.sdk.base.core.message;

import android.content.Context;

import app.core.util.AnalyticsEvents;
import app.sdk.base.core.Events;
import app.sdk.base.core.template.BaseNotificationHandler;

/**
 * 一条推送消息；展示与离线打开都交给登记的通知处理器
 */
public class PushMessage {

    public String title;
    public String text;
    public String templateId;
    public NotificationChannel channel = NotificationChannel.DEFAULT;

    public PushMessage(String title, String text, String templateId) {
        this.title = title;
        this.text = text;
        this.templateId = templateId;
    }

    /** 各处理器创建这条消息的通知 */
    public void prepareDisplay() {
        Context context = AnalyticsEvents.getContext();
        for (BaseNotificationHandler handler : Events.getHandlers()) {
            handler.createNotification(this, channel, context);
        }
    }

    /** 离线点击：各处理器直接发出这条消息 */
    public void prepareOffline() {
        Context context = AnalyticsEvents.getContext();
        for (BaseNotificationHandler handler : Events.getHandlers()) {
            handler.sendNotification(this, channel, context);
        }
    }
}
