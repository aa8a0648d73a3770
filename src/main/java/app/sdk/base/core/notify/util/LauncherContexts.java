/*
 * Any extras on the tapped intent, such as title, text and templateId, are copied onto the launch
 * intent before it starts. The calling activity finishes in every case, including when the app has
 * no launch intent.
 */
package app.sdk.base.core.notify.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 点开推送通知：带着消息的内容打开应用的启动界面（应用没有时什么也不打开），然后结束
 */
public final class LauncherContexts {

    private LauncherContexts() {
    }

    public static void handle(Activity activity) {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        if (launch != null) {
            Bundle extras = activity.getIntent().getExtras();
            if (extras != null) {
                launch.putExtras(extras);
            }
            activity.startActivity(launch);
        }
        activity.finish();
    }
}
