// Stand-in for a FlatBuffers table under a renamed package: flatbuffers-java's Table.
package lib.mixer.base;

import com.google.flatbuffers.Table;

public class BaseMixer extends Table {
}
