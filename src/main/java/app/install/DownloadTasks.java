/*
 * Looks up a download's status in the system DownloadManager by id and says whether that status
 * still counts as pending.
 */
package app.install;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

import plugin.framework.download.UpdateCallback;

/**
 * Download tasks as the system's DownloadManager keeps them.
 */
public class DownloadTasks implements UpdateCallback {

    @Override
    public Integer findTask(Context context, long id) {
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        try (Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(id))) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            }
        }
        // Returns null when no download has this id.
        return null;
    }

    @Override
    public boolean isPending(Integer task) {
        // PENDING, RUNNING and PAUSED are 1, 2 and 4, so 8 (SUCCESSFUL) or 16 (FAILED) gives
        // false.
        return task != null && (task & (DownloadManager.STATUS_PENDING | DownloadManager.STATUS_RUNNING
                | DownloadManager.STATUS_PAUSED)) != 0;
    }
}
