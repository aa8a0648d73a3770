package sdk.api.installer;

import android.content.Context;

import app.remote.prefs.PrefsHelper;

/**
 * Limits automatic installs: a package's version is allowed while its count "rt" is under LIMIT;
 * a manual install always is.
 */
public final class InstallLimiter {

    /**
     * Counts 0, 1 and 2 allow; after the third record, automatic installs stop.
     */
    public static final int LIMIT = 3;

    private final Context context;

    private InstallLimiter(Context context) {
        // Keeps the application context, never an activity.
        this.context = context.getApplicationContext();
    }

    public static InstallLimiter get(Context context) {
        return new InstallLimiter(context);
    }

    public boolean checkAllowed(String packageName, int version, boolean manual, boolean fromFlow) {
        // version and fromFlow do not change the answer; the count is per package, not per
        // version.
        return manual || PrefsHelper.getInt(context, InstallKeys.forPackage(packageName), "rt", 0) < LIMIT;
    }

    public void record(String packageName, String mode) {
        String prefs = InstallKeys.forPackage(packageName);
        // Every install counts, manual or not; mode is not stored.
        PrefsHelper.putInt(context, prefs, "rt", PrefsHelper.getInt(context, prefs, "rt", 0) + 1);
    }
}
