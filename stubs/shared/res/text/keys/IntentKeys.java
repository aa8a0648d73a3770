// Stand-in for the app's hidden-string decoder: it decodes nothing and hands its argument back unchanged.
package shared.res.text.keys;

public final class IntentKeys {
    private IntentKeys() {
    }

    public static String resource(String text) {
        return text;
    }
}
