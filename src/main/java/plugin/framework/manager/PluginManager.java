/*
 * Keeps one eagerly made manager whose options carry the callback that download code uses to look
 * up recorded tasks. The callback field is volatile, so a value set on one thread is seen by
 * readers on others. It stays null until set, and the setter returns the options so calls can
 * chain.
 */
package plugin.framework.manager;

import plugin.framework.download.UpdateCallback;

/**
 * The plugin manager and its options.
 */
public final class PluginManager {

    public static final class Options {

        private volatile UpdateCallback updateCallback;

        public UpdateCallback getUpdateCallback() {
            return updateCallback;
        }

        public Options setUpdateCallback(UpdateCallback updateCallback) {
            this.updateCallback = updateCallback;
            return this;
        }
    }

    private static final PluginManager INSTANCE = new PluginManager();

    private final Options options = new Options();

    private PluginManager() {
    }

    public static PluginManager getInstance() {
        return INSTANCE;
    }

    public Options getOptions() {
        return options;
    }
}
