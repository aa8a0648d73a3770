package sdk.api;

/**
 * Something the app can open: an install, a link.
 */
public interface Launchable {

    /**
     * Returns whether anything was opened.
     */
    boolean open(Object params);
}
