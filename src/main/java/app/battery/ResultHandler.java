/*
 * Reads battery broadcasts into a shared state, takes a snapshot of it, and launches a coroutine
 * per battery or screen event to record it. All launches share a one-at-a-time IO dispatcher, and
 * the most recent job is kept in lastJob.
 */
package app.battery;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import app.battery2.BatteryStatus;
import app.battery2.ItemClickListener;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

/**
 * Turns battery and screen broadcasts into log rows, written on one background coroutine at a
 * time.
 */
public final class ResultHandler {

    /** The last battery state: each broadcast's reading starts from it. */
    public static final ItemClickListener state = new ItemClickListener();
    /**
     * limitedParallelism(1) lets at most one log job run at once on the IO pool.
     */
    static final CoroutineDispatcher dispatcher = Dispatchers.getIO().limitedParallelism(1);
    /** The last launched log job. */
    public static volatile Job lastJob;

    private ResultHandler() {
    }

    public static void handleBatteryChanged(Intent intent, Context context) {
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // The level becomes a percent by integer division, so level 45 of scale 50 gives 90.
        // Missing extras (-1) or a zero scale keep the previous level.
        if (level >= 0 && scale > 0) {
            state.setLevel(level * 100 / scale);
        }
        // The status is updated on every broadcast, even when the level was skipped.
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        state.setStatus(statusOf(status));
        // Each job gets this broadcast's own reading: state is overwritten by the next broadcast.
        ItemClickListener reading = new ItemClickListener();
        reading.setLevel(state.getLevel());
        reading.setStatus(state.getStatus());
        launch(new RecordBatteryCoroutine(reading, null));
    }

    public static void handleScreen(boolean isOn) {
        launch(new RecordScreenLogJob(isOn, null));
    }

    /**
     * Any value other than the four known BatteryManager statuses maps to unknown.
     */
    static BatteryStatus statusOf(int status) {
        switch (status) {
            case BatteryManager.BATTERY_STATUS_CHARGING:
                return BatteryStatus.BATTERY_STATUS_CHARGING;
            case BatteryManager.BATTERY_STATUS_DISCHARGING:
                return BatteryStatus.BATTERY_STATUS_DISCHARGING;
            case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                return BatteryStatus.BATTERY_STATUS_NOT_CHARGING;
            case BatteryManager.BATTERY_STATUS_FULL:
                return BatteryStatus.BATTERY_STATUS_FULL;
            default:
                return BatteryStatus.BATTERY_STATUS_UNKNOWN;
        }
    }

    @SuppressWarnings("unchecked")
    private static void launch(Function2 block) {
        // GlobalScope ties the job to no caller, so it runs on after the receiver returns; each
        // launch overwrites lastJob.
        lastJob = BuildersKt.launch(GlobalScope.INSTANCE, dispatcher, CoroutineStart.DEFAULT, block);
    }
}
