/*
 * Appends fatal errors to fatal.log in the app's files directory, each as a millisecond time line
 * followed by the stack trace.
 */
package app.errors;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import app.core.util.AnalyticsEvents;

/**
 * 把致命异常写进应用 files 目录下的文件，进程退出后仍在
 */
public final class ErrorLog {

    public static final String FILE = "fatal.log";

    private ErrorLog() {
    }

    public static void recordFatal(Throwable error) {
        File file = new File(AnalyticsEvents.getContext().getFilesDir(), FILE);
        // Append mode keeps earlier entries; a failed write is only logged.
        try (PrintWriter out = new PrintWriter(new FileWriter(file, true))) {
            out.println(System.currentTimeMillis());
            error.printStackTrace(out);
        } catch (IOException e) {
            Log.w("ErrorLog", "fatal error not recorded", e);
        }
    }
}
