package app;

import android.app.Application;
import android.util.Log;

import app.config.AppSettings;
import app.core.util.AnalyticsEvents;
import app.crash.HandlerWrapper;
import app.events.broadcast.receiver.BroadcastHelper;
import app.remote.prefs.RemotePreferences;
import sdk.platform.core.config.AssetConfigProvider;
import sdk.platform.core.config.ConfigRegistry;

/**
 * The app's start: each area that runs in the background is set going here.
 */
public class SecurityApp extends Application {

    private static final String TAG = "SecurityApp";

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "started " + getPackageName());
        AnalyticsEvents.init(this);
        Log.i(TAG, "network state: " + AnalyticsEvents.current());
        AppSettings settings = new AppSettings(this);
        Thread.setDefaultUncaughtExceptionHandler(
                HandlerWrapper.wrapHandler(Thread.getDefaultUncaughtExceptionHandler(), settings));
        Log.i(TAG, "crash handler installed: " + settings.getSummary());
        ConfigRegistry.setConfigProvider(new AssetConfigProvider(this));
        Log.i(TAG, "config provider: assets");
        BroadcastHelper.initialize(this);
        Log.i(TAG, "event receiver registered");
        RemotePreferences.register(this);
        Log.i(TAG, "remote preferences registered");
    }
}
