/*
 * Plain JUnit tests for the scan error value type, the callback parameter checks and the ScanType
 * flag values. Each null check is verified through its NullPointerException message, which must
 * end with the offending parameter's name.
 */
package app.clean.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;

import org.junit.Test;

import sdk.clean.model.JunkType;
import sdk.clean.model.scan.StatusInfo;

public class CleanScanTest {

    @Test
    public void scanErrorKeepsValuesAndRefusesNulls() {
        CleanError error = new CleanError(ScanType.APK, 7, "no space");
        assertEquals(7, error.getCode());
        assertEquals("CleanError(scanType=APK, code=7, message='no space')", error.toString());
        // A null scan type and a null message are each rejected, and the exception message names
        // the parameter.
        assertThrowsNaming("scanType", () -> new CleanError(null, 1, "m"));
        assertThrowsNaming("message", () -> new CleanError(ScanType.ALL, 1, null));
    }

    @Test
    public void callbackCheckRefusesNullCallbackOrError() {
        ScanCallback callback = new ScanCallback() {
            public void onProgress(ScanType scanType, int progressPercent) { }
            public void onError(CleanError error) { }
            public void onComplete(ScanType scanType, String field, long value, Bundle data) { }
            public void onItemFound(ScanType scanType, int itemSize, JunkType fileType) { }
            public void onStatus(ScanType sdkStatus, StatusInfo errorMessage, boolean isSuccess) { }
        };
        ScanCallback.Checks.checkParams(callback, new CleanError(ScanType.ALL, 0, ""));
        // A null callback is reported under the name "this" and a null error under "failInfo".
        assertThrowsNaming("this", () -> ScanCallback.Checks.checkParams(null, new CleanError(ScanType.ALL, 0, "")));
        assertThrowsNaming("failInfo", () -> ScanCallback.Checks.checkParams(callback, null));
    }

    @Test
    public void scanFlagsAreDistinctPowersOfTwo() {
        int seen = 0;
        for (ScanType type : ScanType.values()) {
            int value = type.getValue();
            // A zero value has no bit to test, so it is skipped.
            if (value == 0) {
                continue;
            }
            // A power of two has exactly one set bit, so clearing its lowest bit with value &
            // (value - 1) gives 0. For example, 4 & 3 = 0, but 6 & 5 = 4 would fail.
            assertEquals(0, value & (value - 1));
            // No earlier flag may share this bit, so the flags are distinct and can be combined
            // with OR.
            assertEquals(0, seen & value);
            seen |= value;
        }
        assertEquals(1001, SdkStatus.SDK_NOT_INIT.getCode());
    }

    /**
     * Fails unless the call throws a NullPointerException whose message ends with the given name.
     */
    private static void assertThrowsNaming(String name, Runnable call) {
        try {
            call.run();
            fail("expected a NullPointerException");
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith(name));
        }
    }
}
