/*
 * Enum of junk file categories that scans report as JunkType values, each constant declared with
 * its own numeric code.
 */
package app.clean.scan;

import sdk.clean.model.JunkType;

public enum FileType implements JunkType {

    /** ====== 常规扫描文件类型 ====== */
    UN_KNOW(500),
    IMAGE(501),
    VIDEO(502),
    AUDIO(503),
    LOG(504),
    APK(505),
    DOCUMENT(506),

    /** ====== 临时文件 ====== */
    TEMP(702),

    /** ====== 空文件 ====== */
    EMPTY_FILE(712),

    ;

    FileType(int code) {
    }

}
