/*
 * Probes a URL and routes the outcome to a StepCallback, either directly or through retry and
 * failure tasks posted to the executor's handler.
 */
package cn.com.chinatelecom.account.api.task;

public final class NetworkCheckTask extends TimedTask {

    // -- 探测地址 --
    public String url;
    // -- 当前任务绑定的执行器 --
    public NetworkExecutor pool;
    // -- 任务结果回调 --
    public final StepCallback callback;

    /**
     * Uses TimedTask's no-argument constructor, so timeoutMillis stays 0 and no watchdog is
     * scheduled.
     */
    public NetworkCheckTask(NetworkExecutor pool, String url, StepCallback callback) {
        this.pool = pool;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final void doWork() {
        long start = System.currentTimeMillis();
        // 尝试进行连通
        int result = NetworkExecutor.checkConnectivity(pool, url);
        if (result == 0) {
            // Result 0 means reachable: the callback runs on this thread with a null network.
            callback.onNetworkReady(null, System.currentTimeMillis() - start);
        } else if (result == -1) {
            // The retry task keeps the original start time.
            NetworkExecutor.getHandler().post(new NetworkRetryTask(this, start));
        } else {
            NetworkExecutor.getHandler().post(new NetworkFailureTask(this));
        }
    }

}
