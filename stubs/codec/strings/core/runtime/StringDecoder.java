// Stand-in for the app's hidden-string decoder: it decodes nothing and hands its argument back unchanged.
package codec.strings.core.runtime;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
