/*
 * Holds one signed-in account as public fields and stores it. save stamps updateTime with the
 * current time, puts each field into its own DbProvider column, and inserts the row through the
 * content resolver at the account URI. SignInFlow fills these fields from a login reply, and the
 * account RequestTask builds reads some of them back.
 */
package app.sdk.auth.core.account;

import android.content.ContentValues;
import android.content.Context;

import org.n.account.core.data.DbProvider;

/**
 * A signed-in account, as a login gives it and the account table stores it.
 */
public class AccountInfo {
    /**
     * Each field has a matching column written by save. RequestTask reads back only userId,
     * nickname, type, refreshToken and status.
     */
    public String userId;
    public String nickname;
    public int type;
    public String avatarUrl;
    public String accessToken;
    public String refreshToken;
    public String extra;
    public int source;
    public int status;
    public String extInfo;
    public long updateTime;
    public String phone;
    public String email;
    public long expireTime;
    public String region;
    public String sessionId;

    /** Writes this account as the row of its user id. */
    public void save(Context context) {
        // Any updateTime the caller set is overwritten, so the stored row carries the moment of
        // this save.
        updateTime = System.currentTimeMillis();
        ContentValues values = new ContentValues();
        values.put(DbProvider.USER_ID, userId);
        values.put(DbProvider.NICKNAME, nickname);
        values.put(DbProvider.TYPE, type);
        values.put(DbProvider.AVATAR_URL, avatarUrl);
        values.put(DbProvider.ACCESS_TOKEN, accessToken);
        values.put(DbProvider.REFRESH_TOKEN, refreshToken);
        values.put(DbProvider.EXTRA, extra);
        values.put(DbProvider.SOURCE, source);
        values.put(DbProvider.STATUS, status);
        values.put(DbProvider.EXT_INFO, extInfo);
        values.put(DbProvider.UPDATE_TIME, updateTime);
        values.put(DbProvider.PHONE, phone);
        values.put(DbProvider.EMAIL, email);
        values.put(DbProvider.EXPIRE_TIME, expireTime);
        values.put(DbProvider.REGION, region);
        values.put(DbProvider.SESSION_ID, sessionId);
        // Only an insert is issued; no query, update or delete comes before it.
        context.getContentResolver().insert(DbProvider.getAccountUri(context), values);
    }
}
