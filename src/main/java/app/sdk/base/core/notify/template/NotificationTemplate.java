package app.sdk.base.core.notify.template;

/**
 * 通知模板：模板 id 及其通知 id
 */
public class NotificationTemplate {

    public final String templateId;
    public final int notificationId;

    public NotificationTemplate(String templateId, int notificationId) {
        this.templateId = templateId;
        this.notificationId = notificationId;
    }
}
