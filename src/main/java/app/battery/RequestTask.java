package app.battery;

/**
 * LogPrefs' name for the battery preferences file: the same file as
 * LabelHolder.labels.secondaryLabel().
 */
public final class RequestTask {

    public static final Key key = new Key();

    private RequestTask() {
    }

    public static final class Key {
        /**
         * Read on each call, so it follows any change to the labels.
         */
        public String value() {
            return LabelHolder.labels.secondaryLabel();
        }
    }
}
