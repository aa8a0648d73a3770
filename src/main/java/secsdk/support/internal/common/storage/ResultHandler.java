/*
 * Returns the text stored for a key. A non-empty system property wins; otherwise a file of that
 * name under .SystemConfig on external storage is read. Returns null when neither gives a value.
 */
package secsdk.support.internal.common.storage;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Finds the JSON kept for a key: the system property named key, else .SystemConfig/key. */
public final class ResultHandler {

    private ResultHandler() {
    }

    public static String load(String key) {
        String value = System.getProperty(key);
        if (value != null && !value.isEmpty()) {
            return value;
        }
        // The file is tried only while external storage is mounted and writable.
        if (StoragePolicy.isEnabled()) {
            // Key k maps to the file .SystemConfig/k under external storage, read whole as UTF-8.
            // A read error falls through to null.
            File file = new File(Environment.getExternalStorageDirectory(), ".SystemConfig" + File.separator + key);
            if (file.isFile()) {
                try {
                    return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
                } catch (IOException ignored) {
                }
            }
        }
        return null;
    }
}
