/*
 * Supplies the settings passed to the crash handler wrapper from the app alone. Device id,
 * version, name and debug flag come from the system's records of this package, logs come from
 * ErrorReporter, and the endpoint is null, so no server address is given. getSummary joins them
 * into one line for the start-up log.
 */
package app.config;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings.Secure;

import java.util.List;

import base.logging.api.ErrorReporter;
import base.logging.api.LogEntry;

/**
 * 应用自己的 Settings：取值都来自应用本身，不访问服务器
 */
public class AppSettings extends ConfigBase {

    private final Application application;

    public AppSettings(Application application) {
        this.application = application;
    }

    @Override
    public List<LogEntry> getLogs() {
        return ErrorReporter.getEntries();
    }

    @Override
    public String getEndpoint() {
        return null;
    }

    @Override
    public String getDeviceId() {
        // ANDROID_ID, read from the system's secure settings on each call.
        return Secure.getString(application.getContentResolver(), Secure.ANDROID_ID);
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public String getVersion() {
        try {
            return application.getPackageManager().getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package is not found by its own name, this yields null, and getSummary prints
            // null for the version.
            return null;
        }
    }

    @Override
    public String getAppName() {
        return String.valueOf(application.getApplicationInfo().loadLabel(application.getPackageManager()));
    }

    @Override
    public String getSummary() {
        return getAppName() + " " + getVersion() + " (" + application.getPackageName() + ") device="
                + getDeviceId() + " debug=" + isDebug() + " enabled=" + isEnabled()
                + " report=" + shouldReport() + " logs=" + getLogs().size();
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isDebug() {
        // True when the manifest's debuggable flag is set on this build.
        return (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public boolean shouldReport() {
        return true;
    }
}
