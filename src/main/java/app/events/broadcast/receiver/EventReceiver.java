/*
 * Sends an event string as a broadcast limited to this app's package, and receives it on a
 * background looper. register attaches a new receiver on the looper of ThreadProvider's thread.
 * onReceive checks the action and event extras and hands the event to SettingsStore when
 * AnalyticsEvents is enabled. It then posts a call to the static listener on the main thread, with
 * a flag telling whether the receiver extra matched.
 */
package app.events.broadcast.receiver;

import static lib.base.text.keys.IntentKeys.key;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import app.core.common.thread.ThreadProvider;
import app.core.common.AnalyticsEvents;
import app.events.listener.EventListener;
import app.events.broadcast.settings.SettingsStore;

public class EventReceiver extends BroadcastReceiver {

    /**
     * Static, so one listener serves every receiver instance; it is read only when the posted
     * callback runs, and a null listener drops the callback.
     */
    public static EventListener listener;
    public Handler handler = new Handler(Looper.getMainLooper());

    public static void sendEvent(Context context, String event) {
        Intent intent = new Intent(key(""));
        intent.setPackage(context.getPackageName());
        intent.putExtra(key(""), key(""));
        intent.putExtra(key(""), event);
        context.sendBroadcast(intent);
    }

    public static void register(Context context) {
        try {
            IntentFilter filter = new IntentFilter(key(""));
            // Any registration failure is swallowed, which leaves events unreceived with no error
            // reported.
            context.registerReceiver(new EventReceiver(),
                filter,
                null,
                new Handler(ThreadProvider.getThread().getLooper()));
        } catch (Exception ignore) {
        }
    }

    public static EventListener getListener() {
        return listener;
    }

    // Called when a broadcast is received.
    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        if (action.equals(key(""))) {
            final String event = intent.getStringExtra(key(""));
            String receiver = intent.getStringExtra(key(""));
            if (!TextUtils.isEmpty(event)) {
                if (event.equals(key(""))) {
                    if (AnalyticsEvents.isEnabled()) {
                        SettingsStore.getInstance().handleEvent(event);
                    }
                    // A missing receiver extra gives false rather than throwing.
                    final boolean flag = receiver != null && receiver.equals(key(""));
                    // onReceive runs on the background looper, so the listener call is moved to
                    // the main thread here.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            EventListener listener = getListener();
                            if (listener != null) {
                                listener.onEvent(flag);
                            }
                        }
                    });
                }
            }
        }
    }
}
