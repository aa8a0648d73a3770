// Stand-in for a FlatBuffers builder under a renamed package (served by no registry under this
// name): it hands on to flatbuffers-java's FlatBufferBuilder.
package lib.mixer.base;

import com.google.flatbuffers.FlatBufferBuilder;

public class Mixer extends FlatBufferBuilder {

    public Mixer(int initialSize) {
        super(initialSize);
    }

    /** startTable */
    public void setMode(int fields) {
        startTable(fields);
    }

    /** addInt */
    public void setChannel(int field, int value, int defaultValue) {
        addInt(field, value, defaultValue);
    }

    /** endTable */
    public int read() {
        return endTable();
    }
}
