package app.device.identity.store.util;

import java.util.regex.Pattern;

/** The handler of one call the gateway sends: a call in name('…', …) form, or None. */
public enum RequestTask {
    Call, None;

    /**
     * The whole string must match: a word name, then parentheses around anything, with spaces
     * allowed around it.
     */
    private static final Pattern CALL = Pattern.compile("\\s*\\w+\\s*\\(.*\\)\\s*");

    public static RequestTask tag(String call) {
        // A null call gives None.
        return call != null && CALL.matcher(call).matches() ? Call : None;
    }
}
