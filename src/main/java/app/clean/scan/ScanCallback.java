package app.clean.scan;

import android.os.Bundle;

import sdk.clean.model.JunkType;
import sdk.clean.model.scan.StatusInfo;
import support.runtime.check.Guard;

/**
 * 扫描回调
 */
public interface ScanCallback {

    /**
     * 返回扫描进度信息
     * 
     * @param scanType 扫描类型
     * @param progressPercent 进度
     */
    void onProgress(ScanType scanType, int progressPercent);

    /**
     * 错误通知
     */
    void onError(CleanError error);

    /**
     * 返回当前扫描类型及最终信息
     * 
     * @param scanType 扫描类型
     * @param resultField 结果字段名
     * @param resultValue 结果值
     * @param resultData 结果数据包
     */
    void onComplete(ScanType scanType, String resultField, long resultValue, Bundle resultData);

    /**
     * 返回发现的项目
     * 
     * @param scanType 扫描类型
     * @param itemSize 项目大小
     * @param fileType 文件类型
     */
    void onItemFound(ScanType scanType, int itemSize, JunkType fileType);

    /**
     * 返回状态信息
     * 
     * @param sdkStatus 扫描类型
     * @param errorMessage 状态
     * @param isSuccess 是否成功
     */
    void onStatus(ScanType sdkStatus, StatusInfo errorMessage, boolean isSuccess);

    final class Checks {

        /**
         * 空参数校验
         * @param callback 回调接口
         * @param errorInfo 错误信息
         */
        public static void checkParams(ScanCallback callback, CleanError errorInfo) {
            Guard.notNull(callback, "this");
            Guard.notNull(errorInfo, "failInfo");
        }
    }
}
