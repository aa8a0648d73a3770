package sdk.api.runtime;

import android.content.Context;

import sdk.api.InstallObserver;
import sdk.api.installer.SilentInstaller;

/**
 * Holds the provider that the app hands over at its start.
 */
public final class SdkRuntime {

    /** What the app provides to the install and link flows. */
    public interface Provider {

        InstallObserver getInstallObserver();

        /**
         * Whether this app may install packages from unknown sources.
         */
        boolean canInstallUnknownSources(Context context);

        SilentInstaller getSilentInstaller();

        /**
         * Returns whether the url was opened.
         */
        boolean openUrl(Context context, String url);
    }

    private static final SdkRuntime INSTANCE = new SdkRuntime();

    /**
     * volatile: set at start, read from any thread; null until setProvider is called.
     */
    private volatile Provider provider;

    private SdkRuntime() {
    }

    public static SdkRuntime getInstance() {
        return INSTANCE;
    }

    public Provider getProvider() {
        return provider;
    }

    public void setProvider(Provider provider) {
        this.provider = provider;
    }
}
