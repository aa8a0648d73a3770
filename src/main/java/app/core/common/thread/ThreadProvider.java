/*
 * Starts one shared HandlerThread on the first getThread call and hands that same started thread
 * to every later caller.
 */
package app.core.common.thread;

import android.os.HandlerThread;

/**
 * 应用共用的后台线程
 */
public final class ThreadProvider {

    private static HandlerThread thread;

    private ThreadProvider() {
    }

    public static synchronized HandlerThread getThread() {
        if (thread == null) {
            thread = new HandlerThread("app-background");
            thread.start();
        }
        return thread;
    }
}
