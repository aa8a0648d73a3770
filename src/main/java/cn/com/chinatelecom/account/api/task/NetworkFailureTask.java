package cn.com.chinatelecom.account.api.task;

/** The network check failed: the step reports the network unavailable. */
public final class NetworkFailureTask implements Runnable {
    public final NetworkCheckTask task;

    public NetworkFailureTask(NetworkCheckTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // start() is the StepCallback's network-unavailable path.
        task.callback.start();
    }
}
