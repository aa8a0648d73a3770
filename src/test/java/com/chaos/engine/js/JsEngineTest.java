/*
 * Exercises the JavaScript bridge engine on a Robolectric WebView. init must enable JavaScript,
 * wrap the host's WebViewClient and WebChromeClient, add the _nativeWindow interface and push
 * network changes to the page. Page code reaches native plugins in two ways, through
 * ChaosJsBridge.exec and through prompt messages caught by EngineChromeClient, and both must carry
 * the random token from the init handshake. The engine also clears its cache at most once a
 * minute, and closePage and destroy finish the activity, drop the WebView and unregister the
 * connectivity receiver; startEngine builds a fresh activity, WebView and engine for each test.
 */
package com.chaos.engine.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.PluginManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class JsEngineTest {

    /** The host's plugin. */
    public static class Greeter {
        public String hello(String name) {
            return "hello " + name;
        }
    }

    private Activity activity;
    private WebView webView;
    private ShadowWebView shadowWebView;
    private final WebViewClient hostClient = new WebViewClient();
    private final WebChromeClient hostChrome = new WebChromeClient();
    private final PluginManager manager = new PluginManager();
    private final JsEngine engine = new JsEngine();

    @Before
    public void startEngine() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The network state permission is granted before init, so the engine may read connectivity
        // when it reports online or offline.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.ACCESS_NETWORK_STATE");
        webView = new WebView(activity);
        shadowWebView = shadowOf(webView);
        manager.registerPlugin("Greeter", new Greeter());
        engine.init(new JSBuilder(activity, webView, hostClient, hostChrome), manager);
    }

    /**
     * Feeds a message to the engine's chrome client as a page prompt would, and returns the text
     * the engine confirmed, or null when the client did not handle the prompt.
     */
    private String prompt(String message, String defaultValue) {
        String[] answer = new String[1];
        // The result's receiver captures the string the engine confirms the prompt with.
        JsPromptResult result = new JsPromptResult(r -> answer[0] = ((JsPromptResult) r).getStringResult());
        boolean handled = new EngineChromeClient(engine, hostChrome)
                .onJsPrompt(webView, "https://page.test/", message, defaultValue, result);
        return handled ? answer[0] : null;
    }

    @Test
    public void initJoinsTheWebViewAndTellsThePageOfTheNetwork() {
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertSame(hostClient, ((EngineWebViewClient) shadowWebView.getWebViewClient()).client);
        assertSame(hostChrome, ((EngineChromeClient) shadowWebView.getWebChromeClient()).client);
        assertSame(engine, manager.getQueue().getEngine());
        assertTrue(shadowWebView.getJavascriptInterface("_nativeWindow") instanceof ChaosJsBridge);

        // The broadcast is delivered on the main looper, which must be idled before the evaluated
        // script can be read.
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        String online = shadowWebView.getLastEvaluatedJavascript();
        assertTrue(online, online.contains("\"type\":\"online\""));
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        // With no active network the page gets an offline event whose data is -1.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
        String offline = shadowWebView.getLastEvaluatedJavascript();
        assertTrue(offline, offline.contains("\"type\":\"offline\"") && offline.contains("\"data\":\"-1\""));
    }

    @Test
    public void scriptIsInjectedOncePerPage() {
        ChaosJsBridge bridge = (ChaosJsBridge) shadowWebView.getJavascriptInterface("_nativeWindow");
        // The page URL carries a fragment, and isUrlLoaded matches the page without it, so a later
        // URL on the same page with another fragment counts as already injected.
        shadowWebView.pushEntryToHistory("https://page.test/a#top");
        bridge.init();
        String injected = shadowWebView.getLastLoadedUrl();
        assertTrue(injected, injected.startsWith("javascript:") && injected.contains("chaos.js"));
        assertTrue(engine.isUrlLoaded("https://page.test/a"));
        // After the second init the last loaded URL is still the page itself, not another
        // javascript: URL.
        webView.loadUrl("https://page.test/a#bottom");
        bridge.init();
        assertEquals("a second init on the page injects nothing", "https://page.test/a#bottom",
                shadowWebView.getLastLoadedUrl());
    }

    @Test
    public void nativeCallsReachTheHostsPlugin() {
        ChaosJsBridge bridge = (ChaosJsBridge) shadowWebView.getJavascriptInterface("_nativeWindow");
        // The prompt form of a call is a JSON array of plugin, method, argument and token after
        // the __jsExec__: prefix; with argument prompt, hello answers hello prompt.
        String call = "__jsExec__:[\"Greeter\",\"hello\",\"prompt\",\"%s\"]";
        // Before the __jsExec_init__ handshake, a call by exec or by prompt is answered with an
        // empty string.
        assertEquals("no call before init", "", bridge.exec("0", "Greeter", "hello", "cb1", "web"));
        assertEquals("", prompt(String.format(call, "0"), "cb2"));
        // The handshake returns the engine's random token and marks the engine connected.
        String token = prompt("__jsExec_init__:", "");
        assertEquals(String.valueOf(engine.randomToken), token);
        assertTrue(engine.isConnected());
        assertEquals("hello web", bridge.exec(token, "Greeter", "hello", "cb1", "web"));
        // An unknown plugin or method yields a reply containing error, while a wrong token yields
        // an empty string.
        assertTrue(bridge.exec(token, "Missing", "hello", "cb1", "web").contains("error"));
        assertTrue(bridge.exec(token, "Greeter", "bye", "cb1", "web").contains("error"));
        assertEquals("a wrong token", "", bridge.exec(token + "1", "Greeter", "hello", "cb1", "web"));

        assertEquals("hello prompt", prompt(String.format(call, token), "cb2"));
        assertEquals("a wrong token", "", prompt(String.format(call, token + "1"), "cb2"));
        // An array cut short is answered with an empty string rather than passed to a plugin.
        assertEquals("malformed array", "", prompt("__jsExec__:[\"Greeter\"", "cb3"));
        // A prompt without the bridge prefix is not handled, so the host's chrome client keeps it.
        assertNull("other prompts go to the host", prompt("plain question", ""));
    }

    @Test
    public void clearsCacheOnceAMinuteClosesAndDestroys() throws Exception {
        // The first clear deletes the cached file but keeps its directory, and a second clear
        // right after deletes nothing, since the engine clears at most once a minute.
        File dir = new File(activity.getCacheDir(), "pages");
        dir.mkdirs();
        File cached = new File(dir, "page.html");
        Files.write(cached.toPath(), new byte[] {1});
        engine.clearCache();
        assertFalse(cached.exists());
        assertTrue("directories are kept", dir.exists());
        Files.write(cached.toPath(), new byte[] {1});
        engine.clearCache();
        assertTrue("a clear within the minute does nothing", cached.exists());

        // closePage finishes the activity; destroy then drops the WebView and unregisters the
        // connectivity receiver.
        engine.closePage();
        assertTrue(activity.isFinishing());
        engine.destroy();
        assertNull(engine.webView);
        assertTrue(shadowOf(activity.getApplication()).getReceiversForIntent(
                new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).isEmpty());
    }
}
