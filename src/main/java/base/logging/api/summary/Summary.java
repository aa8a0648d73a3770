/*
 * Holds only the Provider interface, through which an object supplies a summary string.
 */
package base.logging.api.summary;

public final class Summary {

    private Summary() {
    }

    public interface Provider {
        String getSummary();
    }
}
