package sdk.api.installer.callback;

/**
 * Told of a silent install's end.
 */
public interface SilentInstallCallback {
}
