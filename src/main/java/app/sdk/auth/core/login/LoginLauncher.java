/*
 * Defines the two login entry points and a factory that maps a numeric launcher type to its
 * implementation. create wraps the caller's Context in a provider chosen by type, then
 * createLauncher checks support before switching on the type. Unsupported types throw, while
 * supported types without a matching case return null, so callers must handle both outcomes.
 */
package app.sdk.auth.core.login;

import android.content.Context;
import android.os.Bundle;
import app.net.error.CodedException;
import app.sdk.auth.core.launcher.LauncherTypes;
import app.sdk.auth.core.login.impl.ActivityLauncher;
import app.sdk.auth.core.login.impl.ConfigLauncher;
import app.sdk.auth.core.login.impl.ConnectionReceiver;
import app.sdk.auth.core.login.impl.NativeBridge;
import app.sdk.auth.core.login.impl.PushService;
import app.sdk.auth.core.login.impl.ResponseParser;
import app.sdk.auth.core.login.impl.ResultHandler;
import app.sdk.auth.core.login.impl.ServiceManager;
import shared.runtime.common.intent.IntentKeys;

public interface LoginLauncher {

    class LoginLauncherFactory {
        // Picks the launcher implementation for a supported type; other types yield null
        public static LoginLauncher createLauncher(ContextProvider contextProvider, int type) throws CodedException {
            // Unsupported types fail fast with a CodedException that carries the type as its code.
            if (!LauncherTypes.isSupported(type)) {
                throw new CodedException(type, IntentKeys.decode(""));
            }
            switch (type) {
                case 3:
                    return new ActivityLauncher(contextProvider, type);
                case 7:
                    return new ResultHandler(contextProvider, type);
                case 8:
                    return new NativeBridge(contextProvider, type);
                case 9:
                    return new ConnectionReceiver(contextProvider, type);
                case 11:
                    return new ConfigLauncher(contextProvider, type);
                case 12:
                    return new PushService(contextProvider, type);
                case 14:
                    return new ResponseParser(contextProvider, type);
                case 15:
                    return new ServiceManager(contextProvider, type);
            }
            return null;
        }

        public static LoginLauncher create(Context context, int type) throws CodedException {
            ContextProvider contextProvider;
            // Type 11 accepts any Context; every other type goes through ActivityContext, whose
            // cast runs before the support check. For example, create(appContext, 3) with a
            // non-Activity Context throws ClassCastException, while create(appContext, 11) reaches
            // createLauncher.
            if (type == 11) {
                contextProvider = new ContextWrapperHolder(context);
            } else {
                contextProvider = new ActivityContext(context);
            }
            return createLauncher(contextProvider, type);
        }
    }
    void startLogin(LoginListener listener);
    void resumeLogin(Bundle savedState, LoginListener listener);
}
