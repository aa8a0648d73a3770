/*
 * Makes sure a file's parent directory exists. Returns true when the file has no parent, the
 * parent is already a directory, or it was just created.
 */
package common.storage.file.util;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /** Makes the file's parent directories. */
    public static boolean prepareFile(File file) {
        File parent = file.getParentFile();
        return parent == null || parent.isDirectory() || parent.mkdirs();
    }
}
