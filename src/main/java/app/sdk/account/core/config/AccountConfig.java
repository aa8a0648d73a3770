package app.sdk.account.core.config;

/**
 * The account's settings: the flag that the last login reply set.
 */
public final class AccountConfig {

    private static final AccountConfig INSTANCE = new AccountConfig();

    /**
     * volatile, so a value set on one thread is seen by readers on any other.
     */
    private volatile boolean enabled;

    private AccountConfig() {
    }

    public static AccountConfig getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
