/*
 * Base for work that may run against a deadline. run schedules a TimeoutWatchdog for this task on
 * the shared main-thread handler and then calls doWork. A subclass can use the finished flag to
 * choose between the work's result and onTimeout.
 */
package cn.com.chinatelecom.account.api.task;

import android.os.Handler;
import android.os.Looper;

public abstract class TimedTask implements Runnable {

    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public long timeoutMillis;
    public TimeoutWatchdog timeoutTask;
    public boolean finished = false;

    public TimedTask() {
        // DO NOTHING
    }

    public TimedTask(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }

    public abstract void doWork();

    public final void setFinished(boolean state) {
        this.finished = true;
    }

    /**
     * 子类可重载
     * 超时时调用
     */
    public void onTimeout() {
        // DO NOTHING
    }

    public final boolean isFinished() {
        return this.finished;
    }

    public final void cancelTimeout() {
        try {
            if (timeoutTask != null) {
                // The try block makes a failure while removing the watchdog print a stack trace
                // instead of throwing into the result path.
                mainHandler.removeCallbacks(timeoutTask);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // A zero or negative timeout skips the watchdog entirely, so only doWork runs.
        if (timeoutMillis > 0L) {
            // 生成watchdog, 超时后执行
            timeoutTask = new TimeoutWatchdog(this);
            mainHandler.postDelayed(timeoutTask, timeoutMillis);
        }
        doWork();
    }

}
