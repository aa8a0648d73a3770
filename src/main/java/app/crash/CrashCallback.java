/*
 * Marker type: wrapHandler returns any handler that implements it unchanged.
 */
package app.crash;

public interface CrashCallback extends Thread.UncaughtExceptionHandler {
}
