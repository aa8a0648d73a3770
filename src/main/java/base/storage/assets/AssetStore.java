/*
 * Opens the app's assets through the context from AnalyticsEvents, and keeps a list of asset
 * listeners that changed calls for a matching asset name.
 */
package base.storage.assets;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.core.util.AnalyticsEvents;

/**
 * 应用 assets 的读取，以及 asset 变化时的通知
 */
public final class AssetStore {

    /**
     * Each entry is a pair {listener, asset name}. The copy-on-write list lets changed iterate
     * over a snapshot while listeners are added from other threads.
     */
    private static final List<Object[]> LISTENERS = new CopyOnWriteArrayList<>();

    private AssetStore() {
    }

    /** @return 应用的 asset 流，没有时为 null */
    public static InputStream open(String name) {
        try {
            return AnalyticsEvents.getContext().getAssets().open(name);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    public static void addListener(Listener listener, String name) {
        LISTENERS.add(new Object[]{listener, name});
    }

    /** 告诉监听该 asset 的监听者它已变化 */
    public static void changed(String name) {
        for (Object[] entry : LISTENERS) {
            // name must not be null. A listener added twice for the same name is called twice.
            if (name.equals(entry[1])) {
                ((Listener) entry[0]).onChanged(name);
            }
        }
    }

    public interface Listener {
        void onChanged(String name);
    }
}
