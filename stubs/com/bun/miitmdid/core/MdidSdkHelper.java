// Stand-in for the phone's identifier service (MDID, a device service, not rebuilt): the OAID is
// a name-based UUID of the device's ANDROID_ID, handed to the listener on its own thread. Without
// an ANDROID_ID the device is unsupported and the listener is not called.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.miitmdid.interfaces.IIdentifierListener;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class MdidSdkHelper {

    /** The device does not support the identifier service. */
    public static final int DEVICE_NOT_SUPPORTED = 1008612;
    /** Accepted: the answer comes later through the listener. */
    public static final int RESULT_DELAYED = 1008614;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logging, IIdentifierListener listener) {
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null || deviceId.isEmpty()) {
            return DEVICE_NOT_SUPPORTED;
        }
        String oaid = UUID.nameUUIDFromBytes(("oaid:" + deviceId).getBytes(StandardCharsets.UTF_8)).toString();
        new Thread(() -> listener.OnSupport(true, () -> oaid), "mdid").start();
        return RESULT_DELAYED;
    }
}
