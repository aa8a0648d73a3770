/*
 * Tests for the push integration. Each test calls the callback that app start registered with
 * JPushInit, in the way the push service would. Results are observed as posted notifications,
 * entries logged under "PushEvents" and "PushService", the saved token, started activities and
 * calls to the static PushManager.messageListener. The listener is static and is cleared before
 * each test, so a listener set in one test is not called in the next.
 */
package app.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import com.wasp.sdk.jpush.JCustomMessage;
import com.wasp.sdk.jpush.JNotificationMessage;
import com.wasp.sdk.jpush.JOfflineMessage;
import com.wasp.sdk.jpush.JPushCallback;
import com.wasp.sdk.jpush.JPushInit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.push.notify.DefaultNotificationHandler;
import app.push.notify.PushLaunchActivity;
import app.push.notify.PushState;
import app.security.R;
import framework.push.base.Globals;
import storage.prefs.Preferences;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application context = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = context.getSystemService(NotificationManager.class);
    private final List<String> heard = new ArrayList<>();
    private JPushCallback service;

    @Before
    public void playTheService() {
        // The callback registered at app start; tests call it directly with hand-built messages.
        service = JPushInit.getInstance().getCallback();
        ShadowLog.clear();
        PushManager.messageListener = null;
    }

    private int events() {
        return ShadowLog.getLogsForTag("PushEvents").size();
    }

    private static JCustomMessage custom(String data) {
        JCustomMessage message = new JCustomMessage();
        message.message = data;
        return message;
    }

    private static JOfflineMessage offline(String extras) {
        JOfflineMessage message = new JOfflineMessage();
        message.msgExtras = extras;
        return message;
    }

    @Test
    public void startRegistersWithTheShippedKeyAndTheDefaultHandler() {
        // Start registered the key from the app's resources and installed the default handler in
        // both places.
        assertEquals(context.getString(R.string.push_app_key), JPushInit.getInstance().getAppKey());
        assertTrue(PushState.getHandler() instanceof DefaultNotificationHandler);
        assertTrue(app.sdk.base.core.Events.getHandlers().get(0) instanceof DefaultNotificationHandler);
    }

    @Test
    public void customMessageIsShownAndRecorded() {
        // A custom message whose data is JSON with a title, a text and a templateId is posted as a
        // notification and logged as one event.
        service.onCustomMessageArrived(context, custom("{\"title\":\"Scan done\",\"text\":\"3 threats\",\"templateId\":\"t1\"}"));
        Notification shown = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("Scan done", shadowOf(shown).getContentTitle().toString());
        assertEquals("3 threats", shadowOf(shown).getContentText().toString());
        assertEquals(1, events());

        // Empty data and data that is not JSON add neither a notification nor an event.
        service.onCustomMessageArrived(context, custom(""));
        service.onCustomMessageArrived(context, custom("not json"));
        assertEquals(1, shadowOf(notifications).size());
        assertEquals("empty or bad data makes no message", 1, events());
    }

    @Test
    public void newTokenIsSavedOnceAndReported() {
        // A new token is saved under the push key, handed on once (one "PushService" entry) and
        // reported as one event.
        service.onNotifyTokenArrived(context, "token-1");
        assertEquals("token-1", Preferences.get(Globals.getKey(), ""));
        assertEquals(1, ShadowLog.getLogsForTag("PushService").size());
        assertEquals(1, events());
        shadowOf(notifications).setNotificationsEnabled(false);
        // With notifications off, the same token again is neither handed on nor reported.
        service.onNotifyTokenArrived(context, "token-1");
        assertEquals("the same token is not handed on again", 1, ShadowLog.getLogsForTag("PushService").size());
        assertEquals("no event while notifications are off", 1, events());
        // An empty token does not replace the saved one.
        service.onNotifyTokenArrived(context, "");
        assertEquals("token-1", Preferences.get(Globals.getKey(), ""));
    }

    @Test
    public void offlineClickOpensTheMessageOnlyWithATemplate() {
        // Clicking an offline message without a templateId opens nothing and reports nothing.
        service.onOfflineMessageClicked(context, offline("{\"title\":\"Hi\",\"text\":\"x\"}"));
        assertNull(shadowOf(context).getNextStartedActivity());
        assertEquals(0, events());
        // With a templateId, the click starts PushLaunchActivity, passes the title on and reports
        // one event.
        service.onOfflineMessageClicked(context, offline("{\"title\":\"Hi\",\"text\":\"x\",\"templateId\":\"t2\"}"));
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertEquals(PushLaunchActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Hi", opened.getStringExtra("title"));
        assertEquals(1, events());
    }

    @Test
    public void openingLaunchesTheAppWithTheMessageOrNothing() {
        Intent tapped = new Intent(context, PushLaunchActivity.class).putExtra("title", "Hi");
        PushLaunchActivity activity = Robolectric.buildActivity(PushLaunchActivity.class, tapped).create().get();
        // The activity finishes itself even when the app has no launcher activity to start.
        assertTrue(activity.isFinishing());
        assertNull("the app has no launch screen", shadowOf(activity).getNextStartedActivity());

        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = context.getPackageName();
        launcher.activityInfo.name = "app.Main";
        // Registers a launcher activity for this package, so the second launch has a target to
        // start.
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName()), launcher);
        activity = Robolectric.buildActivity(PushLaunchActivity.class, tapped).create().get();
        Intent launched = shadowOf(activity).getNextStartedActivity();
        // The launcher activity is started with the tapped intent's extras passed on.
        assertEquals(new ComponentName(context.getPackageName(), "app.Main"), launched.getComponent());
        assertEquals("Hi", launched.getStringExtra("title"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listenerHearsEachCallback() {
        PushManager.messageListener = new PushMessageListener() {
            public void onCustomMessageArrived(Context c, JCustomMessage m) { heard.add("custom"); }
            public void onMultiActionClicked(Context c, Intent i) { heard.add("multi"); }
            public void onNotifyMessageArrived(Context c, JNotificationMessage m) { heard.add("arrived"); }
            public void onNotifyMessageOpened(Context c, JNotificationMessage m) { heard.add("opened"); }
            public void onOfflineMessageClicked(Context c, JOfflineMessage m) { heard.add("offline"); }
        };
        // Each callback reaches the listener, in the order called, even when the message data is
        // empty.
        service.onCustomMessageArrived(context, custom(""));
        service.onMultiActionClicked(context, new Intent());
        service.onNotifyMessageArrived(context, new JNotificationMessage());
        service.onNotifyMessageOpened(context, new JNotificationMessage());
        service.onOfflineMessageClicked(context, offline(""));
        assertEquals(List.of("custom", "multi", "arrived", "opened", "offline"), heard);
    }
}
