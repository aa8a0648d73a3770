package common.storage.file.util;

import java.io.Closeable;

public final class CloseUtils {

    private CloseUtils() {
    }

    public static void closeChannel(Closeable channel) {
        closeQuietly(channel);
    }

    public static void closeStream(Closeable stream) {
        closeQuietly(stream);
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
