/*
 * Holds the values the WebView engine is built from: the activity, its WebView, and the host's
 * WebViewClient and WebChromeClient. All are fixed at construction and read through getters. This
 * class allows any of them to be null, and the engine's clients check their wrapped client for
 * null.
 */
package com.chaos.engine.js.builder;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chaos.library.builder.ChaosBuilder;

/**
 * The WebView engine's builder: the page's activity, its WebView and the host's own clients,
 * which the engine's clients wrap.
 */
public class JSBuilder extends ChaosBuilder {
    private final Activity activity;
    private final WebView webView;
    private final WebViewClient client;
    private final WebChromeClient chrome;

    public JSBuilder(Activity activity, WebView webView, WebViewClient client, WebChromeClient chrome) {
        this.activity = activity;
        this.webView = webView;
        this.client = client;
        this.chrome = chrome;
    }

    public Activity getActivity() {
        return activity;
    }

    public WebView getWebView() {
        return webView;
    }

    public WebViewClient getClient() {
        return client;
    }

    public WebChromeClient getChrome() {
        return chrome;
    }
}
