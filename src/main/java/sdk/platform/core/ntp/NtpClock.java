/*
 * Process-wide clock that keeps one SNTP reading and extrapolates from it using the monotonic
 * elapsed-realtime counter. syncTime runs a blocking query through SntpClient and records the
 * server time together with the elapsed counter at that moment. getCachedTime adds the time
 * elapsed since then and resyncs once an hour has passed. Both methods are synchronized on the
 * singleton, so a sync and a read never interleave.
 */
package sdk.platform.core.ntp;

import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import strings.codec.runtime.util.IntentKeys;

public class NtpClock {
    public volatile long cachedTime;
    public volatile long syncElapsedRealtime;
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public SntpClient sntpClient = new SntpClient();

    public static NtpClock getInstance() {
        return InstanceHolder.get();
    }

    /**
     * Refuses the main thread, because reading the time may trigger a network sync that can block
     * for up to the 10000 ms socket timeout.
     */
    public static long getCurrentTime() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new RuntimeException(IntentKeys.decode(""));
        }
        return getInstance().getCachedTime();
    }

    public final synchronized void syncTime(SyncListener listener) {
        if (this.sntpClient.requestTime(IntentKeys.decode(""), 10000)) {
            this.cachedTime = this.sntpClient.getNtpTime();
            this.syncElapsedRealtime = SystemClock.elapsedRealtime();
            if (listener != null) {
                listener.onSynced(this.cachedTime);
            }
        } else if (listener != null) {
            listener.onFailed();
        }
    }

    public final synchronized long getCachedTime() {
        long time;
        if (this.cachedTime != 0) {
            // Example: synced at server time T with 3,700,000 ms of elapsed realtime since, this
            // returns T + 3,700,000 and, being past 3,600,000, also resyncs; the value returned is
            // the estimate from before the sync.
            time = this.cachedTime + (SystemClock.elapsedRealtime() - this.syncElapsedRealtime);
            if (time - this.cachedTime >= 3600000) {
                syncTime(null);
            }
        } else {
            // No reading yet: sync now and return the new value, which stays 0 if the sync failed.
            syncTime(null);
            time = this.cachedTime;
        }
        return time;
    }

    public static class InstanceHolder {
        public static final NtpClock INSTANCE = new NtpClock();

        public static NtpClock get() {
            return INSTANCE;
        }
    }

    public interface SyncListener {
        void onFailed();

        void onSynced(long time);
    }
}
