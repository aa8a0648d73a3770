/*
 * Passes URL loading and page start and finish events on to the host's WebViewClient. With no host
 * client, URLs load in the WebView and page events are dropped.
 */
package com.chaos.engine.js;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The engine's WebViewClient: hands each page event on to the host's client, if it gave one.
 */
public class EngineWebViewClient extends WebViewClient {
    public final JsEngine engine;
    public final WebViewClient client;

    public EngineWebViewClient(JsEngine engine, WebViewClient client) {
        this.engine = engine;
        this.client = client;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Returning false lets the WebView load the URL itself, which is what happens whenever
        // there is no host client.
        return client != null && client.shouldOverrideUrlLoading(view, request);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (client != null) {
            client.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (client != null) {
            client.onPageFinished(view, url);
        }
    }
}
