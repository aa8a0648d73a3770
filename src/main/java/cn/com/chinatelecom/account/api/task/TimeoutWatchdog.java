package cn.com.chinatelecom.account.api.task;

/** Posted on the main looper by TimedTask.run: tells the task that its time ran out. */
public final class TimeoutWatchdog implements Runnable {
    public final TimedTask task;

    public TimeoutWatchdog(TimedTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // Called on the main looper's thread, not on the task's own thread.
        task.onTimeout();
    }
}
