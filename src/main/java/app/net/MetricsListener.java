package app.net;

/**
 * <p>
 * 为网络状态添加一些监听，得出指标数据等
 * </p>
 *
 */
public interface MetricsListener {

    //完成后的通知
    void onEnd();

    /**
     * Reports one named measurement as a long value.
     */
    void onMetric(String name, long metric);
}
