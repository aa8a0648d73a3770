package app.battery;

import android.content.Context;

/** Gives the log database, whose dao reads and writes table sr. */
public final class LogServices {

    public static final LogServices provider = new LogServices();

    private LogServices() {
    }

    /**
     * Returns the same shared LogDatabase as BatteryLogs.getHelper.
     */
    public LogDatabase daoFor(Context context) {
        return LogDatabase.get(context);
    }
}
