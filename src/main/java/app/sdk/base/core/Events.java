/*
 * Keeps a process-wide list of notification handlers and logs posted events. register skips null
 * but allows duplicates, so a handler registered twice runs twice per message. The copy-on-write
 * list lets PushMessage iterate it while handlers are being added. post only writes the id and the
 * bundle to the log.
 */
package app.sdk.base.core;

import android.os.Bundle;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.sdk.base.core.template.BaseNotificationHandler;

/**
 * 推送事件：登记通知处理器，记录上报的事件
 */
public final class Events {

    private static final String TAG = "PushEvents";
    private static final Events INSTANCE = new Events();
    private static final List<BaseNotificationHandler> handlers = new CopyOnWriteArrayList<>();

    private Events() {
    }

    public static Events getInstance() {
        return INSTANCE;
    }

    public static void register(BaseNotificationHandler handler) {
        if (handler != null) {
            handlers.add(handler);
        }
    }

    public static List<BaseNotificationHandler> getHandlers() {
        return handlers;
    }

    public void post(int id, Bundle bundle) {
        Log.i(TAG, "#" + id + " " + bundle);
    }
}
