// Stand-in for the JS-bridge framework (not served by any registry): messages from the native
// side wait here until a bridge mode carries them to the engine's page.
package com.chaos.library;

import com.chaos.library.engine.ChaosEngine;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NativeToEngineQueue {

    /** Carries the queue's messages to the page. */
    public interface BridgeMode {
        void onMessagesReady(NativeToEngineQueue queue);
    }

    private final ChaosEngine engine;
    private final List<BridgeMode> modes = new ArrayList<>();
    private final LinkedList<NotifyMessage> messages = new LinkedList<>();

    public NativeToEngineQueue(ChaosEngine engine) {
        this.engine = engine;
    }

    public ChaosEngine getEngine() {
        return engine;
    }

    public synchronized void addBridgeMode(BridgeMode mode) {
        modes.add(mode);
    }

    public void notifyEngine(NotifyMessage message) {
        List<BridgeMode> current;
        synchronized (this) {
            messages.add(message);
            current = new ArrayList<>(modes);
        }
        for (BridgeMode mode : current) {
            mode.onMessagesReady(this);
        }
    }

    /** @return the next waiting message, or null */
    public synchronized NotifyMessage poll() {
        return messages.poll();
    }
}
