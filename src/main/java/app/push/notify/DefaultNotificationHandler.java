/*
 * Default handler built on BaseNotificationHandler. sendNotification builds a PendingIntent from
 * the message's title and text and fires it at once. createNotification builds a notification from
 * the template parsed out of the message's template id. Both do nothing when the message is null.
 */
package app.push.notify;

import android.app.PendingIntent;
import android.content.Context;
import android.text.TextUtils;

import app.sdk.base.core.message.NotificationChannel;
import app.sdk.base.core.message.PushMessage;
import app.sdk.base.core.notify.util.NotificationUtils;
import app.sdk.base.core.parser.TemplateParser;
import app.sdk.base.core.template.BaseNotificationHandler;

public class DefaultNotificationHandler extends BaseNotificationHandler {

    @Override
    public int[] getLayoutIds() {
        return new int[]{0};
    }

    @Override
    public void sendNotification(PushMessage message, NotificationChannel channel, Context context) {
        if (message != null) {
            PendingIntent contentIntent = NotificationUtils.buildIntent(context, message, channel, message.title, message.text);
            try {
                // A cancelled PendingIntent is caught and ignored, so a failed send has no visible
                // effect.
                contentIntent.send();
            } catch (PendingIntent.CanceledException e) {
            }
        }
    }

    @Override
    public void createNotification(PushMessage message, NotificationChannel channel, Context context) {
        // A message without a template id produces no notification, because the template is parsed
        // from that id.
        if (message != null && !TextUtils.isEmpty(message.templateId)) {
            NotificationUtils.create(context, message, TemplateParser.parse(message.templateId), message.title, message.text);
        }
    }
}
