/*
 * Activity that only passes itself to LauncherContexts.handle after the base onCreate has run.
 */
package app.push.notify;

import android.app.Activity;
import android.os.Bundle;

import app.sdk.base.core.notify.util.LauncherContexts;

public class PushLaunchActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LauncherContexts.handle(this);
    }
}
