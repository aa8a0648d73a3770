package app.battery;

import android.content.Context;

/** Gives the battery log database, whose store reads and writes table br. */
public final class BatteryLogs {

    public static final BatteryLogs INSTANCE = new BatteryLogs();

    private BatteryLogs() {
    }

    /**
     * Returns the same shared LogDatabase as LogServices.daoFor.
     */
    public LogDatabase getHelper(Context context) {
        return LogDatabase.get(context);
    }
}
