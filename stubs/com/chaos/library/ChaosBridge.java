// Stand-in for the JS-bridge framework (not served by any registry): the page's calls into the
// native side, handed to the plugin manager.
package com.chaos.library;

public class ChaosBridge {

    private final PluginManager manager;

    public ChaosBridge(PluginManager manager) {
        this.manager = manager;
    }

    public PluginManager getManager() {
        return manager;
    }

    public String jsExec(String className, String methodName, String callbackCode, String arguments) {
        return manager.exec(className, methodName, arguments);
    }
}
