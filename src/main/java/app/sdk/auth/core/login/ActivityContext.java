/*
 * Supplies an Activity as the login context; the constructor casts, so a non-Activity Context
 * throws ClassCastException.
 */
package app.sdk.auth.core.login;

import android.app.Activity;
import android.content.Context;

public class ActivityContext implements ContextProvider {
    public Activity activity;

    public ActivityContext(Context context) {
        this.activity = (Activity) context;
    }

    @Override
    public Context getContext() {
        return activity;
    }
}
