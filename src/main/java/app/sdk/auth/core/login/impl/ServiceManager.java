/*
 * Launcher tied to its constructor's type. runLogin hands the provider's context, the type and the
 * listener to SignInFlow.run, which does the complete sign-in and reports it.
 */
package app.sdk.auth.core.login.impl;

import app.sdk.auth.core.login.AbstractLauncher;
import app.sdk.auth.core.login.ContextProvider;
import app.sdk.auth.core.login.LoginListener;

/**
 * The launcher of sign-in type 15.
 */
public class ServiceManager extends AbstractLauncher {

    public ServiceManager(ContextProvider contextProvider, int type) {
        super(contextProvider, type);
    }

    @Override
    public void runLogin(LoginListener listener) {
        SignInFlow.run(contextProvider.getContext(), type, listener);
    }
}
