/*
 * Id and name used to create the Android notification channel. DEFAULT is the channel every new
 * PushMessage starts with.
 */
package app.sdk.base.core.message;

/**
 * 推送通知所在的通知渠道
 */
public class NotificationChannel {

    public static final NotificationChannel DEFAULT = new NotificationChannel("push", "Push");

    public final String id;
    public final String name;

    public NotificationChannel(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
