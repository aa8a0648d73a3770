/*
 * Base for login launchers: stores the context provider and launcher type, and routes both entry
 * points to the subclass's runLogin.
 */
package app.sdk.auth.core.login;

import android.os.Bundle;
import app.sdk.auth.core.Session;

public abstract class AbstractLauncher implements LoginLauncher {
    public ContextProvider contextProvider;
    public int type;

    public AbstractLauncher(ContextProvider contextProvider, int type) {
        this.contextProvider = contextProvider;
        this.type = type;
        if (Session.current() != null) {
            new Bundle();
        }
    }

    @Override
    public void startLogin(LoginListener listener) {
        runLogin(listener);
    }

    @Override
    public void resumeLogin(Bundle state, LoginListener listener) {
        // The saved state is ignored, so resuming simply starts a fresh login.
        startLogin(listener);
    }

    public abstract void runLogin(LoginListener listener);
}
