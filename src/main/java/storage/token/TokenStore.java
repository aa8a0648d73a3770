/*
 * Saves the push token into the push preferences under the key Globals gives.
 */
package storage.token;

import framework.push.base.Globals;
import storage.prefs.Preferences;

/**
 * 保存推送 token，键为 Globals.getKey()
 */
public final class TokenStore {

    private TokenStore() {
    }

    public static void save(String token) {
        Preferences.put(Globals.getKey(), token);
    }
}
