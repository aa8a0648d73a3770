/*
 * Both methods receive the whole requested array, whether granted or not yet granted.
 */
package common.permissions.request;

public interface PermissionCallback {

    void onGranted(String[] permissions);

    void onDenied(String[] permissions);
}
