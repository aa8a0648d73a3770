/*
 * Builds and posts push notifications. create picks a channel-aware builder on Android O and later
 * and creates the message's channel first. It then sets a stock chat icon, the title and text,
 * auto-cancel, and a content intent from buildIntent. It posts the notification under the
 * template's notification id. buildIntent targets PushLaunchActivity with title, text and
 * templateId as extras.
 */
package app.sdk.base.core.notify.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.push.notify.PushLaunchActivity;
import app.sdk.base.core.message.NotificationChannel;
import app.sdk.base.core.message.PushMessage;
import app.sdk.base.core.notify.template.NotificationTemplate;

/**
 * 推送通知：点开时由 PushLaunchActivity 带着消息的内容打开应用
 */
public final class NotificationUtils {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_TEXT = "text";
    public static final String EXTRA_TEMPLATE = "templateId";

    private NotificationUtils() {
    }

    public static PendingIntent buildIntent(Context context, PushMessage message, NotificationChannel channel,
                                            String title, String text) {
        Intent intent = new Intent(context, PushLaunchActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_TEXT, text)
                .putExtra(EXTRA_TEMPLATE, message.templateId);
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent.
        // FLAG_IMMUTABLE is only added from M on, where it exists.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        // The request code is the templateId's hash, or 0 for null. Messages of one template
        // therefore share a PendingIntent and the latest extras win; for example, templateId "a"
        // always gives 97.
        return PendingIntent.getActivity(context, message.templateId == null ? 0 : message.templateId.hashCode(),
                intent, flags);
    }

    @SuppressWarnings("deprecation")
    public static void create(Context context, PushMessage message, NotificationTemplate template,
                              String title, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel = message.channel;
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from O on. The channel is created before the builder that refers
            // to its id.
            manager.createNotificationChannel(new android.app.NotificationChannel(
                    channel.id, channel.name, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, channel.id);
        } else {
            builder = new Notification.Builder(context);
        }
        Notification notification = builder
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(title)
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(buildIntent(context, message, channel, title, text))
                .build();
        // Posting under the template's id replaces any shown notification that has the same id.
        manager.notify(template.notificationId, notification);
    }
}
