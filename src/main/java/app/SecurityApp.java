/*
 * Sets up the app's background parts once at process start: the shared context and network check,
 * a crash handler wrapping the previous default, asset config, event and remote-preference
 * receivers, battery and screen receivers, the device-id SDK, push, and the install provider. Most
 * steps are followed by a log line, so the log shows how far start-up got.
 */
package app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import app.battery.BatteryReceiver;
import app.battery.ResultHandler;
import app.config.AppSettings;
import app.core.util.AnalyticsEvents;
import app.crash.HandlerWrapper;
import app.deviceid.core.IdInitializer;
import app.flow.AppProvider;
import app.install.DownloadTasks;
import app.push.PushManager;
import app.push.notify.DefaultNotificationHandler;
import app.push.notify.PushState;
import app.events.broadcast.receiver.BroadcastHelper;
import app.remote.prefs.RemotePreferences;
import app.security.R;
import plugin.framework.manager.PluginManager;
import sdk.api.runtime.SdkRuntime;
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
        // Runs first because AnalyticsEvents.getContext returns null until init stores the
        // application context, and ErrorLog and the identity SettingsStore read their context from
        // it.
        AnalyticsEvents.init(this);
        Log.i(TAG, "network state: " + AnalyticsEvents.current());
        AppSettings settings = new AppSettings(this);
        // The current default handler is read before it is replaced, so the wrapper gets it along
        // with the settings.
        Thread.setDefaultUncaughtExceptionHandler(
                HandlerWrapper.wrapHandler(Thread.getDefaultUncaughtExceptionHandler(), settings));
        Log.i(TAG, "crash handler installed: " + settings.getSummary());
        ConfigRegistry.setConfigProvider(new AssetConfigProvider(this));
        Log.i(TAG, "config provider: assets");
        BroadcastHelper.initialize(this);
        Log.i(TAG, "event receiver registered");
        RemotePreferences.register(this);
        Log.i(TAG, "remote preferences registered");
        startBatteryLogs();
        IdInitializer.start(this, getString(R.string.id_app_key), getString(R.string.id_secret_key));
        Log.i(TAG, "device-id SDK started");
        PushManager.init();
        PushState.setHandler(new DefaultNotificationHandler());
        Log.i(TAG, "push registered");
        SdkRuntime.getInstance().setProvider(new AppProvider());
        PluginManager.getInstance().getOptions().setUpdateCallback(new DownloadTasks());
        Log.i(TAG, "install provider set");
    }

    /** Battery broadcasts go to BatteryReceiver; screen changes are logged as they come. */
    private void startBatteryLogs() {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so this receiver also gets the last
        // battery state as soon as it is registered.
        IntentFilter battery = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        battery.addAction(Intent.ACTION_POWER_CONNECTED);
        battery.addAction(Intent.ACTION_POWER_DISCONNECTED);
        battery.addAction(Intent.ACTION_BATTERY_LOW);
        battery.addAction(Intent.ACTION_BATTERY_OKAY);
        registerReceiver(new BatteryReceiver(() -> Log.d(TAG, "battery action handled")), battery);
        // Screen on and off broadcasts reach only receivers registered in code, which is why this
        // one is registered here.
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screen.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Any action other than SCREEN_ON, which here means SCREEN_OFF, is passed as
                // false.
                ResultHandler.handleScreen(Intent.ACTION_SCREEN_ON.equals(intent.getAction()));
            }
        }, screen);
        Log.i(TAG, "battery and screen logs registered");
    }
}
