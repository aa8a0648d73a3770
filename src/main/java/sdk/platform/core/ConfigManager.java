/*
 * Connects named config files to a pluggable provider and to listeners. register keeps a listener
 * under a file name, then asks the provider to load that file with one shared dispatcher. The
 * dispatcher later passes each event for the file on to every listener kept for it. lookup reads
 * one key from one file and returns the fallback when no provider is set.
 */
package sdk.platform.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import sdk.platform.core.config.ConfigRegistry;

/**
 * 命名配置文件的管理：向 ConfigRegistry 的 ConfigProvider 加载文件、查值，并把文件的变化告诉登记的监听者
 */
public final class ConfigManager {

    private static final Map<String, List<ConfigListener>> LISTENERS = new HashMap<>();
    private static final ConfigListener DISPATCHER = new ConfigListener() {
        @Override
        public void onEvent(String fileName) {
            List<ConfigListener> listeners;
            synchronized (LISTENERS) {
                // Copies the list under the lock and calls listeners outside it. This way a
                // listener can register during its callback without altering the list being
                // walked.
                listeners = new ArrayList<>(LISTENERS.getOrDefault(fileName, new ArrayList<>()));
            }
            for (ConfigListener listener : listeners) {
                listener.onEvent(fileName);
            }
        }
    };

    private ConfigManager() {
    }

    public static void register(ConfigListener listener, String fileName) {
        synchronized (LISTENERS) {
            LISTENERS.computeIfAbsent(fileName, name -> new ArrayList<>()).add(listener);
        }
        // Every registration loads the file again, so listeners already kept for it hear the event
        // once more. With no provider set, the listener is only stored.
        ConfigRegistry.ConfigProvider provider = ConfigRegistry.getConfigProvider();
        if (provider != null) {
            provider.load(DISPATCHER, fileName);
        }
    }

    public static String lookup(String fileName, String key, String fallback) {
        ConfigRegistry.ConfigProvider provider = ConfigRegistry.getConfigProvider();
        return provider == null ? fallback : provider.getStringInFile(fileName, key, fallback);
    }

    public interface ConfigListener {
        void onEvent(String event);
    }
}
