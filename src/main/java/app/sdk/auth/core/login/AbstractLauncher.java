package app.sdk.auth.core.login;

import android.os.Bundle;
import app.sdk.auth.core.Session;

public abstract class AbstractLauncher implements LoginLauncher {
    public ContextProvider contextProvider;
    public int requestCode;

    public AbstractLauncher(ContextProvider contextProvider, int requestCode) {
        this.contextProvider = contextProvider;
        this.requestCode = requestCode;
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
        startLogin(listener);
    }

    public abstract void runLogin(LoginListener listener);
}
