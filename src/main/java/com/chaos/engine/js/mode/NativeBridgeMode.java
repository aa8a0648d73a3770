/*
 * Flushes the native-to-page message queue. When messages are ready, it drains the queue on the UI
 * thread and hands each message's JSON to chaos.onNativeMessage in the page.
 */
package com.chaos.engine.js.mode;

import com.chaos.engine.js.JsEngine;
import com.chaos.library.NativeToEngineQueue;
import com.chaos.library.NotifyMessage;

/**
 * Sends the queue's messages to the page by evaluating JavaScript on the UI thread.
 */
public class NativeBridgeMode implements NativeToEngineQueue.BridgeMode {

    @Override
    public void onMessagesReady(final NativeToEngineQueue queue) {
        final JsEngine engine = (JsEngine) queue.getEngine();
        // Without a builder or an activity, nothing is posted and the messages stay queued.
        if (engine.builder == null || engine.getActivity() == null) {
            return;
        }
        engine.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                NotifyMessage message;
                // WebView calls must run on the UI thread. A null webView stops the drain and
                // leaves the remaining messages queued.
                while (engine.webView != null && (message = queue.poll()) != null) {
                    engine.webView.evaluateJavascript(
                            "window.chaos && chaos.onNativeMessage(" + message.toJson() + ");", null);
                }
            }
        });
    }
}
