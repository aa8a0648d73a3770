/*
 * Empty abstract class with no members or behavior of its own.
 */
package app.sdk.auth.core.login;

public abstract class BaseLauncher {
}
