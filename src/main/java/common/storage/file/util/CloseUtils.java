/*
 * Offers separate close calls for channels and streams. Both go to StreamCloser.closeQuietly, so
 * null is ignored and IOException swallowed.
 */
package common.storage.file.util;

import java.io.Closeable;

import base.io.util.stream.StreamCloser;

public final class CloseUtils {

    private CloseUtils() {
    }

    public static void closeChannel(Closeable channel) {
        StreamCloser.closeQuietly(channel);
    }

    public static void closeStream(Closeable stream) {
        StreamCloser.closeQuietly(stream);
    }
}
