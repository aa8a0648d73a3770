/*
 * Holds the settings that AsyncHttpTask applies to one connection, plus hooks that receive the
 * outcome and do nothing unless overridden.
 */
package com.sdk.plus.network;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public abstract class HttpRequest {
    public String url;
    public HashMap headers = new HashMap();
    public byte[] body;
    /**
     * Both timeouts are in milliseconds, as HttpURLConnection expects.
     */
    public int connectTimeout = 20000;
    public int readTimeout = 20000;
    public boolean doOutput = true;
    public boolean doInput = true;
    public boolean useCaches = false;
    public boolean followRedirects = true;
    public HttpCallback callback;

    /**
     * Leaves url null and headers empty, so no Content-Type is set.
     */
    public HttpRequest() {
    }

    public HttpRequest(String url) {
        this.url = url;
        headers.put("Content-Type", "application/octet-stream");
    }

    public void onException(Throwable error) {
    }

    public void onFailed() {
    }

    public void onSuccess(Map headMap, byte[] dataByte) {
    }
}
