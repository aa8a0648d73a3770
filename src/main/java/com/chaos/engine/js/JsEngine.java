/*
 * Drives a WebView page for the chaos engine. init configures the WebView and registers the
 * JavaScript interface and the native-to-engine queue with the plugin manager. Calls from the page
 * are guarded by a token: the handshake in handleJsExec calls connect and issues a fresh random
 * token, and later calls must present it. The chaos.js script is injected at most once per
 * fragment-free URL. Network changes become online or offline notifications on the queue, and
 * cache clearing is throttled to once a minute.
 */
package com.chaos.engine.js;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.engine.js.mode.NativeBridgeMode;
import com.chaos.library.ChaosBridge;
import com.chaos.library.NativeToEngineQueue;
import com.chaos.library.NetworkListener;
import com.chaos.library.NetworkMonitor;
import com.chaos.library.NotifyMessage;
import com.chaos.library.PluginManager;
import com.chaos.library.builder.ChaosBuilder;
import com.chaos.library.engine.ChaosEngine;

import java.security.SecureRandom;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import common.compat.content.permission.PermissionChecker;

public class JsEngine extends ChaosEngine {
    public ChaosBridge bridge = null;
    public JSBuilder builder;
    /**
     * Holds the latest token from generateToken. checkToken compares against its decimal string
     * form.
     */
    public int randomToken;
    public NativeToEngineQueue engineQueue;
    public NetworkMonitor networkMonitor = new NetworkMonitor();
    /**
     * Maps each fragment-free URL that has received chaos.js to true. Only clearLoadedUrls empties
     * it.
     */
    public HashMap<String, Boolean> loadedUrls = new HashMap<>();
    /**
     * Wall-clock milliseconds of the last accepted clearCache call. It starts at 0, so the first
     * call always proceeds.
     */
    public long lastClearTime = 0;
    public WebView webView;

    public Activity getActivity() {
        return this.builder.getActivity();
    }

    @Override
    public void init(ChaosBuilder builder, PluginManager manager) {
        JSBuilder jsBuilder = (JSBuilder) builder;
        this.builder = jsBuilder;
        this.webView = jsBuilder.getWebView();
        configureWebSettings();
        setupWebChromeClient();
        setupWebViewClient();
        // The queue, with NativeBridgeMode added, is handed to the manager before the ChaosBridge
        // is built from that same manager.
        this.engineQueue = new NativeToEngineQueue(this);
        this.engineQueue.addBridgeMode(new NativeBridgeMode());
        manager.setNativeToEngineQueue(this.engineQueue);
        this.bridge = new ChaosBridge(manager);
        addJsInterface(this.webView, this.bridge);
        // Without an Activity, network monitoring is never started.
        if (this.builder.getActivity() == null) {
            return;
        }
        // Monitoring starts only when ACCESS_NETWORK_STATE is granted.
        int isNetworkPermissionGranted = PermissionChecker.check(this.builder.getActivity(), Manifest.permission.ACCESS_NETWORK_STATE);
        if (isNetworkPermissionGranted == PackageManager.PERMISSION_GRANTED) {
            initNetworkMonitor(this.builder.getActivity());
        }
    }

    public int generateToken() {
        // Yields a value from 0 to 2147483646. Each call replaces the previous token, so only the
        // most recent one passes checkToken.
        this.randomToken = new SecureRandom().nextInt(Integer.MAX_VALUE);
        return this.randomToken;
    }

    /** A native call is run only with the token that the page's init was given. */
    public boolean checkToken(String token) {
        // Requires the engine to be connected as ChaosEngine reports it. A null or differing token
        // fails.
        return isConnected() && String.valueOf(this.randomToken).equals(token);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Clearing webView after super.destroy makes later injectChaosScript, loadUrl and client
        // setup calls do nothing.
        this.webView = null;
        unregisterNetwork();
    }

    public final void unregisterNetwork() {
        if (this.networkMonitor == null) {
            return;
        }
        this.networkMonitor.unregister(this.builder.getActivity());
    }

