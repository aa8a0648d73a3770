// Stand-in for the app's hidden-string decoder: it decodes nothing and hands its argument back unchanged.
package common.text.codec.keys;

public final class IntentKeys {
    private IntentKeys() {
    }

    public static String value(String text) {
        return text;
    }
}
