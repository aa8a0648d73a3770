package cn.com.chinatelecom.account.api.task;

import android.net.Network;

public interface StepCallback {
    /** The network is unavailable. */
    void start();

    /** The network switch took too long; the error goes out after delay. */
    void startWithDelay(long delay);

    /**
     * costTime is in ms since the check began; network may be null.
     */
    void onNetworkReady(Network network, long costTime);
}
