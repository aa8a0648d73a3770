/*
 * Runs one login on the calling thread. It reports the prepare steps to the listener, reads the
 * device's ANDROID_ID, calls SignInService.signIn with the type, device id and package name, and
 * parses the JSON reply. On a zero code it builds an account, saves it, starts the session and
 * calls onLoginResult. A non-zero code or bad JSON ends in onLoginFailed instead.
 */
package app.sdk.auth.core.login.impl;

import android.content.Context;
import android.provider.Settings;

import org.json.JSONException;
import org.json.JSONObject;

import account.server.SignInService;
import app.sdk.account.core.model.AccountInfo;
import app.sdk.auth.core.Session;
import app.sdk.auth.core.login.LoginListener;

/**
 * One login: asks the sign-in service of the launcher's type for this device and app, tells the
 * listener each step, and on success stores the account and begins its session.
 */
final class SignInFlow {

    private SignInFlow() {
    }

    static void run(Context context, int type, LoginListener listener) {
        // The listener sees onPrePrepare, onPrepareFinish and onPreLogin in that order, all before
        // the request. Both pre callbacks get 0.
        listener.onPrePrepare(0);
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        listener.onPrepareFinish();
        listener.onPreLogin(0);
        try {
            JSONObject reply = new JSONObject(SignInService.signIn(type, deviceId, context.getPackageName()));
            if (reply.getInt("code") != 0) {
                listener.onLoginFailed(reply.getInt("code"), reply.optString("message"));
                return;
            }
            AccountInfo account = new AccountInfo();
            // Required fields use getString, so a reply without userId, accessToken or
            // refreshToken goes to the JSONException branch. nickname defaults to an empty string
            // and expireTime to 0.
            account.type = type;
            account.userId = reply.getString("userId");
            account.nickname = reply.optString("nickname");
            account.accessToken = reply.getString("accessToken");
            account.refreshToken = reply.getString("refreshToken");
            account.expireTime = reply.optLong("expireTime");
            account.status = 1;
            // The row is saved before Session.begin and before the listener is called, so it
            // exists by the time onLoginResult runs.
            account.save(context);
            Session.begin(account);
            listener.onLoginResult(account);
        } catch (JSONException e) {
            listener.onLoginFailed(-1, e.getMessage());
        }
    }
}
