package plugin.framework.download;

import android.content.Context;

/**
 * Looks up a recorded download task and tells whether it is still pending.
 */
public interface UpdateCallback {

    /** @return the task's state, or null when there is no such task */
    Integer findTask(Context context, long id);

    /**
     * Takes findTask's result, which may be null.
     */
    boolean isPending(Integer task);
}
