package app.device.identity.store.helper;

/** The token gate: the same rule as secsdk's FeatureGate.isNotBlank (a non-blank token passes). */
public final class FeatureGate {

    private FeatureGate() {
    }

    /**
     * A blank token does not pass.
     */
    public static boolean isEnabled(String token) {
        return secsdk.support.internal.common.text.FeatureGate.isNotBlank(token);
    }
}
