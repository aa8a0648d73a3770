/*
 * Reads the single stored account through a content provider query and turns database rows or a
 * login JSON response into AccountInfo objects. loadAccount queries DbProvider's account URI and
 * maps the first row with fromCursor. refreshAccount and loadAccountAsync both start from
 * loadAccount: the first launches a login when no row exists, and the second runs a RequestTask to
 * fill in a missing session and then saves the result. hasAccountRow keeps its answer in a static
 * flag on DbProvider. fromJson maps a login response plus an optional extra map, and also updates
 * the AccountConfig singleton.
 */
package app.account.db;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import java.util.Map;

import org.json.JSONObject;
import org.n.account.core.data.DbProvider;

import codec.strings.core.runtime.StringDecoder;

import app.sdk.account.core.config.AccountConfig;
import app.net.error.CodedException;
import app.sdk.auth.core.login.LoginLauncher;
import app.sdk.auth.core.login.LoginListener;
import app.sdk.account.core.login.request.RequestTask;
import app.sdk.account.core.model.AccountInfo;
import app.sdk.account.core.util.Utils;
import app.sdk.account.net.callback.ResultHandler;

/**
 * 登录账户数据类，负责从数据库和 JSON 读取账户信息
 */
public class AccountRepo {

    static {
        // 提前加载字符串解码器
        StringDecoder.decode("");
    }

    /**
     * 本地没有账户时启动登录
     * @param context
     * @param listener
     */
    public static void refreshAccount(final Context context, final LoginListener listener) {
        // When Utils.isEnabled(11) is false the method returns at once and the listener is never
        // called.
        if (!Utils.isEnabled(11)) {
            return;
        }

        // An existing stored account also ends the method without touching the listener; a login
        // starts only when loadAccount returns null.
        AccountInfo accountInfo = loadAccount(context);
        if (accountInfo != null) {
            return;
        }
        try {
            // The launcher is built for type 11, the same value checked by the gate above.
            LoginLauncher.LoginLauncherFactory.create(context, 11).startLogin(listener);
        } catch (CodedException e) {
            e.printStackTrace();
            // A CodedException from building the launcher or starting the login is passed to
            // onLoginFailed with its code and message.
            listener.onLoginFailed(e.code, e.getMessage());
        }
    }

