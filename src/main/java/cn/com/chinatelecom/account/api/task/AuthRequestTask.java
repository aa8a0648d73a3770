/*
 * Runs one authentication request against a deadline, racing its result against the timeout path.
 * doWork blocks on the request and onTimeout posts error 80000. Whichever first takes this task's
 * lock and finds it unfinished marks it finished, so the listener gets one outcome. Each path
 * releases the controller's network when a network was supplied.
 */
package cn.com.chinatelecom.account.api.task;

import android.net.Network;

import cn.com.chinatelecom.account.api.CtAuth;
import cn.com.chinatelecom.account.api.CtSetting;
import cn.com.chinatelecom.account.api.ResultListener;
import cn.com.chinatelecom.account.api.common.ErrorMessages;
import cn.com.chinatelecom.account.api.util.ApiConstants;

import org.json.JSONObject;

public final class AuthRequestTask extends TimedTask {

    public AuthController auth;
    public String appKey;
    public CtSetting setting;
    public Network network;
    public String token;
    public String sign;
    public int flags;
    public ResultListener listener;

    public AuthRequestTask(AuthController auth, long deadline, String appKey, CtSetting setting,
                           Network network, String token,
                           String sign, int flags, ResultListener listener) {
        // 设置当前任务的超时参数
        super(deadline);
        this.auth = auth;
        this.appKey = appKey;
        this.setting = setting;
        this.network = network;
        this.token = token;
        this.sign = sign;
        this.flags = flags;
        this.listener = listener;
    }

    @Override
    public final void doWork() {
        // The request blocks this thread, and its result is delivered only if the timeout path has
        // not already finished the task.
        JSONObject resultJSON = AuthController.executeRequest(auth, AuthController.getContext(auth), AuthController.getAppId(auth), AuthController.getAppSecret(auth), appKey, setting, network, token, sign, flags);
        synchronized (this) {
            // 如果还没有超时，则删除超时任务
            if (!isFinished()) {
                setFinished(true);
                // Removing the watchdog here keeps a later timeout from reporting a second result
                // to the same listener.
                cancelTimeout();
                CtAuth.postResultOnMainThread(token, resultJSON, listener);
            }
        }
        // 释放网络
        if (null != this.network) {
            AuthController.releaseNetwork(auth);
        }
    }

    @Override
    public final void onTimeout() {
        super.onTimeout();
        // The timed-out flag lives on the shared controller, so it is set under the controller's
        // lock, not this task's.
        synchronized (auth) {
            // 标记已超时
            AuthController.setTimedOut(auth, true);
        }
        synchronized (this) {
            // Skipped when doWork already delivered a result, so a late timeout cannot replace a
            // response.
            if (!isFinished()) {
                setFinished(true);
                // 80000=超时
                AuthController.postErrorResult(auth, 80000, ErrorMessages.get(ApiConstants.REQUEST_TIMEOUT), token, 0L, "", listener);
            }
        }
        // 释放网络
        if (null != this.network) {
            AuthController.releaseNetwork(auth);
        }
    }
}
