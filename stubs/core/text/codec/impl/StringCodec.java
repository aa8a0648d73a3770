// Stand-in for the app's hidden-string decoder: it decodes nothing and hands its argument back unchanged.
package core.text.codec.impl;

public final class StringCodec {
    private StringCodec() {
    }

    public static String decode(String text) {
        return text;
    }
}
