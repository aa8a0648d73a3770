/*
 * Supplies any Context as-is, with no Activity requirement; the factory uses it only for type 11.
 */
package app.sdk.auth.core.login;

import android.content.Context;

public class ContextWrapperHolder implements ContextProvider {
    public Context context;

    public ContextWrapperHolder(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
