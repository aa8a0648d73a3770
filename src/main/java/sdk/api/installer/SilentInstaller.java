package sdk.api.installer;

import sdk.api.installer.callback.SilentInstallCallback;

/**
 * Installs without asking the user; only an app with system rights has one.
 */
public interface SilentInstaller {

    /**
     * The callback is told when the install ends.
     */
    void start(SilentInstallCallback callback);
}
