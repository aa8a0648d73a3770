/*
 * Robolectric tests that drive the battery logging code through real broadcasts and direct
 * receiver calls, then read back what was stored. A sent broadcast runs on the main looper and
 * hands its work to a background job tracked in ResultHandler.lastJob, so the broadcast helper
 * idles the looper and waits for that job before any query. Other tests check the receiver's
 * counters and low-battery flag. They also feed the three summary inputs one at a time to check
 * that the join waits for all of them, and check the factory's component types.
 */
package app.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.battery2.BatchProgress;
import app.battery2.RangeTracker;
import app.battery2.ScreenLogEntry;

import kotlin.jvm.internal.Ref;

@RunWith(RobolectricTestRunner.class)
public class BatteryLogsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Sends the intent and runs pending main-looper work so registered receivers see it. It then
     * polls every 5 ms until the last background job completes, so a query that follows does not
     * miss a row still being written. If lastJob is null, the loop ends at once.
     */
    private void broadcast(Intent intent) throws InterruptedException {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        while (ResultHandler.lastJob != null && !ResultHandler.lastJob.isCompleted()) {
            Thread.sleep(5);
        }
    }

    /**
     * The level is sent out of a scale of 200, so level 80 goes out as 160/200. The assertions
     * expect 80 back, so the stored level is derived from level and scale rather than copied from
     * the extra.
     */
    private Intent battery(int level, int status) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level * 2)
                .putExtra(BatteryManager.EXTRA_SCALE, 200).putExtra(BatteryManager.EXTRA_STATUS, status);
    }

    @Test
    public void batteryBroadcastsWriteARowOnlyWhenTheReadingChanges() throws Exception {
        // Rows are queried from this moment, so only rows written during this test are counted.
        long from = System.currentTimeMillis();
        broadcast(battery(80, BatteryManager.BATTERY_STATUS_DISCHARGING));
        // A repeated identical reading is expected to add no row, which is why four broadcasts
        // give three rows.
        broadcast(battery(80, BatteryManager.BATTERY_STATUS_DISCHARGING));
        broadcast(battery(79, BatteryManager.BATTERY_STATUS_DISCHARGING));
        // The level is the same but the status changes from discharging to full, which counts as a
        // change and writes a row that the test expects to be marked as charging.
        broadcast(battery(79, BatteryManager.BATTERY_STATUS_FULL));
        List<app.battery2.tasks.RequestTask> rows = BatteryLogs.INSTANCE.getHelper(app).getStore()
                .queryLogs(from, System.currentTimeMillis());
        assertEquals(3, rows.size());
        assertEquals(80, rows.get(0).getLevel());
        assertFalse(rows.get(1).isCharging());
        assertEquals(79, rows.get(2).getLevel());
        assertTrue(rows.get(2).isCharging());
        assertTrue(rows.get(0).getTimestamp() <= rows.get(2).getTimestamp());
    }

    @Test
    public void backToBackBroadcastsEachLogTheirOwnReading() throws Exception {
        long from = System.currentTimeMillis();
        // These two are sent without idling, so all three intents are queued before any receiver
        // runs. Each must still be logged with its own level and status rather than the latest
        // one.
        app.sendBroadcast(battery(10, BatteryManager.BATTERY_STATUS_DISCHARGING));
        app.sendBroadcast(battery(11, BatteryManager.BATTERY_STATUS_CHARGING));
        broadcast(battery(12, BatteryManager.BATTERY_STATUS_DISCHARGING));
        List<app.battery2.tasks.RequestTask> rows = BatteryLogs.INSTANCE.getHelper(app).getStore()
                .queryLogs(from, System.currentTimeMillis());
        assertEquals(3, rows.size());
        // Row i holds level 10 + i, and only the middle row, from the CHARGING intent, is
        // charging.
        for (int i = 0; i < 3; i++) {
            assertEquals(10 + i, rows.get(i).getLevel());
            assertEquals(i == 1, rows.get(i).isCharging());
        }
    }

    @Test
    public void powerCountersAndLowStateCallTheCallbackOnce() {
        // A one-element array lets the lambda increment a count captured from the enclosing
        // method.
        int[] completed = {0};
        // Calling onReceive directly skips broadcast delivery, so every effect below is visible at
        // once without idling a looper.
        BatteryReceiver receiver = new BatteryReceiver(() -> completed[0]++);
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_CONNECTED));
        receiver.onReceive(app, new Intent(Intent.ACTION_POWER_DISCONNECTED));
        // The two connect and one disconnect actions are counted under separate preference keys.
        assertEquals(2, LogPrefs.preferences.getInt("k_p_c_c", 0));
        assertEquals(1, LogPrefs.preferences.getInt("k_p_d_c", 0));
        receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_LOW));
        assertTrue(BatteryState.batteryLow);
        receiver.onReceive(app, new Intent(Intent.ACTION_BATTERY_OKAY));
        assertFalse(BatteryState.batteryLow);
        // The five recognised actions, two connects, one disconnect, low and okay, each run the
        // callback exactly once.
        assertEquals(5, completed[0]);
        // A null intent, an intent without an action and an unknown action must each return
        // without calling the callback, so the count stays at 5.
        receiver.onReceive(app, null);
        receiver.onReceive(app, new Intent());
        receiver.onReceive(app, new Intent("other"));
        assertEquals(5, completed[0]);
    }

    @Test
    public void screenChangesAreLogged() throws Exception {
        long from = System.currentTimeMillis();
        broadcast(new Intent(Intent.ACTION_SCREEN_ON));
        broadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        List<ScreenLogEntry> rows = LogServices.provider.daoFor(app).createDao()
                .queryRange(from, System.currentTimeMillis());
        // Screen on and screen off each add one row, and the rows come back in the order they were
        // sent.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).isOn());
        assertFalse(rows.get(1).isOn());
    }

    @Test
    public void launchMarkerGoesToTheOneBatteryPreferencesFile() {
        assertEquals(LabelHolder.labels.secondaryLabel(), RequestTask.key.value());
        long before = System.currentTimeMillis();
        LogPrefs.instance.writeMarker(3);
        // The marker is stored under k_l_i as time and count joined by an underscore. Splitting it
        // gives the write time, which must not be earlier than the call, and the argument 3.
        String[] marker = LogPrefs.preferences.getString("k_l_i", "").split("_");
        assertTrue(Long.parseLong(marker[0]) >= before);
        assertEquals("3", marker[1]);
    }

    private static RangeTracker range(long start, long end) {
        RangeTracker range = new RangeTracker();
        range.setStart(start);
        range.setEnd(end);
        return range;
    }

    @Test
    public void summaryJoinsThreeInputsOnceAllArrive() {
        // All three inputs share the same three holders, passed in a different order to each. Each
        // input fills its own holder and checks the other two.
        Ref.ObjectRef<Map<Long, List<RangeTracker>>> first = new Ref.ObjectRef<>();
        Ref.ObjectRef<Map<Long, List<RangeTracker>>> second = new Ref.ObjectRef<>();
        Ref.ObjectRef<Map<Long, Long>> sums = new Ref.ObjectRef<>();
        List<List<BatchProgress>> out = new ArrayList<>();
        MapUpdater sumsIn = new MapUpdater(sums, first, second, out::add);
        MapSinkAdapter firstIn = new MapSinkAdapter(first, second, sums, out::add);
        BatteryLogHolder secondIn = new BatteryLogHolder(second, first, sums, out::add);

        Map<Long, Long> totals = new HashMap<>();
        totals.put(20L, 100L);
        totals.put(10L, 50L);
        sumsIn.accept(totals);
        Map<Long, List<RangeTracker>> loaded = new HashMap<>();
        loaded.put(10L, Arrays.asList(range(0, 5), range(10, 13)));
        firstIn.accept(loaded);
        // With only two of the three holders filled, nothing is emitted yet.
        assertTrue(out.isEmpty());
        Map<Long, List<RangeTracker>> pending = new HashMap<>();
        pending.put(20L, Arrays.asList(range(1, 2)));
        // The third input completes the set and causes exactly one emission.
        secondIn.setLogs(pending);

        assertEquals(1, out.size());
        List<BatchProgress> progress = out.get(0);
        // One progress entry per key in the totals map, with the entry for key 10 first.
        assertEquals(2, progress.size());
        assertEquals(50L, progress.get(0).getTotal());
        // Loaded for key 10 is the summed length of its ranges, (5 - 0) + (13 - 10) = 8. Key 10
        // has no pending ranges, so its pending value is 0.
        assertEquals(8L, progress.get(0).getLoaded());
        assertEquals(0L, progress.get(0).getPending());
        assertEquals(100L, progress.get(1).getTotal());
        // Key 20 has one pending range from 1 to 2, which gives a length of 1.
        assertEquals(1L, progress.get(1).getPending());

        List<RangeTracker> last = new ArrayList<>();
        // The adapter passes on the last element of each list it receives, and null for an empty
        // list.
        ListSinkAdapter lists = new ListSinkAdapter(last::add);
        RangeTracker tail = range(3, 4);
        lists.accept(Arrays.asList(range(1, 2), tail));
        lists.accept(new ArrayList<>());
        // assertSame checks that the very object passed in comes out, not an equal copy.
        assertSame(tail, last.get(0));
        assertNull(last.get(1));
    }

    @Test
    public void componentFactoryGivesItsThreeComponents() {
        ComponentProvider provider = new LogComponentFactory();
        // Each factory method is checked only for the type it returns.
        assertTrue(provider.createScheduler() instanceof BatteryMarker);
        assertTrue(provider.createSink() instanceof BatteryBase);
        assertTrue(provider.createDao() instanceof BatteryStateBase);
    }
}
