/*
 * Holds maxDataSizeKb, a mutable static shared by every reader.
 */
package com.sdk.plus.config;

public final class SdkConfig {
    /** 单次请求体的上限（KiB），超过则不发送 */
    public static int maxDataSizeKb = 512;

    private SdkConfig() {
    }
}
