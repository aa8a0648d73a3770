/*
 * Checks whether this process, by its own pid and uid, holds a permission. A null context or
 * permission counts as denied.
 */
package common.compat.content.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * 权限检查：返回 PackageManager.PERMISSION_GRANTED 或 PERMISSION_DENIED
 */
public final class PermissionChecker {

    private PermissionChecker() {
    }

    public static int check(Context context, String permission) {
        if (context == null || permission == null) {
            return PackageManager.PERMISSION_DENIED;
        }
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
