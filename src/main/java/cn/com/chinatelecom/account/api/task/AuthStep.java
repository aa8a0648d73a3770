/*
 * Receives the outcome of a network-preparation step and turns it into either an authentication
 * request or an error result for the listener. The two start methods release the controller's
 * network and report a network failure (80800) or a network switch timeout (80801). onNetworkReady
 * spends whatever is left of the total time budget on the actual request.
 */
package cn.com.chinatelecom.account.api.task;

import android.net.Network;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.ResultListener;
import cn.com.chinatelecom.account.api.common.ErrorMessages;
import cn.com.chinatelecom.account.api.util.ApiConstants;
import cn.com.chinatelecom.account.api.util.TimeRecorder;

/**
 * 认证任务封装
 * auth执行任务代理
 * @see StepCallback 接口
 */
public final class AuthStep implements StepCallback {

    /** 本任务绑定的控制器 **/
    public AuthController auth;
    /** 总超时时间，用于计算剩余时间 */
    public int deadline;
    /** 关联到结果上报的请求id **/
    public String requestId;
    /** 请求设置 */
    public CtSetting setting;
    /** 结果回调 **/
    public ResultListener listener;
    /** 令牌 **/
    public String token;
    /** 掩码 **/
    public String secret;
    /** 模式 **/
    public int mode;

    public AuthStep(AuthController auth, int deadline, String requestId, CtSetting setting, ResultListener listener, String token, String secret, int mode) {
        this.auth = auth;
        this.deadline = deadline;
        this.requestId = requestId;
        this.setting = setting;
        this.listener = listener;
        this.token = token;
        this.secret = secret;
        this.mode = mode;
    }

    @Override
    public final void start() {
        AuthController.releaseNetwork(auth);
        AuthController.postErrorResult(auth, 80800, ErrorMessages.get(ApiConstants.NETWORK_UNAVAILABLE),
                token, 2500L, "", listener);
    }

    @Override
    public final void startWithDelay(long delay) {
        AuthController.releaseNetwork(auth);
        AuthController.postErrorResult(auth, 80801, ErrorMessages.get(ApiConstants.NETWORK_SWITCH_TIMEOUT),
                token, delay, "", listener);
    }

    @Override
    public final void onNetworkReady(Network network, long costTime) {
        // 计算剩余时间
        long remain = this.deadline - costTime;
        // Example: with deadline 5000 and costTime 1200, remain is 3800 and the request starts
        // with that budget. With costTime 4950, remain is 50, below the 100 floor, so a timeout
        // result is posted instead.
        if (remain > 100L) {
            AuthController.startRequest(auth, requestId, setting, network, listener, remain, token, secret, mode);
        } else {
            AuthController.releaseNetwork(auth);
            CtAuth.postResultOnMainThread(token, ApiConstants.timeoutResult(), listener);
        }
        // Runs on both branches, so the network cost is recorded under this token whether or not
        // the request started.
        TimeRecorder.of(token).recordNetworkCost(costTime);
    }

}
