package com.chaos.engine.js;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The engine's WebChromeClient: a prompt of the bridge's protocol is answered through
 * JsEngine.handleJsExec (the prompt's default value is the call's callback code); any other
 * prompt and the other events go on to the host's client.
 */
public class EngineChromeClient extends WebChromeClient {
    public final JsEngine engine;
    public final WebChromeClient client;

    public EngineChromeClient(JsEngine engine, WebChromeClient client) {
        this.engine = engine;
        this.client = client;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // A non-null answer means the bridge took the prompt: it is confirmed with that text, and
        // the host never sees it.
        String answer = engine.handleJsExec(url, defaultValue, message);
        if (answer != null) {
            result.confirm(answer);
            return true;
        }
        // Without a host client, false lets the WebView show its default prompt dialog.
        return client != null && client.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (client != null) {
            client.onProgressChanged(view, newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (client != null) {
            client.onReceivedTitle(view, title);
        }
    }
}
