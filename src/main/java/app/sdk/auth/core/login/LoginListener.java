/*
 * Callbacks reporting preparation and pre-login steps, then either a logged-in account or a
 * failure code and message.
 */
package app.sdk.auth.core.login;

import app.sdk.auth.core.account.AccountInfo;

public interface LoginListener {
    void onPrePrepare(int errorCode);
    void onPrepareFinish();
    void onPreLogin(int errorCode);
    void onLoginResult(AccountInfo account);
    void onLoginFailed(int errorCode, String errorMessage);
}
