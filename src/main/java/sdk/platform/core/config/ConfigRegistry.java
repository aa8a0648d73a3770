/*
 * Process-wide static registry through which the config layer shares its pluggable parts: a config
 * provider, a watcher, an event callback, a loader task, a legacy value supplier and a set of
 * initializers. Provider, watcher and callback are write-once, each guarded by its own
 * AtomicBoolean. The loader and the legacy supplier can be replaced at any time. Listener
 * registration and the listener view are synchronized on the class, while the other getters read
 * plain static fields without locking.
 */
package sdk.platform.core.config;

import android.content.Context;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import sdk.platform.core.ConfigManager;
import sdk.platform.core.loader.ConfigLoader;
import sdk.platform.core.watch.ConfigWatcher;

public class ConfigRegistry {
        /**
         * Backing set for addListener; because it is a HashSet, adding the same Initializer twice
         * keeps only one entry.
         */
        public static final Set<Initializer> listeners = new HashSet<>();
        public static ConfigLoader.RequestTask loader;
        public static ConfigProvider configProvider;
        public static EventCallback eventCallback;
        public static ValueSupplier legacyConfig;
        /**
         * Each flag flips to true on the first call to its setter, whatever the argument, and
         * nothing in this class resets it.
         */
        public static AtomicBoolean callbackInitialized = new AtomicBoolean(false);
        public static AtomicBoolean providerInitialized = new AtomicBoolean(false);
        public static AtomicBoolean watcherInitialized = new AtomicBoolean(false);
        public static ConfigWatcher watcher;

        public static ConfigProvider getConfigProvider() {
                return configProvider;
        }

        public static ConfigWatcher getWatcher() {
                return watcher;
        }

        public static ValueSupplier getLegacyConfig() {
                return legacyConfig;
        }

        /**
         * Only the first call can store a provider: compareAndSet claims the slot before the null
         * check, so if the first call passes null, configProvider stays null and every later call
         * is ignored.
         */
        public static void setConfigProvider(ConfigProvider provider) {
                if (providerInitialized.compareAndSet(false, true) && provider != null) {
                        configProvider = provider;
                }
        }

        /**
         * Same first-call-wins rule as setConfigProvider, applied to the watcher.
         */
        public static void setWatcher(ConfigWatcher newWatcher) {
                if (watcherInitialized.compareAndSet(false, true) && newWatcher != null) {
                        watcher = newWatcher;
                }
        }

        public static synchronized void addListener(Initializer listener) {
                if (listener != null) {
                        listeners.add(listener);
                }
        }

        /**
         * Unlike the guarded setters, this and setLoader overwrite the field on every call,
         * including with null.
         */
        public static void setLegacyConfig(ValueSupplier supplier) {
                legacyConfig = supplier;
        }

        public static ConfigLoader.RequestTask getLoader() {
                return loader;
        }

        /**
         * Same first-call-wins rule as setConfigProvider, applied to the event callback.
         */
        public static void setEventCallback(EventCallback callback) {
                if (callbackInitialized.compareAndSet(false, true) && callback != null) {
                        eventCallback = callback;
                }
        }

        public static void setLoader(ConfigLoader.RequestTask newLoader) {
                loader = newLoader;
        }

        public static EventCallback getEventCallback() {
                return eventCallback;
        }

        /**
         * Returns a read-only view of the live set rather than a copy, so listeners added later
         * show through it; the lock covers only the creation of the view.
         */
        public static synchronized Set<Initializer> getListeners() {
                return Collections.unmodifiableSet(listeners);
        }

        public interface Initializer {
                void initialize(Bundle bundle, Context context);
        }

        public interface ConfigProvider {
                void load(ConfigManager.ConfigListener listener, String... fileNames);

                String getString(String key, String defaultValue);

                String getStringInFile(String fileName, String key, String defaultValue);
        }

        public interface EventCallback {
                void onEvent(String event, int code, Bundle extras);
        }

        public interface ValueSupplier {
                String getValue();
        }
}
