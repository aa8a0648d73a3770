package sdk.platform.core.config;

@Deprecated
public class ConfigBase extends LegacyConfig {
    protected ConfigBase() {
        super(null, null, null, false);
    }
}
