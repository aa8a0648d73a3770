/*
 * Adapts the request hooks to one HttpCallback: a failure and an exception both report null, and a
 * success reports a map with the header map under "header" and the body decoded as UTF-8 under
 * "data".
 */
package com.sdk.plus.network.callback;

import com.sdk.plus.network.HttpCallback;
import com.sdk.plus.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public final class CallbackRequest extends HttpRequest {
    /**
     * Uses the no-argument HttpRequest constructor, so url starts null and no Content-Type header
     * is added.
     */
    public CallbackRequest(HttpCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onException(Throwable error) {
        if (callback != null) {
            try {
                callback.onResult(null);
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public final void onFailed() {
        if (callback != null) {
            try {
                callback.onResult(null);
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public final void onSuccess(Map headers, byte[] data) {
        // Errors from decoding or from the callback itself are swallowed here.
        try {
            if (callback != null) {
                HashMap params = new HashMap();
                params.put("header", headers);
                params.put("data", new String(data, "utf-8"));
                callback.onResult(params);
            }
        } catch (Throwable ignored) {
        }
    }
}
