/*
 * Connects the push SDK to the app. init starts the SDK with the app key, then installs one
 * callback that passes each SDK event to the optional static listener. Custom messages and clicked
 * offline messages are parsed into a PushMessage and, when usable, sent as a Bundle on the app
 * event bus. A new token is stored and handed to the push service before a bus event is posted.
 * The listener is static state set from outside.
 */
package app.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.wasp.sdk.jpush.JCustomMessage;
import com.wasp.sdk.jpush.JNotificationMessage;
import com.wasp.sdk.jpush.JOfflineMessage;
import com.wasp.sdk.jpush.JPushCallback;
import com.wasp.sdk.jpush.JPushInit;

import common.res.text.keys.IntentKeys;

import framework.push.base.Globals;
import framework.push.base.settings.NotificationSettings;

import storage.prefs.Preferences;
import storage.token.TokenStore;

import app.sdk.base.core.Events;
import app.sdk.base.core.PushService;
import app.sdk.base.core.message.PushMessage;
import app.sdk.base.core.parser.PushMessageParser;

public class PushManager {

    /**
     * Optional hook set from outside. Each callback checks it for null before passing the event
     * on, so leaving it unset only skips that step.
     */
    public static PushMessageListener messageListener;

    public static PushMessageListener getMessageListener() {
        return messageListener;
    }

    public static void init() {
        // The SDK is initialized with the app key before the callback is registered.
        JPushInit.getInstance().init(Globals.getAppKey());
        registerCallbacks();
    }

    public static void registerCallbacks() {
        JPushInit.getInstance().registerJPushCallback(new JPushCallback() {
            @Override
            public void onCustomMessageArrived(Context context, JCustomMessage jCustomMessage) {
                // The listener runs before any parsing, so it sees every custom message, including
                // ones that yield no PushMessage.
                if (getMessageListener() != null) {
                    getMessageListener().onCustomMessageArrived(context, jCustomMessage);
                }
                PushMessage message = null;

                String data = jCustomMessage.message;
                // A null or empty payload leaves message null, so no event is posted.
                if (data != null && !TextUtils.isEmpty(data)) {
                    message = PushMessageParser.parse(data);
                }

                if (message != null) {
                    // Display preparation runs before title and text are copied into the bundle.
                    message.prepareDisplay();

                    Bundle bundle = new Bundle();
                    bundle.putString(IntentKeys.key(""), IntentKeys.key(""));
                    bundle.putString(IntentKeys.key(""), IntentKeys.key(""));
                    bundle.putString(IntentKeys.key(""), message.title);
                    bundle.putString(IntentKeys.key(""), message.text);
                    // The token and offline paths post the same event id, so subscribers tell the
                    // cases apart by the bundle contents.
                    Events.getInstance().post(67244405, bundle);
                }
            }

            @Override
            public void onMultiActionClicked(Context context, Intent intent) {
                if (getMessageListener() != null) {
                    getMessageListener().onMultiActionClicked(context, intent);
                }
            }

            @Override
            public void onNotifyMessageArrived(Context context, JNotificationMessage jNotificationMessage) {
                if (getMessageListener() != null) {
                    getMessageListener().onNotifyMessageArrived(context, jNotificationMessage);
                }
            }

            @Override
            public void onNotifyMessageOpened(Context context, JNotificationMessage jNotificationMessage) {
                if (getMessageListener() != null) {
                    getMessageListener().onNotifyMessageOpened(context, jNotificationMessage);
                }
            }

            @Override
            public void onNotifyTokenArrived(Context context, String token) {
                // A null or empty token is ignored completely: nothing is stored and no event is
                // posted.
                if (TextUtils.isEmpty(token)) {
                    return;
                }

                // 检查推送token的改变
                String oldToken = Preferences.get(Globals.getKey(), IntentKeys.key(""));

                // 如果token改变
                if (TextUtils.isEmpty(oldToken) || !oldToken.equals(token)) {
                    // All three updates run only when the stored token is missing or differs. A
                    // repeated identical token skips them.
                    TokenStore.save(token);
                    Preferences.put(IntentKeys.key(""), "");
                    PushService.getInstance().setRegistrationId(token);
                }

                // 判断当前notification没有被屏蔽
                if (NotificationSettings.isEnabled(context, 1)) {
                    // This event is posted on every non-empty token arrival, changed or not, as
                    // long as the settings check passes.
                    Bundle bundle = new Bundle();
                    bundle.putString(IntentKeys.key(""), IntentKeys.key(""));
                    bundle.putString(IntentKeys.key(""), IntentKeys.key(""));
                    Events.getInstance().post(67244405, bundle);
                }
            }

            @Override
            public void onOfflineMessageClicked(Context context, JOfflineMessage jOfflineMessage) {
                if (getMessageListener() != null) {
                    getMessageListener().onOfflineMessageClicked(context, jOfflineMessage);
                }
                // Offline messages are parsed from their extras rather than from a message string.
                PushMessage message = PushMessageParser.parseExtras(jOfflineMessage.msgExtras);
                // Only messages with a non-empty template id are prepared and posted. Others are
                // dropped after the listener has seen them.
                if (!TextUtils.isEmpty(message.templateId)) {
                    message.prepareOffline();

                    Bundle bundle = new Bundle();
                    bundle.putString(IntentKeys.key(""), IntentKeys.key(""));
                    bundle.putString(IntentKeys.key(""), IntentKeys.key(""));
                    bundle.putString(IntentKeys.key(""), message.title);
                    bundle.putString(IntentKeys.key(""), message.text);

                    Events.getInstance().post(67244405, bundle);
                }
            }
        });
    }
}
