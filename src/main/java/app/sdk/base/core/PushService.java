/*
 * Singleton holding the push registration id. setRegistrationId stores it in a volatile field so
 * other threads see it, then logs that it was set without logging the value.
 */
package app.sdk.base.core;

import android.util.Log;

/**
 * 推送服务的注册 id
 */
public final class PushService {

    private static final PushService INSTANCE = new PushService();

    private volatile String registrationId;

    private PushService() {
    }

    public static PushService getInstance() {
        return INSTANCE;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
        Log.i("PushService", "registration id set");
    }
}
