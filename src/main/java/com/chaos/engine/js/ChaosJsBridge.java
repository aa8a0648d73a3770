/*
 * Exposes init and exec to page JavaScript. init makes the JsEngine inject its script. exec
 * forwards a native call to ChaosBridge, but only after the engine accepts the caller's token.
 */
package com.chaos.engine.js;

import android.webkit.JavascriptInterface;

import com.chaos.library.ChaosBridge;

public class ChaosJsBridge {
    public final ChaosBridge delegate;

    public ChaosJsBridge(ChaosBridge delegate) {
        this.delegate = delegate;
    }

    @JavascriptInterface
    public String init() {
        ((JsEngine) this.delegate.getManager().getQueue().getEngine()).injectChaosScript();
        return "";
    }

    @JavascriptInterface
    public String exec(String token, String className, String classMethod, String callbackCode, String arguments) {
        // A token rejected by JsEngine.checkToken returns an empty string without calling the
        // bridge.
        if (!((JsEngine) this.delegate.getManager().getQueue().getEngine()).checkToken(token)) {
            return "";
        }
        return this.delegate.jsExec(className, classMethod, callbackCode, arguments);
    }
}
