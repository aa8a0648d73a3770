/*
 * Static factory that returns a new, empty ResultHandler on each call; the rules are loaded into
 * it later.
 */
package app.ui;

public final class RequestTask {

    private RequestTask() {
    }

    public static ResultHandler createResultHandler() {
        return new ResultHandler();
    }
}
