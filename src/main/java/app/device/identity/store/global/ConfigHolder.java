package app.device.identity.store.global;

/** The identity store's settings: its mode names the settings file in use. */
public final class ConfigHolder {

    private static final ConfigHolder INSTANCE = new ConfigHolder();
    /**
     * Always "default" here, so SettingsStore opens identity_store_default.
     */
    private volatile String mode = "default";

    private ConfigHolder() {
    }

    public static ConfigHolder get() {
        return INSTANCE;
    }

    public String getMode() {
        return mode;
    }
}
