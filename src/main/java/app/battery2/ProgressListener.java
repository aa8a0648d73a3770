/*
 * Callback pair that reports either an error code with a message, or loaded against total.
 */
package app.battery2;

public interface ProgressListener {
    public void onError(int code, String message);
    public void onProgress(long loaded, long total);
}
