// Stand-in for the HTTP client's header list (a renamed client that no registry serves):
// names and values in the order they were added; a name may repeat.
package httpclient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Headers {
    private final List<String[]> entries;

    private Headers(List<String[]> entries) {
        this.entries = Collections.unmodifiableList(new ArrayList<>(entries));
    }

    public int size() {
        return entries.size();
    }

    public List<String> values(String name) {
        List<String> values = new ArrayList<>();
        for (String[] entry : entries) {
            if (entry[0].equalsIgnoreCase(name)) {
                values.add(entry[1]);
            }
        }
        return values;
    }

    public static final class Builder {
        private final List<String[]> entries = new ArrayList<>();

        public Builder add(String name, String value) {
            entries.add(new String[]{name, value});
            return this;
        }

        public Headers build() {
            return new Headers(entries);
        }
    }
}
