package sdk.api.model;

import plugin.framework.model.PluginInfo;

/**
 * What an install or a link's fallback opens; the same thing as PluginInfo under the name the
 * install API uses.
 */
public class InstallTarget extends PluginInfo {

    /**
     * Adds nothing, so the PluginInfo fields are read the same way.
     */
    public InstallTarget(String name, String packageName, int version) {
        super(name, packageName, version);
    }
}
