/*
 * Abstraction that hands launchers the Android Context they run against.
 */
package app.sdk.auth.core.login;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
