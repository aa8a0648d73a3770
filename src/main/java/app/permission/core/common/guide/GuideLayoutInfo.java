package app.permission.core.common.guide;

/**
 * What the floating guide shows: its text.
 */
public class GuideLayoutInfo {

    private final CharSequence text;

    /**
     * The text is kept as given, styled spans included.
     */
    public GuideLayoutInfo(CharSequence text) {
        this.text = text;
    }

    public CharSequence getText() {
        return text;
    }
}
