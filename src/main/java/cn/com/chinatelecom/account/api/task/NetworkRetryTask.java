package cn.com.chinatelecom.account.api.task;

/** Checks the network once more, keeping the first check's start time; a second miss fails. */
public final class NetworkRetryTask implements Runnable {
    public final NetworkCheckTask task;
    public final long start;

    public NetworkRetryTask(NetworkCheckTask task, long start) {
        this.task = task;
        this.start = start;
    }

    @Override
    public void run() {
        if (NetworkExecutor.checkConnectivity(task.pool, task.url) == 0) {
            // The cost counts from the first check's start, so it covers both attempts; no network
            // is passed on.
            task.callback.onNetworkReady(null, System.currentTimeMillis() - start);
        } else {
            task.callback.start();
        }
    }
}
