package secsdk.support.internal.common.text;

public final class FeatureGate {

    private FeatureGate() {
    }

    /** true when the text is null or blank */
    public static boolean isBlank(String text) {
        // Whitespace-only counts as blank, e.g. "  ".
        return text == null || text.trim().isEmpty();
    }

    /** true when the text is not blank */
    public static boolean isNotBlank(String text) {
        return !isBlank(text);
    }
}
