/*
 * Builds a FlatBuffers table of four int fields in slots 0 to 3 and returns its offset in the
 * builder. createTable opens the table, adds each slot through its helper and closes it. The
 * helpers and endTable work only between startTable and endTable on the same builder.
 */
package app.service.draw.mixer.util;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class MixerUtil extends Table {

    public static int createTable(FlatBufferBuilder builder, int value0, int value1, int value2, int value3) {
        builder.startTable(4);
        addInt3(builder, value3);
        addInt2(builder, value2);
        addInt1(builder, value1);
        addInt0(builder, value0);
        return endTable(builder);
    }

    public static int endTable(FlatBufferBuilder builder) {
        return builder.endTable();
    }

    public static void addInt1(FlatBufferBuilder builder, int val) {
        // Default 0: a zero value is not written unless the builder forces defaults, and readers
        // then get 0 anyway.
        builder.addInt(1, val, 0);
    }

    public static void addInt2(FlatBufferBuilder builder, int val) {
        builder.addInt(2, val, 0);
    }

    public static void addInt3(FlatBufferBuilder builder, int val) {
        builder.addInt(3, val, 0);
    }

    public static void addInt0(FlatBufferBuilder builder, int val) {
        builder.addInt(0, val, 0);
    }
}
