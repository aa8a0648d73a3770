/*
 * Builds and runs one permission request. with, permissions and callback set it up. request checks
 * each permission and, at the first missing one, asks an activity for all of them.
 */
package common.permissions.request;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Asks for permissions: granted ones answer at once; otherwise an Activity asks the user, and the
 * callback hears that they are not granted yet.
 */
public final class PermissionRequest {

    public static final int REQUEST_CODE = 0x5e;

    private final Context context;
    /**
     * Empty by default, so request with no permissions reports them granted. A null array would
     * throw in request.
     */
    private String[] permissions = new String[0];
    private PermissionCallback callback;

    private PermissionRequest(Context context) {
        this.context = context;
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    public PermissionRequest permissions(String[] permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionRequest callback(PermissionCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        for (String permission : permissions) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // Only an Activity on API 23 or later can ask. Otherwise nothing is asked, but
                // onDenied is still called.
                if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ((Activity) context).requestPermissions(permissions, REQUEST_CODE);
                }
                if (callback != null) {
                    callback.onDenied(permissions);
                }
                // Stops at the first missing permission, so onDenied fires once with the full
                // array, granted ones included.
                return;
            }
        }
        if (callback != null) {
            callback.onGranted(permissions);
        }
    }
}
