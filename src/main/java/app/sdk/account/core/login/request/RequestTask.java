/*
 * Refreshes the session of the stored account. It reads the first row of the account table through
 * the content resolver and sends its user id and refresh token to AccountServer.refresh. On a zero
 * code it copies the new session id, access token and expiry into the account and hands it to
 * onSuccess; the account is not saved here. Every path ends in onFinish, after onError or
 * onSuccess, in the same finally block that closes the cursor.
 */
package app.sdk.account.core.login.request;

import android.content.Context;
import android.database.Cursor;

import org.json.JSONException;
import org.json.JSONObject;
import org.n.account.core.data.DbProvider;

import account.server.AccountServer;
import app.sdk.account.core.model.AccountInfo;
import app.sdk.account.core.util.Utils;
import app.sdk.account.net.callback.ResultHandler;

/**
 * Refreshes the stored account's session with the account server.
 */
public class RequestTask {

    private final Context context;

    public RequestTask(Context context) {
        this.context = context;
    }

    public void execute(ResultHandler<AccountInfo> handler) {
        Cursor cursor = context.getContentResolver().query(DbProvider.getAccountUri(context), null, null, null, null);
        try {
            // A missing cursor or an empty table reports code -1. The early return still runs the
            // finally block.
            if (cursor == null || !cursor.moveToFirst()) {
                handler.onError(-1, "no account");
                return;
            }
            AccountInfo account = new AccountInfo();
            // getColumnIndexOrThrow throws IllegalArgumentException for an absent column. Only
            // JSONException is caught here, but finally still runs.
            account.userId = cursor.getString(cursor.getColumnIndexOrThrow(DbProvider.USER_ID));
            account.nickname = cursor.getString(cursor.getColumnIndexOrThrow(DbProvider.NICKNAME));
            account.type = cursor.getInt(cursor.getColumnIndexOrThrow(DbProvider.TYPE));
            account.refreshToken = cursor.getString(cursor.getColumnIndexOrThrow(DbProvider.REFRESH_TOKEN));
            account.status = cursor.getInt(cursor.getColumnIndexOrThrow(DbProvider.STATUS));
            JSONObject reply = new JSONObject(AccountServer.refresh(account.userId, account.refreshToken));
            // A non-zero code is forwarded with its message. optString gives an empty string when
            // message is absent.
            if (reply.getInt("code") != 0) {
                handler.onError(reply.getInt("code"), reply.optString("message"));
                return;
            }
            account.sessionId = reply.getString("sessionId");
            account.accessToken = reply.getString("accessToken");
            account.expireTime = reply.getLong("expireTime");
            handler.onSuccess(account);
        } catch (JSONException e) {
            handler.onError(-1, e.getMessage());
        } finally {
            Utils.closeQuietly(cursor);
            handler.onFinish();
        }
    }
}
