package app.sdk.account.core.model;

/**
 * The account under the name the account store uses; one class with
 * app.sdk.auth.core.account.AccountInfo.
 */
public class AccountInfo extends app.sdk.auth.core.account.AccountInfo {
}
