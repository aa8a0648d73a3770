package app.flow;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import sdk.api.InstallObserver;
import sdk.api.installer.SilentInstaller;
import sdk.api.runtime.SdkRuntime;

/**
 * The app's provider for the install and link flows, handed to SdkRuntime at the start.
 */
public class AppProvider implements SdkRuntime.Provider {

    /**
     * One shared observer that only logs.
     */
    private final InstallObserver observer = () -> Log.i("AppProvider", "install requested");

    @Override
    public InstallObserver getInstallObserver() {
        return observer;
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean canInstallUnknownSources(Context context) {
        // From API 26 the permission is per app. Before that, it is a global secure setting where
        // 1 means allowed and a missing value counts as off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return context.getPackageManager().canRequestPackageInstalls();
        }
        return Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS, 0) == 1;
    }

    /** None: this app has no system rights. */
    @Override
    public SilentInstaller getSilentInstaller() {
        return null;
    }

    /** The app opens no link itself. */
    @Override
    public boolean openUrl(Context context, String url) {
        return false;
    }
}
