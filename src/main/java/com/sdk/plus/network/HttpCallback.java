package com.sdk.plus.network;

import java.util.Map;

/**
 * Null means the request failed, so check for it before reading header or data.
 */
public interface HttpCallback {
    /** 成功时为 {header, data}，失败时为 null */
    void onResult(Map result);
}
