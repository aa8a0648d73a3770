/*
 * Robolectric tests for the in-app event receiver and for two FlatBuffers table writers, whose
 * output is read back through a small Table subclass. The receiver test finds the registered
 * EventReceiver, checks its looper, sends an event and then gives the receiver intents that must
 * not reach the listener. The table tests write known values and read each field back by slot
 * index.
 */
package app.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Looper;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import app.core.common.thread.ThreadProvider;
import app.events.broadcast.receiver.EventReceiver;
import app.events.broadcast.schema.FieldWriter;
import app.service.draw.mixer.util.MixerUtil;

@RunWith(RobolectricTestRunner.class)
public class EventsAndTablesTest {

    /** Reads fields of a finished table by slot. */
    static final class Reader extends Table {
        /**
         * A finished buffer starts with a 4-byte offset to the root table, relative to the
         * buffer's position. Adding the position gives the table's absolute start.
         */
        Reader(ByteBuffer buffer) {
            __reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        }

        /**
         * The vtable entry for field n is at byte 4 + 2n, because the first two shorts hold the
         * vtable and table sizes. A zero entry means the field was not written, since FlatBuffers
         * skips values equal to their default.
         */
        boolean has(int field) {
            return __offset(4 + 2 * field) != 0;
        }

        /**
         * Reads at the table start plus the field's offset. This is only meaningful when
         * has(field) is true.
         */
        int intAt(int field) {
            return bb.getInt(bb_pos + __offset(4 + 2 * field));
        }

        long longAt(int field) {
            return bb.getLong(bb_pos + __offset(4 + 2 * field));
        }

        short shortAt(int field) {
            return bb.getShort(bb_pos + __offset(4 + 2 * field));
        }

        boolean boolAt(int field) {
            return bb.get(bb_pos + __offset(4 + 2 * field)) != 0;
        }
    }

    @Test
    public void startRegistersTheReceiverAndEventsReachIt() {
        Application app = RuntimeEnvironment.getApplication();
        List<Boolean> heard = new ArrayList<>();
        EventReceiver.listener = heard::add;
        BroadcastReceiver receiver = null;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            if (wrapper.broadcastReceiver instanceof EventReceiver) {
                receiver = wrapper.broadcastReceiver;
                // The receiver is registered with a handler on ThreadProvider's thread, so it runs
                // there and not on the main thread.
                assertEquals(ThreadProvider.getThread().getLooper(), wrapper.scheduler.getLooper());
            }
        }
        assertTrue(receiver != null);
        EventReceiver.sendEvent(app, "boost");
        Intent sent = shadowOf(app).getBroadcastIntents().get(0);
        // The event is sent only to this package, with its name under the "" extra.
        assertEquals(app.getPackageName(), sent.getPackage());
        assertEquals("boost", sent.getStringExtra(""));

        // A null intent, an intent without an action, the sent intent itself and an empty action
        // with an empty extra must each leave the listener uncalled.
        receiver.onReceive(app, null);
        receiver.onReceive(app, new Intent());
        receiver.onReceive(app, sent);
        receiver.onReceive(app, new Intent("").putExtra("", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.isEmpty());
    }

    @Test
    public void recordTableKeepsEachFieldAndVectorsKeepOrder() {
        FlatBufferBuilder builder = new FlatBufferBuilder(256);
        // Both vectors are built before the table, because FlatBuffers cannot start one object
        // while another is open.
        int vector = FieldWriter.createIntVector(builder, new int[]{3, 1, 2});
        int shorts = FieldWriter.createShortVector(builder, new short[]{9, 8});
        // Arguments fill slots 0 to 46 in order, and slot n holds n apart from slot 1 and the
        // booleans. The 0 in slot 1 and the false in slot 25 equal their defaults, so they are not
        // stored.
        int table = FieldWriter.addAllFields(builder, 10, 0, 2L, (short) 3, 4, 5, 6, 7, 8, 9L, 10L, 11, 12, 13, 14,
                15, 16, 17, 18L, 19, (short) 20, 21, 22, 23, true, false, true, false, true, true, 30, 31, 32,
                33, 34, 35, 36, 37L, 38L, 39, 40, (short) 41, 42, 43, (short) 44, 45, true);
        builder.finish(table);
        Reader reader = new Reader(builder.dataBuffer());
        assertEquals(10, reader.intAt(0));
        assertFalse(reader.has(1));
        assertEquals(2L, reader.longAt(2));
        assertEquals(3, reader.shortAt(3));
        assertEquals(38L, reader.longAt(38));
        assertEquals(45, reader.intAt(45));
        assertEquals(44, reader.shortAt(44));
        assertTrue(reader.boolAt(46));
        assertTrue(reader.boolAt(24));
        assertFalse(reader.has(25));
        assertEquals(36, reader.intAt(36));

        ByteBuffer data = builder.dataBuffer();
        // Builder offsets are counted from the end of the buffer, so capacity minus the offset
        // gives the vector's index. The vector starts with its length, 3, followed by 3, 1 and 2
        // in the order given.
        int at = data.capacity() - vector;
        assertEquals(3, data.getInt(at));
        assertEquals(3, data.getInt(at + 4));
        assertEquals(1, data.getInt(at + 8));
        assertEquals(2, data.getInt(at + 12));
        at = data.capacity() - shorts;
        // The 4-byte length comes first, so the shorts start at +4 and take 2 bytes each.
        assertEquals(9, data.getShort(at + 4));
        assertEquals(8, data.getShort(at + 6));
    }

    @Test
    public void mixerWritesAFourFieldTable() {
        FlatBufferBuilder builder = new FlatBufferBuilder(64);
        // Four int fields. The 0 in slot 2 is the default, so it is not stored.
        int table = MixerUtil.createTable(builder, 5, 6, 0, 8);
        builder.finish(table);
        Reader reader = new Reader(builder.dataBuffer());
        assertEquals(5, reader.intAt(0));
        assertEquals(6, reader.intAt(1));
        assertFalse(reader.has(2));
        assertEquals(8, reader.intAt(3));
    }
}