    public final void addJsInterface(WebView webView, ChaosBridge bridge) {
        // Below API 17 no bridge object is added, so the page gets no _nativeWindow global.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Log.i("JSEngine", "Disabled addJavascriptInterface() bridge since Android version is old.");
            return;
        }
        ChaosJsBridge chaosJsInterface = new ChaosJsBridge(bridge);
        if (webView != null) {
            // Page scripts reach ChaosJsBridge.init and exec through the global _nativeWindow.
            webView.addJavascriptInterface(chaosJsInterface, "_nativeWindow");
        }
    }

    public final void setupWebViewClient() {
        // The wrapper around the builder's client is built even when webView is null, but it is
        // only attached when a WebView exists.
        EngineWebViewClient engineClient = new EngineWebViewClient(this, this.builder.getClient());
        if (this.webView != null) {
            this.webView.setWebViewClient(engineClient);
        }
    }

    public final void configureWebSettings() {
        try {
            if (this.webView == null) {
                return;
            }
            WebSettings settings = this.webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
        } catch (Exception e) {
        }
    }

    public final void setupWebChromeClient() {
        EngineChromeClient engineClient = new EngineChromeClient(this, this.builder.getChrome());
        if (this.webView != null) {
            this.webView.setWebChromeClient(engineClient);
        }
    }

    public final void initNetworkMonitor(Context context) {
        this.networkMonitor.init(context, new NetworkListener() {
            @Override
            public void onNetworkChange(int type) {
                // A non-negative type is reported as "online" with the type as text. For example,
                // -1 becomes NotifyMessage("offline", "-1").
                if (type >= 0) {
                    NotifyMessage message = new NotifyMessage("online", "" + type);
                    JsEngine.this.engineQueue.notifyEngine(message);
                    return;
                }
                NotifyMessage message = new NotifyMessage("offline", "" + type);
                JsEngine.this.engineQueue.notifyEngine(message);
            }
        });
    }

    public void injectChaosScript() {
        if (this.webView == null) {
            return;
        }
        // WebView calls are made on the UI thread. webView is checked again inside because destroy
        // may clear it before the Runnable runs.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (JsEngine.this.webView == null) {
                    return;
                }
                String currentUrl = JsEngine.this.webView.getUrl();
                if (TextUtils.isEmpty(currentUrl)) {
                    return;
                }
                if (currentUrl.contains("#")) {
                    currentUrl = currentUrl.split("#")[0];
                }
                // Inject the script only once per page
                if (!JsEngine.this.isUrlLoaded(currentUrl)) {
                    JsEngine.this.markUrlLoaded(currentUrl);
                    // Appends a script element whose src is "chaos.js", which resolves relative to
                    // the current page.
                    WebCacheCleaner.injectScript(JsEngine.this.webView, "chaos.js");
                }
            }
        });
    }

    public boolean isUrlLoaded(String url) {
        if (this.loadedUrls.containsKey(url)) {
            // Returns the stored flag. A URL never marked reads as false.
            return this.loadedUrls.get(url).booleanValue();
        }
        return false;
    }

    public synchronized void clearLoadedUrls() {
        this.loadedUrls.clear();
    }

    public synchronized void markUrlLoaded(String url) {
        this.loadedUrls.put(url, true);
    }

    @Override
    public void clearCache() {
        if (this.builder == null || getActivity() == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // Example: with lastClearTime 100000, a call at 130000 gives a diff of 30000 and returns,
        // while a call at 170000 gives 70000 and clears. A negative diff, from a clock moved back,
        // also lets the clear run.
        long diff = now - this.lastClearTime;
        // At most one clearing per minute
        if (diff >= 0 && diff < 60000) {
            return;
        }
        // The timestamp is set before the work is posted, so further calls within the minute are
        // skipped even while clearing is pending.
        this.lastClearTime = now;
        if (this.builder.getActivity() == null) {
            return;
        }
        this.builder.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // clearWebData runs on the UI thread of the builder's Activity.
                WebCacheCleaner.clearWebData(JsEngine.this.getActivity());
            }
        });
    }

    public void loadUrl(String url) {
        try {
            if (this.webView != null) {
                this.webView.loadUrl(url);
            }
        } catch (NullPointerException e) {
        }
    }

    @Override
    public void closePage() {
        if (this.builder == null || this.builder.getActivity() == null) {
            return;
        }
        // Finishes the host Activity, which closes the page.
        this.builder.getActivity().finish();
    }

    // "__jsExec__:" carries a JSON array [class, method, params, token]; "__jsExec_init__:" connects and returns a new token
    public String handleJsExec(String bridgeSecret, String classPath, String methodPath) {
        // Example: __jsExec__:["Cls","m","{}","123"] gives class Cls, method m and params {} with
        // token "123". optString(3) yields "" when the token is absent, so the call fails.
        if (methodPath != null && methodPath.length() > 3 && methodPath.startsWith("__jsExec__:")) {
            try {
                JSONArray array = new JSONArray(methodPath.substring("__jsExec__:".length()));
                String className = array.getString(0);
                String methodName = array.getString(1);
                String paramsStr = array.getString(2);
                if (!checkToken(array.optString(3))) {
                    return "";
                }
                // classPath is passed in the callback-code position of jsExec. A null result
                // becomes an empty string.
                String result = this.bridge.jsExec(className, methodName, classPath, paramsStr);
                return result != null ? result : "";
            } catch (JSONException e) {
                e.printStackTrace();
                return "";
            }
        } else if (methodPath != null && methodPath.startsWith("__jsExec_init__:")) {
            // The handshake connects the engine and returns a new token as text. A prefix other
            // than these two returns null, while handled calls return a string.
            connect();
            return "" + generateToken();
        } else {
            return null;
        }
    }
}
