/*
 * Wraps the id that NotificationUtils.create posts under, so notifications with equal ids replace
 * each other.
 */
package app.sdk.base.core.notify.template;

/**
 * 通知模板：其通知 id（同一模板的通知占同一个通知位）
 */
public class NotificationTemplate {

    public final int notificationId;

    public NotificationTemplate(int notificationId) {
        this.notificationId = notificationId;
    }
}
