/*
 * Deprecated LegacyConfig built from the analytics context with no file name, no version and no
 * registration.
 */
package sdk.platform.core.config;

import sdk.analytics.core.AnalyticsEvents;

@Deprecated
public class ConfigBase extends LegacyConfig {
    protected ConfigBase() {
        super(AnalyticsEvents.getContext(), null, null, false, false);
    }
}
