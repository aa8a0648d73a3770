/*
 * Injects a script-loading snippet into a WebView and clears web data. Clearing removes icons, Web
 * Storage, files under the app cache directory and files under app_webview/Cache.
 */
package com.chaos.engine.js;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebIconDatabase;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.File;

public class WebCacheCleaner {

    public static void injectScript(WebView webView, String uriPrefix) {
        // The page runs the snippet as a javascript: URL. With "chaos.js", it creates a script
        // element with src "chaos.js" and appends it to the document body.
        webView.loadUrl("javascript:" + buildScriptLoader(webView.getContext(), uriPrefix));
    }

    // Deletes the files below the path; directories themselves are kept
    public static void deleteRecursively(String path) {
        // Empty or null paths and paths that do not exist are ignored. Children are handled
        // depth-first before the directory check.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File fp = new File(path);
        if (fp.exists()) {
            if (fp.isDirectory()) {
                for (File child : fp.listFiles()) {
                    deleteRecursively(child.getAbsolutePath());
                }
            }
            // Both branches return, so a directory is never deleted, whether or not it is left
            // empty.
            if (fp.isDirectory()) {
                if (fp.listFiles().length == 0) {
                    return;
                } else {
                    return;
                }
            }
            fp.delete();
        }
    }

    public static String buildScriptLoader(Context context, String uriPrefix) {
        String scriptCode = "var newscript = document.createElement(\"script\");";
        // uriPrefix is inserted between quotes as given.
        return scriptCode + ("newscript.src=\"" + uriPrefix + "\";") + "document.body.appendChild(newscript);";
    }

    public static void clearWebData(Context context) {
        File parentDir;
        File webViewDir;
        File webViewDirCache;
        try {
            // Each cleanup step has its own try, so a failure in one does not stop the steps after
            // it.
            WebIconDatabase.getInstance().removeAllIcons();
        } catch (Exception ex) {
        }
        try {
            WebStorage.getInstance().deleteAllData();
        } catch (Exception e) {
        }
        try {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                // The parent of the cache directory is only taken when the cache directory exists.
                // Otherwise the app_webview/Cache step is skipped as well.
                parentDir = cacheDir.getParentFile();
                deleteRecursively(cacheDir.getAbsolutePath());
            } else {
                parentDir = null;
            }
            // Every directory on the path is checked for existence before the Cache folder is
            // cleared.
            if (parentDir != null && parentDir.exists() && (webViewDir = new File(parentDir, "app_webview")).exists() && (webViewDirCache = new File(webViewDir, "Cache")).exists()) {
                deleteRecursively(webViewDirCache.getAbsolutePath());
            }
        } catch (Exception e2) {
        }
    }
}
