/*
 * Initializes the settings store first, then registers the event receiver, so incoming events meet
 * a ready store.
 */
package app.events.broadcast.receiver;

import android.content.Context;

import app.events.broadcast.settings.SettingsStore;

public class BroadcastHelper {

    public static void initialize(Context context) {
        SettingsStore.getInstance().init(context);
        EventReceiver.register(context);
    }
}
