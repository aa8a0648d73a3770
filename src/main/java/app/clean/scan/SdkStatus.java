/*
 * Status values the cleaning SDK reports through StatusInfo, each pairing a fixed code with a
 * readable description.
 */
package app.clean.scan;

import sdk.clean.model.scan.StatusInfo;

/**
 * 清理 SDK 状态
 */
public enum SdkStatus implements StatusInfo {

    UNDEFINED(0, "undefined"),

    /**
     * Codes from 1001 mark not-ready or busy states, while UNDEFINED uses 0.
     */
    SDK_NOT_INIT(1001, "sdk not init"),
    SDK_SCANNING(1002, "sdk is scanning"),
    SDK_CLEANING(1003, "sdk is cleaning");

    public final int code;
    public final String description;

    SdkStatus(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
