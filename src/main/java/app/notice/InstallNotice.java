package app.notice;

import android.content.Context;
import android.widget.Toast;

import app.security.R;
import sdk.api.model.InstallTarget;

/**
 * Tells the user that an install is about to start.
 */
public final class InstallNotice {

    private InstallNotice() {
    }

    public static void show(Context context, InstallTarget target) {
        // target.name fills the install_notice format.
        Toast.makeText(context, context.getString(R.string.install_notice, target.name), Toast.LENGTH_SHORT).show();
    }
}
