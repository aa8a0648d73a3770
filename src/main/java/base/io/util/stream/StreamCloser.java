/*
 * Closes a Closeable and swallows any IOException from close; a null argument does nothing, and
 * CloseUtils routes both of its closes here.
 */
package base.io.util.stream;

import java.io.Closeable;
import java.io.IOException;

public final class StreamCloser {

    private StreamCloser() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
