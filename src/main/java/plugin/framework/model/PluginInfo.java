package plugin.framework.model;

/**
 * A downloadable app: its file name in the plugin store, its package and version.
 */
public class PluginInfo {

    public final String name;
    public final String packageName;
    public final int version;

    /**
     * name is the store's file name without ".apk"; PluginStore.getFile adds the extension.
     */
    public PluginInfo(String name, String packageName, int version) {
        this.name = name;
        this.packageName = packageName;
        this.version = version;
    }
}
