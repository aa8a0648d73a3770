/*
 * Supplies the fixed configuration server address and logs it each time it is requested.
 */
package com.sdk.plus.network;

import com.sdk.plus.log.SdkLogger;

public final class ConfigUrl {
    public static String getServerUrl() {
        String addr = "https://config.example/api.php?format=json&t=1";
        SdkLogger.log("WUSWUSUrl", "config address = " + addr);
        return addr;
    }
}
