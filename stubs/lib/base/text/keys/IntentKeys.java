// Stand-in for the app's hidden-string decoder: it decodes nothing and hands its argument back unchanged.
package lib.base.text.keys;

public final class IntentKeys {
    private IntentKeys() {
    }

    public static String key(String text) {
        return text;
    }
}
