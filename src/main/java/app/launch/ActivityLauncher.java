package app.launch;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.fallback.FallbackOpener;
import sdk.api.Launchable;
import sdk.api.model.InstallTarget;
import sdk.api.runtime.SdkRuntime;

/**
 * Opens the given URL with a VIEW intent. Falls back to the given target when no activity handles it.
 */
public class ActivityLauncher implements Launchable {

    public final String url;
    public final InstallTarget fallback;
    public final String source;

    public ActivityLauncher(String url, InstallTarget fallback, String source) {
        this.url = url;
        this.fallback = fallback;
        this.source = source;
    }

    @Override
    public boolean open(Object context) {
        return openOrFallback((Context) context);
    }

    /**
     * Let the provider handle the URL first, else open it with a VIEW intent.
     */
    public boolean openOrFallback(Context context) {
        // The provider gets the first chance at the URL; the VIEW intent is tried only when its
        // openUrl returns false.
        SdkRuntime runtime = SdkRuntime.getInstance();
        if (runtime.getProvider().openUrl(context, url)) {
            return true;
        }

        return viewUrl(context);
    }

    public final boolean viewUrl(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // A non-Activity context such as the application context cannot start an activity without
        // NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Reached when startActivity throws, for example when no activity resolves the intent;
            // the result then comes from the fallback opener.
            return new FallbackOpener(fallback, source).tryOpen(context);
        }
    }
}
