/*
 * Tells whether the user allows this app's notifications, asking the system notification service.
 */
package framework.push.base.settings;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * 系统的通知开关
 */
public final class NotificationSettings {

    private NotificationSettings() {
    }

    public static boolean isEnabled(Context context, int type) {
        // areNotificationsEnabled exists only from API 24, so older systems are taken as allowing
        // notifications.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return true;
        }
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // If the service is missing, notifications count as not allowed.
        return manager != null && manager.areNotificationsEnabled();
    }
}
