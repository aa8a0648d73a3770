package secsdk.support.internal.common.storage;

import android.os.Environment;

public final class StoragePolicy {

    private StoragePolicy() {
    }

    /** External storage is mounted and the app may write to it. */
    public static boolean isEnabled() {
        // Both checks are needed, since a mounted volume can still be read-only.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                && Environment.getExternalStorageDirectory().canWrite();
    }
}
