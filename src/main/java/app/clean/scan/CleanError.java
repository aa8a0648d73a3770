/*
 * Immutable error record pairing a scan type with a numeric code and a message; the constructor
 * rejects a null scan type or message through Guard, so both fields are always set.
 */
package app.clean.scan;

import support.runtime.check.Guard;

public final class CleanError {
    public final ScanType scanType;
    public final int code;
    public final String message;

    public CleanError(ScanType scanType, int code, String message) {
        Guard.notNull(scanType, "scanType");
        Guard.notNull(message, "message");
        this.scanType = scanType;
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "CleanError(scanType=" + this.scanType
                + ", code=" + this.code + ", message='" + this.message + "')";
    }

    public int getCode() {
        return code;
    }
}
