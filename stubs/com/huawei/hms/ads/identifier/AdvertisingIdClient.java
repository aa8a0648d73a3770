// Stand-in for the phone maker's advertising-id service (a device service, not rebuilt): the id is
// the same name-based UUID of the device's ANDROID_ID that the phone's identifier service gives.
// Without an ANDROID_ID the service is unavailable.
package com.huawei.hms.ads.identifier;

import android.content.Context;
import android.provider.Settings;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null || deviceId.isEmpty()) {
            throw new IOException("advertising id service unavailable");
        }
        return new Info(UUID.nameUUIDFromBytes(("oaid:" + deviceId).getBytes(StandardCharsets.UTF_8)).toString());
    }

    /**
     * Unlike the HMS class, this Info has no isLimitAdTrackingEnabled.
     */
    public static final class Info {

        private final String id;

        Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
