/*
 * Checks a sign-in type against a fixed list of eight values by linear scan. Any other value,
 * including 0 or a negative one, is unsupported.
 */
package app.sdk.auth.core.launcher;

/**
 * The sign-in types that have a launcher.
 */
public final class LauncherTypes {

    private static final int[] SUPPORTED = {3, 7, 8, 9, 11, 12, 14, 15};

    private LauncherTypes() {
    }

    public static boolean isSupported(int type) {
        for (int supported : SUPPORTED) {
            if (supported == type) {
                return true;
            }
        }
        return false;
    }
}
