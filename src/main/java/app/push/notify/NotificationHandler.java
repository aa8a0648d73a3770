/*
 * Contract for looking up notification templates by id and showing a notification.
 */
package app.push.notify;

import app.sdk.base.core.notify.template.NotificationTemplate;

public interface NotificationHandler {

    NotificationTemplate getTemplate(int id);

    void showNotification(String title, String text, boolean showBar, String templateId);
}
