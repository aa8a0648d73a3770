package app.battery;

/**
 * Index with value & 0xF; the order must stay 0 to f.
 */
public final class HexDigits {

    /** Lowercase hex digits, indexed by nibble. */
    public static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private HexDigits() {
    }
}
