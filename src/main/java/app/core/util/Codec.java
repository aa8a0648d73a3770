/*
 * Narrows ints to bytes by cast, keeping the low eight bits, so 200 becomes -56.
 */
package app.core.util;

public final class Codec {

    private Codec() {
    }

    public static final class ByteConverter {

        private ByteConverter() {
        }

        public static byte toByte(int value) {
            return (byte) value;
        }
    }
}
