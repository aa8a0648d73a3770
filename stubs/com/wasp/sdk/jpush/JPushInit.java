// Stand-in for the push service's SDK (a push service, not rebuilt): it keeps the app key and the
// app's callback; whoever plays the service (a test or a try) hands the callback what arrives.
package com.wasp.sdk.jpush;

public final class JPushInit {

    private static final JPushInit INSTANCE = new JPushInit();

    private volatile String appKey;
    private volatile JPushCallback callback;

    private JPushInit() {
    }

    public static JPushInit getInstance() {
        return INSTANCE;
    }

    public void init(String appKey) {
        this.appKey = appKey;
    }

    public void registerJPushCallback(JPushCallback callback) {
        this.callback = callback;
    }

    public String getAppKey() {
        return appKey;
    }

    /** The registered callback, to which the service hands what arrives. */
    public JPushCallback getCallback() {
        return callback;
    }
}
