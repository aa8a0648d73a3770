// Stand-in for the JS-bridge framework this engine plugs into (not served by any registry): the
// base of an engine, which the framework starts with its builder and plugin manager.
package com.chaos.library.engine;

import com.chaos.library.PluginManager;
import com.chaos.library.builder.ChaosBuilder;

public abstract class ChaosEngine {

    private volatile boolean connected;

    public abstract void init(ChaosBuilder builder, PluginManager manager);

    public abstract void clearCache();

    public abstract void closePage();

    /** The page has connected to the native side. */
    public void connect() {
        connected = true;
    }

    public boolean isConnected() {
        return connected;
    }

    public void destroy() {
        connected = false;
    }
}
