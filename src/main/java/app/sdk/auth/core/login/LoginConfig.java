/*
 * Contract for the settings a login needs: app identity, channel, version, timeout, server
 * address, supported platforms, region, language, logging switch and extra values.
 */
package app.sdk.auth.core.login;

import android.os.Bundle;
import shared.runtime.common.intent.IntentKeys;

public interface LoginConfig {
    // Evaluated once when the interface is initialized
    boolean begin$ = begin$();

    /**
     * Returns true in every case, after three decode calls.
     */
    static boolean begin$() {
        IntentKeys.decode("");
        IntentKeys.decode("");
        IntentKeys.decode("");
        return true;
    }

    String getAppId();

    String getChannel();

    String getVersion();

    int getTimeoutSeconds();

    String getServerUrl();

    int[] getSupportedPlatforms();

    String getRegion();

    String getLanguage();

    boolean isLoggingEnabled();

    Bundle getExtras();
}
