/*
 * Base class for handlers registered with Events. Subclasses supply layout ids, createNotification
 * and sendNotification. The base maps an int template id to a template through TemplateParser.
 * showNotification wraps the title, text and template id in a PushMessage on the default channel,
 * but calls createNotification only when showBar is true.
 */
package app.sdk.base.core.template;

import android.content.Context;

import app.core.util.AnalyticsEvents;
import app.push.notify.NotificationHandler;
import app.sdk.base.core.message.NotificationChannel;
import app.sdk.base.core.message.PushMessage;
import app.sdk.base.core.notify.template.NotificationTemplate;
import app.sdk.base.core.parser.TemplateParser;

/**
 * 通知处理器的基类：展示由 createNotification 完成，离线打开由 sendNotification 完成
 */
public abstract class BaseNotificationHandler implements NotificationHandler {

    public abstract int[] getLayoutIds();

    public abstract void sendNotification(PushMessage message, NotificationChannel channel, Context context);

    public abstract void createNotification(PushMessage message, NotificationChannel channel, Context context);

    @Override
    public NotificationTemplate getTemplate(int id) {
        // The int is turned into its decimal string first, so id 7 gets the same notification id
        // as templateId "7".
        return TemplateParser.parse(String.valueOf(id));
    }

    @Override
    public void showNotification(String title, String text, boolean showBar, String templateId) {
        if (showBar) {
            createNotification(new PushMessage(title, text, templateId), NotificationChannel.DEFAULT,
                    AnalyticsEvents.getContext());
        }
    }
}
