/*
 * Callback contract for reporting an error code and message against a Context.
 */
package app.sdk.auth.core.login;

import android.content.Context;

public interface ErrorReporter {
    void report(Context context, int errorCode, String errorMessage);
}
