/*
 * Callback interface that hands a RequestMetrics instance to its implementer through onResult.
 */
package app.net;

public interface ResultListener2 {
    void onResult(RequestMetrics metrics);
}
