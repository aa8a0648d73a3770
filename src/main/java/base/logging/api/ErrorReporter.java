/*
 * Keeps every reported exception in memory as a timestamped LogEntry. Both methods lock on the
 * class, and getEntries hands back a copy of the list.
 */
package base.logging.api;

import java.util.ArrayList;
import java.util.List;

/** 收集上报的异常 */
public final class ErrorReporter {

    private static final List<LogEntry> ENTRIES = new ArrayList<>();

    private ErrorReporter() {
    }

    public static synchronized void reportException(Throwable error) {
        ENTRIES.add(new LogEntry(System.currentTimeMillis(), error));
    }

    public static synchronized List<LogEntry> getEntries() {
        return new ArrayList<>(ENTRIES);
    }
}
