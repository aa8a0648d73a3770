package app.sdk.auth.core;

import app.sdk.auth.core.account.AccountInfo;

/**
 * The signed-in session: the account of the last successful login, or none.
 */
public final class Session {

    /**
     * null until the first begin. volatile, so a session begun on one thread is seen by current()
     * on others.
     */
    private static volatile Session current;

    public final AccountInfo account;

    private Session(AccountInfo account) {
        this.account = account;
    }

    public static Session current() {
        return current;
    }

    public static void begin(AccountInfo account) {
        current = new Session(account);
    }
}
