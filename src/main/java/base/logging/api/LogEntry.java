/*
 * Captures a reported exception as its report time, the exception's class name and its message,
 * which may be null. The error passed in must not be null.
 */
package base.logging.api;

/** 一条已上报的异常 */
public final class LogEntry {
    public final long time;
    public final String className;
    public final String message;

    public LogEntry(long time, Throwable error) {
        this.time = time;
        this.className = error.getClass().getName();
        this.message = error.getMessage();
    }

    @Override
    public String toString() {
        return time + " " + className + ": " + message;
    }
}
