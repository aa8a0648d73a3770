package app.battery;

import java.util.Map;

public final class MapAccumulators {

    // Adds amount to the value stored under key, or stores amount when the key is absent.
    public static final void accumulate(Map<Long, Long> map, long key, long amount) {
        // A key mapped to null is treated as absent and gets amount. The sum wraps silently on
        // long overflow.
        Long current = map.get(Long.valueOf(key));
        if (current != null) {
            map.put(Long.valueOf(key), Long.valueOf(current.longValue() + amount));
        }
        if (current == null) {
            map.put(Long.valueOf(key), Long.valueOf(amount));
        }
    }
}
