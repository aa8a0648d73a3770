/*
 * Callback interface receiving found file paths with their group size, and reported sizes.
 */
package app.clean.scan;

import java.util.List;

public interface ResultListener2 {

    // 返回文件列表
    void onFilesFound(List<String> files, long groupTotalSize);

    // 返回大小
    void onSizeReported(long size, boolean isFinalFile);
}
