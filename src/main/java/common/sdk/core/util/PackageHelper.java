/*
 * Reads package facts and starts installs. It hashes the first signing certificate, reads a
 * channel name from an APK's zip entry names, and launches the system installer for an APK through
 * a FileProvider URI.
 */
package common.sdk.core.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class PackageHelper {

    private static final String CHANNEL_ENTRY = "META-INF/channel_";

    private PackageHelper() {
    }

    /** @return the SHA-256 of the first signature in hex, or null */
    public static String getSignatureHash(Signature[] signatures) {
        if (signatures == null || signatures.length == 0) {
            return null;
        }
        try {
            StringBuilder hex = new StringBuilder();
            // Only signatures[0] is hashed. Its 32 digest bytes give 64 lowercase hex characters,
            // and any failure returns null.
            for (byte b : MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** @return the channel an APK names by an entry META-INF/channel_NAME, or null */
    public static String readChannel(Context context, String filepath) {
        try (ZipFile zip = new ZipFile(filepath)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                // The first matching entry wins; for example, META-INF/channel_abc gives abc. No
                // match, a bad path or an unreadable zip all give null.
                if (name.startsWith(CHANNEL_ENTRY)) {
                    return name.substring(CHANNEL_ENTRY.length());
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /** Starts the system installer for the APK, shared through the app's file provider. */
    public static void runInstall(Context context, File apk) {
        // The authority is the package name plus .files. getUriForFile throws unless a provider
        // with that authority covers the file's directory.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".files", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
