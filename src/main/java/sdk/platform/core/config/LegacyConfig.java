/*
 * Deprecated per-file config object that reads keys from its own Properties when those are set,
 * and otherwise asks ConfigManager using the file name. When alwaysRequest is true, the
 * constructor registers the instance with ConfigManager. Each event delivered through onEvent is
 * then forwarded to onComplete on the main thread, where subclasses can override it.
 */
package sdk.platform.core.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Properties;

import sdk.platform.core.ConfigManager;
import strings.codec.runtime.util.IntentKeys;

@Deprecated
public class LegacyConfig implements ConfigManager.ConfigListener {
    public String name;
    public Properties properties;

    static {
        // The decoded value is not kept.
        IntentKeys.decode("IAAHHQYiCzAD");
    }

    /**
     * Defaults alwaysRequest to true, so this form always registers with ConfigManager.
     */
    public LegacyConfig(Context context, String fileName, String version, boolean temporary) {
        this(context, fileName, version, temporary, true);
    }

    public LegacyConfig(Context context, String fileName, String version, boolean temporary, boolean alwaysRequest) {
        // Fails early on a null context.
        context.getApplicationContext();
        this.name = fileName;
        if (alwaysRequest) {
            ConfigManager.register(this, fileName);
        }
    }

    @Override
    public void onEvent(String event) {
        // Posting to a Handler on the main looper makes onComplete run on the UI thread, whichever
        // thread delivered the event; the event string itself is dropped.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                LegacyConfig.this.onComplete();
            }
        });
    }

    @Deprecated
    public void onComplete() {
    }

    /**
     * Local properties take priority; only when they are null does the lookup go to ConfigManager
     * with the stored name.
     */
    public String getOrDefault(String key, String fallback) {
        if (this.properties != null) {
            return this.properties.getProperty(key, fallback);
        }
        return ConfigManager.lookup(this.name, key, fallback);
    }

    public String getString(String key) {
        if (this.properties != null) {
            return this.properties.getProperty(key);
        }
        // Passes null as the default, matching Properties.getProperty, which returns null for a
        // missing key.
        return ConfigManager.lookup(this.name, key, null);
    }
}
