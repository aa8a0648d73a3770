/*
 * Callback receiving a result code together with a Bundle of result data.
 */
package app.sdk.auth.core.login;

import android.os.Bundle;

public interface ResultListener2 {
    void onResult(int errorCode, Bundle result);
}