    /**
     * The cached Boolean has three states: null means unknown, so the provider is queried, while
     * true or false is returned on later calls without a query.
     */
    public static boolean hasAccountRow(Context context) {
        // 缓存数据库中是否存在账户记录
        if (null == DbProvider.hasAccountCache) {
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver()
                        .query(DbProvider.getAccountUri(context), null, StringDecoder.decode(""), null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    DbProvider.hasAccountCache = true;
                } else {
                    DbProvider.hasAccountCache = false;
                }
            } catch (Exception e) {
                // A failed query resets the cache to null, so this call reports false and the next
                // call queries again.
                DbProvider.hasAccountCache = null;
            } finally {
                Utils.closeQuietly(cursor);
            }
            return DbProvider.hasAccountCache == null ? false : DbProvider.hasAccountCache.booleanValue();
        } else {
            return DbProvider.hasAccountCache == null ? false : DbProvider.hasAccountCache.booleanValue();
        }
    }

    /**
     * Any exception, such as a missing required object or field or a non-numeric number string,
     * makes the method return null rather than a partly filled AccountInfo. Fields read with opt
     * methods fall back to an empty string or 0 when absent.
     */
    public static AccountInfo fromJson(Context context, JSONObject jsonObject, Map<String, String> extra, int type) {
        try {
            AccountInfo account = new AccountInfo();
            JSONObject resObj = jsonObject.getJSONObject(StringDecoder.decode(""));
            String passport = resObj.getString(StringDecoder.decode(""));
            String nickname = resObj.optString(StringDecoder.decode(""));
            // Only login types 3 and 14 read an email; for any other type the value is null. It is
            // stored in account.extra, not account.email.
            String email = type == 3 || type == 14 ?
                    resObj.optString(StringDecoder.decode("")) : null;
            String picUrl = resObj.optString(StringDecoder.decode(""));
            int gender = resObj.optInt(StringDecoder.decode(""));
            if (type != 14) {
                resObj.optString(StringDecoder.decode(""));
            } else {
                TextUtils.isEmpty(resObj.optString(StringDecoder.decode("")));
            }
            String cookie = resObj.has(StringDecoder.decode(""))
                    ? resObj.getString(StringDecoder.decode(""))
                    : null;
            String pcookie = resObj.has(StringDecoder.decode(""))
                    ? resObj.getString(StringDecoder.decode(""))
                    : null;
            int expirationTime = 0;
            if (resObj.has(StringDecoder.decode(""))) {
                // The expiry arrives as a string and is parsed as an int, so a value such as "abc"
                // throws and the method returns null.
                expirationTime = Integer.parseInt(resObj.getString(StringDecoder.decode("")));
            }
            account.userId = passport;
            account.nickname = nickname;
            account.avatarUrl = picUrl;
            account.accessToken = cookie;
            account.refreshToken = pcookie;
            // With a null map, extInfo, expireTime and sessionId keep their defaults.
            if (extra != null) {
                account.extInfo = extra.get(StringDecoder.decode(""));
                if (extra.get(StringDecoder.decode("")) != null) {
                    // expireTime is set only when the map holds that key, and an unparsable value
                    // fails the whole conversion.
                    account.expireTime = Long.parseLong(extra.get(StringDecoder.decode("")));
                }
                account.sessionId = extra.get(StringDecoder.decode(""));
            }
            account.type = type;
            // Accounts built here always get source 4 and status 1, whereas fromCursor takes both
            // from stored columns.
            account.source = 4;
            account.status = 1;
            account.extra = email;
            // The AccountConfig singleton is switched on only when the flag is exactly 1; a
            // missing flag or any other value switches it off.
            boolean isAdult = resObj.optInt(StringDecoder.decode(""), 0) == 1;
            AccountConfig.getInstance().setEnabled(isAdult);

            return account;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A session is fetched only when a stored account exists but has no sessionId; otherwise the
     * handler is answered at once.
     */
    public static void loadAccountAsync(final Context context, final ResultHandler<AccountInfo> handler) {
        AccountInfo accountInfo = loadAccount(context);
        if (accountInfo != null && accountInfo.sessionId == null) {
            RequestTask requestTask = new RequestTask(context);
            // Each callback is forwarded only when a handler was given; with a null handler the
            // request still runs and the result is still saved.
            requestTask.execute(new ResultHandler<AccountInfo>() {
                @Override
                public void onFinish() {
                    if (handler != null) {
                        handler.onFinish();
                    }
                }

                @Override
                public void onSuccess(AccountInfo accountInfo) {
                    // save is called before the caller's onSuccess runs.
                    accountInfo.save(context);
                    if (handler != null) {
                        handler.onSuccess(accountInfo);
                    }
                }

                @Override
                public void onError(int errNo, String errMsg) {
                    if (handler != null) {
                        handler.onError(errNo, errMsg);
                    }
                }

                @Override
                public void onCancel() {
                    if (handler != null) {
                        handler.onCancel();
                    }
                }
            });
        } else if (handler != null) {
            // No account to refresh, or its session is already there
            if (accountInfo != null) {
                handler.onSuccess(accountInfo);
            } else {
                // With no stored account the caller gets error code -1. onFinish follows either
                // result, and a null handler here means nothing happens at all.
                handler.onError(-1, "no account");
            }
            handler.onFinish();
        }
    }

    /**
     * Reads the row the cursor currently points at, so the caller must position it first, as
     * loadAccount does with moveToFirst. A missing column gives index -1, and any exception raised
     * while reading it reaches the caller.
     */
    public static AccountInfo fromCursor(Cursor cursor) {
        AccountInfo user = new AccountInfo();
        user.userId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.nickname = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.type = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        user.avatarUrl = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.accessToken = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.refreshToken = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.extra = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.source = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        user.status = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
        user.extInfo = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.updateTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        user.phone = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.email = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.expireTime = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("")));
        user.region = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
        user.sessionId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));

        return user;
    }


    /**
     * Only the first row is used; a null cursor, an empty result or a read failure all give null.
     * The query itself sits outside the try, so an exception from it reaches the caller.
     */
    public static AccountInfo loadAccount(Context context) {
        Cursor cursor = context.getContentResolver()
                .query(DbProvider.getAccountUri(context), null, StringDecoder.decode(""), null, null);
        AccountInfo accountInfo = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    accountInfo = AccountRepo.fromCursor(cursor);
                }
            } catch (Exception e) {
                //ignore
            } finally {
                // Closing in finally releases the cursor whether mapping succeeded or threw.
                Utils.closeQuietly(cursor);
            }
        }
        return accountInfo;
    }
}
