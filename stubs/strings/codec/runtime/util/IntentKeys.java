// Stand-in for the app's hidden-string decoder: it decodes nothing and hands its argument back unchanged.
package strings.codec.runtime.util;

public final class IntentKeys {
    private IntentKeys() {
    }

    public static String decode(String text) {
        return text;
    }
}
