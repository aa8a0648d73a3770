package sdk.api;

/**
 * Hears of every install request before any permission check.
 */
public interface InstallObserver {

    /**
     * Runs before the permission check, so it also hears requests that are then refused.
     */
    void onInstallRequested();
}
