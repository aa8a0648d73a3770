/*
 * Install-gate stubs: canProceed always allows the install and isBlocked never blocks, whatever
 * the arguments.
 */
package app.install;

import android.content.Context;

public class InstallGuard {

    public interface Callback {
    }

    public static boolean canProceed(Context ctx, String packageName, String source, Callback callback) {
        return true;
    }

    public static boolean isBlocked(String source) {
        return false;
    }

}
