package plugin.framework.download;

import android.content.Context;

import java.io.File;

/**
 * Where downloaded APKs are kept: files/plugins/NAME.apk.
 */
public final class PluginStore {

    public static final String DIR = "plugins";

    private final File dir;

    private PluginStore(Context context) {
        // Internal app storage, so no storage permission is needed and the files go with the app's
        // data.
        dir = new File(context.getFilesDir(), DIR);
    }

    public static PluginStore get(Context context) {
        // A new instance on each call; it holds only the directory path.
        return new PluginStore(context);
    }

    public File getFile(String name) {
        // "x" gives files/plugins/x.apk; the plugins directory is not created here.
        return new File(dir, name + ".apk");
    }

    /** A download is complete when its file is there and not empty; partial says whether a part counts. */
    public boolean isDownloaded(String name, File file, boolean partial) {
        // name is not consulted; with partial set, an empty file also counts.
        return file != null && file.isFile() && (partial || file.length() > 0);
    }
}
