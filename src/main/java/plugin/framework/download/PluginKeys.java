package plugin.framework.download;

public final class PluginKeys {

    private PluginKeys() {
    }

    /** The preferences file of a plugin's download. */
    public static String prefsName(String name) {
        // The name is used as given, e.g. "cleaner" gives "plugin_cleaner".
        return "plugin_" + name;
    }
}
