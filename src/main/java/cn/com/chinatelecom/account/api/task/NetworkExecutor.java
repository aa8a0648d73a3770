package cn.com.chinatelecom.account.api.task;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the auth tasks off the main thread and probes the network. */
public class NetworkExecutor {

    private static Handler handler;

    /**
     * Cached pool: each task runs at once on an idle thread or a new one.
     */
    public final ExecutorService pool = Executors.newCachedThreadPool();
    /** Connect and read timeout of a probe. */
    public int probeTimeoutMillis = 3000;

    public void execute(Runnable task) {
        pool.execute(task);
    }

    /** The handler of the auth tasks' background thread. */
    public static synchronized Handler getHandler() {
        // The thread is started once, on the first call, and reused by every later call.
        if (handler == null) {
            HandlerThread thread = new HandlerThread("ct-auth");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    /**
     * An HTTP probe of url.
     *
     * @return 0 when the server answers, -1 when the probe timed out (worth a retry), 1 otherwise
     */
    public static int checkConnectivity(NetworkExecutor executor, String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(executor.probeTimeoutMillis);
            connection.setReadTimeout(executor.probeTimeoutMillis);
            connection.setRequestMethod("HEAD");
            // Any HTTP status, even a 500, counts as an answer; only an invalid response (-1)
            // fails.
            return connection.getResponseCode() > 0 ? 0 : 1;
        } catch (SocketTimeoutException e) {
            // A connect or read timeout is the one outcome a retry may fix.
            return -1;
        } catch (IOException | RuntimeException e) {
            return 1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
